package com.fentevia.mobile.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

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
    final ActionConsumer radioGroupChangeListener = new ActionConsumer(this);
    binding.sortRadioGroup.setOnCheckedChangeListener(radioGroupChangeListener);
    binding.bestMatchButton.setOnCheckedChangeListener(new SwitchStateListener(this, 0));
    binding.experienceButton.setOnCheckedChangeListener(new SwitchStateListener(this, 1));
    binding.lastLoginButton.setOnCheckedChangeListener(new SwitchStateListener(this, 2));
  }

  /**
   * Requires onFinishInflate to have run so that binding is set. NO_SORT unchecks every button;
   * the other values check one button in the radio group. A null sort throws in the switch.
   */
  public void setSort(Sort initSort) {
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
