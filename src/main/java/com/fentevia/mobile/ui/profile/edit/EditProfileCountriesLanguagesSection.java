/*
 * Lets the user edit fluent languages, learning languages and visited countries as removable chips
 * stacked inside the section, each group fed by its own autocomplete field. setPresenter must run
 * before any typing, because it builds the suggestion adapters from the presenter's lists and
 * installs the listeners that turn a picked suggestion into a chip through addTypedItem. setViews
 * lays out chips for an existing user. Both paths compute the child index from the current list
 * sizes, with each group starting two slots after the previous group's chips. Every add or removal
 * edits the user's lists in place and calls onSectionChanged.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentevia.api.cs.model.Country;
import com.fentevia.api.cs.model.HasCodeName;
import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class EditProfileCountriesLanguagesSection extends EditProfileSection {

  AutoCompleteTextView addCountries;
  AutoCompleteTextView addFluentLanguages;
  AutoCompleteTextView addLearningLanguages;

  private final LayoutInflater layoutInflater;

  public EditProfileCountriesLanguagesSection(Context context, AttributeSet attrs) {
    super(context, attrs);

    layoutInflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override public void setPresenter(EditProfileScreen.Presenter presenter) {
    super.setPresenter(presenter);

    // Suggestions are plain names, so a picked entry is matched back to its Language or Country
    // object by name in addTypedItem.
    List<String> languages = new ArrayList<>();
    for (Language language : presenter.getLanguages()) {
      languages.add(language.getName());
    }

    ArrayAdapter<String> languageAdapter =
        new ArrayAdapter<>(getContext(), R.layout.item_autocomplete, languages);

    List<String> countries = new ArrayList<>();
    for (Country country : getPresenter().getCountries()) {
      countries.add(country.getName());
    }

    ArrayAdapter<String> countryAdapter =
        new ArrayAdapter<>(getContext(), R.layout.item_autocomplete, countries);

    addLearningLanguages.setAdapter(languageAdapter);
    // One adapter serves both language fields, since both pick from the same presenter list.
    addFluentLanguages.setAdapter(languageAdapter);
    addCountries.setAdapter(countryAdapter);

    addFluentLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        addTypedItem(addFluentLanguages, getUser().getLanguages().getFluent(),
            getPresenter().getLanguages(), 3);
      }
    });
    addLearningLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Learning chips start two slots after the fluent chips: with 2 fluent languages the index
        // is 5 + 2 = 7, the same index setViews uses.
        int pos =
            5 + getUser().getLanguages().getFluent().size();
        addTypedItem(addLearningLanguages, getUser().getLanguages().getLearning(),
            getPresenter().getLanguages(), pos);
      }
    });
    addCountries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Countries follow both language groups: 2 fluent and 1 learning give 7 + 1 + 2 = 10.
        int pos = 7 + getUser().getLanguages().getLearning().size() + getUser()
            .getLanguages()
            .getFluent()
            .size();
        addTypedItem(addCountries, getUser().getAboutMe().getCountriesVisited(),
            getPresenter().getCountries(), pos);
      }
    });

    addFluentLanguages.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean hasFocus) {
        // Leftover partial text is dropped when focus leaves, so an entry that was never picked
        // does not linger in the field; the other two fields do the same.
        if (!hasFocus) {
          addFluentLanguages.setText(null);
        }
      }
    });

    addLearningLanguages.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
          addLearningLanguages.setText(null);
        }
      }
    });

    addCountries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
          addCountries.setText(null);
        }
      }
    });
  }

  @Override public void setViews(User user) {
    // All chips of one group go to the same index, so each later chip is inserted ahead of the
    // earlier ones. For example, fluent chips go at index 3, and with 2 fluent languages the
    // learning chips go at 3 + 2 + 2 = 7.
    int position = 3;
    if (!CollectionUtil.isNullOrEmpty(user.getLanguages().getFluent())) {
      for (Language language : user.getLanguages().getFluent()) {
        addChipView(language, user.getLanguages().getFluent(), position);
      }
    }
    position += user.getLanguages().getFluent().size() + 2;
    if (!CollectionUtil.isNullOrEmpty(user.getLanguages().getLearning())) {
      for (Language language : user.getLanguages().getLearning()) {
        addChipView(language, user.getLanguages().getLearning(), position);
      }
    }
    position += user.getLanguages().getLearning().size() + 2;
    if (!CollectionUtil.isNullOrEmpty(user.getAboutMe().getCountriesVisited())) {
      for (Country country : user.getAboutMe().getCountriesVisited()) {
        addChipView(country, user.getAboutMe().getCountriesVisited(), position);
      }
    }
  }

  /**
   * Finds the item whose name equals the field's text and uses its code to check whether it is
   * already selected. A repeat calls onItemAlreadyAdded and ends the search with nothing added. A
   * new item is appended to selected, which is the user's own list, and then gets a chip at pos;
   * the field is cleared and the section is marked changed. Text that matches no name does
   * nothing.
   */
  final <T extends HasCodeName> void addTypedItem(TextView textView, List<T> selected,
      List<T> all, int pos) {

    T typedItem = null;
    String title = textView.getText().toString();
    for (T item : all) {
      if (item.getName().equals(title)) {
        boolean needsNewBadge = true;
        for (T addedItem : selected) {
          if (item.getCode().equals(addedItem.getCode())) {
            getPresenter().onItemAlreadyAdded(title);
            needsNewBadge = false;
            break;
          }
        }
        if (needsNewBadge) {
          typedItem = item;
          selected.add(typedItem);
        } else {
          break;
        }
      }
    }
    if (typedItem != null) {
      addChipView(typedItem, selected, pos);

      textView.setText(null); // Clear the text box

      onSectionChanged();
    }
  }

  /**
   * Only fluent languages count: at least one gives 100, otherwise 0. Learning languages and
   * countries never affect the result.
   */
  @Override protected int getPercentComplete() {
    return CollectionUtil.isNullOrEmpty(getUser().getLanguages().getFluent()) ? 0 : 100;
  }

  /**
   * Inflates a chip showing the item's name and inserts it at position. Its clear button removes
   * both the item from list and the chip from the section.
   */
  private <T extends HasCodeName> void addChipView(final T item, final List<T> list, int position) {
    final View view = layoutInflater.inflate(R.layout.item_country_language, this, false);
    TextView chip = (TextView) view.findViewById(R.id.text);
    chip.setText(item.getName());

    ImageView clearButton = (ImageView) view.findViewById(R.id.clear_button);
    clearButton.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // Identity check against the user's current fluent list: the last remaining fluent
        // language is not removed here but handed to the presenter.
        if (list == getUser().getLanguages().getFluent() && list.size() == 1) {
          getPresenter().onRemoveLastFluentLanguage();
        } else {
          list.remove(item);
          EditProfileCountriesLanguagesSection.this.removeView(view);
          onSectionChanged();
        }
      }
    });
    addView(view, position);
  }
}
