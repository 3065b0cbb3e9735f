/*
 * Wires dependency injection for PicassoImageView. attach requests a ThumborUtils binding and the
 * binding for AppCompatImageView's members. getDependencies reports both as direct injections.
 * injectMembers sets thumborUtils and then passes the view on to the superclass binding. attach
 * must precede injectMembers, because both fields are null until it runs.
 */
package com.fentevia.mobile.ui.view;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.util.ThumborUtils;

import java.util.Set;

public final class PicassoImageView$$InjectAdapter extends Binding<PicassoImageView> {
  public Binding thumborUtils;
  public Binding superBinding;

  public PicassoImageView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.view.PicassoImageView", false, PicassoImageView.class);
  }

  @Override
  public final void attach(Linker linker) {
    thumborUtils = linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils", PicassoImageView.class, PicassoImageView$$InjectAdapter.class.getClassLoader(), true, true);
    superBinding = linker.requestBinding("members/androidx.appcompat.widget.AppCompatImageView", PicassoImageView.class, PicassoImageView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set required, Set directInjections) {
    directInjections.add(thumborUtils);
    directInjections.add(superBinding);
  }

  @Override
  public final void injectMembers(PicassoImageView object) {
    PicassoImageView view = (PicassoImageView) object;
    // The injected instance is cast to ThumborUtils; if this binding is never attached, this line
    // throws a NullPointerException.
    view.thumborUtils = (ThumborUtils) thumborUtils.get();
    superBinding.injectMembers(view);
  }
}
