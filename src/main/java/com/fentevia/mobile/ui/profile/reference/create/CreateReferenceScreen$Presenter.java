/*
 * Presenter for the create-reference form, keeping its draft in the injected Data that the screen
 * also parcels. On load it pushes the draft and user to the view, connects both popups, wires the
 * action bar, subscribes to account changes and checks completeness. The view's input arrives
 * through setExperience and setText. submit validates, sends createReference, and routes the
 * outcome to the $6 and $7 handlers, which both end createSubscription. Cancel, back and the
 * discard popup all meet in confirmDiscard.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.Reference$Experience;
import com.fentevia.api.cs.model.Reference$User;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup$Info;
import com.fentevia.mobile.ui.view.ConfirmerPopup$Confirmation;
import com.fentevia.mobile.util.AndroidSchedulers;
import com.squareup.picasso.Picasso;

import flow.Flow;

import javax.inject.Inject;
import javax.inject.Singleton;

import mortar.PopupPresenter;

import rx.Subscription;

@Singleton
public class CreateReferenceScreen$Presenter extends BaseViewPresenter<CreateReferenceView> {
	private final FenteviaServiceAPI fenteviaServiceApi;
	private final Flow flow;
	final MainActivityBlueprint$Presenter mainPresenter;
	private final ActionBarOwner actionBarOwner;
	private final User user;
	private final Picasso picasso;
	private final CsAccount account;
	private KeyboardOwner keyboardOwner;
	/**
	 * Same object as the screen's data field, so the draft edited here is what the screen writes
	 * to its parcel.
	 */
	private final CreateReferenceScreen$Presenter$Data data;
	/**
	 * The module's "new_reference" value; it is used both for requiresCompletion checks and for
	 * the completeness popup info.
	 */
	final String completenessAction;

	private final PopupPresenter<ConfirmerPopup$Confirmation, Boolean> confirmerPopup;

	final PopupPresenter<CompletenessPopup$Info, Boolean> completenessPopup;

	private Subscription accountSubscription;
	/**
	 * Package-visible so the $6 and $7 handlers can unsubscribe it when the request finishes.
	 */
	Subscription createSubscription;

	@Inject
	public CreateReferenceScreen$Presenter(FenteviaServiceAPI fenteviaServiceApi, Flow flow, CsApp application, User user, MainActivityBlueprint$Presenter mainPresenter, ActionBarOwner actionBarOwner, Picasso picasso, CsAccount account, KeyboardOwner keyboardOwner, CreateReferenceScreen$Presenter$Data data, String completenessAction) {
		super(application, mainPresenter, actionBarOwner);
		this.mainPresenter = mainPresenter;
		this.actionBarOwner = actionBarOwner;
		this.user = user;
		this.picasso = picasso;
		this.account = account;
		this.keyboardOwner = keyboardOwner;
		this.data = data;
		this.completenessAction = completenessAction;
		this.confirmerPopup = new CreateReferenceScreen$Presenter$1(this);
		// A new draft is made only when Data has none, so a restored Data keeps its text and
		// rating; its from-user id is whatever AccountUtils returns for getContext().
		if (data.reference == null) {
			Reference$User referenceUser = new Reference$User();
			referenceUser.setId(AccountUtils.getUserId(getContext()));
			data.reference = new Reference();
			data.reference.setFrom(referenceUser);
		}
		this.fenteviaServiceApi = fenteviaServiceApi;
		this.flow = flow;
		this.completenessPopup = new CreateReferenceScreen$Presenter$2(this, account, completenessAction, mainPresenter);
	}

	/**
	 * Override of c that routes through dropView, so both popups are released before super.c runs.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void c(CreateReferenceView view) {
		dropView(view);
	}

	/**
	 * Runs super.a first; all setup below is skipped when L() gives no view.
	 */
	@Override
	protected void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		CreateReferenceView view = L();
		if (view != null) {

			view.showReference(data.reference, user);

			// The view's popup widgets go to e(...) before updateCompletenessPopup below reads
			// isShowing and may call completenessPopup.a.
			confirmerPopup.e(view.getConfirmerPopup());
			completenessPopup.e(view.getCompletenessPopup());

			setupActionBar();

			// Guarded so repeated loads do not stack account subscriptions; g_ nulls the field so
			// a later load subscribes again.
			if (RxUtils.isNotSubscribed(accountSubscription)) {
				accountSubscription = account.observeChanges()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new CreateReferenceScreen$Presenter$3(this));
			}

			updateCompletenessPopup();
		}
	}

	/**
	 * Compares the account's completion need with the popup's visibility. Example: needs true and
	 * popup hidden sets completenessPending and raises the popup. A later change to needs false
	 * closes the popup through a(), and because pending is set it is cleared and the completion
	 * toast appears once.
	 */
	final void updateCompletenessPopup() {
		CreateReferenceView view = L();
		if (view != null) {
			final boolean needsCompletion = account.requiresCompletion(completenessAction);
			final boolean isPopupShown = view.getCompletenessPopup().isShowing();
			if (needsCompletion && !isPopupShown) {
				data.completenessPending = true;
				completenessPopup.a(new CompletenessPopup$Info(completenessAction));
			} else if (!needsCompletion && isPopupShown) {
				completenessPopup.a();
			}
			// Without a pending prompt, completion that was never required produces no toast.
			if (!needsCompletion && data.completenessPending) {
				data.completenessPending = false;
				Toast.makeText(getContext(), R.string.create_reference_completeness_complete, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Releases both popups via b(...) with the view's widgets, then calls super.c; the c override
	 * above also goes through here.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void dropView(CreateReferenceView view) {
		confirmerPopup.b(view.getConfirmerPopup());
		completenessPopup.b(view.getCompletenessPopup());

		super.c(view);
	}

	/**
	 * Sets listeners on the cancel and done views found in ActionBarOwner's view and relabels done
	 * as action_create_reference. It is called on each load, and setOnClickListener replaces any
	 * earlier listener.
	 */
	public void setupActionBar() {
		View actionBar = actionBarOwner.getActionBarView();
		actionBar.findViewById(R.id.actionbar_cancel).setOnClickListener(new CreateReferenceScreen$Presenter$4(this));
		View doneView = actionBar.findViewById(R.id.actionbar_done);
		((TextView) doneView.findViewById(R.id.action_done_button)).setText(R.string.action_create_reference);
		doneView.setOnClickListener(new CreateReferenceScreen$Presenter$5(this));
	}

	/**
	 * Unsubscribes both streams; only accountSubscription is nulled, which is what lets a later
	 * load resubscribe.
	 */
	@Override
	protected void g_() {
		super.g_();
		if (createSubscription != null) {
			createSubscription.unsubscribe();
		}
		if (accountSubscription != null) {
			accountSubscription.unsubscribe();
			accountSubscription = null;
		}
		picasso.a((Object) "CreateReferenceScreen");
	}

	/**
	 * Ensure that back button behave like cancel button
	 */
	@Override
	public boolean onBackPressed() {
		confirmDiscard();
		return true;
	}

	/**
	 * Asks for confirmation before discarding a reference that has some text, otherwise goes back.
	 */
	final void confirmDiscard() {
		// TextUtils.isEmpty treats null and "" alike, so a draft without text skips the popup.
		// Text such as "Great stay" raises the confirmation, and $1 acts only on a true answer.
		if (TextUtils.isEmpty(data.reference.getText())) {
			flow.c();
		} else {
			confirmerPopup.a(new ConfirmerPopup$Confirmation(
					getString(R.string.discard_new_reference_message),
					getString(R.string.discard_new_reference_confirm)
			));
		}
	}


	/**
	 * Both setters write straight into the draft in data, so submit and parcelling see the latest
	 * input with no separate save.
	 */
	public void setExperience(Reference$Experience experience) {
		data.reference.setExperience(experience);
	}

	public void setText(String text) {
		data.reference.setText(text);
	}

	/**
	 * Returns the first failing rule, checking text before experience, so a draft with neither
	 * gives text_required; 0 means valid.
	 */
	private int getValidationError() {
		if (TextUtils.isEmpty(data.reference.getText())) {
			return R.string.create_reference_error_text_required;
		} else if (data.reference.getExperience() == null) {
			return R.string.create_reference_error_rating_required;
		}
		return 0;
	}

	final void submit() {
		final int errorMessageRes = getValidationError();
		if (errorMessageRes != 0) {
			// Validation failure shows an alert and sends nothing.
			L().showAlert(errorMessageRes);
		} else {
			// Progress is shown here and hidden again by $6 or $7, whichever handles the outcome.
			keyboardOwner.hideKeyboard();
			mainPresenter.showProgress(getString(R.string.create_reference_progress));
			// Posts the draft for the screen's user id, while the draft's from-user was set in the
			// constructor; the handlers run on the main thread.
			createSubscription = fenteviaServiceApi.createReference(user.getId(), data.reference)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
							new CreateReferenceScreen$Presenter$6(this),
							new CreateReferenceScreen$Presenter$7(this)
					);
		}
	}
}
