/*
 * Drives the search filter screen by editing a private copy of the injected SearchFilter,
 * refreshing the FilterView and its filter count after changes, and writing the copy back only
 * when Done is tapped. The constructor builds the copy, four popup presenters and the fixed choice
 * lists they are shown with. onLoad then shows the filter and attaches each popup presenter to its
 * popup in the view. Popup results and the toggle, keyword and couch-status setters all write into
 * filter and call updateFiltersCount, while Cancel leaves baseFilter as it was.
 */
package com.fentevia.mobile.ui.search.filter;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.SearchFilter;
import com.fentevia.api.cs.model.SearchFilter$CouchStatus;
import com.fentevia.api.cs.model.SearchFilter$Factory;
import com.fentevia.api.cs.model.SearchFilter$Gender;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.search.filter.agerange.AgeRangePopup$Argument;
import com.fentevia.mobile.ui.search.filter.gender.GenderPopup$Message;
import com.fentevia.mobile.ui.search.filter.guests.NumberOfGuestsPopup$Argument;
import com.fentevia.mobile.ui.search.filter.guests.NumberOfGuestsPopup$Result;
import com.fentevia.mobile.ui.search.filter.languages.LanguagesPopup$Message;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flow.Flow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import mortar.PopupPresenter;

@Singleton
public class FilterPresenter extends BaseViewPresenter implements View.OnClickListener {
  final Flow flow;
  final Gson gson;
  /**
   * The shared filter handed in by injection; it changes only in the Done handler, which copies
   * filter into it.
   */
  final SearchFilter baseFilter;

  private final ActionBarOwner actionBarOwner;
  /**
   * Working copy edited by this screen, so neither Cancel nor resetFilters touches baseFilter.
   */
  final SearchFilter filter;

  private final PopupPresenter<LanguagesPopup$Message, Language> languagesPopup;
  private final PopupPresenter<GenderPopup$Message, SearchFilter$Gender> gendersPopup;
  private final PopupPresenter<AgeRangePopup$Argument, Pair<Integer, Integer>> ageRangePopup;
  private final PopupPresenter<NumberOfGuestsPopup$Argument, NumberOfGuestsPopup$Result> guestsPopup;

  /**
   * Choice lists built once in the constructor and passed to show each time a popup opens.
   */
  private final LanguagesPopup$Message languagesMessage;
  private final GenderPopup$Message genderMessage;
  private final NumberOfGuestsPopup$Argument guestsArgument;
  private final AgeRangePopup$Argument ageRangeArgument;

  /**
   * Routes view release through bindView so the four popups are detached before the base presenter
   * drops the view; the argument must be a FilterView or the cast throws.
   */
  @Override public void dropView(Object view) {
    bindView((FilterView) view);
  }

  @Inject
  public FilterPresenter(CsApp app, BaseActivityPresenter presenter, SearchFilter baseFilter,
      Flow flow, ActionBarOwner actionBarOwner, Gson gson) {
    super(app, presenter, actionBarOwner);
    this.flow = flow;
    this.gson = gson;
    this.baseFilter = baseFilter;
    this.actionBarOwner = actionBarOwner;

    // update copies baseFilter's values into a fresh instance, so later edits to filter stay local
    // until Done.
    this.filter = new SearchFilter();
    this.filter.update(this.baseFilter);

    languagesPopup = new PopupPresenter<LanguagesPopup$Message, Language>() {
      @Override protected void onPopupResult(Language language) {
        selectLanguage(language);
      }

      protected void selectLanguage(Language language) {
        // A null result leaves the filter and the view untouched; the other three popup handlers
        // use the same guard.
        if (language != null) {
          // "any" means no language filter
          if ("any".equals(language.getCode())) {
            filter.setLanguage(null);
          } else {
            filter.setLanguage(language);
          }
          ((FilterView) FilterPresenter.this.getView()).showFilter(filter);
          updateFiltersCount();
        }
      }
    };

    gendersPopup = new PopupPresenter<GenderPopup$Message, SearchFilter$Gender>() {
      @Override protected void onPopupResult(SearchFilter$Gender gender) {
        selectGender(gender);
      }

      protected void selectGender(SearchFilter$Gender gender) {
        if (gender != null) {
          filter.setGender(gender);
          ((FilterView) FilterPresenter.this.getView()).showFilter(filter);
          updateFiltersCount();
        }
      }
    };

    ageRangePopup = new PopupPresenter<AgeRangePopup$Argument, Pair<Integer, Integer>>() {
      @Override protected void onPopupResult(Pair<Integer, Integer> range) {
        selectAgeRange(range);
      }

      protected void selectAgeRange(Pair<Integer, Integer> range) {
        if (range != null) {
          filter.setAgeRange(range);
          ((FilterView) FilterPresenter.this.getView()).showFilter(filter);
          updateFiltersCount();
        }
      }
    };

    guestsPopup = new PopupPresenter<NumberOfGuestsPopup$Argument, NumberOfGuestsPopup$Result>() {
      @Override protected void onPopupResult(NumberOfGuestsPopup$Result result) {
        selectGuests(result);
      }

      protected void selectGuests(NumberOfGuestsPopup$Result result) {
        if (result != null) {
          filter.setMaxGuests(result.getCount());
          ((FilterView) FilterPresenter.this.getView()).showFilter(filter);
          updateFiltersCount();
        }
      }
    };

    List<SearchFilter$Gender> genders = new ArrayList<>();
    List<Pair<Integer, Integer>> ranges = new ArrayList<>();

    // loadLanguages reads through gson, so this line must stay after the gson field is assigned
    // above.
    languagesMessage = new LanguagesPopup$Message(loadLanguages());

    genders.add(SearchFilter$Gender.ANY);
    genders.add(SearchFilter$Gender.MALE);
    genders.add(SearchFilter$Gender.FEMALE);
    genders.add(SearchFilter$Gender.SEVERAL_PEOPLE);

    genderMessage = new GenderPopup$Message(genders);

    // Guest counts offered run from 1 to 6; the chosen count goes to setMaxGuests.
    List<Integer> counts = new ArrayList<>();
    counts.add(1);
    counts.add(2);
    counts.add(3);
    counts.add(4);
    counts.add(5);
    counts.add(6);

    guestsArgument = new NumberOfGuestsPopup$Argument(counts);

    // The first pair has both ends null and the last, (55, null), has no upper number; a chosen
    // pair is passed to setAgeRange as it is.
    ranges.add(new Pair<Integer, Integer>(null, null));
    ranges.add(new Pair<Integer, Integer>(18, 24));
    ranges.add(new Pair<Integer, Integer>(25, 34));
    ranges.add(new Pair<Integer, Integer>(35, 44));
    ranges.add(new Pair<Integer, Integer>(45, 54));
    ranges.add(new Pair<Integer, Integer>(55, null));

    ageRangeArgument = new AgeRangePopup$Argument(ranges);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // getView may be null, in which case nothing is shown, attached or bound.
    FilterView view = (FilterView) getView();
    if (view != null) {
      view.showFilter(filter);

      // Attaches each popup presenter to the matching popup in the view; bindView detaches the
      // same four.
      languagesPopup.takeView(view.getLanguagesPopup());
      gendersPopup.takeView(view.getGendersPopup());
      ageRangePopup.takeView(view.getAgeRangePopup());
      guestsPopup.takeView(view.getNumberOfGuestsPopup());

      updateFiltersCount();
      bindActionBar();
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB) public void bindView(FilterView view) {
    languagesPopup.dropView(view.getLanguagesPopup());
    gendersPopup.dropView(view.getGendersPopup());
    ageRangePopup.dropView(view.getAgeRangePopup());
    guestsPopup.dropView(view.getNumberOfGuestsPopup());
    super.dropView(view);
  }

  public void bindActionBar() {
    // Wires the custom action bar view: Cancel goes back through flow, and Done is relabelled with
    // the filter search text and icon.
    View doneCancelButtons = actionBarOwner.getCustomView();

    doneCancelButtons.findViewById(R.id.actionbar_cancel)
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            flow.goBack();
          }
        });

    ((TextView) doneCancelButtons.findViewById(R.id.action_done_button)).setText(
        getString(R.string.filter_search_button));

    ((TextView) doneCancelButtons.findViewById(R.id.action_done_button)).setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.ic_action_contextual_filter, 0, 0, 0);

    ((FrameLayout) doneCancelButtons.findViewById(R.id.actionbar_done)).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Copies the edits into the shared filter before saving, so the saved filter and the
            // returned filter both carry them; for example, a guest count of 3 picked in the popup
            // reaches baseFilter only here.
            baseFilter.update(filter);
            SearchFilter$Factory.save(baseFilter, getContext(), gson);
            finishWithResult(baseFilter);
          }
        });
  }

  public void showLanguagesPopup() {
    languagesPopup.show(languagesMessage);
  }

  public void showAgeRangePopup() {
    ageRangePopup.show(ageRangeArgument);
  }

  public void showGendersPopup() {
    gendersPopup.show(genderMessage);
  }

  public void showGuestsPopup() {
    guestsPopup.show(guestsArgument);
  }

  /**
   * Handles only actionbar_cancel, going back through getFlow; any other id falls through with no
   * action.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.actionbar_cancel:
        getFlow().goBack();
        break;
    }
  }

  /**
   * The toggle setters write one flag and refresh the count but do not call showFilter, unlike the
   * popup and couch-status handlers.
   */
  public void setAllowsSmoking(boolean allow) {
    filter.setAllowsSmoking(allow);
    updateFiltersCount();
  }

  public void setHostNonSmoker(boolean hostNonSmoker) {
    filter.setIsHostNonSmoker(hostNonSmoker);
    updateFiltersCount();
  }

  public void setAllowsPets(boolean allowsPets) {
    filter.setAllowsPets(allowsPets);
    updateFiltersCount();
  }

  public void setHostHasNoPets(boolean hostHasNoPets) {
    filter.setHostHasNoPets(hostHasNoPets);
    updateFiltersCount();
  }

  public void setHasChildren(boolean hasChildren) {
    filter.setHasChildren(hasChildren);
    updateFiltersCount();
  }

  public void setAllowsChildren(boolean allowsChildren) {
    filter.setAllowsChildren(allowsChildren);
    updateFiltersCount();
  }

  public void setVerified(boolean isVerified) {
    filter.setVerified(isVerified);
    updateFiltersCount();
  }

  public void setAmbassador(boolean isAmbassador) {
    filter.setAmbassador(isAmbassador);
    updateFiltersCount();
  }

  public void setKeywords(String keywords) {
    // An empty string is stored as null rather than "", while "beach" is kept as typed.
    filter.setKeywords(keywords.length() == 0 ? null : keywords);
    updateFiltersCount();
  }

  public void selectYesOrMaybe() {
    // Bitwise OR stores YES and MAYBE together as one combined couch-status value.
    filter.setCouchStatus(
        SearchFilter$CouchStatus.YES.getValue() | SearchFilter$CouchStatus.MAYBE.getValue());
    ((FilterView) getView()).showFilter(filter);
    updateFiltersCount();
  }

  public void selectEveryone() {
    filter.setCouchStatus(SearchFilter$CouchStatus.EVERYONE.getValue());
    ((FilterView) getView()).showFilter(filter);
    updateFiltersCount();
  }

  public void resetFilters() {
    // Resets only the working copy to a new SearchFilter's values; baseFilter keeps its values
    // until Done.
    filter.update(new SearchFilter());
    ((FilterView) getView()).showFilter(filter);
    Toast.makeText(getContext(), getString(R.string.filter_rest_success), Toast.LENGTH_SHORT).show();
    updateFiltersCount();
  }

  private List<Language> loadLanguages() {
    // Parses the raw languages resource as a JSON list of Language and closes the reader even if
    // parsing throws; an IOException from close is ignored.
    InputStream resource = getResources().openRawResource(R.raw.languages);
    BufferedReader reader = new BufferedReader(new InputStreamReader(resource));
    List<Language> languages;
    try {
      languages = gson.fromJson(reader, new TypeToken<List<Language>>() {
      }.getType());
    } finally {
      try {
        reader.close();
      } catch (IOException ignored) {
      }
    }
    // The "any" entry goes first in the list, and selectLanguage turns it into a null language
    // filter.
    languages.add(0, new Language("any", getString(R.string.filter_any_language)));
    return languages;
  }

  final void updateFiltersCount() {
    FilterView view = (FilterView) getView();
    // Does nothing when no view is attached; otherwise it shows filter.getNumberOfFilters on the
    // view.
    if (view != null) view.setFiltersCount(filter.getNumberOfFilters());
  }
}
