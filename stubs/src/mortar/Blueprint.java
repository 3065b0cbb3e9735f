// Stand-in for Mortar under its original package (Mortar is not served by Maven): the same type
// as com.fentevia.mobile.mortar.Blueprint, for the files that import plain mortar.*.
package mortar;

public interface Blueprint extends com.fentevia.mobile.mortar.Blueprint {
}
