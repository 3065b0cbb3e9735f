/*
 * Text watcher for the location field. Each typed edit invalidates the current location choice and
 * restarts a debounced place search on the presenter.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.os.Handler;
import android.text.TextUtils;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditVisitView$1 extends TextChangeWatcher {

	public final EditVisitView view;

	public EditVisitView$1(EditVisitView editVisitView) {
		view = editVisitView;
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// isPerformingCompletion is true while a picked dropdown item replaces the text, so
		// selectLocation's prediction is not wiped straight after being set.
		if (view.binding.locationText.isPerformingCompletion() || view.suppressLocationWatcher) {
			return;
		}
		view.locationAdapter.setEnabled(false);
		view.binding.locationText.setLocationValid(false);
		BaseEditVisitScreen.Presenter presenter = view.presenter;
		String text = charSequence.toString();
		presenter.data.prediction = null;
		presenter.placesObserver.active = false;
		Handler handler = presenter.handler;
		// Cancels any queued search, so only the last edit in a burst is searched. For example,
		// typing "Ro" and then "Rom" within 250 ms searches only "Rom".
		handler.removeCallbacks(presenter.pendingTask);
		if (TextUtils.isEmpty(text)) {
			// Empty text clears the predictions and schedules no search.
			presenter.placePredictions = null;
		} else {
			// Debounce the place lookup while the user is typing
			presenter.pendingTask = () -> BaseEditVisitScreen.Presenter.searchPlaces(presenter, text);
			handler.postDelayed(presenter.pendingTask, 250L);
		}
	}
}
