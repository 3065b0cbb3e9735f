package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.ui.BasePaginatingListView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding<ReferenceRatingView>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 *   <li>Owning the dependency links between {@code ReferenceRatingView} and their
 *       dependencies.</li>
 *   <li>Being a {@code MembersInjector<ReferenceRatingView>} which can satisfy
 *       requests for injections for the class.</li>
 * </ul>
 *
 * An instance of this is automatically generated for {@code ReferenceRatingView}. It
 * should not be modified unless the class it adapts is modified as well.
 */
public final class ReferenceRatingView$$InjectAdapter
    extends Binding<ReferenceRatingView>
    implements MembersInjector<ReferenceRatingView> {
  private Binding<Picasso> picasso;
  private Binding<Thumbor> thumbor;
  private Binding<BasePaginatingListView> supertype;

  /** Creates a new binding to {@code ReferenceRatingView}. */
  public ReferenceRatingView$$InjectAdapter() {
    // The key is for member injection only: there is no provide key and the binding is not a
    // singleton.
    super(null, "members/com.fentevia.mobile.ui.profile.reference.ReferenceRatingView", false, ReferenceRatingView.class);
  }

  /**
   * Links this binding with its dependencies.
   *
   * @param linker used to create linked bindings.
   */
  @Override public void attach(Linker linker) {
    // These keys must match the bindings provided for Picasso and Thumbor.
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ReferenceRatingView.class, getClass().getClassLoader());
    thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", ReferenceRatingView.class, getClass().getClassLoader());
    // mustHaveInjections is false and library is true. BasePaginatingListView's own members are
    // still injected through this binding.
    supertype = (Binding<BasePaginatingListView>) linker.requestBinding("members/com.fentevia.mobile.ui.BasePaginatingListView", ReferenceRatingView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds dependencies of the class to a set.
   *
   * @param getBindings the binding of getters.
   * @param injectMembersBindings the binding of field and method injects.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three count as member-injection dependencies because the view is built by inflation, not
    // by Dagger.
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects bindings to the given instance's fields or methods.
   *
   * @param object the {@code ReferenceRatingView} instance to be injected.
   */
  @Override public void injectMembers(ReferenceRatingView object) {
    // A new @Inject field on ReferenceRatingView needs a binding in attach, an entry in
    // getDependencies and an assignment here.
    object.picasso = picasso.get();
    object.thumbor = thumbor.get();
    supertype.injectMembers(object);
  }
}
