// Stand-in for Mortar under its original package (Mortar is not served by Maven): the same type
// as com.fentevia.mobile.mortar.Popup, for the files that import plain mortar.*.
package mortar;

public interface Popup<D extends android.os.Parcelable, R> extends com.fentevia.mobile.mortar.Popup<D, R> {
}
