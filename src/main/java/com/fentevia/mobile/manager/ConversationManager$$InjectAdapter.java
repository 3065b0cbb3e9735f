/*
 * Builds ConversationManager instances for the injection graph, one Binding field per constructor
 * argument. attach asks the Linker for each binding by the fully qualified type name,
 * getDependencies reports all ten as dependencies needed at get time, and get reads every binding
 * and passes the values to the constructor. attach must have run before get, because until then
 * every binding field is still null.
 */
package com.fentevia.mobile.manager;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.google.gson.Gson;

import java.util.Set;

import nl.qbusict.cupboard.Cupboard;

import retrofit2.Retrofit;

public final class ConversationManager$$InjectAdapter extends Binding<ConversationManager> {
  /**
   * Each field holds the binding for one constructor argument and is assigned only in attach.
   */
  public Binding<CsApp> csAppBinding;
  public Binding<CsAccount> csAccountBinding;
  public Binding<NotificationController> notificationControllerBinding;
  public Binding<FenteviaServiceAPI> apiBinding;
  public Binding<Gson> gsonBinding;
  public Binding<Cupboard> cupboardBinding;
  public Binding<BadgesManager> badgesManagerBinding;
  public Binding<Analytics> analyticsBinding;
  public Binding<InboxObserver> inboxObserverBinding;
  public Binding<Retrofit> retrofitBinding;

  public ConversationManager$$InjectAdapter() {
    // The provide key is the fully qualified class name, and the members key is the same name with
    // a "members/" prefix.
    super("com.fentevia.mobile.manager.ConversationManager", "members/com.fentevia.mobile.manager.ConversationManager", true, ConversationManager.class);
  }

  @SuppressWarnings("unchecked")
  @Override public final void attach(Linker linker) {
    // Each lookup key is a plain string that must match the name under which the providing binding
    // is registered. Renaming or moving a type without updating this string breaks the lookup.
    // ConversationManager.class is passed as the requesting class.
    csAppBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ConversationManager.class, getClass().getClassLoader(), true, true);

    csAccountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ConversationManager.class, getClass().getClassLoader(), true, true);

    notificationControllerBinding = (Binding<NotificationController>) linker.requestBinding("com.fentevia.mobile.manager.NotificationController", ConversationManager.class, getClass().getClassLoader(), true, true);

    apiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ConversationManager.class, getClass().getClassLoader(), true, true);

    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ConversationManager.class, getClass().getClassLoader(), true, true);

    cupboardBinding = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", ConversationManager.class, getClass().getClassLoader(), true, true);

    badgesManagerBinding = (Binding<BadgesManager>) linker.requestBinding("com.fentevia.mobile.manager.BadgesManager", ConversationManager.class, getClass().getClassLoader(), true, true);

    analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", ConversationManager.class, getClass().getClassLoader(), true, true);

    inboxObserverBinding = (Binding<InboxObserver>) linker.requestBinding("com.fentevia.mobile.manager.InboxObserver", ConversationManager.class, getClass().getClassLoader(), true, true);

    retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ConversationManager.class, getClass().getClassLoader(), true, true);
  }

  /**
   * Only getBindings is filled. Nothing is added to injectMembersBindings, because every
   * dependency reaches ConversationManager through its constructor.
   */
  @Override public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(csAppBinding);

    getBindings.add(csAccountBinding);

    getBindings.add(notificationControllerBinding);

    getBindings.add(apiBinding);

    getBindings.add(gsonBinding);

    getBindings.add(cupboardBinding);

    getBindings.add(badgesManagerBinding);

    getBindings.add(analyticsBinding);

    getBindings.add(inboxObserverBinding);

    getBindings.add(retrofitBinding);

  }

  @Override public final ConversationManager get() {
    // The argument order must match the constructor exactly: app, account, notification
    // controller, api, gson, cupboard, badges, analytics, inbox observer, retrofit. Swapping two
    // bindings of different types breaks compilation, but the mapping is still by position.
    ConversationManager result = new ConversationManager(csAppBinding.get(), csAccountBinding.get(), notificationControllerBinding.get(), apiBinding.get(), gsonBinding.get(), cupboardBinding.get(), badgesManagerBinding.get(), analyticsBinding.get(), inboxObserverBinding.get(), retrofitBinding.get());

    return result;
  }

}
