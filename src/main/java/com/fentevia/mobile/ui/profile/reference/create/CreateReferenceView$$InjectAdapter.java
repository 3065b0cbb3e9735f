/*
 * Supplies the three injected fields of CreateReferenceView from a Linker-based binding graph.
 * attach resolves each dependency by its fully qualified key, getDependencies reports the resolved
 * bindings, and injectMembers copies each binding's value into the view's package-visible fields.
 * attach must run before the other two, because the binding fields stay null until it does.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding} describing how to the {@code CreateReferenceView} fields are
 * to be injected.
 */
public final class CreateReferenceView$$InjectAdapter extends Binding<CreateReferenceView>
    implements MembersInjector<CreateReferenceView>
{

    /**
     * Each binding is set by attach and read by injectMembers.
     */
    private Binding<Picasso> picassoBinding;
    private Binding<Thumbor> thumborBinding;
    private Binding<CreateReferenceScreen$Presenter> presenterBinding;

    /**
     * Constructs a new {@code CreateReferenceView$$InjectAdapter}.
     */
    public CreateReferenceView$$InjectAdapter()
    {
        super(null, "members/com.fentevia.mobile.ui.profile.reference.create.CreateReferenceView", false, CreateReferenceView.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(Linker linker)
    {
        // Keys are fully qualified class names; the presenter's top-level class is CreateReferenceScreen$Presenter.
        picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", CreateReferenceView.class, getClass().getClassLoader());
        thumborBinding = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", CreateReferenceView.class, getClass().getClassLoader());
        presenterBinding = (Binding<CreateReferenceScreen$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen$Presenter", CreateReferenceView.class, getClass().getClassLoader());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All three go into injectMembersBindings and none into getBindings, because they feed
        // only field injection.
        injectMembersBindings.add(picassoBinding);
        injectMembersBindings.add(thumborBinding);
        injectMembersBindings.add(presenterBinding);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectMembers(CreateReferenceView object)
    {
        // Each field receives whatever the binding's get returns at the moment of this call.
        object.picasso = picassoBinding.get();
        object.thumbor = thumborBinding.get();
        object.presenter = presenterBinding.get();
    }

}
