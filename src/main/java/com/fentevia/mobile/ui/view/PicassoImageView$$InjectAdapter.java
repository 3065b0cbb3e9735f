package com.fentevia.mobile.ui.view;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.util.ThumborUtils;

import java.util.Set;

/**
 * Fills thumborUtils first, then injects AppCompatImageView's members through the superclass
 * binding. The view constructor calls this only when its scope check passes, so thumborUtils can
 * remain null.
 */
public final class PicassoImageView$$InjectAdapter extends Binding<PicassoImageView> {
  public Binding thumborUtils;
  public Binding superBinding;

  public PicassoImageView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.view.PicassoImageView", PicassoImageView.class, false);
  }

  @Override
  public final void a(Linker linker) {
    thumborUtils = linker.f("com.fentevia.mobile.ui.util.ThumborUtils", PicassoImageView.class, PicassoImageView$$InjectAdapter.class.getClassLoader(), true);
    superBinding = linker.f("members/androidx.appcompat.widget.AppCompatImageView", PicassoImageView.class, PicassoImageView$$InjectAdapter.class.getClassLoader(), false);
  }

  @Override
  public final void c(Set required, Set directInjections) {
    directInjections.add(thumborUtils);
    directInjections.add(superBinding);
  }

  @Override
  public final void d(Object object) {
    PicassoImageView view = (PicassoImageView) object;
    view.thumborUtils = (ThumborUtils) thumborUtils.get();
    superBinding.d(view);
  }
}
