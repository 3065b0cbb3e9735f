/*
 * Defines the screen for writing a response to a reference, together with its presenter. The
 * screen holds the Reference, saves it with its view state in a Parcel and exposes it to the graph
 * through its inner module. The presenter wires a confirmation popup to the view and goes back
 * when the popup returns true. On dropView it disposes any pending work and cancels Picasso
 * requests tagged for this screen.
 */
package com.fentevia.mobile.ui.profile.reference.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import javax.inject.Singleton;

@KeyboardOptions(adjustResize = true)
@Layout(R.layout.screen_create_response)
public class CreateResponseScreen extends PersistentScreen implements Blueprint {
	public final Reference reference;

	public CreateResponseScreen(Reference reference) {
		this.reference = reference;
	}

	/**
	 * Uses the class name, so every instance of this screen shares one scope name.
	 */
	@Override public String getMortarScopeName() {
		return getClass().getName();
	}

	@Override public Object getDaggerModule() {
		return new DaggerModule();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The view state is written before the reference, and the Parcel constructor reads in the
		// same order, with super(in) ahead of the reference.
		out.writeSparseArray(viewState);
		out.writeParcelable(reference, flags);
	}

	public static final Parcelable.Creator<CreateResponseScreen> CREATOR = new Parcelable.Creator<CreateResponseScreen>() {
		@Override
		public CreateResponseScreen createFromParcel(Parcel in) {
			return new CreateResponseScreen(in);
		}

		@Override
		public CreateResponseScreen[] newArray(int size) {
			return new CreateResponseScreen[size];
		}
	};

	public CreateResponseScreen(Parcel in) {
		super(in);
		reference = in.readParcelable(Reference.class.getClassLoader());
	}

	/**
	 * Non-static inner class, so provideUser returns the enclosing screen's reference.
	 */
	@com.fentevia.mobile.dagger.Module public class DaggerModule {

		Reference provideUser() {
			return reference;
		}
	}

	@Singleton
	public static class Presenter extends BaseViewPresenter<CreateResponseView> {
		public final MainActivityBlueprint.Presenter mainPresenter;
		public final FenteviaServiceAPI api;
		public final Reference reference;
		public final Picasso picasso;

		public final PopupPresenter confirmerPopupPresenter;
		public Disposable disposable;

		public Presenter(FenteviaServiceAPI api, CsApp app, Reference reference, MainActivityBlueprint.Presenter
				mainPresenter, Picasso picasso) {
			super(app, mainPresenter);
			this.mainPresenter = mainPresenter;
			this.reference = reference;
			this.picasso = picasso;
			this.api = api;
			this.confirmerPopupPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
				@Override public void onPopupResult(Boolean result) {
					// Null and false both leave the screen open; only true navigates back.
					if (result != null && result) {
						activityPresenter.flowPath.goBack();
					}
				}
			};

		}

		@Override public final void dropView(CreateResponseView view) {
			// Detaches the popup first, then the view, then stops in-flight work and image loads.
			// disposable may be null, so it is checked before dispose.
			confirmerPopupPresenter.dropView(view.getConfirmerPopup());
			super.dropView(view);

			if (disposable != null) {
				disposable.dispose();
			}

			picasso.cancelTag("CreateResponseScreen");
		}

		@Override public final void onLoad(Bundle savedInstanceState) {
			CreateResponseView responseView = this.view;
			confirmerPopupPresenter.takeView(
					responseView.getConfirmerPopup());
		}

		@Override public final boolean handlesBackPress() {
			// Returning true consumes the back press, and the view's onBack decides what happens
			// next.
			view.onBack();
			return true;
		}

		@Override public final void takeView(CreateResponseView view) {
			// Unbinds the popup presenter from this view's ConfirmerPopup before super.takeView,
			// so that onLoad attaches it afresh.
			confirmerPopupPresenter.dropView(view.getConfirmerPopup());
			super.takeView(view);
		}

	}

}
