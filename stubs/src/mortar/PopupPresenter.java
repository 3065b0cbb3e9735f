// Stand-in for Mortar under its original package (Mortar is not served by Maven): the same type
// as com.fentevia.mobile.mortar.PopupPresenter, for the files that import plain mortar.*.
package mortar;

public abstract class PopupPresenter<D extends android.os.Parcelable, R>
    extends com.fentevia.mobile.mortar.PopupPresenter<D, R> {
  public PopupPresenter() {
    super();
  }

  public PopupPresenter(String customStateKey) {
    super(customStateKey);
  }
}
