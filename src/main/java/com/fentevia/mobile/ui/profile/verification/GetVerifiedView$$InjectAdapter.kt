/*
 * Resolves and injects the ten dependencies of GetVerifiedView through the string-keyed Binding
 * and Linker API. attach looks up one Binding per dependency from the Linker and keeps it in a
 * field. getDependencies reports those same bindings to the caller, and injectMembers copies each
 * binding's value into the matching field of a GetVerifiedView, then hands the view to the
 * CoordinatorLayout members binding. attach must run before the other two methods, because they
 * dereference the fields with !! and throw NullPointerException while any of them is still null.
 */
package com.fentevia.mobile.ui.profile.verification

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GooglePayManager
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface
import com.fentevia.mobile.util.VerificationFeatureManager

/**
 * A dagger member injector for the class
 * [com.fentevia.mobile.ui.profile.verification.GetVerifiedView]
 */
class `GetVerifiedView$$InjectAdapter` : Binding<GetVerifiedView>
    (null, "members/com.fentevia.mobile.ui.profile.verification.GetVerifiedView",
        false, GetVerifiedView::class.java) {
    /**
     * Each field holds the binding found for one dependency; all of them start null and only
     * attach fills them.
     */
    var csAppBinding: Binding<CsApp>? = null
    var csAccountBinding: Binding<CsAccount>? = null
    var analyticsBinding: Binding<Analytics>? = null
    var flowBinding: Binding<FlowPath>? = null
    var verificationFeatureBinding: Binding<VerificationFeatureManager>? = null
    var analyticsWebInterfaceBinding: Binding<AnalyticsWebInterface>? = null
    var activityOwnerBinding: Binding<ActivityOwner>? = null
    var verificationLinkBinding: Binding<String>? = null
    var googlePayManagerBinding: Binding<GooglePayManager>? = null
    /**
     * This binding does not supply a value; it injects the members declared on CoordinatorLayout
     * into the same view.
     */
    var coordinatorLayoutBinding: Binding<CoordinatorLayout>? = null

    /**
     * Runs before getDependencies and injectMembers; it fills every binding field.
     */
    override fun attach(linker: Linker) {
        // Each key is a fully qualified type name, GetVerifiedView is named as the requesting
        // class, and the adapter's class loader is passed for loading; these calls pass true, true
        // for the two flags, except the final CoordinatorLayout request, which uses a members/ key
        // and passes false for the first flag.
        csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp",
                GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                true, true) as Binding<CsApp>?
        csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
                GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                true, true) as Binding<CsAccount>?
        analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
                GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                true, true) as Binding<Analytics>?
        flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
                GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                true, true) as Binding<FlowPath>?
        verificationFeatureBinding = linker.requestBinding(
                "com.fentevia.mobile.util.VerificationFeatureManager",
                GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                true, true) as Binding<VerificationFeatureManager>?
        analyticsWebInterfaceBinding = linker.requestBinding(
                "com.fentevia.mobile.ui.webview.AnalyticsWebInterface",
                GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                true, true) as Binding<AnalyticsWebInterface>?
        activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner",
                GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                true, true) as Binding<ActivityOwner>?
        verificationLinkBinding = linker.requestBinding("@com.fentevia.mobile.data.LinkVerification()/java.lang.String",
                GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                true, true) as Binding<String>?
        googlePayManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.GooglePayManager",
                GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                true, true) as Binding<GooglePayManager>?
        coordinatorLayoutBinding =
                linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout",
                        GetVerifiedView::class.java, `GetVerifiedView$$InjectAdapter`::class.java.classLoader,
                        false, true) as Binding<CoordinatorLayout>?
    }

    /**
     * Adds all ten bindings to dependencies and none to injectMembers; adding the same binding
     * twice has no effect, since both arguments are sets.
     */
    override fun getDependencies(injectMembers: MutableSet<Binding<*>?>, dependencies: MutableSet<Binding<*>?>) {
        dependencies.add(csAppBinding!!)
        dependencies.add(csAccountBinding!!)
        dependencies.add(analyticsBinding!!)
        dependencies.add(flowBinding!!)
        dependencies.add(verificationFeatureBinding!!)
        dependencies.add(analyticsWebInterfaceBinding!!)
        dependencies.add(activityOwnerBinding!!)
        dependencies.add(verificationLinkBinding!!)
        dependencies.add(googlePayManagerBinding!!)
        dependencies.add(coordinatorLayoutBinding!!)
    }

    override fun injectMembers(`object`: GetVerifiedView) {
        // Fields are assigned in declaration order, and each value is fetched from its binding at
        // the moment this method runs.
        `object`.csApp = csAppBinding!!.get()
        `object`.csAccount = csAccountBinding!!.get()
        `object`.analytics = analyticsBinding!!.get()
        `object`.flow = flowBinding!!.get()
        `object`.verificationFeature = verificationFeatureBinding!!.get()
        `object`.analyticsWebInterface = analyticsWebInterfaceBinding!!.get()
        `object`.activityOwner = activityOwnerBinding!!.get()
        `object`.verificationLink = verificationLinkBinding!!.get()
        `object`.googlePayManager = googlePayManagerBinding!!.get()
        // Runs CoordinatorLayout's members injection on the same object after the nine
        // GetVerifiedView fields are set.
        coordinatorLayoutBinding!!.injectMembers(`object`)
    }
}
