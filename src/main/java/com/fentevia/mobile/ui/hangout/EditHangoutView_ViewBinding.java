/*
 * Looks up the toolbar, title input, title layout and content view in source and assigns them to
 * the target's fields. It also wires the title input's editor actions to onEditorAction and its
 * text changes to onTitleChanged. The input view and the watcher are kept so that unbind can
 * remove both listeners. unbind clears the fields and the listeners, and it works only once.
 */
package com.fentevia.mobile.ui.hangout;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public class EditHangoutView_ViewBinding<T extends EditHangoutView> implements Unbinder {

	protected T target;

	private View titleInputView;
	private TextWatcher titleWatcher;

	public EditHangoutView_ViewBinding(final T target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

		// The description given to this required lookup lists all three members that depend on
		// title_input.
		View view = Utils.findRequiredView(source, R.id.title_input, "field 'titleInput', method 'onEditorAction', and method 'onTitleChanged'");
		target.titleInput = Utils.castView(view, R.id.title_input, "field 'titleInput'", EditText.class);
		titleInputView = view;
		((TextView) titleInputView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				return target.onEditorAction(actionId);
			}
		});
		// Only onTextChanged forwards anything, and the text it passes is the whole current text,
		// which onTitleChanged compares in full.
		titleWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				target.onTitleChanged(text);
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		};
		((TextView) titleInputView).addTextChangedListener(titleWatcher);

		target.titleInputLayout = Utils.findRequiredViewAsType(source, R.id.hangout_title_input_layout, "field 'titleInputLayout'", TextInputLayout.class);

		target.contentView = Utils.findRequiredViewAsType(source, R.id.swipable_content, "field 'contentView'", DefaultBaseLoadingView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one sets target to null at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.toolbar = null;
		target.titleInput = null;
		target.titleInputLayout = null;
		target.contentView = null;

		((TextView) titleInputView).setOnEditorActionListener(null);
		((TextView) titleInputView).removeTextChangedListener(titleWatcher);
		titleWatcher = null;
		titleInputView = null;

		this.target = null;
	}
}
