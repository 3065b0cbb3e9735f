/*
 * Hosts the two-step applicant form. The Next button drives IxsafenApplicantPresenter, which
 * validates the shared applicant repository and calls back through ApplicantView. Through that
 * view it swaps NameFragment or AddressFragment into applicant_content, shows errors, or finishes
 * with RESULT_OK once the applicant is created. The repository must hold an applicant before any
 * fragment binds to it. The presenter is attached before the first screen is posted, because
 * attachView resets it to the name step.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.repository.ApplicantRepository;
import com.ixsafen.android.sdk.capture.repository.RepositoryInjector;
import com.ixsafen.android.sdk.capture.ui.BaseActivity;
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;
import com.ixsafen.android.sdk.capture.ui.docselection.IxsafenApplicantPresenter;
import com.ixsafen.android.sdk.capture.utils.IxsafenApiUtil;
import com.ixsafen.api.client.data.Applicant;

/**
 * Collects the applicant's details in two inner fragments, {@link NameFragment} and {@link AddressFragment}.
 * The activity finishes with RESULT_OK once the applicant has been created.
 */
@Deprecated
public class ApplicantActivity extends BaseActivity implements ApplicantView {

	IxsafenApplicantPresenter presenter;
	private Handler handler;
	private ErrorDialogFeature errorDialogFeature;

	/**
	 * The config travels under the "ixsafen_config" extra, so anything reading it back must use the
	 * same key.
	 */
	public static Intent createIntent(Context context, IxsafenConfig ixsafenConfig) {
		Intent intent = new Intent(context, ApplicantActivity.class);
		intent.putExtra("ixsafen_config", ixsafenConfig);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applicant);

		errorDialogFeature = new ErrorDialogFeature();
		errorDialogFeature.attach(this);

		ApplicantRepository repository = RepositoryInjector.INSTANCE.applicantRepository;
		// NamePresenter.attachView reads fields straight off repository.applicant, so an empty
		// applicant is put in first; an applicant already stored is kept, and its earlier input
		// comes back.
		if (repository.applicant == null) repository.applicant = Applicant.builder().build();

		findViewById(R.id.next).setOnClickListener(clickListener);

		// Created in onCreate on the main thread, so fragment transactions posted through it run
		// on that thread's looper.
		handler = new Handler();

		// Reads the config back under the same ixsafen_config key that createIntent used; the API
		// client is built from the application context, not the activity.
		presenter = ApplicantPresenter.create(IxsafenApiUtil.createIxsafenApiClient(getApplicationContext(), (IxsafenConfig) getIntent().getSerializableExtra("ixsafen_config")));
		presenter.attachView(this);

		showNameScreen();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears errorDialogFeature's activityReference as this activity is destroyed.
		errorDialogFeature.activityReference.clear();
	}

	@Override
	public void onBackPressed() {
		// onBackPressed returns true when it stepped back from the address screen to the name screen.
		// Only on the name screen does back leave the activity.
		if (!presenter.onBackPressed())
			super.onBackPressed();
	}

	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Only the click is passed on; the presenter reads the entered values from the shared
			// repository, which NameFragment's watchers update on each edit.
			presenter.onNextClicked();
		}
	};

	@Override
	public final void showNameScreen() {
		showFragment(NameFragment.newInstance());
	}

	private void showFragment(final Fragment fragment) {
		// Posting defers the transaction to a later turn of the main loop, and the isFinishing
		// check skips the swap if the activity began finishing meanwhile, e.g. after
		// finishWithResult.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					//noinspection ResourceType
					transaction.replace(R.id.applicant_content, fragment);
					transaction.commit();
				}
			}
		});
	}

	@Override
	public final void finishWithResult() {
		// setResult comes before finish so the caller receives RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public final void showAddressScreen() {
		showFragment(AddressFragment.newInstance());
	}

	@Override
	public final void showInputError() {
		Toast.makeText(this, R.string.input_applicant_error, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void showCreateApplicantError() {
		// The presenter calls this for an error response from createApplicant; a request that
		// fails outright goes to showConnectionError instead.
		errorDialogFeature.show(getString(R.string.create_applicant_error), null);
	}

	@Override
	public final void showConnectionError() {
		errorDialogFeature.show(getString(R.string.error_connection_message), null);
	}

}
