package com.ixsafen.android.sdk.capture.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's activities: it can cover the screen with a blocking progress indicator while
 * a request runs.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    public void showLoading(boolean loading) {
        if (loading) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setIndeterminate(true);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void finishWithResult(int resultCode) {
        finishWithResult(resultCode, null);
    }

    /**
     * Finishes the activity with the result for its caller.
     */
    public void finishWithResult(int resultCode, @Nullable Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
