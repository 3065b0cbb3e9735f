/*
 * Text watcher that copies every edit of the description field into the visit data, so the stored
 * text always matches the field.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditVisitView$2 extends TextChangeWatcher {

	public final EditVisitView view;

	public EditVisitView$2(EditVisitView editVisitView) {
		view = editVisitView;
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		BaseEditVisitScreen.Presenter presenter = view.presenter;
		String text = charSequence.toString();
		presenter.data.visit.setText(text);
	}
}
