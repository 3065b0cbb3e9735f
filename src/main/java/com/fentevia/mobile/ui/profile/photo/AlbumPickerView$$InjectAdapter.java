/*
 * Injects fields into an AlbumPickerView that already exists. The provision key is null, so this
 * binding cannot create a view. attach requests bindings for the presenter, Picasso and Thumbor,
 * plus the members binding of DefaultSwipeableContentView. injectMembers sets the three fields and
 * then fills the inherited ones.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class AlbumPickerView$$InjectAdapter extends Binding<AlbumPickerView> {
  public Binding<AlbumPickerPresenter> presenter;
  public Binding<Picasso> picasso;
  public Binding<Thumbor> thumbor;
  public Binding<DefaultSwipeableContentView> supertype;

  public AlbumPickerView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.photo.AlbumPickerView",
        false, AlbumPickerView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<AlbumPickerPresenter>)
        linker.requestBinding("com.fentevia.mobile.ui.profile.photo.AlbumPickerPresenter",
            AlbumPickerView.class, getClass().getClassLoader(), true, true);
    picasso = (Binding<Picasso>) linker.requestBinding(
        "com.squareup.picasso.Picasso", AlbumPickerView.class,
        getClass().getClassLoader(), true, true);
    thumbor = (Binding<Thumbor>) linker.requestBinding(
        "com.squareup.pollexor.Thumbor", AlbumPickerView.class,
        getClass().getClassLoader(), true, true);
    // The superclass request passes false as its first flag and uses a members key, because it
    // only injects inherited fields.
    supertype = (Binding<DefaultSwipeableContentView>) linker.requestBinding(
        "members/com.fentevia.mobile.ui.view.DefaultSwipeableContentView",
        AlbumPickerView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // All four bindings go in the members set, because this binding never constructs an object.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(AlbumPickerView object) {
    // presenter must be set before the view's onFinishInflate, which calls presenter.takeView.
    object.presenter = presenter.get();
    object.picasso = picasso.get();
    object.thumbor = thumbor.get();
    supertype.injectMembers(object);
  }
}
