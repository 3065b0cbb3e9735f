package com.ixsafen.android.sdk.capture.validation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.ixsafen.android.sdk.capture.utils.toInvisible
import com.ixsafen.android.sdk.capture.utils.toVisible

/**
 * A bubble over the camera that tells the user what is wrong with the current picture (glare, for
 * instance): a title and a detail line. It is shown and hidden through visibility commands.
 */
internal class CaptureValidationBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the bubble says. */
    sealed class Content {
        data class Info(@StringRes val titleResId: Int, @StringRes val detailResId: Int) : Content()
    }

    /** How a screen reader is told about the bubble when it shows. */
    sealed class FocusType {
        /** The bubble's text is read out. */
        class AnnounceContent : FocusType()

        /** The bubble takes the accessibility focus. */
        class Focus : FocusType()

        /** Nothing is announced. */
        class None : FocusType()
    }

    sealed class VisibilityCommand {
        data class Visible(val focusType: FocusType) : VisibilityCommand()
        object Invisible : VisibilityCommand()
        object Gone : VisibilityCommand()
    }

    private val title = TextView(context).apply { setTextColor(Color.WHITE) }
    private val detail = TextView(context).apply { setTextColor(Color.WHITE) }
    private var content: Content? = null

    init {
        orientation = VERTICAL
        background = GradientDrawable().apply {
            setColor(BUBBLE_COLOR)
            cornerRadius = CORNER_RADIUS
        }
        addView(title)
        addView(detail)
    }

    fun setContent(content: Content) {
        if (this.content == content) return
        this.content = content
        when (content) {
            is Content.Info -> {
                title.setText(content.titleResId)
                detail.setText(content.detailResId)
            }
        }
    }

    fun setVisibilityCommand(command: VisibilityCommand) {
        when (command) {
            is VisibilityCommand.Visible -> {
                val wasVisible = visibility == View.VISIBLE
                toVisible()
                if (!wasVisible) {
                    when (command.focusType) {
                        is FocusType.AnnounceContent -> announceForAccessibility("${title.text}. ${detail.text}")
                        is FocusType.Focus -> sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        is FocusType.None -> Unit
                    }
                }
            }
            VisibilityCommand.Invisible -> if (visibility == View.VISIBLE) toInvisible()
            VisibilityCommand.Gone -> visibility = View.GONE
        }
    }

    private companion object {
        val BUBBLE_COLOR = Color.argb(220, 20, 20, 20)
        const val CORNER_RADIUS = 24f
    }
}
