/*
 * Fills the @Inject fields of an existing MyPublicTripsView from the injection graph. attach looks
 * up the presenter, Picasso, Thumbor and the base list view's members binding. getDependencies
 * reports all four as members dependencies. injectMembers, which needs attach to have run, sets
 * the three fields and then passes the view to the base class's injector.
 */
package com.fentevia.mobile.ui.publictrips;

import com.fentevia.mobile.ui.BasePaginatingListView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class MyPublicTripsView$$InjectAdapter extends Binding<MyPublicTripsView> implements MembersInjector<MyPublicTripsView> {
    private Binding<MyPublicTripsScreen$MyPublicTripsPresenter> presenterBinding;
    private Binding<Picasso> picassoBinding;
    private Binding<Thumbor> thumborBinding;
    private Binding<BasePaginatingListView> listViewBinding;

    public MyPublicTripsView$$InjectAdapter() {
        // The provide key is null and only the members key is set, so this binding fills the
        // fields of a view that already exists instead of creating one.
        super(null, "members/com.fentevia.mobile.ui.publictrips.MyPublicTripsView", false,
                MyPublicTripsView.class);
    }

    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<MyPublicTripsScreen$MyPublicTripsPresenter>)
                linker.requestBinding(
                        "com.fentevia.mobile.ui.publictrips.MyPublicTripsScreen$MyPublicTripsPresenter",
                        MyPublicTripsView.class, getClass().getClassLoader());
        picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso",
                MyPublicTripsView.class, getClass().getClassLoader());
        thumborBinding = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor",
                MyPublicTripsView.class, getClass().getClassLoader());
        // Requested by its members key, so it injects the fields that BasePaginatingListView
        // declares.
        listViewBinding = (Binding<BasePaginatingListView>) linker.requestBinding(
                "members/com.fentevia.mobile.ui.BasePaginatingListView",
                MyPublicTripsView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        // All four go to injectMembersBindings and getBindings stays empty, as nothing here is
        // constructed.
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(picassoBinding);
        injectMembersBindings.add(thumborBinding);
        injectMembersBindings.add(listViewBinding);
    }

    @Override
    public void injectMembers(MyPublicTripsView object) {
        // The presenter binding is the one MyPublicTripsScreen$DaggerModule contributes, so the
        // view gets the same singleton presenter the screen's module built.
        object.presenter = presenterBinding.get();
        object.picasso = picassoBinding.get();
        object.thumbor = thumborBinding.get();
        // Delegated last, so the base class's fields are filled on the same view object.
        listViewBinding.injectMembers(object);
    }
}
