/*
 * A Service that does nothing: onCreate skips the superclass call and onBind returns no binder.
 */
package com.fentevia.mobile.service.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class EmptyAccountService extends Service {

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
