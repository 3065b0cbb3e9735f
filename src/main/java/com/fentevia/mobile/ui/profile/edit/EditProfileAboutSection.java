/*
 * Edits the user's About texts and interest tags in one profile section. Inflation binds nine
 * child views by hand and adds watchers that copy each text field into the user's About object as
 * it changes. The interest box is an autocomplete fed by the presenter: typing past the threshold
 * schedules a debounced fetch, and the presenter's relay, subscribed only while the view is
 * attached, pushes the results into InterestTagAdapter. Picking a suggestion or sending typed text
 * adds the tag to the presenter's user list and also shows it as a removable row in the tags
 * layout.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.InterestTag;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ViewEditProfileAboutBinding;
import com.fentevia.mobile.manager.TextFieldHelper;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;
import com.fentevia.mobile.util.CollectionUtils;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;
import java.util.List;

public class EditProfileAboutSection extends EditProfileSection {
  public static final int ZERO_INDEX = 0;

  public ViewEditProfileAboutBinding binding;

  public final LayoutInflater inflater;
  public final CompositeDisposable disposables = new CompositeDisposable();
  public InterestTagAdapter interestTagAdapter;

  public EditProfileAboutSection(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Each setText here fires that field's watcher from onFinishInflate, which writes the text back
   * to the user only while updating is false.
   */
  @Override public final void bindUser(User user) {
    User.About about = user.getAbout();
    binding.aboutText.setText(about.getDescription());
    binding.interestsText.setText(about.getInterests());
    binding.teachText.setText(about.getTeach());
    binding.surfReasonText.setText(about.getSurfReasons());
    binding.mediaText.setText(about.getMedia());
    binding.amazingThingText.setText(about.getAmazingThing());
    binding.offerHostsText.setText(about.getOfferHosts());

    // Tag rows are built from the presenter's user list, the same list that addInterest appends to
    // and each clear button removes from, so rows and list entries stay paired one to one.
    List<InterestTag> interestTags = getPresenter().data.user.getInterestTags();
    if (!CollectionUtils.isNullOrEmpty(interestTags)) {
      for (InterestTag interestTag : interestTags) {
        addTagView(interestTag, interestTags, binding.interestTagsLayout);
      }
    }
  }

  /**
   * createTag only chooses which selection event is logged: "add_new_interest" for a tag built
   * from typed text, "add_interest" for one picked from suggestions.
   */
  public final void addInterest(final InterestTag interestTag, Boolean createTag) {
    EditProfileScreen.Presenter presenter = getPresenter();
    if (createTag) {
      presenter.logTagSelection("add_new_interest");
    } else {
      presenter.logTagSelection("add_interest");
    }

    // The tag goes into the list before its row is built, and the row's clear button captures this
    // same list, so removing the row also removes the entry.
    presenter.data.user.getInterestTags().add(interestTag);
    addTagView(interestTag, getPresenter().data.user.getInterestTags(), binding.interestTagsLayout);
    binding.interestsTagText.dismissDropDown();
    // Clearing the text fires the interest watcher with empty text, which can never reach the
    // threshold (AutoCompleteTextView raises any threshold below 1 to 1), so the suggestion list
    // is emptied too.
    binding.interestsTagText.setText(null);
  }

  /**
   * Inflates one row showing the tag name, with a clear button that removes the tag from tags and
   * the row from layout; the list is raw, so removal relies on the tag's equals.
   */
  public final void addTagView(InterestTag tag, final List tags, final LinearLayout layout) {
    View view = inflater.inflate(R.layout.item_country_language, layout, false);
    ((TextView) view.findViewById(R.id.text)).setText(tag.getName());

    ImageView clearButton = view.findViewById(R.id.clear_button);
    clearButton.setOnClickListener(v -> {
      tags.remove(tag);
      layout.removeView(view);
    });

    layout.addView(view);
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Each list the presenter relays replaces the adapter contents, and errors are passed to an
    // empty action.
    Disposable disposable =
        getPresenter().behaviorRelay.subscribe(tags -> interestTagAdapter.replaceWith(tags),
            RxUtils.createEmptyAction());
    disposables.add(disposable);
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // clear disposes the subscription but keeps the container usable, so a later reattach can add
    // a fresh one.
    disposables.clear();
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // missingId always holds the ID being looked up, so the exception names the first view that is
    // absent; for example, if about_text exists but amazing_thing_text does not, the message names
    // amazing_thing_text.
    int missingId = R.id.about_text;
    ViewEditProfileAboutBinding viewBinding = null;
    TextInputEditText aboutText =
        (TextInputEditText) ViewBindings.findChildViewById(this, R.id.about_text);
    if (aboutText != null) {
      missingId = R.id.amazing_thing_text;
      TextInputEditText amazingThingText =
          (TextInputEditText) ViewBindings.findChildViewById(this, R.id.amazing_thing_text);
      if (amazingThingText != null) {
        missingId = R.id.interest_tags_layout;
        LinearLayout interestTagsLayout =
            (LinearLayout) ViewBindings.findChildViewById(this, R.id.interest_tags_layout);
        if (interestTagsLayout != null) {
          missingId = R.id.interests_tag_text;
          AutoCompleteTextView interestsTagText =
              (AutoCompleteTextView) ViewBindings.findChildViewById(this, R.id.interests_tag_text);
          if (interestsTagText != null) {
            missingId = R.id.interests_text;
            TextInputEditText interestsText =
                (TextInputEditText) ViewBindings.findChildViewById(this, R.id.interests_text);
            if (interestsText != null) {
              missingId = R.id.media_text;
              TextInputEditText mediaText =
                  (TextInputEditText) ViewBindings.findChildViewById(this, R.id.media_text);
              if (mediaText != null) {
                missingId = R.id.offer_hosts_text;
                TextInputEditText offerHostsText =
                    (TextInputEditText) ViewBindings.findChildViewById(this, R.id.offer_hosts_text);
                if (offerHostsText != null) {
                  missingId = R.id.surf_reason_text;
                  TextInputEditText surfReasonText =
                      (TextInputEditText) ViewBindings.findChildViewById(this, R.id.surf_reason_text);
                  if (surfReasonText != null) {
                    missingId = R.id.teach_text;
                    TextInputEditText teachText =
                        (TextInputEditText) ViewBindings.findChildViewById(this, R.id.teach_text);
                    if (teachText != null) {
                      viewBinding = new ViewEditProfileAboutBinding(aboutText, amazingThingText,
                          interestTagsLayout, interestsTagText, interestsText, mediaText,
                          offerHostsText, surfReasonText, teachText);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    if (viewBinding == null) {
      String resourceName = getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    binding = viewBinding;
    // Each of the seven text watchers stores its field's text in the matching About setter, with
    // null text stored as an empty string, and does nothing while updating is true.
    binding.aboutText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (!updating) {
          getUser().getAbout().setDescription((text == null) ? "" : text.toString());
        }
      }
    });
    binding.interestsText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (!updating) {
          getUser().getAbout().setInterests((text == null) ? "" : text.toString());
        }
      }
    });
    binding.teachText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (!updating) {
          getUser().getAbout().setTeach((text == null) ? "" : text.toString());
        }
      }
    });
    binding.surfReasonText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (!updating) {
          getUser().getAbout().setSurfReasons((text == null) ? "" : text.toString());
        }
      }
    });
    binding.mediaText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (!updating) {
          getUser().getAbout().setMedia((text == null) ? "" : text.toString());
        }
      }
    });
    binding.amazingThingText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (!updating) {
          getUser().getAbout().setAmazingThing((text == null) ? "" : text.toString());
        }
      }
    });
    binding.offerHostsText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (!updating) {
          getUser().getAbout().setOfferHosts((text == null) ? "" : text.toString());
        }
      }
    });

    interestTagAdapter = new InterestTagAdapter(getContext());
    binding.interestsTagText.setAdapter(interestTagAdapter);
    // The resource sets how many typed characters are needed before enoughToFilter is true, which
    // gates both the drop-down and the fetch below.
    binding.interestsTagText.setThreshold(
        getContext().getResources().getInteger(R.integer.auto_complete_predictions_min_input_size));
    binding.interestsTagText.setOnItemClickListener((parent, view, position, id) -> {
      InterestTagAdapter adapter = (InterestTagAdapter) parent.getAdapter();
      // The item comes from the parent's adapter at the clicked position and is added as an
      // existing tag.
      addInterest(adapter.getItem(position), false);
    });
    binding.interestsTagText.setOnFocusChangeListener((v, hasFocus) -> {
      // Returning focus to a field that already meets the threshold shows the last suggestions
      // again without waiting for more typing.
      if (hasFocus && binding.interestsTagText.enoughToFilter()) {
        binding.interestsTagText.showDropDown();
      }
    });
    binding.interestsTagText.addTextChangedListener(new TextChangeWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (binding.interestsTagText.enoughToFilter()) {
          // isPerformingCompletion is true while the view writes a chosen suggestion into the
          // field, so that text change starts no new search.
          if (!binding.interestsTagText.isPerformingCompletion()) {
            EditProfileScreen.Presenter presenter = getPresenter();
            String query = text.toString();
            Handler handler = presenter.handler;
            // Debounce the search: only the last query within 250 ms is sent
            handler.removeCallbacks(presenter.searchRunnable);
            if (!TextUtils.isEmpty(query)) {
              // The runnable captures this query and is kept on the presenter so the next
              // keystroke can remove it before it runs.
              presenter.searchRunnable = () -> presenter.fetchInterestTags(query);
              handler.postDelayed(presenter.searchRunnable, 250L);
            }
          }
        } else {
          // Below the threshold, the suggestion list is dropped so stale results are not shown.
          interestTagAdapter.replaceWith(null);
          interestTagAdapter.notifyDataSetChanged();
        }
      }
    });
    binding.interestsTagText.setOnEditorActionListener((v, actionId, event) -> {
      // Surrounding spaces are trimmed, so "  Yoga " is matched and stored as "Yoga".
      String interest = binding.interestsTagText.getText().toString().trim();
      // Returning false for blank text or any action other than Send leaves the event to the
      // default handling.
      if (TextUtils.isEmpty(interest) || actionId != EditorInfo.IME_ACTION_SEND) {
        return false;
      }

      InterestTag foundTag = null;
      if (interestTagAdapter.tags != null) {
        // Matching is case-insensitive against the current suggestions: typing "hiking" while
        // "Hiking" is listed reuses that tag instead of creating a new one.
        for (Object item : interestTagAdapter.tags) {
          InterestTag candidate = (InterestTag) item;
          if (interest.equalsIgnoreCase(candidate.getName())) {
            foundTag = candidate;
            break;
          }
        }
      }
      if (foundTag != null) {
        addInterest(foundTag, false);
      } else {
        // A tag with no match carries only its name and is logged as a new interest.
        InterestTag newInterest = new InterestTag();
        newInterest.setName(interest);
        addInterest(newInterest, true);
      }

      return true;
    });

    if (PlatformUtils.isAutofillSupported()) {
      TextFieldHelper.configureAutofill(this);
    }
  }

  /**
   * Keeps the latest suggestion list in tags so the Send handler can look up exact names, and
   * shows that list unchanged whatever text is typed.
   */
  public static class InterestTagAdapter extends ListAdapter<InterestTag>
      implements Filterable {
    public List tags;
    public final Filter filter = new KNoFilter();

    public InterestTagAdapter(Context context) {
      super(context);
    }

    @Override
    public void replaceWith(List tags) {
      super.replaceWith(tags);
      // The list reference is stored after the parent replaces its own contents; a null list
      // leaves tags null, which the Send handler and the filter both check for.
      this.tags = tags;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
      return inflater.inflate(R.layout.item_autocomplete, container, false);
    }

    @Override
    public void bindView(InterestTag item, int position, View view) {
      TextView textView = view.findViewById(android.R.id.text1);
      String text = item.getName();
      // A null or zero count shows the name alone; a count such as 1234 is formatted for the
      // default locale, giving "Hiking (1,234)" in a US locale.
      if (item.getCount() != null && item.getCount() > 0) {
        text += " (" + NumberFormat.getInstance().format(item.getCount()) + ")";
      }
      textView.setText(text);
    }

    @Override
    public Filter getFilter() {
      return filter;
    }

    public class KNoFilter extends Filter {
      KNoFilter() {
      }

      @Override
      public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        filterResults.values = tags;
        filterResults.count = (tags != null) ? tags.size() : 0;
        return filterResults;
      }

      @Override
      public void publishResults(CharSequence constraint, FilterResults results) {
        // The results object is not read, because the adapter already holds the same list;
        // notifying is enough to redraw the drop-down.
        InterestTagAdapter.this.notifyDataSetChanged();
      }
    }
  }
}
