/*
 * Wraps the Facebook LoginManager so a caller sees only outcomes. The constructor registers one
 * callback with a new callback manager, and each login result is forwarded to the SessionListener
 * as an error, a cancel, or the access token string. After a success, the SDK session is logged
 * out, so the caller keeps only the token it was handed. READ_PERMISSIONS is a fixed, read-only
 * set of five permission names.
 */
package com.fentevia.mobile.manager;

import androidx.collection.ArraySet;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public class FacebookHelper {
    public static final Set READ_PERMISSIONS;
    public final Collection permissions;
    public final LoginManager loginManager;
    public final CallbackManagerImpl callbackManager;

    static {
        // The capacity of 4 is only a size hint; the set grows to hold all five names.
        final ArraySet<String> readPermissions = new ArraySet<>(4);
        readPermissions.add("email");
        readPermissions.add("user_birthday");
        readPermissions.add("user_location");
        readPermissions.add("user_friends");
        readPermissions.add("user_gender");
        // Wrapping makes the shared static set read-only, so callers cannot add or remove names.
        READ_PERMISSIONS = Collections.unmodifiableSet(readPermissions);
    }

    public FacebookHelper(Collection permissions, final SessionListener listener) {
        this.permissions = permissions;
        loginManager = LoginManager.getInstance();
        // Login results reach the callback below only when they are passed to this callback
        // manager, which is exposed as a public field.
        callbackManager = new CallbackManagerImpl();
        // The success branch uses this captured reference to call logOut after it forwards the
        // token.
        final FacebookHelper helper = this;
        final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
                listener.onError(error);
            }

            @Override
            public void onSuccess(LoginResult result) {
                // The listener receives the token before loginManager.logOut() is called.
                final String accessToken = result.getAccessToken().getToken();
                listener.onSuccess(accessToken);
                helper.loginManager.logOut();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        };
        loginManager.registerCallback(callbackManager, facebookCallback);
    }

    public interface SessionListener {
        public void onError(FacebookException error);

        public void onCancel();

        public void onSuccess(String fbAccessToken);
    }
}
