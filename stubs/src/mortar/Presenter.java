// Stand-in for Mortar under its original package (Mortar is not served by Maven): the same type
// as com.fentevia.mobile.mortar.Presenter, for the files that import plain mortar.*.
package mortar;

public abstract class Presenter<V> extends com.fentevia.mobile.mortar.Presenter<V> {
}
