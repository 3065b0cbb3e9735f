/*
 * Hosts the tag-selection UI for a post-trip experience. The constructor has Mortar inject the
 * presenter and Args. onFinishInflate checks the required child views, builds the binding, wires
 * the toolbar and the submit button, and only then hands the view to the presenter. The
 * presenter's chip listeners and submitTags share selectedTags. submitTags posts a copy of the
 * selection and routes the result back to the presenter. Saved state keeps the selection and
 * re-applies it to the chips.
 */
package com.fentevia.mobile.ui.posttrip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.posttrip.PostExperience;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.Tag;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenPostTripTagsBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.google.android.flexbox.FlexboxLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public class TagsView extends CoordinatorLayout {

  public TagsScreen.Presenter presenter;
  public TagsScreen.Presenter.Args args;
  /**
   * Starts as an immutable empty set so that size checks work before the presenter installs a
   * mutable ArraySet in onLoad.
   */
  public Set<Tag> selectedTags = Collections.emptySet();
  public ScreenPostTripTagsBinding binding;

  public TagsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting in the constructor ensures that presenter and args are set before onFinishInflate
    // reads them.
    Mortar.inject(context, this);
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with takeView in onFinishInflate.
    presenter.dropView(this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // Id of the first required view that is missing
    int missingId = R.id.container;
    // Each nested check moves missingId to the next id before looking that view up. For example,
    // if container and description_text exist but description_text_sub does not, the exception
    // names description_text_sub. The container is checked but not kept in the binding.
    if ((LinearLayout) ViewBindings.findChildViewById(this, R.id.container) != null) {
      missingId = R.id.description_text;
      TextView description = ViewBindings.findChildViewById(this, R.id.description_text);
      if (description != null) {
        missingId = R.id.description_text_sub;
        TextView descriptionSub = ViewBindings.findChildViewById(this, R.id.description_text_sub);
        if (descriptionSub != null) {
          missingId = R.id.submit_button;
          Button submitButton = ViewBindings.findChildViewById(this, R.id.submit_button);
          if (submitButton != null) {
            missingId = R.id.tags;
            FlexboxLayout tags = ViewBindings.findChildViewById(this, R.id.tags);
            if (tags != null) {
              missingId = R.id.toolbar;
              Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
              if (toolbar != null) {
                binding = new ScreenPostTripTagsBinding(description, descriptionSub, submitButton, tags, toolbar);
                // Any experience other than POSITIVE, including null, gets the negative title.
                binding.toolbar.setTitle(getContext().getString(args.experience == PostTripFeedback.Experience.POSITIVE
                    ? R.string.post_trip_tags_title_positive : R.string.post_trip_tags_title_negative));
                binding.toolbar.setNavigationIcon(
                    com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                binding.toolbar.setNavigationOnClickListener(v -> presenter.activityPresenter.flowPath.goBack());

                binding.submitButton.setEnabled(selectedTags.size() > 0);
                binding.submitButton.setOnClickListener(v -> submitTags());

                // Handed over only after binding exists, because the presenter's onLoad writes
                // into view.binding.
                presenter.takeView(this);
                return;
              }
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Posts the experience with the selected tags; the answered feedback then decides the next step
   * (see TagsScreen.Presenter.submitFeedbackWithTags).
   */
  public final void submitTags() {
    final TagsScreen.Presenter screenPresenter = presenter;
    screenPresenter.mainPresenter.showProgress(
        getContext().getString(R.string.post_trip_tags_submit_progress_text), false);
    // Snapshots the selection, so chip toggles made during the request do not change the set
    // passed on success.
    final Set<Tag> tags = new ArraySet<>(selectedTags);
    // Only the tag ids are sent; the full Tag objects are kept for the safety check after success.
    ArraySet<String> tagIds = new ArraySet<>(tags.size());
    for (Tag tag : tags) {
      tagIds.add(tag.getId());
    }
    PostExperience experience = new PostExperience(args.experience, tagIds);
    // Stored on the presenter so onExitScope can dispose the request. Results are observed on the
    // main thread because both callbacks touch views.
    screenPresenter.subscription = screenPresenter.serviceApi
        .postExperience(args.feedback.getId(), experience)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(feedback -> TagsScreen.Presenter.submitFeedbackWithTags(screenPresenter, tags, feedback),
            error -> {
              screenPresenter.mainPresenter.hideProgress();
              int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(error, "TagsView",
                  com.fentevia.mobile.android.R.string.error_connection_fentevia_failed, true,
                  "posting post trip tags");
              // Looks the view up when the error arrives, because this instance may have detached
              // by then. A message resource of -1 means no snackbar is shown.
              TagsView current = screenPresenter.getView();
              if (current != null && messageRes != -1) {
                AlertNotifier.showSnackbar(current, messageRes);
              }
            });
  }

  @Override public final Parcelable onSaveInstanceState() {
    SavedState ss = new SavedState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
    // Stores the current selection set itself alongside the wrapped CoordinatorLayout state.
    ss.selectedTags = selectedTags;
    return ss;
  }

  @Override public final void onRestoreInstanceState(Parcelable state) {
    // States of other types go straight to the superclass.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.superState);
    selectedTags = ss.selectedTags;
    // Re-marks each chip by whether the restored set contains the Tag stored on it, so the
    // highlights match the restored selection.
    for (int i = 0, childCount = binding.tags.getChildCount(); i < childCount; i++) {
      View tagView = binding.tags.getChildAt(i);
      tagView.setSelected(selectedTags.contains(tagView.getTag()));
    }
  }

  public static class SavedState extends BaseSavedState {

    public final Parcelable superState;
    public Set<Tag> selectedTags;

    public SavedState(CoordinatorLayout.SavedState superState) {
      // Passes EMPTY_STATE to the base class and keeps the CoordinatorLayout state in its own
      // field, which is written after the base fields.
      super(BaseSavedState.EMPTY_STATE);
      this.superState = superState;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeParcelable(superState, flags);
      // Writes the selection as a typed array; the Parcel constructor reads superState and then
      // this array in the same order.
      out.writeTypedArray(selectedTags.toArray(new Tag[selectedTags.size()]), flags);
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

    public SavedState(Parcel in) {
      super(in);
      superState = in.readParcelable(CoordinatorLayout.SavedState.class.getClassLoader());
      Tag[] tags = in.createTypedArray(Tag.CREATOR);
      // Copies into an ArraySet so the restored selection stays mutable for later chip toggles.
      selectedTags = new ArraySet<>(Arrays.asList(tags));
    }
  }

}
