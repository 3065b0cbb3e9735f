/*
 * Members-injection binding for DrawerView. attach asks the Linker for one binding per injected
 * field, plus the members binding of HackyDrawerLayout. getDependencies reports those same
 * bindings, and injectMembers copies a value from each into the matching DrawerView field before
 * handing the object to the supertype binding. attach must run before injectMembers, because every
 * binding field stays null until then and injectMembers dereferences them all. The binding fields
 * are the only state: attach fills them once and the other two methods read them.
 */
package com.fentevia.mobile.ui.drawer;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.DeepLinks;
import com.fentevia.mobile.manager.BadgesManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.view.HackyDrawerLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrawerView$$InjectAdapter extends Binding<DrawerView> {

  /* Bindings for fields requesting unqualified injection */
  private Binding<DrawerPresenter> drawerPresenterBinding;
  private Binding<Thumbor> thumborBinding;
  private Binding<Picasso> picassoBinding;
  private Binding<CsAccount> accountBinding;
  private Binding<BadgesManager> badgesBinding;
  private Binding<Analytics> analyticsBinding;
  private Binding<ActivityOwner> activityOwnerBinding;
  private Binding<MainActivityBlueprint.Presenter> mainPresenterBinding;
  private Binding<DeepLinks> deepLinksBinding;

  /* Binding for member injection */
  private Binding<HackyDrawerLayout> hackyLayoutBinding;

  // Each field value comes from get on the binding resolved in attach, and the field names must
  // match the ones declared in DrawerView. The supertype binding runs last, after this class's own
  // fields are set.
  @Override
  public void injectMembers(DrawerView object) {
    // Set binding values.
    object.presenter = drawerPresenterBinding.get();
    object.thumbor = thumborBinding.get();
    object.picasso = picassoBinding.get();
    object.account = accountBinding.get();
    object.badgesManager = badgesBinding.get();
    object.analytics = analyticsBinding.get();
    object.activityOwner = activityOwnerBinding.get();
    object.mainPresenter = mainPresenterBinding.get();
    object.deepLinks = deepLinksBinding.get();

    // Call superclass injectMembers method
    hackyLayoutBinding.injectMembers(object);

  }


  // Passes a null first key and a members key of "members/" plus the class name, and injectMembers
  // is the only injection this class implements, so it fills a DrawerView that already exists
  // rather than building one.
  public DrawerView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.drawer.DrawerView", false, DrawerView.class);
  }

  // The keys are plain strings made from each type's binary name, so a nested type uses '$' as in
  // MainActivityBlueprint$Presenter. Renaming or moving an injected type means editing its string
  // here by hand, because the compiler does not check it.
  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public void attach(Linker linker) {
    /* Get unqualified injections for the fields */
    drawerPresenterBinding = (Binding<DrawerPresenter>) linker.requestBinding("com.fentevia.mobile.ui.drawer.DrawerPresenter", DrawerView.class, getClass().getClassLoader());
    thumborBinding = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", DrawerView.class, getClass().getClassLoader());
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", DrawerView.class, getClass().getClassLoader());
    accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount", DrawerView.class, getClass().getClassLoader());
    badgesBinding = (Binding<BadgesManager>) linker.requestBinding("com.fentevia.mobile.manager.BadgesManager", DrawerView.class, getClass().getClassLoader());
    analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", DrawerView.class, getClass().getClassLoader());
    activityOwnerBinding = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", DrawerView.class, getClass().getClassLoader());
    mainPresenterBinding = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", DrawerView.class, getClass().getClassLoader());
    deepLinksBinding = (Binding<DeepLinks>) linker.requestBinding("com.fentevia.mobile.data.DeepLinks", DrawerView.class, getClass().getClassLoader());

    /* Get the members injection binding to call supertype injectMembers */
    hackyLayoutBinding = (Binding<HackyDrawerLayout>) linker.requestBinding("members/com.fentevia.mobile.ui.view.HackyDrawerLayout", DrawerView.class, getClass().getClassLoader(), false, true);

  }

  // Reports all ten bindings, the nine field bindings and the supertype one, in the
  // members-injection set and none in the get set. This matches exactly what injectMembers reads.
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    /* Add unqualified injections */
    injectMembersBindings.add(drawerPresenterBinding);
    injectMembersBindings.add(thumborBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(accountBinding);
    injectMembersBindings.add(badgesBinding);
    injectMembersBindings.add(analyticsBinding);
    injectMembersBindings.add(activityOwnerBinding);
    injectMembersBindings.add(mainPresenterBinding);
    injectMembersBindings.add(deepLinksBinding);

    /* Add members injections */
    injectMembersBindings.add(hackyLayoutBinding);

  }

}
