// Stand-in for Mortar's Blueprint (Mortar is not served by Maven): names a scope and the Dagger
// module that its object graph adds to the parent graph.
package com.fentevia.mobile.mortar;

public interface Blueprint {
  /** The name of the scope; a scope has at most one child of a given name. */
  String getMortarScopeName();

  /**
   * The module to add to the parent's graph: null for none, a Collection or an array for several,
   * or a single module object.
   */
  Object getDaggerModule();
}
