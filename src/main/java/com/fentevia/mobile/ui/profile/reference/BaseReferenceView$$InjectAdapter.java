/*
 * Members-injection binding for BaseReferenceView. attach asks the linker for one binding per
 * injected field, plus a members binding for BaseSwipeableContentView. getDependencies reports all
 * of these bindings, and injectMembers copies each binding's value into the matching view field.
 * attach must run before the other two methods, because every binding field stays null until then.
 * The key strings name the types in full, so moving or renaming a dependency's class means
 * changing the matching string here.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

// Injects the members of BaseReferenceView, then those of its superclass.
public final class BaseReferenceView$$InjectAdapter
    extends Binding<BaseReferenceView>
{

    /**
     * Each field is filled by attach and read by getDependencies and injectMembers; all are null
     * before attach.
     */
    public Binding activityOwnerBinding;
    public Binding analyticsBinding;
    public Binding argsBinding;
    public Binding csAccountBinding;
    public Binding deepLinksBinding;
    public Binding flowPathBinding;
    public Binding picassoBinding;
    public Binding presenterBinding;
    public Binding supertypeBinding;
    public Binding thumborBinding;
    public Binding thumborUtilsBinding;

    public BaseReferenceView$$InjectAdapter()
    {
        // The key starting with "members/" marks this binding as one that injects fields into an
        // existing BaseReferenceView, the same key form this class uses for its superclass
        // request.
        super(null, "members/com.fentevia.mobile.ui.profile.reference.BaseReferenceView", false, BaseReferenceView.class);
    }

    @Override
    public final void attach(Linker linker)
    {
        thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        thumborUtilsBinding = linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        // Nested types use their binary names with '$', so this key and the presenter key below
        // must keep that form to match.
        argsBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.reference.BaseReferenceView$Args", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        deepLinksBinding = linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
        // Unlike the field requests, this key has the "members/" prefix and passes false as the
        // fourth argument, so it resolves to the superclass's member injector rather than to an
        // instance.
        supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseSwipeableContentView", BaseReferenceView.class, BaseReferenceView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        // Every binding, including the supertype one, goes into injectMembersBindings; getBindings
        // is left unchanged.
        injectMembersBindings.add(thumborBinding);
        injectMembersBindings.add(thumborUtilsBinding);
        injectMembersBindings.add(picassoBinding);
        injectMembersBindings.add(csAccountBinding);
        injectMembersBindings.add(flowPathBinding);
        injectMembersBindings.add(argsBinding);
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(deepLinksBinding);
        injectMembersBindings.add(activityOwnerBinding);
        injectMembersBindings.add(analyticsBinding);
        injectMembersBindings.add(supertypeBinding);
    }

    @Override
    public final void injectMembers(BaseReferenceView object)
    {
        BaseReferenceView view = (BaseReferenceView) object;
        // Each get() result is cast to the field's type, so a binding that supplies a different
        // type fails here with a ClassCastException.
        view.thumbor = (Thumbor)thumborBinding.get();
        view.thumborUtils = (ThumborUtils)thumborUtilsBinding.get();
        view.picasso = (Picasso)picassoBinding.get();
        view.account = (CsAccount)csAccountBinding.get();
        view.flowPath = (FlowPath)flowPathBinding.get();
        view.args = (BaseReferenceView.Args)argsBinding.get();
        view.profilePresenter = (ProfileReferencesScreen.Presenter)presenterBinding.get();
        view.deepLinks = (DeepLinks)deepLinksBinding.get();
        view.activityOwner = (ActivityOwner)activityOwnerBinding.get();
        view.analytics = (Analytics)analyticsBinding.get();
        // The superclass fields are injected last, after all of this class's fields are set.
        supertypeBinding.injectMembers(view);
    }
}
