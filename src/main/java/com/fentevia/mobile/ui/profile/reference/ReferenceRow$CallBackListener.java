/*
 * Callback that a ReferenceRow invokes with the reference behind a tapped section.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.api.cs.model.Reference;

public interface ReferenceRow$CallBackListener {
    void onReferenceSelected(Reference reference);
  }
