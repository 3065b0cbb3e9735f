/*
 * A counter control with increment and decrement buttons and a pluralised label. The buttons do
 * not change count themselves; they report count plus or minus one to the listener. The label is
 * written only by updateCountLabel, so the shown value changes once something assigns count and
 * calls that method. count survives view state saving through SavedState, which writes it after
 * the superclass state.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewTravelerCountPickerBinding;
import com.fentevia.mobile.util.PlatformUtils;

public class TravelerPickerView extends LinearLayout {

  public ViewTravelerCountPickerBinding binding;

  public int count;
  public OnTravelerCountChanged countChangedListener;

  public TravelerPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void updateCountLabel() {
    // count is passed twice: once to choose the locale's plural form and once as the format
    // argument.
    String label = getResources().getQuantityString(R.plurals.composer_traveler_count_label, count,
        count);
    binding.countLabel.setText(label);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    // setEnabled and updateCountLabel use binding, so both need inflation to have finished first.
    binding = ViewTravelerCountPickerBinding.bind(this);

    PlatformUtils.tintImageButton(getContext(), binding.decrementButton);
    PlatformUtils.tintImageButton(getContext(), binding.incrementButton);

    // Puts the person icon on the start side, so it follows the layout direction.
    binding.countLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
        PlatformUtils.getDrawable(getContext(),
            com.fentevia.ui.theme.R.drawable.ic_person_black_24dp), null, null, null);
    binding.incrementButton.setOnClickListener(v -> {
      // The value is not bounded here; at count 0 a decrement reports -1, and the listener decides
      // whether to accept it.
      if (countChangedListener != null) countChangedListener.onCountChanged(count + 1);
    });
    binding.decrementButton.setOnClickListener(v -> {
      if (countChangedListener != null) countChangedListener.onCountChanged(count - 1);
    });
  }

  @Override public final void onRestoreInstanceState(Parcelable state) {
    // A state this view did not create goes to the superclass unchanged.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    // Only the field is restored here; the label keeps its old text until updateCountLabel runs.
    count = ss.count;
  }

  @Override public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState ss = new SavedState(superState);
    ss.count = count;
    return ss;
  }

  @Override public final void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    binding.decrementButton.setEnabled(enabled);
    binding.incrementButton.setEnabled(enabled);
  }

  public interface OnTravelerCountChanged {
    void onCountChanged(int count);
  }

  public static class SavedState extends BaseSavedState {
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      public SavedState createFromParcel(Parcel in) {
        SavedState ss = new SavedState(in);
        // count is read after the superclass fields, which matches the order in writeToParcel.
        ss.count = in.readInt();
        return ss;
      }

      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
    public int count;

    public SavedState(Parcelable superState) {
      super(superState);
    }

    /**
     * Reads only the superclass state; CREATOR reads count afterwards, so this constructor used
     * alone leaves count at 0.
     */
    public SavedState(Parcel in) {
      super(in);
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(count);
    }
  }
}
