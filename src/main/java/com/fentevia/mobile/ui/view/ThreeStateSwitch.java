/*
 * A two-button switch with a third unset state, held as a nullable Boolean. null selects neither
 * button, true selects rightButton and false selects leftButton. The constructor inflates both
 * buttons and throws if either one is missing. onFinishInflate wires click handlers that update
 * the state and then notify the listener.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ThreeStateSwitchBinding;

public class ThreeStateSwitch extends LinearLayout {

  public static final int DEFAULT_STATE = 0;

  public final ThreeStateSwitchBinding binding;

  public Boolean checked;
  public OnCheckedChangeListener checkedChangeListener;

  public ThreeStateSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    LayoutInflater.from(getContext()).inflate(R.layout.three_state_switch, this);
    // id follows the lookup in progress, so the exception names the missing view: no_button is
    // checked first, then yes_button.
    int id = R.id.no_button;
    Button noButton = ViewBindings.findChildViewById(this, R.id.no_button);
    if (noButton != null) {
      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(this, R.id.yes_button);
      if (yesButton != null) {
        binding = new ThreeStateSwitchBinding(noButton, yesButton);
        return;
      }
    }
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void setChecked(Boolean checked) {
    this.checked = checked;
    // Deselecting both first is what makes null leave neither button selected.
    binding.rightButton.setSelected(false);
    binding.leftButton.setSelected(false);
    if (this.checked != null) {
      binding.rightButton.setSelected(this.checked);
      binding.leftButton.setSelected(!this.checked);
    }
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    binding.rightButton.setOnClickListener(v -> {
      // Clicking an unselected right button sets true. Clicking it while it is selected sets
      // false, which moves the selection to the left button, so a click never returns the switch
      // to null.
      setChecked(!binding.rightButton.isSelected());
      // The listener fires only on clicks; calling setChecked directly does not notify it.
      if (checkedChangeListener != null) checkedChangeListener.onCheckedChanged(checked);
    });
    binding.leftButton.setOnClickListener(v -> {
      // If the left button is selected (state false), this sets true; otherwise, from null or
      // true, it sets false and selects the left button.
      setChecked(binding.leftButton.isSelected());
      if (checkedChangeListener != null) checkedChangeListener.onCheckedChanged(checked);
    });
  }

  public interface OnCheckedChangeListener {
    void onCheckedChanged(Boolean state);
  }
}
