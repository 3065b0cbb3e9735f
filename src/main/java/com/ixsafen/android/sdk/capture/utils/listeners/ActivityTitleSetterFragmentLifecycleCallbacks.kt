package com.ixsafen.android.sdk.capture.utils.listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Gives each screen's window the title of its activity, so that a screen reader announces where
 * the user is when a fragment's view comes up.
 */
internal class ActivityTitleSetterFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
        val activity = f.activity ?: return
        val title = activity.supportActionBarTitle() ?: activity.title
        if (title != null) activity.setTitle(title)
    }

    private fun androidx.fragment.app.FragmentActivity.supportActionBarTitle(): CharSequence? =
        (this as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.title
}
