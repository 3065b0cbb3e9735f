/*
 * Supplies Android system services and platform clients under type-name keys, most of them built
 * from the Application binding. A typical adapter requests "android.app.Application" in attach,
 * lists it in getDependencies, and in get turns it into a service by calling getSystemService with
 * a fixed name and casting the result. The generic adapter takes a key, a method name and a
 * function from Application to value; both this module and AppModule use it for clients made by
 * factory calls or constructor references. The CoroutineScope built here is the one BillingManager
 * receives, since both are registered in this module.
 */
package com.fentevia.mobile;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import androidx.core.app.NotificationManagerCompat;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.playbilling.BillingManager;
import com.fentevia.mobile.playbilling.GoogleBillingManager;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.fentevia.stubs.location.DeviceLocationClient;
import com.fentevia.stubs.location.DeviceLocationSettings;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * A manifest of {@code @Provides} methods from the base {@code PlatformModule} module.
 */
public final class AppModule$PlatformModule$$ModuleAdapter extends ModuleAdapter<AppModule.PlatformModule> {
  public static final String[] INJECTS = { };

  public static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * Includes nothing itself. AppModule's INCLUDES array is what names this module.
   */
  public static final Class<?>[] INCLUDES = { };

  public AppModule$PlatformModule$$ModuleAdapter() {
    super(AppModule.PlatformModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Builds a Geocoder for the Application using the device's default locale.
   */
  public static final class ProvideGeocoderProvidesAdapter extends ProvidesBinding<Geocoder> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideGeocoderProvidesAdapter(AppModule.PlatformModule module) {
      // Passes false as the second argument where most adapters here pass true. The
      // NotificationManagerCompat and DelayableHandler adapters also pass false.
      super("android.location.Geocoder", false, "com.fentevia.mobile.AppModule.PlatformModule", "provideGeocoder");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public Geocoder get() {
      // Locale.getDefault() is read at each call of get, so a Geocoder built after the locale
      // changes uses the new default.
      return new Geocoder(application.get(), Locale.getDefault());
    }
  }

  /**
   * A singleton built from the Application by {@code provide}: the Google Play services clients
   * that GeoLocationManager and the activities' presenters link.
   */
  public static final class ProvideFromApplicationProvidesAdapter<T> extends ProvidesBinding<T> {
    /**
     * Turns the Application into the value. Callers pass constructor references, factory calls, or
     * lambdas that ignore the argument, such as GoogleApiAvailability.getInstance().
     */
    public final Function<Application, T> provide;
    public Binding<Application> application;
    /**
     * The key and method name come from the caller, but the module name is fixed to
     * AppModule.PlatformModule, even for the adapters AppModule contributes.
     */
    public ProvideFromApplicationProvidesAdapter(String key, String method, Function<Application, T> provide) {
      super(key, true, "com.fentevia.mobile.AppModule.PlatformModule", method);
      this.provide = provide;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The only dependency of the generic adapter is the Application binding, whatever the
      // provide function builds.
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public T get() {
      // Applies provide to the bound Application. If attach has not run, application is still null
      // and this throws.
      return provide.apply(application.get());
    }
  }

  public static final class ProvideAccountManagerProvidesAdapter extends ProvidesBinding<AccountManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideAccountManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.accounts.AccountManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideAccountManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public AccountManager get() {
      // AccountManager.get returns the account manager for the given Context, here the CsApp.
      return AccountManager.get(application.get());
    }
  }

  public static final class ProvideNotificationManagerCompatProvidesAdapter extends ProvidesBinding<NotificationManagerCompat> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideNotificationManagerCompatProvidesAdapter(AppModule.PlatformModule module) {
      super("androidx.core.app.NotificationManagerCompat", false, "com.fentevia.mobile.AppModule.PlatformModule", "provideNotificationManagerCompat");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public NotificationManagerCompat get() {
      // NotificationManagerCompat.from wraps the Application context. NotificationController
      // requests this key.
      return NotificationManagerCompat.from(application.get());
    }
  }

  public static final class ProvideLayoutInflaterProvidesAdapter extends ProvidesBinding<LayoutInflater> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideLayoutInflaterProvidesAdapter(AppModule.PlatformModule module) {
      super("android.view.LayoutInflater", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideLayoutInflater");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public LayoutInflater get() {
      Context context = application.get();
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. The cast assumes the
      // service comes back as a LayoutInflater, and the result is returned without a null check.
      return (LayoutInflater) context.getSystemService("layout_inflater");
    }
  }

  public static final class ProvideLocationManagerProvidesAdapter extends ProvidesBinding<LocationManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideLocationManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.location.LocationManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideLocationManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public LocationManager get() {
      Context context = application.get();
      // "location" is the value of Context.LOCATION_SERVICE. Whatever getSystemService returns,
      // including null, passes through unchanged.
      return (LocationManager) context.getSystemService("location");
    }
  }

  /**
   * Serves "kotlinx.coroutines.CoroutineScope" with no dependencies. BillingManager requests this
   * key.
   */
  public static final class ProvideMainScopeProvidesAdapter extends ProvidesBinding<CoroutineScope> {
    public final AppModule.PlatformModule module;
    public ProvideMainScopeProvidesAdapter(AppModule.PlatformModule module) {
      super("kotlinx.coroutines.CoroutineScope", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideMainScope");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CoroutineScope get() {
      // Main-thread scope backed by a supervisor job
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      DefaultScheduler defaultScheduler = (DefaultScheduler) Dispatchers.getDefault();
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
      // Combines the supervisor job with the main dispatcher. A failing child does not cancel the
      // job or its sibling coroutines, while cancelling the job cancels every coroutine in the
      // scope.
      CoroutineContext context = job.plus(mainDispatcher);
      // Each call of get creates a new job and scope, and SupervisorJob(null) gives that job no
      // parent.
      return new ContextScope(context);
    }
  }

  /**
   * Serves BillingManager as a GoogleBillingManager built from the Application and the
   * CoroutineScope binding.
   */
  public static final class ProvideBillingManagerProvidesAdapter extends ProvidesBinding<BillingManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public Binding<CoroutineScope> coroutineScope;
    public ProvideBillingManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("com.fentevia.mobile.playbilling.BillingManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideBillingManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
      // This key is served by the main-scope provider in this module, so coroutines the billing
      // manager launches there start on the main dispatcher.
      coroutineScope = (Binding<CoroutineScope>) linker.requestBinding("kotlinx.coroutines.CoroutineScope", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
      getBindings.add(coroutineScope);
    }

    @Override
    public BillingManager get() {
      // Returns the GoogleBillingManager implementation under the BillingManager key, so
      // requesters never name the Google class.
      return new GoogleBillingManager(application.get(), coroutineScope.get());
    }
  }

  public static final class ProvideNotificationManagerProvidesAdapter extends ProvidesBinding<NotificationManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideNotificationManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.app.NotificationManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideNotificationManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public NotificationManager get() {
      Context context = application.get();
      // "notification" is the value of Context.NOTIFICATION_SERVICE. NotificationController
      // requests this key.
      return (NotificationManager) context.getSystemService("notification");
    }
  }

  public static final class ProvideConnectivityManagerProvidesAdapter extends ProvidesBinding<ConnectivityManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideConnectivityManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.net.ConnectivityManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideConnectivityManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public ConnectivityManager get() {
      Context context = application.get();
      // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. NetworkManager requests this
      // key.
      return (ConnectivityManager) context.getSystemService("connectivity");
    }
  }

  public static final class ProvideTelephonyManagerProvidesAdapter extends ProvidesBinding<TelephonyManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideTelephonyManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.telephony.TelephonyManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideTelephonyManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public TelephonyManager get() {
      Context context = application.get();
      // "phone" is the value of Context.TELEPHONY_SERVICE. NetworkManager receives the result
      // alongside ConnectivityManager.
      return (TelephonyManager) context.getSystemService("phone");
    }
  }

  public static final class ProvideInputMethodManagerProvidesAdapter extends ProvidesBinding<InputMethodManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideInputMethodManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.view.inputmethod.InputMethodManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideInputMethodManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public InputMethodManager get() {
      Context context = application.get();
      // "input_method" is the value of Context.INPUT_METHOD_SERVICE, looked up on the Application
      // context.
      return (InputMethodManager) context.getSystemService("input_method");
    }
  }

  public static final class ProvideSearchManagerProvidesAdapter extends ProvidesBinding<SearchManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideSearchManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.app.SearchManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideSearchManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public SearchManager get() {
      Context context = application.get();
      // "search" is the value of Context.SEARCH_SERVICE.
      return (SearchManager) context.getSystemService("search");
    }
  }

  public static final class ProvideWindowManagerProvidesAdapter extends ProvidesBinding<WindowManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideWindowManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.view.WindowManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideWindowManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public WindowManager get() {
      Context context = application.get();
      // "window" is the value of Context.WINDOW_SERVICE. It is fetched from the Application
      // context, not from an Activity.
      return (WindowManager) context.getSystemService("window");
    }
  }

  public static final class ProvideActivityManagerProvidesAdapter extends ProvidesBinding<ActivityManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideActivityManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.app.ActivityManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideActivityManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public ActivityManager get() {
      Context context = application.get();
      // "activity" is the value of Context.ACTIVITY_SERVICE.
      return (ActivityManager) context.getSystemService("activity");
    }
  }

  public static final class ProvideAlarmManagerProvidesAdapter extends ProvidesBinding<AlarmManager> {
    public final AppModule.PlatformModule module;
    public Binding<Application> application;
    public ProvideAlarmManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.app.AlarmManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideAlarmManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.PlatformModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public AlarmManager get() {
      Context context = application.get();
      // "alarm" is the value of Context.ALARM_SERVICE.
      return (AlarmManager) context.getSystemService("alarm");
    }
  }

  /**
   * Has no dependencies, so attach and getDependencies are not overridden.
   */
  public static final class ProvideCookieManagerProvidesAdapter extends ProvidesBinding<CookieManager> {
    public final AppModule.PlatformModule module;
    public ProvideCookieManagerProvidesAdapter(AppModule.PlatformModule module) {
      super("android.webkit.CookieManager", true, "com.fentevia.mobile.AppModule.PlatformModule", "provideCookieManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CookieManager get() {
      // CookieManager.getInstance() returns the process-wide WebView cookie store. Every consumer
      // therefore shares the same cookies.
      return CookieManager.getInstance();
    }
  }

  /**
   * The provider method is named provideHandlerIntf, but the key is
   * com.fentevia.mobile.DelayableHandler, and consumers must link by that key.
   */
  public static final class ProvideHandlerIntfProvidesAdapter extends ProvidesBinding<DelayableHandler> {
    public final AppModule.PlatformModule module;
    public ProvideHandlerIntfProvidesAdapter(AppModule.PlatformModule module) {
      super("com.fentevia.mobile.DelayableHandler", false, "com.fentevia.mobile.AppModule.PlatformModule", "provideHandlerIntf");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DelayableHandler get() {
      // Delegates delayed work to the view's own message queue
      return new DelayableHandler() {
        @Override
        public void postDelayed(View view, Runnable runnable, long delayMillis) {
          // Posts the runnable to the view's UI-thread queue to run after delayMillis.
          // View.postDelayed's boolean result is dropped, so a failed post goes unreported to the
          // caller.
          view.postDelayed(runnable, delayMillis);
        }
      };
    }
  }

  /**
   * PlatformModule has a no-argument constructor, so this adapter can create its own module,
   * unlike AppModule's.
   */
  @Override
  public AppModule.PlatformModule newModule() {
    return new AppModule.PlatformModule();
  }

  /**
   * Contributes 22 providers: 17 dedicated adapters followed by five generic ones that build from
   * the Application.
   */
  @Override
  public void getBindings(BindingsGroup map, AppModule.PlatformModule moduleObject) {
    AppModule.PlatformModule module = (AppModule.PlatformModule) moduleObject;
    map.contributeProvidesBinding("android.location.Geocoder", new ProvideGeocoderProvidesAdapter(module));
    map.contributeProvidesBinding("android.accounts.AccountManager", new ProvideAccountManagerProvidesAdapter(module));
    map.contributeProvidesBinding("androidx.core.app.NotificationManagerCompat", new ProvideNotificationManagerCompatProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.LayoutInflater", new ProvideLayoutInflaterProvidesAdapter(module));
    map.contributeProvidesBinding("android.location.LocationManager", new ProvideLocationManagerProvidesAdapter(module));
    // The main scope is contributed under the unqualified CoroutineScope key, which the
    // BillingManager adapter requests.
    map.contributeProvidesBinding("kotlinx.coroutines.CoroutineScope", new ProvideMainScopeProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.playbilling.BillingManager", new ProvideBillingManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.NotificationManager", new ProvideNotificationManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.telephony.TelephonyManager", new ProvideTelephonyManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.inputmethod.InputMethodManager", new ProvideInputMethodManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.SearchManager", new ProvideSearchManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.WindowManager", new ProvideWindowManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.ActivityManager", new ProvideActivityManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.AlarmManager", new ProvideAlarmManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.webkit.CookieManager", new ProvideCookieManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.DelayableHandler", new ProvideHandlerIntfProvidesAdapter(module));
    // DeviceLocationClient's constructor takes the Application. GeoLocationManager's provider
    // requests this key.
    map.contributeProvidesBinding("com.google.android.gms.location.FusedLocationProviderClient", new ProvideFromApplicationProvidesAdapter<>(
        "com.google.android.gms.location.FusedLocationProviderClient", "provideFusedLocationProviderClient", DeviceLocationClient::new));
    // Built the same way, from DeviceLocationSettings' constructor, under the SettingsClient key
    // that GeoLocationManager also requests.
    map.contributeProvidesBinding("com.google.android.gms.location.SettingsClient", new ProvideFromApplicationProvidesAdapter<>(
        "com.google.android.gms.location.SettingsClient", "provideSettingsClient", DeviceLocationSettings::new));
    // Ignores the Application argument. GoogleApiAvailability.getInstance() returns the library's
    // shared instance.
    map.contributeProvidesBinding("com.google.android.gms.common.GoogleApiAvailability", new ProvideFromApplicationProvidesAdapter<>(
        "com.google.android.gms.common.GoogleApiAvailability", "provideGoogleApiAvailability", app -> GoogleApiAvailability.getInstance()));
    // The photo uploads' S3 client (RealAwsUtils), configured by res/raw/awsconfiguration.json.
    map.contributeProvidesBinding("com.amazonaws.mobile.client.AWSMobileClient", new ProvideFromApplicationProvidesAdapter<>(
        "com.amazonaws.mobile.client.AWSMobileClient", "provideAwsMobileClient", app -> AWSMobileClient.getInstance()));
    // AWSConfiguration's Context constructor reads its settings from the app's resources, using
    // the bound Application.
    map.contributeProvidesBinding("com.amazonaws.mobile.config.AWSConfiguration", new ProvideFromApplicationProvidesAdapter<>(
        "com.amazonaws.mobile.config.AWSConfiguration", "provideAwsConfiguration", AWSConfiguration::new));
  }
}
