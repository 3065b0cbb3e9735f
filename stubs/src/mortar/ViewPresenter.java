// Stand-in for Mortar under its original package (Mortar is not served by Maven): the same type
// as com.fentevia.mobile.mortar.ViewPresenter, for the files that import plain mortar.*.
package mortar;

public class ViewPresenter<V extends android.view.View> extends com.fentevia.mobile.mortar.ViewPresenter<V> {
}
