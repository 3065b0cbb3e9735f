/*
 * Implements ButterKnife's ViewBinder for ParticipantsOverlayView: bind builds a
 * ParticipantsOverlayView_ViewBinding from target, finder and source and returns it as the
 * Unbinder.
 */
package com.fentevia.mobile.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParticipantsOverlayView_ViewBinder implements ViewBinder<ParticipantsOverlayView> {
  @Override
  public Unbinder bind(final Finder finder, final ParticipantsOverlayView target, Object source) {
    return new ParticipantsOverlayView_ViewBinding<>(target, finder, source);
  }
}
