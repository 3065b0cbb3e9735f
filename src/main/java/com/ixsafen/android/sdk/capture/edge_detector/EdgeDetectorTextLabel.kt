/*
 * A FrameLayout that inflates a label layout into itself and lets callers replace the text of its
 * labelText view.
 */
package com.ixsafen.android.sdk.capture.edge_detector

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.R

internal class EdgeDetectorTextLabel : FrameLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Both constructors call this, so the child views exist before updateText can look them up.
     */
    private fun init() {
        inflate(context, R.layout.ixsafen_edge_detection_label, this)
    }

    /**
     * Looks up labelText again on every call rather than caching it.
     */
    fun updateText(text: String) {
        val textView = findViewById<TextView>(R.id.labelText)
        textView.text = text
    }
}
