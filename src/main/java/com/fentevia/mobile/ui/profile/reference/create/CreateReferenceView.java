/*
 * Shows a form for writing a reference about another user: name, home description, avatar, a text
 * field and three buttons choosing a positive, neutral or negative experience. The constructor
 * receives the presenter and image clients through injection, and onFinishInflate binds the
 * children before registering with the presenter through takeView. onDetachedFromWindow
 * unregisters the view again. Text edits and experience taps go to the presenter through setText2
 * and setExperience, while showReference pushes stored data back into the views. At most one
 * experience button is marked selected at a time.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import javax.inject.Inject;

import mortar.Mortar;
import mortar.Popup;

public class CreateReferenceView extends FrameLayout {
  Button positiveReferenceText;
  Button neutralReferenceText;
  Button negativeReferenceText;
  TextView userNameText;
  TextView userHomeText;
  CircleImageView userImage;
  EditText referenceText;
  TextView safetyMessageText;

  /**
   * These fields are package-visible so the injection adapter can assign them directly.
   */
  @Inject CreateReferenceScreen$Presenter presenter;
  @Inject Thumbor thumbor;
  @Inject Picasso picasso;

  /**
   * Both popups are built once per view in the constructor and handed out by the getters.
   */
  private final ConfirmerPopup confirmerPopup;
  private final CompletenessPopup completenessPopup;

  public CreateReferenceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs before inflation finishes, so presenter is set by the time onFinishInflate
    // uses it.
    Mortar.inject(context, this);

    confirmerPopup = new ConfirmerPopup(context);
    completenessPopup = new CompletenessPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The child view fields are null until this call binds them.
    ButterKnife.inject(this);
    // The safety message is an HTML resource, and LinkMovementMethod makes any links in it
    // tappable.
    safetyMessageText.setText(Html.fromHtml(getResources().getString(R.string.create_reference_safety_message)));
    safetyMessageText.setMovementMethod(LinkMovementMethod.getInstance());
    // Every edit sends the whole current text, not the changed part.
    referenceText.addTextChangedListener(new TextChangeWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.setText2(s.toString());
      }
    });
    // Registration comes only after the children are bound and the watcher is attached, since the
    // presenter may then call back into this view.
    presenter.takeView(this);

    // A null experience leaves all three buttons unselected.
    updateExperienceSelection(null);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  public void showReference(Reference reference, User user) {
    userNameText.setText(user.getPublicName());
    userHomeText.setText(user.getPublicAddress().getDescription());
    // Setting this text fires the watcher above, so showing a reference also sends its text back
    // through setText2.
    referenceText.setText(reference.getText());
    userImage.loadImage(thumbor, picasso, user.getAvatarUrl(), "CreateReferenceScreen");
    updateExperienceSelection(reference.getExperience());
  }

   public void showAlert(int resId) {
    AlertNotifier.show(presenter.getContext(), this, resId, AlertNotifier.AlertType.ALERT);
  }

  /**
   * A null experience deselects all three buttons, and each enum case selects only its matching
   * button. A value outside these three cases leaves the buttons as they were.
   */
  private void updateExperienceSelection(Reference.Experience experience) {
    if (experience == null) {
      positiveReferenceText.setSelected(false);
      neutralReferenceText.setSelected(false);
      negativeReferenceText.setSelected(false);
    } else {
      switch (experience) {
        case POSITIVE:
          positiveReferenceText.setSelected(true);
          neutralReferenceText.setSelected(false);
          negativeReferenceText.setSelected(false);
          break;
        case NEUTRAL:
          positiveReferenceText.setSelected(false);
          neutralReferenceText.setSelected(true);
          negativeReferenceText.setSelected(false);
          break;
        case NEGATIVE:
          positiveReferenceText.setSelected(false);
          neutralReferenceText.setSelected(false);
          negativeReferenceText.setSelected(true);
          break;
      }
    }
  }

  /**
   * Maps the tapped button's id to an experience, tells the presenter, then updates the selection.
   * For example, tapping neutral_reference sends NEUTRAL and leaves only the neutral button
   * selected. Any other id throws IllegalStateException.
   */
  public void onReferenceClicked(TextView tv) {
    Reference.Experience experience;
    switch (tv.getId()) {
      case R.id.positive_reference:
        experience = Reference.Experience.POSITIVE;
        break;
      case R.id.neutral_reference:
        experience = Reference.Experience.NEUTRAL;
        break;
      case R.id.negative_reference:
        experience = Reference.Experience.NEGATIVE;
        break;
      default:
        throw new IllegalStateException("Invalid View id clicked");
    }
    presenter.setExperience(experience);
    updateExperienceSelection(experience);
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }

  /**
   * The completeness popup is exposed through the Popup interface, taking CompletenessPopup.Info
   * and yielding a Boolean result.
   */
  public Popup<CompletenessPopup.Info, Boolean> getCompletenessPopup() {
    return completenessPopup;
  }
}
