/*
 * Base view that switches among a content panel and loading, empty, error and blank panels by
 * child id. It inflates each non-content panel the first time it is shown and then reuses it. The
 * starting panel comes from XML attributes and is applied in onFinishInflate. The content child
 * must already be in the layout under content_container. Subclasses shape the empty panel through
 * getEmptyRes and getEmptyContent, and receive taps through onRetry and onEmptyAction via
 * ContainerClickListener.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentevia.ui.theme.R;

import timber.log.Timber;

public abstract class BaseLoadingContentView extends BetterViewAnimator {
    /**
     * Index 0 of State, so a missing attribute starts in HIDE_ALL.
     */
    public static final int DEFAULT_VALUE = 0;

    public final boolean emptyAllowed;
    public View errorContainer;
    public View loadingContainer;
    public View emptyContainer;
    public View nothingContainer;
    public ViewGroup contentContainer;
    public State displayedState;

    public BaseLoadingContentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseLoadingContentView);
            // Indices 0 and 1 are positions in the BaseLoadingContentView styleable; an empty
            // panel is allowed unless the attribute says otherwise.
            emptyAllowed = typedArray.getBoolean(0, true);
            // The attribute is used as a State ordinal and must lie between 0 and 4, or the array
            // lookup throws.
            displayedState = State.values()[typedArray.getInt(1, DEFAULT_VALUE)];
            typedArray.recycle();
        } else {
            emptyAllowed = true;
            // Built without attributes, the view starts blank and allows an empty panel.
            displayedState = State.HIDE_ALL;
        }

        setInAnimation(getContext(), R.anim.fade_in);
        setOutAnimation(getContext(), R.anim.fade_out);
        // The first child appears without the fade; later switches use the fade-in and fade-out
        // animations.
        setAnimateFirstView(false);
    }

    public final boolean isContentShown() {
        // Compares the displayed child's id with the content container id.
        return getDisplayedChildId() == com.fentevia.mobile.R.id.content_container;
    }

    public final boolean isEmptyShown() {
        return getDisplayedChildId() == com.fentevia.mobile.R.id.empty_container;
    }

    public void onLoadingShown() {
    }

    public void onErrorShown() {
    }

    public void onDisplayedChildChanged() {
    }

    /** Called when the user taps the error view. */
    public void onRetry() {
    }

    /** Called when the user taps the button of the empty view. */
    public void onEmptyAction() {
    }

    public final void hideAll() {
        Timber.v("BaseLoadingContentView - hideAll()", new Object[0]);
        // Inflated without attaching, then added once; later calls only switch to it.
        if (nothingContainer == null) {
            nothingContainer = LayoutInflater.from(getContext())
                    .inflate(com.fentevia.mobile.R.layout.view_nothing, this, false);
            addView(nothingContainer);
        }
        setDisplayedChildId(com.fentevia.mobile.R.id.nothing_container);
    }

    public void showContent() {
        Timber.v("BaseLoadingContentView - showContentView", new Object[0]);
        setDisplayedChildId(com.fentevia.mobile.R.id.content_container);
    }

    public void showEmpty() {
        // A view whose emptyAllowed attribute is false throws here, including when its starting
        // state is EMPTY.
        if (!emptyAllowed) {
            throw new IllegalStateException("Their should be no empty state for this view");
        }
        Timber.v("BaseLoadingContentView - showEmpty", new Object[0]);
        if (emptyContainer == null) {
            emptyContainer = LayoutInflater.from(getContext()).inflate(getEmptyRes(), this, false);
            addView(emptyContainer);
        }

        // Fill the empty view from getEmptyContent(), except for ExploreHangoutsView.
        if (!getClass().getName().equals("com.fentevia.mobile.ui.hangout.ExploreHangoutsView")) {
            // The default EMPTY_CONTENT NONE hides the title, message, button and image.
            EmptyContent emptyContent = getEmptyContent();

            // The title, message and button views must exist in the empty layout; only the image
            // may be absent.
            TextView titleView = ((TextView) emptyContainer.findViewById(com.fentevia.mobile.R.id.title));
            TextView messageView = ((TextView) emptyContainer.findViewById(com.fentevia.mobile.R.id.message));
            TextView button = (TextView) emptyContainer.findViewById(com.fentevia.mobile.R.id.empty_button);
            ImageView imageView = ((ImageView) emptyContainer.findViewById(com.fentevia.mobile.R.id.image));

            String title = emptyContent.title;
            if (title != null) {
                titleView.setText(title);
                titleView.setVisibility(VISIBLE);
            } else {
                titleView.setVisibility(GONE);
            }

            String message = emptyContent.message;
            if (message != null) {
                messageView.setText(message);
                messageView.setVisibility(VISIBLE);
            } else {
                messageView.setVisibility(GONE);
            }

            int imageRes = emptyContent.imageRes;
            if (imageView != null) {
                if (imageRes != 0) {
                    imageView.setImageResource(imageRes);
                    imageView.setVisibility(VISIBLE);
                } else {
                    imageView.setVisibility(GONE);
                }
            }

            String buttonText = emptyContent.buttonText;
            if (buttonText != null) {
                button.setText(buttonText);
                button.setVisibility(VISIBLE);
                // Tag 1 routes the tap to onEmptyAction.
                button.setOnClickListener(new ContainerClickListener(this, 1));
            } else {
                button.setVisibility(GONE);
            }

            if (imageView != null) {
                if (imageRes != 0) {
                    imageView.setImageResource(imageRes);
                } else {
                    imageView.setVisibility(GONE);
                }
            }
        }

        setDisplayedChildId(com.fentevia.mobile.R.id.empty_container);
    }

    public void showError(String errorMessage) {
        Timber.v("BaseLoadingContentView - showError", new Object[0]);
        if (errorContainer == null) {
            errorContainer = LayoutInflater.from(getContext())
                    .inflate(com.fentevia.mobile.R.layout.view_error, this, false);
            addView(errorContainer);
        }

        ((TextView) errorContainer.findViewById(com.fentevia.mobile.R.id.message)).setText(errorMessage);

        // Tag 0 routes the tap to onRetry; a new listener replaces the old one on each call.
        errorContainer.findViewById(com.fentevia.mobile.R.id.error_content_container)
            .setOnClickListener(new ContainerClickListener(this, 0));

        setDisplayedChildId(com.fentevia.mobile.R.id.error_container);
    }

    public void showLoading() {
        Timber.v("BaseLoadingContentView - showLoading", new Object[0]);
        if (loadingContainer == null) {
            loadingContainer = LayoutInflater.from(getContext())
                    .inflate(com.fentevia.mobile.R.layout.view_loading, this, false);
            addView(loadingContainer);
        }
        setDisplayedChildId(com.fentevia.mobile.R.id.loading_container);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Looked up after inflation so the XML-declared content child is found.
        contentContainer = (ViewGroup) findViewById(com.fentevia.mobile.R.id.content_container);

        // ERROR has no case here, so a view declared with that state shows no panel until a show
        // method runs.
        switch (displayedState) {
            case HIDE_ALL:
                hideAll();
                break;
            case LOADING:
                showLoading();
                break;
            case CONTENT:
                showContent();
                break;
            case EMPTY:
                showEmpty();
                break;
            default:
                break;
        }
    }

    @Override
    public final void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        // Lets subclasses react after each change of the displayed child.
        onDisplayedChildChanged();
    }

    public View getContentContainer() {
        return contentContainer;
    }

    public View getEmptyContainer() {
        return emptyContainer;
    }

    public int getEmptyRes() {
        return com.fentevia.mobile.R.layout.view_empty;
    }

    public EmptyContent getEmptyContent() {
        return EmptyContent.NONE;
    }

    /**
     * Taps on the error view (which 0) and on the empty view's button (which 1) of a
     * BaseLoadingContentView.
     */
    public static class ContainerClickListener implements OnClickListener {
        public final BaseLoadingContentView view;
        public final int which;

        public ContainerClickListener(BaseLoadingContentView view, int which) {
            this.view = view;
            this.which = which;
        }

        @Override
        public void onClick(View v) {
            // Any tag other than 0 is treated as the empty-panel button.
            if (which == 0) {
                view.onRetry();
            } else {
                view.onEmptyAction();
            }
        }
    }

    public enum State {
        HIDE_ALL, LOADING, CONTENT, EMPTY, ERROR
    }

    public static class EmptyContent {
        /**
         * Zero image and null texts, which make showEmpty hide every part of the empty panel.
         */
        public static final EmptyContent NONE = new EmptyContent(0, null, null, null);
        public final String buttonText;
        public final String message;
        public final int imageRes;
        public final String title;

        public EmptyContent(int imageRes, String title, String message, String buttonText) {
            this.title = title;
            this.message = message;
            this.buttonText = buttonText;
            this.imageRes = imageRes;
        }
    }
}
