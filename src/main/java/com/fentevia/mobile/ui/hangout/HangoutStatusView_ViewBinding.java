/*
 * Binds the status editor and routes three triggers to the target. Pressing the keyboard's done
 * action and clicking the update button both call onUpdateStatusClicked, and every edit to the
 * title input is passed to onTextChanged. The text watcher is stored in a field, so the same
 * instance stays reachable.
 */
package com.fentevia.mobile.ui.hangout;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

import java.util.Objects;

public class HangoutStatusView_ViewBinding implements Unbinder {
  /**
   * Holds the watcher added to the title input; removeTextChangedListener only removes a listener
   * when given this exact instance.
   */
  public TextWatcher titleTextWatcher;

  @UiThread
  public HangoutStatusView_ViewBinding(final HangoutStatusView target, View source) {
    target.peekLayout = Utils.castView(Utils.findRequiredView(source, R.id.peek_layout, "field 'peekLayout'"), R.id.peek_layout, "field 'peekLayout'", LinearLayout.class);
    target.clearIcon = Utils.castView(Utils.findRequiredView(source, R.id.icon_clear, "field 'clearIcon'"), R.id.icon_clear, "field 'clearIcon'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.title_i_want, "field 'titleIWant'"), R.id.title_i_want, "field 'titleIWant'", TextView.class);
    View view;
    // One lookup serves the field, the editor-action listener and the text watcher, so all three
    // are attached to the same EditText.
    view = Utils.findRequiredView(source, R.id.title_input, "field 'titleInput', method 'onEditorAction', and method 'onTextChanged'");
    target.titleInput = Utils.castView(view, R.id.title_input, "field 'titleInput'", EditText.class);
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        Objects.requireNonNull(target);
        // 6 is IME_ACTION_DONE
        if (actionId == 6) {
          target.onUpdateStatusClicked();
          return true;
        }
        return false;
      }
    });
    // Only onTextChanged forwards anything, and it passes just the new text. The start, before and
    // count values are dropped, as are the other two callbacks.
    titleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(titleTextWatcher);
    // The update button is the second route into onUpdateStatusClicked, alongside the done action
    // on the keyboard.
    view = Utils.findRequiredView(source, R.id.update_status, "field 'updateButton' and method 'onUpdateStatusClicked'");
    target.updateButton = Utils.castView(view, R.id.update_status, "field 'updateButton'", Button.class);
    // The click is debounced, so a fast double tap triggers a single update; the done action above
    // has no such guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateStatusClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
