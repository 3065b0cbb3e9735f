/*
 * Sort picker built from a radio group of three buttons; it reports the chosen Sort to an optional
 * listener. onFinishInflate must run before setSort, because it creates the binding that setSort
 * uses and registers the listeners that turn checks into notifications.
 */
package com.fentevia.mobile.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.fentevia.api.cs.model.Sort;
import com.fentevia.mobile.databinding.ViewSortByBinding;

public class SortByView extends LinearLayout {

  public static final int DEFAULT_POSITION = 0;
  public ViewSortByBinding binding;

  public OnSortChangedListener listener;

  public SortByView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    binding = ViewSortByBinding.bind(this);

    // One listener handles radio group changes. Each button also gets its own listener tagged 0, 1
    // or 2.
    // A cleared group (no button checked) stands for NO_SORT.
    final RadioGroup.OnCheckedChangeListener radioGroupChangeListener = (group, checkedId) -> {
      if (checkedId == View.NO_ID) {
        notifySort(Sort.NO_SORT);
      }
    };
    // When one button is checked, the RadioGroup unchecks the previous one; that button's listener
    // sees checked false and stays silent, so each change is reported once.
    binding.sortRadioGroup.setOnCheckedChangeListener(radioGroupChangeListener);
    binding.bestMatchButton.setOnCheckedChangeListener((button, checked) -> {
      if (checked) notifySort(Sort.BEST_MATCH);
    });
    binding.experienceButton.setOnCheckedChangeListener((button, checked) -> {
      if (checked) notifySort(Sort.EXPERIENCE);
    });
    binding.lastLoginButton.setOnCheckedChangeListener((button, checked) -> {
      if (checked) notifySort(Sort.LAST_LOGIN);
    });
  }

  private void notifySort(Sort sort) {
    if (listener != null) {
      listener.onSortChanged(sort);
    }
  }

  public void setSort(Sort initSort) {
    // setSort works through the same widgets, so when a listener is set it also fires a
    // notification; a null initSort throws in the switch.
    switch (initSort) {
      case NO_SORT:
        binding.sortRadioGroup.clearCheck();
        break;
      case BEST_MATCH:
        binding.bestMatchButton.setChecked(true);
        break;
      case EXPERIENCE:
        binding.experienceButton.setChecked(true);
        break;
      case LAST_LOGIN:
        binding.lastLoginButton.setChecked(true);
        break;
    }
  }

  public interface OnSortChangedListener {
    void onSortChanged(Sort sort);
  }
}
