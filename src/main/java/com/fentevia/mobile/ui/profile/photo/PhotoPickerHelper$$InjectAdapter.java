/*
 * Dagger binding that creates PhotoPickerHelper through its constructor. attach resolves the main
 * activity presenter, and get passes that presenter's current instance to each new helper.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class PhotoPickerHelper$$InjectAdapter extends Binding<PhotoPickerHelper> {
  public Binding presenter;

  public PhotoPickerHelper$$InjectAdapter() {
    super("com.fentevia.mobile.ui.profile.photo.PhotoPickerHelper", "members/com.fentevia.mobile.ui.profile.photo.PhotoPickerHelper",
            false, PhotoPickerHelper.class);
  }

  @Override public void attach(Linker linker) {
    presenter = linker.requestBinding(
            "com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", PhotoPickerHelper.class,
            getClass().getClassLoader());
  }

  @Override public void getDependencies(Set injectables, Set injectorsz) {
    // The presenter goes into injectables rather than injectorsz because it is a constructor
    // argument, not a field set on an existing instance.
    injectables.add(presenter);
  }

  @Override public PhotoPickerHelper get() {
    return new PhotoPickerHelper((MainActivityBlueprint.Presenter) presenter.get());
  }
}
