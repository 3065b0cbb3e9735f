package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Linker link} to inject members into {@link TagsView}. At injection
 * time the fields of instances will be initialized per the bindings
 * registered with the {@link Linker linker}.
 *
 */
public final class TagsView$$InjectAdapter extends Binding<TagsView> {
  public Binding presenter;
  public Binding args;
  public Binding supertype;

  public TagsView$$InjectAdapter() {
    // There is no provide key (null), so TagsView is only member-injected and never constructed by
    // the graph. The members key matches INJECTS in the module adapter.
    super(null, "members/com.fentevia.mobile.ui.posttrip.TagsView", false, TagsView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    presenter = linker.requestBinding("com.fentevia.mobile.ui.posttrip.TagsScreen$Presenter", TagsView.class, getClass().getClassLoader(), true, true);
    // Args resolves to DaggerModule.providesProfileArgs from the screen's scope.
    args = linker.requestBinding("com.fentevia.mobile.ui.posttrip.TagsScreen$Presenter$Args", TagsView.class, getClass().getClassLoader(), true, true);
    supertype = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", TagsView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are member-injection dependencies only, since TagsView has no constructor
    // injection.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(args);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally inject members on a instance according to the bindings requested in {@link #attach}.
   */
  @Override
  public void injectMembers(TagsView object) {
    // Both fields must be set before onFinishInflate, which reads args and calls
    // presenter.takeView.
    object.presenter = (TagsScreen.Presenter) presenter.get();
    object.args = (TagsScreen.Presenter.Args) args.get();
    supertype.injectMembers(object);
  }

}
