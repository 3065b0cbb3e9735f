/*
 * Base for activities that own a Mortar activity scope, inject themselves from it, and relay
 * lifecycle, key, back, result and permission events to ActivityOwner callbacks and to the
 * presenter of getViewActivity(). onCreate finds the root scope from the Application, gets the
 * activity scope for getBlueprint(), injects the public fields and then registers with the
 * activity and keyboard owners; every later callback reads those fields. Across a configuration
 * change the scope name is handed to the next instance as the retained object, and
 * configurationChanging stops onDestroy from destroying the scope. It also carries out the
 * keyboard and system-bar requests of KeyboardOwner and ActivityOwner.
 */
package com.fentevia.mobile.ui.base;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.DelayableHandler;
import com.fentevia.mobile.base.R;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.MortarActivityScope;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.util.PlatformUtils;

import java.util.UUID;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity
        implements KeyboardOwner.View, ActivityOwner.View {
    public Application application;
    public KeyboardOwner keyboardOwner;
    public InputMethodManager inputMethodManager;
    public ActivityOwner activityOwner;
    public Analytics analytics;
    public DelayableHandler delayableHandler;
    /**
     * Root scope taken from the Application in onCreate; parent of activityScope and the scope
     * that destroys it in onDestroy.
     */
    public MortarScope rootScope;
    /**
     * Scope built for getBlueprint(); returned by getSystemService under "mortar_scope", and set
     * to null once destroyed in onDestroy.
     */
    public MortarActivityScope activityScope;
    public String instanceId;
    /**
     * Set only in onRetainCustomNonConfigurationInstance; when true, onDestroy leaves
     * activityScope alive.
     */
    public boolean configurationChanging;

    /**
     * Tries the cached id, then the object retained by the previous instance (the scope name
     * returned by onRetainCustomNonConfigurationInstance), and only then makes a new one: the
     * class name, a dash and a random UUID. The result is cached, so later calls return the same
     * key.
     */
    public final String getInstanceKey() {
        if (instanceId == null) instanceId = (String) getLastCustomNonConfigurationInstance();
        if (instanceId == null) {
            instanceId = getClass().getName() + "-" + UUID.randomUUID().toString();
        }

        return instanceId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate()");
        // Scope lookup and injection come first because every step after them, and every other
        // lifecycle method, reads the injected owner and handler fields.
        rootScope = Mortar.getScope(getApplication());

        activityScope = Mortar.requireActivityScope(rootScope, getBlueprint());
        Mortar.inject(this, this);

        activityScope.onCreate(savedInstanceState);
        activityOwner.takeView(this);
        keyboardOwner.takeView(this);
        // With a null background the window draws nothing of its own beneath the content.
        getWindow().setBackgroundDrawable(null);
        // Callbacks run only after both owners have taken this activity as their view.
        for (ActivityOwner.ActivityLifecycleCallbacks activityLifecycleCallback : activityOwner.lifecycleCallbacks) {
            activityLifecycleCallback.onCreate(savedInstanceState);
        }
    }

    public abstract Blueprint getBlueprint();

    public abstract BaseViewActivity getViewActivity();

    @Override
    public final BaseActivity getActivity() {
        return this;
    }

    @Override
    public final Object getSystemService(String name) {
        // Code holding this context can find the activity scope by asking for the "mortar_scope"
        // service; every other name goes to the platform.
        if ("mortar_scope".equals(name)) return activityScope;
        return super.getSystemService(name);
    }

    @Override
    public final void onStart() {
        Timber.d("onStart()");
        super.onStart();
        for (ActivityOwner.ActivityLifecycleCallbacks activityLifecycleCallback : activityOwner.lifecycleCallbacks) {
            activityLifecycleCallback.onActivityStarted(this);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // On LG devices, the menu key is handled in onKeyUp.
            if ("LGE".equalsIgnoreCase(Build.BRAND)) {
                // Consuming the down event leaves the menu key to onKeyUp alone on these devices.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // On LG devices, open the options menu on menu key release.
            if ("LGE".equalsIgnoreCase(Build.BRAND)) {
                openOptionsMenu();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onResume() {
        Timber.d("onResume()");
        super.onResume();
        // The flag is set before callbacks run, so they see the activity as resumed; onPause
        // clears it.
        activityOwner.resumed = true;
        for (ActivityOwner.ActivityLifecycleCallbacks activityLifecycleCallback : activityOwner.lifecycleCallbacks) {
            activityLifecycleCallback.onResume();
        }
        // Attaching the presenter comes last, after all callbacks have seen the resume; onPause
        // pairs with it by detaching the view presenters.
        getViewActivity().getPresenter().attachActivity(this);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        Timber.d("onPostCreate()");
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's whole onCreate, so the view activity is fully set
        // up before its presenter takes it.
        getViewActivity().getPresenter().takeView(getViewActivity());
    }

    @Override
    public final void onPause() {
        Timber.d("onPause()");
        super.onPause();
        activityOwner.resumed = false;
        for (ActivityOwner.ActivityLifecycleCallbacks activityLifecycleCallback : activityOwner.lifecycleCallbacks) {
            activityLifecycleCallback.onActivityPaused(this);
        }
        // The cast reaches viewPresenters; each one is told the activity is detached, mirroring
        // attachActivity in onResume.
        for (BaseViewPresenter baseViewPresenter : ((BaseActivityPresenter<?>) getViewActivity().getPresenter()).viewPresenters) {
            baseViewPresenter.onActivityDetached(this);
        }
    }

    @Override
    public final void onStop() {
        Timber.d("onStop()");
        super.onStop();
        for (ActivityOwner.ActivityLifecycleCallbacks activityLifecycleCallback : activityOwner.lifecycleCallbacks) {
            activityLifecycleCallback.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // application is an injected field, so null means injection never happened and the owners
        // and presenter below cannot be used.
        if (application == null) {
            // view was not injected
            Timber.w("No injection was done, just destroying");
            return;
        }

        for (ActivityOwner.ActivityLifecycleCallbacks activityLifecycleCallback : activityOwner.lifecycleCallbacks) {
            activityLifecycleCallback.onDestroy();
        }
        activityOwner.dropView(this);
        keyboardOwner.dropView(this);
        getViewActivity().getPresenter().dropView(getViewActivity());

        // On a configuration change the scope is kept for the next instance; otherwise it is
        // removed from the root scope unless already destroyed, then cleared so later saves skip
        // it.
        if (!configurationChanging && activityScope != null) {
            Timber.d("onDestroy(), not due to a configuration changed");
            if (!activityScope.isDestroyed()) rootScope.destroyChild(activityScope);
            activityScope = null;
        } else {
            Timber.d("onDestroy(), due to a configuration changed");
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Timber.d("onSaveInstanceState()");
        super.onSaveInstanceState(outState);
        // Skipped once onDestroy has cleared or destroyed the scope.
        if (activityScope != null && !activityScope.isDestroyed()) {
            activityScope.onSaveInstanceState(outState);
        }
        for (ActivityOwner.ActivityLifecycleCallbacks activityLifecycleCallback : activityOwner.lifecycleCallbacks) {
            activityLifecycleCallback.onSaveInstanceState(outState);
        }
    }

    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        Timber.d("onRetainCustomNonConfigurationInstance()");

        // The platform calls this only when it recreates the activity for a configuration change,
        // so the flag tells the coming onDestroy to keep the scope.
        configurationChanging = true;

        // The scope name becomes the retained object that getInstanceKey reads in the new
        // instance.
        if (activityScope != null) return activityScope.getName();

        return super.onRetainCustomNonConfigurationInstance();
    }

    @Override
    public final void onLowMemory() {
        Timber.d("onLowMemory()");
        super.onLowMemory();
        for (ActivityOwner.ActivityLifecycleCallbacks activityLifecycleCallback : activityOwner.lifecycleCallbacks) {
            activityLifecycleCallback.onLowMemory();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult()");
        // A NullPointerException from the superclass is logged and swallowed so the result still
        // reaches the view activity below.
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (NullPointerException e) {
            Timber.e(e, "onActivityResult() caught crash.. :(");
        }


        getViewActivity().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        Timber.d("onBackPressed()");
        // Order of handling: listeners in list order, stopping at the first that returns true;
        // then view presenters whose view carries the is_actionbar_active tag and that handle the
        // press; then the flow path; only when none of these acts does the platform default run.
        for (ActivityOwner.OnBackPressed onBackPressed : activityOwner.onBackPressedListeners) {
            if (onBackPressed.onBackPressed()) {
                return;
            }
        }
        BaseActivityPresenter<?> baseActivityPresenter = getViewActivity().getPresenter();
        for (BaseViewPresenter baseViewPresenter : baseActivityPresenter.viewPresenters) {
            View view = (View) baseViewPresenter.view;
            // Only change the back navigation of presenters with views in the actionbar.
            if (view != null && view.getTag(R.id.is_actionbar_active) != null && baseViewPresenter.handlesBackPress()) {
                // Handled by view.
                return;
            }
        }
        // goBack returns false when the flow has nothing to go back to.
        if (!baseActivityPresenter.flowPath.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // First, handle permission related tracking events.
        if (requestCode == PlatformUtils.LOCATION_PERMISSION_REQUEST_CODE) {
            // The label depends on PlatformUtils.arePermissionsGranted, and the rationale flag is
            // logged with it as an extra.
            String eventLabel = PlatformUtils
                    .arePermissionsGranted(permissions, grantResults) ? "location_permission_allow_select" : "location_permission_cancel_select";
            boolean shouldShowRationale = ActivityCompat
                    .shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            Bundle extras = new Bundle(1);
            extras.putBoolean("should_show_permission_rationale", shouldShowRationale);
            analytics.logEvent(extras, eventLabel);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && requestCode == 13) {
            String eventLabel = PlatformUtils.arePermissionsGranted(permissions, grantResults)
                    ? "notifications_permission_allow_select"
                    : "notifications_permission_cancel_select";
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
            Bundle extras = new Bundle(1);
            extras.putBoolean("should_show_permission_rationale", shouldShowRationale);
            analytics.logEvent(extras, eventLabel);
        }

        // Publish the result and notify the view presenters.
        BaseActivityPresenter<?> baseActivityPresenter = getViewActivity().getPresenter();
        BaseActivityPresenter.OnPermissionsResultEvent event =
                new BaseActivityPresenter.OnPermissionsResultEvent(requestCode, permissions, grantResults);
        baseActivityPresenter.permissionsResultSubject.onNext(event);
        for (BaseViewPresenter baseViewPresenter : baseActivityPresenter.viewPresenters) {
            baseViewPresenter.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showKeyboard(View focusedView) {
        Timber.d("showKeyboard()");

        // Focus moves at once, but the keyboard is requested 200 ms later and only if the view is
        // still attached, so a view removed in the meantime is left alone.
        focusedView.requestFocus();

        delayableHandler.postDelayed(focusedView, new Runnable() {
            @Override
            public void run() {
                if (focusedView.isAttachedToWindow()) {
                    inputMethodManager.showSoftInput(focusedView, 0);
                }
            }
        }, 200L);
    }

    @Override
    public final void hideKeyboard() {
        Timber.d("hideKeyboard()");
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
    }

    @Override
    public final void setSoftInputMode(int softInputMode) {
        Timber.d("setSoftInputMode(): %d", softInputMode);
        getWindow().setSoftInputMode(softInputMode);
    }

    @Override
    public final void hideSystemBars() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // A new controller is made on each call; systemBars() covers the status and navigation
        // bars together.
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    public final void showSystemBars() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);
        // Reverses hideSystemBars by showing the same systemBars() group.
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
    }
}
