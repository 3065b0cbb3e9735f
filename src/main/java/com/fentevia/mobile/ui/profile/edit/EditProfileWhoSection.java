/*
 * A profile form section that copies what the user edits into the User from getUser() and scores
 * how complete it is. onFinishInflate wires the text watchers, gender buttons and status spinner.
 * setPresenter then adds location search for home, and setViews fills the views from a User.
 * Watchers skip writes while isUpdatingViews() is true, so filling views does not echo back into
 * the user. Views must be bound before either method runs, and setPresenter must run before
 * setLocationResults.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.AbsHintTitleView;
import com.fentevia.mobile.ui.view.HintTitleAutoCompleteLocationTextView;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationAdapter;
import com.fentevia.mobile.util.TextChangeWatcher;

import java.util.List;

public class EditProfileWhoSection extends EditProfileSection {
  AbsHintTitleView firstNameText;
  AbsHintTitleView lastNameText;
  AbsHintTitleView birthdayText;
  AbsHintTitleView emailText;
  HintTitleAutoCompleteLocationTextView homeText;
  AbsHintTitleView phoneText;
  Button maleButton;
  Button femaleButton;
  Button severalGenderButton;
  Spinner statusSpinner;
  /**
   * Created in setPresenter and null before it, so setLocationResults depends on that call having
   * happened.
   */
  AutoCompleteLocationAdapter locationAdapter;

  public EditProfileWhoSection(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Birthday has no text watcher; its text changes only in setViews, and picking a date goes
    // through the presenter.
    birthdayText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        getPresenter().onBirthdayClicked();
      }
    });

    firstNameText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isUpdatingViews()) {
          // An empty first name is stored as null, while the other watchers store the text as
          // typed, empty included.
          getUser().setFirstName(TextUtils.isEmpty(s) ? null : s.toString());
          onUserChanged();
        }
      }
    });

    lastNameText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isUpdatingViews()) {
          getUser().setLastName(s.toString());
          onUserChanged();
        }
      }
    });

    emailText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isUpdatingViews()) {
          getUser().setEmail(s.toString());
          onUserChanged();
        }
      }
    });

    // After setPresenter, a second watcher on homeText runs after this one and, outside
    // completion, sets home back to null, so home only keeps a value once a suggestion is picked.
    homeText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isUpdatingViews()) {
          getUser().setHome(s.toString());
          onUserChanged();
        }
      }
    });

    phoneText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isUpdatingViews()) {
          getUser().setPhoneNumber(s.toString());
          onUserChanged();
        }
      }
    });

    // Gender clicks write the user and refresh the selected states at once; unlike the text
    // watchers they skip the isUpdatingViews() check and onUserChanged.
    maleButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        getUser().setGender(User.Gender.MALE);
        updateGenderButtons();
      }
    });

    femaleButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        getUser().setGender(User.Gender.FEMALE);
        updateGenderButtons();
      }
    });

    severalGenderButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        getUser().setGender(User.Gender.SEVERAL);
        updateGenderButtons();
      }
    });

    // Built from values() in declaration order, so a spinner position equals the enum ordinal that
    // indexOfStatus returns.
    StatusAdapter statusAdapter =
        new StatusAdapter(getContext(), EditProfileWhoSection.StatusSpinnerItem.values());
    statusSpinner.setAdapter(statusAdapter);
    statusSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        StatusSpinnerItem item = (StatusSpinnerItem) parent.getItemAtPosition(position);
        getUser().setStatus(item.status);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @Override
  public void setPresenter(EditProfileScreen.Presenter presenter) {
    super.setPresenter(presenter);

    locationAdapter = new AutoCompleteLocationAdapter(getContext());
    homeText.setAdapter(locationAdapter);
    // A second watcher on homeText, run after the one added in onFinishInflate.
    homeText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Typed text starts a new location search and clears the stored home
        if (!homeText.isPerformingCompletion2()) {
          if (!isUpdatingViews()) {
            // Results are marked unloaded until setLocationResults marks them loaded again.
            locationAdapter.setResultsLoaded(false);
            getPresenter().searchLocations(text.toString());
            // Home stays invalid until a suggestion is chosen from the list.
            homeText.setLocationValid(false);
            getUser().setHome(null);
          }
        }
      }
    });
    homeText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A chosen suggestion becomes the home value and marks the location valid.
        getUser().setHome(homeText.getText().toString());
        homeText.setLocationValid(true);
      }
    });
  }

  @Override
  public void setViews(User user) {
    firstNameText.setText(user.getFirstName());
    lastNameText.setText(user.getLastName());
    emailText.setText(user.getEmail());
    homeText.setText(user.getHome());
    phoneText.setText(user.getPhoneNumber());
    // The birthday is read from getUser() rather than the user argument and parsed as an RFC 3339
    // string. When it is null, the birthday view keeps whatever text it had.
    if (getUser().getBirthday() != null) {
      Time time = new Time();
      time.parse3339(getUser().getBirthday());
      birthdayText.setText(
          DateUtils.formatDateTime(getContext(), time.toMillis(true), DateUtils.FORMAT_SHOW_DATE));
    }

    updateGenderButtons();

    // Looks up the position in the spinner for the user's status; indexOfStatus returns -1 when no
    // item carries that status.
    statusSpinner.setSelection(StatusSpinnerItem.indexOfStatus(user.getStatus()));

    // A home that came from the stored user counts as valid without a search.
    homeText.setLocationValid(true);

    // For verified users, last name and home cannot take focus; taps go to the presenter instead.
    // Nothing here restores them for an unverified user.
    if (user.isVerified()) {
      lastNameText.setTextViewFocusable(false);
      lastNameText.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          getPresenter().onVerifiedLastNameClicked();
        }
      });

      homeText.setTextViewFocusable(false);
      homeText.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          getPresenter().onVerifiedHomeClicked();
        }
      });
    }
  }

  @Override
  protected int getPercentComplete() {
    // Each filled field counts 17, capped at 100
    int i = 0;
    i += (TextUtils.isEmpty(getUser().getFirstName()) ? 0 : 17);
    i += (TextUtils.isEmpty(getUser().getLastName()) ? 0 : 17);
    i += (TextUtils.isEmpty(getUser().getEmail()) ? 0 : 17);
    i += (TextUtils.isEmpty(getUser().getHome()) ? 0 : 17);
    i += (TextUtils.isEmpty(getUser().getPhoneNumber()) ? 0 : 17);
    i += (TextUtils.isEmpty(getUser().getBirthday()) ? 0 : 17);
    return i > 100 ? 100 : i;
  }

  /**
   * Selects exactly the button matching the user's gender, or none when the gender is null.
   */
  final void updateGenderButtons() {
    if (getUser().getGender() == null) {
      maleButton.setSelected(false);
      femaleButton.setSelected(false);
      severalGenderButton.setSelected(false);
    } else {
      switch (getUser().getGender()) {
        case MALE:
          maleButton.setSelected(true);
          femaleButton.setSelected(false);
          severalGenderButton.setSelected(false);
          break;
        case FEMALE:
          maleButton.setSelected(false);
          femaleButton.setSelected(true);
          severalGenderButton.setSelected(false);
          break;
        case SEVERAL:
          maleButton.setSelected(false);
          femaleButton.setSelected(false);
          severalGenderButton.setSelected(true);
          break;
      }
    }
  }

  /**
   * Replaces the adapter's suggestions and marks them loaded. showDropDown2 is called for a null
   * or non-empty list and skipped for an empty one.
   */
  public void setLocationResults(List<AutoCompleteLocation> suggestions) {
    locationAdapter.setLocations(suggestions);
    locationAdapter.setResultsLoaded(true);
    if (suggestions == null || suggestions.size() > 0) {
      homeText.showDropDown2();
    }
  }

  /**
   * Spinner adapter that shows each item's label string; it inflates item_status_spinner itself,
   * so the layout id passed to super is 0.
   */
  static class StatusAdapter extends ArrayAdapter<StatusSpinnerItem> {
    private final LayoutInflater inflater;

    public StatusAdapter(Context context, StatusSpinnerItem[] values) {
      super(context, 0, values);
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      setDropDownViewResource(R.layout.item_status_spinner);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // The open list reuses the same row view as the closed spinner.
      return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // Rows are recycled: a new row gets a ViewHolder stored in its tag, and a reused row takes
      // the holder back from the tag.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.item_status_spinner, parent, false);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      // setText with an int loads the string resource from labelRes.
      holder.textView.setText(getItem(position).labelRes);

      return convertView;
    }

    static class ViewHolder {
      TextView textView;

      public ViewHolder(View  view) {
        ButterKnife.inject(this, view);
      }
    }
  }

  /**
   * Pairs each spinner label with a User.Status; declaration order sets the row order.
   */
  enum StatusSpinnerItem {
    YES(R.string.edit_profile_host, User.Status.YES),
    MAYBE(R.string.edit_profile_maybe_host, User.Status.MAYBE),
    NO(R.string.edit_profile_meetup, User.Status.NO),
    TRAVEL(R.string.edit_profile_traveling, User.Status.TRAVEL);

    final int labelRes;
    final User.Status status;

    StatusSpinnerItem(int labelRes, User.Status status) {
      this.labelRes = labelRes;
      this.status = status;
    }

    /**
     * Linear scan over values(); returns -1 when no item has the status, including a null status.
     */
    static int indexOfStatus(User.Status status) {
      for (int i = 0; i < values().length; i++) {
        if (values()[i].status == status) {
          return i;
        }
      }
      return -1;
    }
  }
}
