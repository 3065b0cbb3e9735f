/*
 * Injects a ComposerView's fields. attach asks the Linker for each binding by key, and
 * getDependencies reports the same eight bindings. injectMembers copies each provided instance
 * into the view's public fields, then runs the CoordinatorLayout members binding on the same
 * object. attach has to run before injectMembers, because every binding field starts out null.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.ActivityOwner;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class ComposerView$$InjectAdapter extends Binding<ComposerView> {
    public Binding presenterBinding;
    public Binding argsBinding;
    public Binding dataBinding;
    public Binding picassoBinding;
    public Binding thumborBinding;
    public Binding activityOwnerBinding;
    public Binding flowPathBinding;
    public Binding coordinatorLayoutBinding;

    public ComposerView$$InjectAdapter() {
        // The key carries the "members/" prefix, so this binding injects an existing ComposerView
        // rather than creating one.
        super(null, "members/com.fentevia.mobile.ui.profile.composer.ComposerView",
                false, ComposerView.class);
    }

    @Override
    public final void attach(Linker linker) {
        // Each request passes ComposerView.class and this adapter's class loader. The keys are
        // class names, with nested types written with '$'.
        presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter",
                ComposerView.class, getClass().getClassLoader(), true, true);
        argsBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args",
                ComposerView.class, getClass().getClassLoader(), true, true);
        dataBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data",
                ComposerView.class, getClass().getClassLoader(), true, true);
        picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", ComposerView.class,
                getClass().getClassLoader(), true, true);
        thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor",
                ComposerView.class, getClass().getClassLoader(), true, true);
        activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", ComposerView.class,
                getClass().getClassLoader(), true, true);
        flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", ComposerView.class,
                getClass().getClassLoader(), true, true);
        // Unlike the seven value bindings, this request uses a "members/" key and false as its
        // fourth argument. It fills the superclass's members rather than supplying a value.
        coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout",
                ComposerView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set injectable, Set dependencies) {
        // The dependency set has to list every binding requested in attach, in step with that
        // method.
        dependencies.add(presenterBinding);
        dependencies.add(argsBinding);
        dependencies.add(dataBinding);
        dependencies.add(picassoBinding);
        dependencies.add(thumborBinding);
        dependencies.add(activityOwnerBinding);
        dependencies.add(flowPathBinding);
        dependencies.add(coordinatorLayoutBinding);
    }

    @Override
    public final void injectMembers(ComposerView object) {
        ComposerView composerView = (ComposerView) object;
        // Each binding's get() result is cast to the field's type, so a binding that supplies the
        // wrong type fails here with ClassCastException.
        composerView.presenter = (ComposerScreen.Presenter) presenterBinding.get();
        composerView.args = (ComposerScreen.Args) argsBinding.get();
        composerView.data = (ComposerScreen.Presenter.Data) dataBinding.get();
        composerView.picasso = (Picasso) picassoBinding.get();
        composerView.thumbor = (Thumbor) thumborBinding.get();
        composerView.activityOwner = (ActivityOwner) activityOwnerBinding.get();
        composerView.flowPath = (FlowPath) flowPathBinding.get();
        // Runs last, filling CoordinatorLayout's own injectable members on the same instance.
        coordinatorLayoutBinding.injectMembers(composerView);
    }
}
