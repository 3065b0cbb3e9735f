/*
 * Supplies the swipeable content view's callbacks for the templates screen. It gives the
 * empty-state layout, image and text from resources, and both retry and pull-to-refresh force a
 * presenter refresh. It also shows or hides the create button to match the child the content view
 * displays. It reads the owning view's presenter, binding and button, so it only works once those
 * are set, as they are when onFinishInflate installs it.
 */
package com.fentevia.mobile.ui.messaging.templates;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

class MessageTemplatesView$4 implements DefaultSwipeableContentView.Listener {
    public final MessageTemplatesView view;

    public MessageTemplatesView$4(MessageTemplatesView view) {
        this.view = view;
    }

    @Override
    public final int getEmptyLayoutRes() {
        return R.layout.view_empty_swipeable;
    }

    @Override
    public final BaseLoadingContentView.EmptyContent getEmptyContent() {
        return new BaseLoadingContentView.EmptyContent(com.fentevia.ui.theme.R.drawable.empty_profile_about, view.getContext().getString(R.string.message_templates_empty_title), view.getContext().getString(R.string.message_templates_empty_message), null);
    }

    @Override
    public final void onRetry() {
        view.presenter.refreshTemplates(true);
    }

    @Override
    public final void onEmptyAction() {
    }

    @Override
    public final void onDisplayedChildChanged() {
        // Content and empty states keep the create button visible, while loading and error hide
        // it. Any other child ID leaves the button unchanged.
        switch (this.view.binding.contentView.getDisplayedChildId()) {
            case R.id.content_container:
            case R.id.empty_container:
                // The button stays null until the view's first onAttachedToWindow looks it up in
                // the parent.
                if (view.createTemplateButton != null) {
                    view.createTemplateButton.show();
                    return;
                }
                return;
            case R.id.error_container:
            case R.id.loading_container:
                if (view.createTemplateButton != null) {
                    view.createTemplateButton.hide();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // This is the same call as onRetry, so a swipe and an error retry both pass true to
        // refreshTemplates.
        view.presenter.refreshTemplates(true);
    }
}
