// Stand-in for Mortar under its original package (Mortar is not served by Maven): the same type
// as com.fentevia.mobile.mortar.Mortar, for the files that import plain mortar.*.
package mortar;

public class Mortar extends com.fentevia.mobile.mortar.Mortar {
}
