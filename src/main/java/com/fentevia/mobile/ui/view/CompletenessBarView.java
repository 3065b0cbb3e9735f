/*
 * Draws a horizontal bar behind the text view's label, filled up to a progress percentage, and
 * animates the fill from zero the first time. setProgress caps the value at 100, sets the label
 * and computes fillWidth if the view already has width; otherwise onSizeChanged computes it when
 * width arrives. drawState moves from EMPTY_BAR to ANIMATING to FULL_BAR, and onDraw picks the
 * fill width from that state. Saved state stores progress, and restoring sets FULL_BAR first so
 * the animation is not replayed.
 */
package com.fentevia.mobile.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.fentevia.ui.theme.R;

public class CompletenessBarView extends AppCompatTextView {

    public final Paint filledPaint = new Paint();
    public final Paint emptyPaint = new Paint();
    /**
     * Filled width in pixels: the inner width times progress divided by 100.
     */
    public float fillWidth = 0;
    public DrawState drawState = DrawState.EMPTY_BAR;
    public int progress;
    public ValueAnimator fillAnimator;
    /**
     * Lets onSizeChanged tell an explicitly set progress from the default 0.
     */
    public boolean progressSet;

    public static final int initialProgress;

    static {
        initialProgress = 0;
    }

    public CompletenessBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        filledPaint.setColor(context.getResources().getColor(R.color.cs_green));
        emptyPaint.setColor(context.getResources().getColor(com.fentevia.mobile.android.R.color.cs_navy_46));
    }

    public enum DrawState {
        EMPTY_BAR,
        ANIMATING,
        FULL_BAR
    }

    @Override public void onDraw(Canvas canvas) {
        switch (drawState) {
            case EMPTY_BAR:
                drawBar(canvas, 0);
                break;
            case ANIMATING:
                // While animating, the fill follows the animator's current value instead of
                // fillWidth.
                drawBar(canvas, (Float) fillAnimator.getAnimatedValue());
                break;
            case FULL_BAR:
                drawBar(canvas, fillWidth);
                break;
        }
        // super.onDraw runs after the bar, so the text is painted on top of it.
        super.onDraw(canvas);
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        // Any non-null state marks the bar full before setProgress runs, so setProgress will not
        // start an animation.
        if (state != null) {
            drawState = DrawState.FULL_BAR;
        }
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        setProgress(savedState.progress);
    }

    @Override public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.progress = progress;
        return savedState;
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            if (progressSet) {
                // For example, width 220 with padding 10 on each side and progress 40 gives 200 ×
                // 40 / 100 = 80 pixels.
                fillWidth = (float) (getWidth() - getPaddingEnd() - getPaddingStart()) * progress / 100;
                // Only an empty bar animates; in the other states only fillWidth changes, and a
                // running animation keeps its original target until FULL_BAR takes over.
                if (drawState == DrawState.EMPTY_BAR) {
                    startAnimation();
                }
            }
        }
    }

    public void startAnimation() {
        drawState = DrawState.ANIMATING;

        // Animates from 0 to fillWidth in pixels over 800 ms, after a 200 ms delay.
        fillAnimator = ValueAnimator.ofFloat(0, fillWidth);
        fillAnimator.setDuration(800L);
        fillAnimator.setStartDelay(200L);
        fillAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame triggers a redraw, and onDraw then reads the new animated value.
        fillAnimator.addUpdateListener(animation -> invalidate());
        fillAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                drawState = DrawState.FULL_BAR;
                invalidate();
            }

            // A cancelled animation also ends in FULL_BAR, so the bar shows its final width.
            @Override public void onAnimationCancel(Animator animation) {
                drawState = DrawState.FULL_BAR;
                invalidate();
            }
        });

        fillAnimator.start();
    }

    public void drawBar(Canvas canvas, float fillWidth) {
        // The filled part runs from the start padding over fillWidth, and the empty part covers
        // the rest of the inner width.
        canvas.drawRect(getPaddingStart(), getPaddingTop(), getPaddingStart() + fillWidth, getHeight() - getPaddingBottom(), filledPaint);
        canvas.drawRect(getPaddingStart() + fillWidth, getPaddingTop(), getWidth() - getPaddingEnd(), getHeight() - getPaddingBottom(), emptyPaint);
    }

    public void setProgress(int progress) {
        progressSet = true;

        // Values above 100 are capped to 100; values below 0 are left unchanged.
        this.progress = Math.min(progress, 100);
        if (this.progress == 100) {
            // Exactly 100, including capped values, shows the complete label; any other value is
            // formatted into the percent label.
            setText(getContext().getString(com.fentevia.mobile.R.string.profile_complete));
        } else {
            setText(getContext().getString(com.fentevia.mobile.R.string.profile_percent_complete, this.progress));
        }

        // Before layout the width is 0, so onSizeChanged does the width calculation and starts the
        // animation later.
        if (getWidth() > 0) {
            fillWidth = (float) (getWidth() - getPaddingEnd() - getPaddingStart()) * this.progress / 100;
            if (drawState == DrawState.EMPTY_BAR) {
                startAnimation();
            }
        }
    }

    public static class SavedState extends View.BaseSavedState {
        public int progress;

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override public SavedState createFromParcel(Parcel in) {
                SavedState savedState = new SavedState(in);
                // progress is read after the superclass state, in the same order writeToParcel
                // writes it.
                savedState.progress = in.readInt();
                return savedState;
            }

            @Override public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };

        public SavedState(final Parcelable superState) {
            super(superState);
        }

        public SavedState(final Parcel source) {
            super(source);
        }

        @Override public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(progress);
        }
    }
}
