/*
 * Butter Knife binder returning, for every bind call, a fresh CreateEventCommentView_ViewBinding
 * built from the target, finder and source, as its Unbinder.
 */
package com.fentevia.mobile.ui.events.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateEventCommentView_ViewBinder
    implements ViewBinder<CreateEventCommentView> {
  @Override public Unbinder bind(Finder finder, CreateEventCommentView target, Object source) {
    return new CreateEventCommentView_ViewBinding<>(target, finder, source);
  }
}
