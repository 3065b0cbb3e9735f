/*
 * Screen descriptor for a conversation list with one filter, saved and restored as a Parcelable.
 * It supplies a per-screen Dagger module and a scope name made of the class name plus the filter,
 * so each filter gets its own scope and presenter. Its Data object travels in the parcel and
 * reaches the presenter through the module.
 */
package com.fentevia.mobile.ui.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.util.PersistentScreen;

import flow.Layout;

import mortar.Blueprint;

@Layout(R.layout.screen_conversation_list)
public class ConversationListScreen extends PersistentScreen implements Blueprint {

  public static final Parcelable.Creator CREATOR = new ConversationListScreen$1();
  final ConversationListFilter filter;

  // Data persisted on process death
  final ConversationListScreen$Presenter$Data data;

  public ConversationListScreen(ConversationListFilter filter) {
    this.filter = filter;
    this.data = new ConversationListScreen$Presenter$Data();
  }

  @Override public String getMortarScopeName() {
    return getClass().getName() + filter.toString();
  }

  @Override public Object getDaggerModule() {
    return new ConversationListScreen$DaggerModule(this);
  }

  public ConversationListScreen(Parcel source) {
    super(source);
    this.filter = ConversationListFilter.fromOrdinal(source.readInt());
    this.data = source.readParcelable(ConversationListScreen.class.getClassLoader());
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Write order must match the Parcel constructor: superclass fields first, then the filter
    // ordinal, then data.
    dest.writeInt(filter.ordinal());
    dest.writeParcelable(data, flags);
  }
}
