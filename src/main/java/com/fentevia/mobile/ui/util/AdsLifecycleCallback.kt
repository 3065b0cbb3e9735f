/*
 * Overrides the destroy, pause and resume hooks of
 * ActivityOwner.DefaultActivityLifecycleCallbacks; only the pause hook receives the Activity.
 */
package com.fentevia.mobile.ui.util

import android.app.Activity
import com.fentevia.mobile.ui.ActivityOwner

class AdsLifecycleCallback : ActivityOwner.DefaultActivityLifecycleCallbacks() {
    override fun onDestroy() {
        throw NullPointerException()
    }

    override fun onActivityPaused(activity: Activity) {
        throw NullPointerException()
    }

    override fun onResume() {
        throw NullPointerException()
    }
}
