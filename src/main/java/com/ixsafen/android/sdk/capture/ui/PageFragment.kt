package com.ixsafen.android.sdk.capture.ui

import android.widget.TextView
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.utils.requestAccessibilityFocus

/**
 * Base class for page fragments that move accessibility focus to the activity title when resumed.
 */
internal abstract class PageFragment : BaseFragment() {

    private lateinit var mainTitleText: TextView

    override fun onResume() {
        super.onResume()
        // The title is looked up in the host activity, not this fragment's view, and fetched again
        // on every resume.
        mainTitleText = activity?.findViewById(R.id.title) as TextView
        mainTitleText.requestAccessibilityFocus()
    }
}
