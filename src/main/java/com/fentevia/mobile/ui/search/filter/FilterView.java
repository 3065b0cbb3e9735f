/*
 * Shows the search filter form and forwards the user's edits to an injected FilterPresenter. The
 * constructor gets presenter through Mortar from the context and builds the four popups, which are
 * exposed through getters. onFinishInflate binds the child views with ButterKnife, hooks the
 * switches and the keyword field to presenter setters, and then attaches the view to presenter.
 * showFilter writes a SearchFilter back into the widgets and marks non-default values in orange,
 * while setFiltersCount updates the summary line. The row, status and reset click handlers each
 * call one presenter method.
 */
package com.fentevia.mobile.ui.search.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentevia.api.cs.model.SearchFilter;
import com.fentevia.api.cs.model.SearchFilter.CouchStatus;
import com.fentevia.api.cs.model.SearchFilter.Gender;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.search.filter.agerange.AgeRangePopup;
import com.fentevia.mobile.ui.search.filter.gender.GenderPopup;
import com.fentevia.mobile.ui.search.filter.guests.NumberOfGuestsPopup;
import com.fentevia.mobile.ui.search.filter.languages.LanguagesPopup;
import com.fentevia.mobile.util.TextChangeWatcher;

import javax.inject.Inject;

import mortar.Mortar;

public class FilterView extends FrameLayout implements CompoundButton.OnCheckedChangeListener {
  /**
   * Set in the constructor by Mortar.inject before any other code in this class uses it; every
   * handler below delegates to it.
   */
  @Inject FilterPresenter presenter;

  @InjectView(R.id.keywords_text) EditText keywordsText;
  @InjectView(R.id.max_guests) TextView maxGuestsText;
  @InjectView(R.id.age_range_text) TextView ageRangeText;
  @InjectView(R.id.gender_text) TextView genderText;
  @InjectView(R.id.languages_text) TextView languagesText;
  @InjectView(R.id.status_hosts) TextView statusHostsText;
  @InjectView(R.id.status_everyone) TextView statusEveryoneText;

  @InjectView(R.id.host_non_smoker_switch) CompoundButton hostNonSmokerSwitch;
  @InjectView(R.id.smoking_allowed_switch) CompoundButton allowsSmokingSwitch;
  @InjectView(R.id.pets_allowed_switch) CompoundButton allowsPetsSwitch;
  @InjectView(R.id.host_has_no_pets_switch) CompoundButton hostHasNoPetsSwitch;
  @InjectView(R.id.host_has_children_switch) CompoundButton hostHasChildrenSwitch;
  @InjectView(R.id.allows_children_switch) CompoundButton allowsChildrenSwitch;
  @InjectView(R.id.verified_member_switch) CompoundButton verifiedMemberSwitch;
  @InjectView(R.id.ambassador_switch) CompoundButton ambassadorSwitch;

  @InjectView(R.id.filters_text) TextView filtersText;

  /**
   * Each popup is created once per view in the constructor; this class only hands them out through
   * the getters and never shows them itself.
   */
  private final LanguagesPopup languagesPopup;
  private final GenderPopup gendersPopup;
  private final AgeRangePopup ageRangePopup;
  private final NumberOfGuestsPopup numberOfGuestsPopup;

  public FilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs first, so presenter is already set when onFinishInflate uses it.
    Mortar.inject(getContext(), this);
    languagesPopup = new LanguagesPopup(context);
    gendersPopup = new GenderPopup(context);
    ageRangePopup = new AgeRangePopup(context);
    numberOfGuestsPopup = new NumberOfGuestsPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The InjectView fields are null until this call, so the listener setup below has to follow
    // it.
    ButterKnife.inject(this);

    // Every switch shares this view as its listener; onCheckedChanged tells them apart by view id.
    hostNonSmokerSwitch.setOnCheckedChangeListener(this);
    allowsSmokingSwitch.setOnCheckedChangeListener(this);
    allowsPetsSwitch.setOnCheckedChangeListener(this);
    hostHasNoPetsSwitch.setOnCheckedChangeListener(this);
    hostHasChildrenSwitch.setOnCheckedChangeListener(this);
    allowsPetsSwitch.setOnCheckedChangeListener(this);
    allowsChildrenSwitch.setOnCheckedChangeListener(this);
    verifiedMemberSwitch.setOnCheckedChangeListener(this);
    ambassadorSwitch.setOnCheckedChangeListener(this);

    // Each change passes the whole current text, not just the edited part, to
    // presenter.setKeywords.
    keywordsText.addTextChangedListener(new TextChangeWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.setKeywords(s.toString());
      }
    });
    // Attaching comes last, once all widgets and listeners are in place.
    presenter.attachView(this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.bindView(this);
  }

  /**
   * Precondition: filter.getGender() is not null, because its string id is read without a check.
   * Since this view listens to the switches and to the keyword field, each setChecked or setText
   * here that changes a widget also runs the matching presenter setter.
   */
  public void showFilter(SearchFilter filter) {
    languagesText.setText(filter.getLanguage() != null
        ? filter.getLanguage().getName()
        : getResources().getString(R.string.any));
    genderText.setText(getResources().getString(filter.getGender().getStringId()));

    keywordsText.setText(filter.getKeywords() == null ? "" : filter.getKeywords());
    hostNonSmokerSwitch.setChecked(filter.isHostNonSmoker());
    allowsSmokingSwitch.setChecked(filter.isAllowsSmoking());
    hostHasNoPetsSwitch.setChecked(filter.getHostHasNoPets());
    hostHasChildrenSwitch.setChecked(filter.isHasChildren());
    verifiedMemberSwitch.setChecked(filter.isVerified());
    ambassadorSwitch.setChecked(filter.isAmbassador());
    allowsChildrenSwitch.setChecked(filter.isAllowsChildren());
    allowsPetsSwitch.setChecked(filter.isAllowsPets());
    maxGuestsText.setText(formatMaxGuests(filter.getMaxGuests()));
    ageRangeText.setText(formatAgeRange(filter.getAgeRange()));
    // Couch status decides which of the two status labels is orange: when it equals the EVERYONE
    // value, statusEveryoneText is orange and statusHostsText gray; any other value gives the
    // reverse.
    statusHostsText.setTextColor(filter.getCouchStatus() == CouchStatus.EVERYONE.getValue()
        ? getColor2(R.color.cs_gray)
        : getColor2(R.color.cs_orange));
    statusEveryoneText.setTextColor(filter.getCouchStatus() == CouchStatus.EVERYONE.getValue()
        ? getColor2(R.color.cs_orange)
        : getColor2(R.color.cs_gray));

    // Non-default filter values are highlighted
    genderText.setTextColor(
        filter.getGender() == Gender.ANY ? getColor2(R.color.cs_black) : getColor2(
            R.color.cs_orange));
    languagesText.setTextColor(
        filter.getLanguage() == null ? getColor2(R.color.cs_black) : getColor2(R.color.cs_orange));
    maxGuestsText.setTextColor(
        filter.getMaxGuests() == null ? getColor2(R.color.cs_black) : getColor2(R.color.cs_orange));
    // An age range counts as default when the pair is null or both of its ends are null, the same
    // cases in which formatAgeRange shows the "any" string.
    ageRangeText.setTextColor((filter.getAgeRange() == null || (filter.getAgeRange().first == null
        && filter.getAgeRange().second == null)) ? getColor2(R.color.cs_black) : getColor2(
        R.color.cs_orange));
  }

  /**
   * Resolves a color resource id to its color value through the context's Resources.
   */
  private int getColor2(int resource) {
    return getContext().getResources().getColor(resource);
  }

  /**
   * Examples: (null, null) gives the "any" string, (18, null) gives "18+", and (18, 30) gives
   * "18-30". A null ageRange also gives the "any" string.
   */
  private String formatAgeRange(Pair<Integer, Integer> ageRange) {
    return ageRange == null || (ageRange.first == null && ageRange.second == null)
        ? getContext().getResources()
        .getString(R.string.any) : ageRange.first != null && ageRange.second == null
        ? String.valueOf(ageRange.first) + "+"
        : String.valueOf(ageRange.first) + "-" + String.valueOf(ageRange.second);
  }

  // A count of 6 is shown as open-ended ("6+")
  private String formatMaxGuests(Integer maxGuests) {
    // Null maps to the "any" string; any other count is shown as its plain number, e.g. 4 gives
    // "4".
    return maxGuests == null ? getContext().getResources()
        .getString(R.string.any) : maxGuests == 6 ? maxGuests + "+"
        : String.valueOf(maxGuests);
  }

  public LanguagesPopup getLanguagesPopup() {
    return languagesPopup;
  }

  public GenderPopup getGendersPopup() {
    return gendersPopup;
  }

  public AgeRangePopup getAgeRangePopup() {
    return ageRangePopup;
  }

  public NumberOfGuestsPopup getNumberOfGuestsPopup() {
    return numberOfGuestsPopup;
  }

  /**
   * Click handlers keep no state; each forwards one event to presenter.
   */
  @OnClick(R.id.language_layout) public void onLanguagesClicked() {
    presenter.showLanguagesPopup();
  }

  @OnClick(R.id.gender_layout) public void onGendersClicked() {
    presenter.showGendersPopup();
  }

  @OnClick(R.id.age_range_layout) public void onAgeRangeClicked() {
    presenter.showAgeRangePopup();
  }

  @OnClick(R.id.number_of_guests) public void onNumberOfGuestsClicked() {
    presenter.showGuestsPopup();
  }

  @OnClick(R.id.reset_button) public void onResetClicked() {
    presenter.resetFilters();
  }

  /**
   * The two status labels map to the presenter's two couch-status choices; showFilter colors
   * whichever one the filter holds.
   */
  @OnClick(R.id.status_hosts) public void onStatusHostsClicked() {
    presenter.selectYesOrMaybe();
  }

  @OnClick(R.id.status_everyone) public void onStatusEveryoneClicked() {
    presenter.selectEveryone();
  }

  /**
   * Routes each switch by its view id to one presenter setter; an id not listed falls into default
   * and is ignored.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.smoking_allowed_switch:
        presenter.setAllowsSmoking(isChecked);
        break;
      case R.id.host_non_smoker_switch:
        presenter.setHostNonSmoker(isChecked);
        break;
      case R.id.pets_allowed_switch:
        presenter.setAllowsPets(isChecked);
        break;
      case R.id.host_has_no_pets_switch:
        presenter.setHostHasNoPets(isChecked);
        break;
      case R.id.host_has_children_switch:
        presenter.setHasChildren(isChecked);
        break;
      case R.id.allows_children_switch:
        presenter.setAllowsChildren(isChecked);
        break;
      case R.id.verified_member_switch:
        presenter.setVerified(isChecked);
        break;
      case R.id.ambassador_switch:
        presenter.setAmbassador(isChecked);
        break;
      default:
        break;
    }
  }

  /**
   * count is passed twice: once to pick the plural form of filter_selected_count and once as its
   * format argument, so a count of 3 picks the form for 3 and inserts 3.
   */
  public void setFiltersCount(int count) {
    filtersText.setText(getContext().getResources()
        .getQuantityString(R.plurals.filter_selected_count, count, count));
  }
}
