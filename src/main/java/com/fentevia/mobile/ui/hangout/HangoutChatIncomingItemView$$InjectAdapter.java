/*
 * Fills the picasso and thumbor fields of HangoutChatIncomingItemView. attach looks up the two
 * bindings through the Linker by their type keys, getDependencies reports them as member-injection
 * dependencies, and injectMembers copies their current values into the view. attach must run
 * before injectMembers, because both binding fields stay null until then.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * A {@link Binding} for members injections.
 */
public final class HangoutChatIncomingItemView$$InjectAdapter extends Binding<HangoutChatIncomingItemView>
    {
  public Binding picasso;
  public Binding thumbor;


  public HangoutChatIncomingItemView$$InjectAdapter()
  {
    // The key matches the HangoutChatIncomingItemView entry in the hangout screen module's INJECTS
    // list.
    super(null, "members/com.fentevia.mobile.ui.hangout.HangoutChatIncomingItemView",
        false, HangoutChatIncomingItemView.class);
  }


  @Override
  public final void attach(Linker linker)
  {
    picasso = linker.requestBinding("com.squareup.picasso.Picasso", HangoutChatIncomingItemView.class,
        getClass().getClassLoader(), true, true);
    thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", HangoutChatIncomingItemView.class,
        getClass().getClassLoader(), true, true);
  }


  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
  }


  @Override
  public final void injectMembers(HangoutChatIncomingItemView object)
  {
    HangoutChatIncomingItemView view = (HangoutChatIncomingItemView) object;
    view.picasso = (Picasso) picasso.get();
    view.thumbor = (Thumbor) thumbor.get();
  }
}
