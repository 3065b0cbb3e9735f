/*
 * Registers AppModule's app-wide providers with a BindingsGroup. getBindings creates one adapter
 * per key string, each holding the same AppModule object, and contributes it under that key. An
 * adapter that needs other objects requests them by key from the Linker in attach, reports the
 * same Binding fields from getDependencies, and calls get() on them when it builds its product;
 * those fields are null until attach runs, so attach must come before get.
 * NotificationsInterceptor feeds both Braze notification handlers, NotificationController feeds
 * CustomBrazeNotificationFactory, which in turn feeds Braze, and the two qualified Scheduler keys
 * feed GeoLocationManager. The last four providers reuse PlatformModule's generic
 * Application-based adapter with lambdas.
 */
package com.fentevia.mobile;

import android.app.Application;
import android.app.NotificationManager;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationManagerCompat;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.amplitude.android.AmplitudeKt;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.data.DataModule;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.api.AmplitudeLoggerProvider;
import com.fentevia.mobile.data.api.ApiModule;
import com.fentevia.mobile.flow.ParcelableParcer;
import com.fentevia.mobile.flow.Parcer;
import com.fentevia.mobile.manager.BrazePushEventHandler;
import com.fentevia.mobile.manager.CustomBrazeNotificationFactory;
import com.fentevia.mobile.manager.GeoLocationManager;
import com.fentevia.mobile.manager.GeoLocationManagerImpl;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.manager.SearchHostsFilterManager;
import com.fentevia.mobile.manager.SearchTravelersFilterManager;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.util.RemoteConfig;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import nl.qbusict.cupboard.Cupboard;

/**
 * A manifest of {@code @Provides} methods from the base {@code AppModule} module.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Member-injection keys, each written as the "members/" prefix followed by a fully qualified
   * class name; they reach the base ModuleAdapter only through the constructor below.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.CsApp", "members/com.fentevia.mobile.service.authenticator.AccountAuthenticator", "members/com.fentevia.mobile.service.fcm.FcmService", "members/com.fentevia.mobile.service.PlatformReceiver", "members/com.fentevia.mobile.service.RemoteConfigWorker", "members/com.fentevia.mobile.ui.WelcomeActivity", "members/com.fentevia.mobile.manager.CustomBrazeNotificationFactory", "members/com.google.gson.Gson", };

  public static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * Module classes named alongside this one. The PlatformModule adapter contributes system-service
   * keys that providers here request, such as "android.net.ConnectivityManager",
   * "android.app.NotificationManager" and "android.location.Geocoder".
   */
  public static final Class<?>[] INCLUDES = {
      AppModule.PlatformModule.class,
      DataModule.class,
  };

  /**
   * Unlike the PlatformModule adapter, this class has no newModule override. AppModule's only
   * constructor takes a CsApp, so it cannot be built without one.
   */
  public AppModule$$ModuleAdapter() {
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Serves the CsApp held by the module under the "com.fentevia.mobile.CsApp" key. The Braze
   * provider and both search filter manager providers request that key.
   */
  public static final class ProvideSurfingApplicationProvidesAdapter extends ProvidesBinding<CsApp> {
    /**
     * Each adapter keeps the module it was created with in a final field. Here get reads only its
     * app field.
     */
    public final AppModule module;
    public ProvideSurfingApplicationProvidesAdapter(AppModule module) {
      // The arguments are the key, a flag, the owning module's class name and the provider method
      // name. The key must match, character for character, the string getBindings contributes this
      // adapter under.
      super("com.fentevia.mobile.CsApp", true, "com.fentevia.mobile.AppModule", "provideSurfingApplication");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CsApp get() {
      // Nothing is built here. Each call returns the same object, read from the final field that
      // AppModule's constructor set.
      return module.app;
    }
  }

  /**
   * Serves the same CsApp under the "android.app.Application" key. Every adapter in both files
   * that requests Application therefore receives that CsApp object.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> {
    public final AppModule module;
    public ProvideApplicationProvidesAdapter(AppModule module) {
      super("android.app.Application", true, "com.fentevia.mobile.AppModule", "provideApplication");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Application get() {
      // Returns the same reference as the CsApp provider. The return compiles only because CsApp
      // is an Application subtype.
      return module.app;
    }
  }

  /**
   * The key text includes the type argument "<java.lang.Object>". A request must spell it exactly
   * that way, because a bare "com.fentevia.mobile.flow.Parcer" is a different string.
   */
  public static final class ProvideParcerProvidesAdapter extends ProvidesBinding<Parcer<Object>> {
    public final AppModule module;
    public ProvideParcerProvidesAdapter(AppModule module) {
      super("com.fentevia.mobile.flow.Parcer<java.lang.Object>", true, "com.fentevia.mobile.AppModule", "provideParcer");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Parcer<Object> get() {
      // Builds a new ParcelableParcer on each call of get. The diamond infers Object from the
      // declared return type.
      return new ParcelableParcer<>();
    }
  }

  /**
   * Has no dependencies, so attach and getDependencies are not overridden. Both Braze handler
   * providers request this key.
   */
  public static final class ProvideNotificationsInterceptorProvidesAdapter extends ProvidesBinding<NotificationsInterceptor> {
    public final AppModule module;
    public ProvideNotificationsInterceptorProvidesAdapter(AppModule module) {
      super("com.fentevia.mobile.NotificationsInterceptor", true, "com.fentevia.mobile.AppModule", "provideNotificationsInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NotificationsInterceptor get() {
      // Constructs a new interceptor on each call of get and takes nothing from the module.
      return new NotificationsInterceptor();
    }
  }

  /**
   * Builds the notification factory that the Braze provider installs on the Braze class. It takes
   * five dependencies, including an HttpCacheHolder selected by a qualifier.
   */
  public static final class ProvideCustomBrazeNotificationFactoryProvidesAdapter extends ProvidesBinding<CustomBrazeNotificationFactory> {
    public final AppModule module;
    /**
     * These Binding fields stay null until attach assigns them. get dereferences all of them
     * without checks.
     */
    public Binding<Application> application;
    public Binding<DeepLinks> deepLinks;
    public Binding<HttpCacheHolder> httpCacheHolder;
    public Binding<NotificationsInterceptor> notificationsInterceptor;
    public Binding<NotificationController> notificationController;
    public ProvideCustomBrazeNotificationFactoryProvidesAdapter(AppModule module) {
      super("com.fentevia.mobile.manager.CustomBrazeNotificationFactory", true, "com.fentevia.mobile.AppModule", "provideCustomBrazeNotificationFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Every request passes a key, this module's class and this adapter's class loader. Both
      // trailing flags are true in every request in both files.
      application = (Binding<Application>) linker.requestBinding("android.app.Application", AppModule.class, getClass().getClassLoader(), true, true);
      deepLinks = (Binding<DeepLinks>) linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", AppModule.class, getClass().getClassLoader(), true, true);
      // The "@com.fentevia.mobile.data.HttpUserCache()/" prefix picks the qualified
      // HttpCacheHolder. The bare type name would be a separate key, with no provider contributed
      // under it here.
      httpCacheHolder = (Binding<HttpCacheHolder>) linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", AppModule.class, getClass().getClassLoader(), true, true);
      notificationsInterceptor = (Binding<NotificationsInterceptor>) linker.requestBinding("com.fentevia.mobile.NotificationsInterceptor", AppModule.class, getClass().getClassLoader(), true, true);
      notificationController = (Binding<NotificationController>) linker.requestBinding("com.fentevia.mobile.manager.NotificationController", AppModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Adds the five bindings that attach filled, in the same order. The members-injection set is
      // left untouched because this provider only calls a constructor.
      getBindings.add(application);
      getBindings.add(deepLinks);
      getBindings.add(httpCacheHolder);
      getBindings.add(notificationsInterceptor);
      getBindings.add(notificationController);
    }

    @Override
    public CustomBrazeNotificationFactory get() {
      // The arguments follow the constructor's order: application, deepLinks, httpCacheHolder,
      // notificationsInterceptor, notificationController. Changing that constructor means updating
      // the fields, attach, getDependencies and this call together.
      return new CustomBrazeNotificationFactory(application.get(), deepLinks.get(), httpCacheHolder.get(), notificationsInterceptor.get(), notificationController.get());
    }
  }

  /**
   * Requests only NotificationsInterceptor. The Application argument comes from module.app rather
   * than a binding, so getDependencies lists one binding.
   */
  public static final class ProvideBrazePushEventHandlerProvidesAdapter extends ProvidesBinding<BrazePushEventHandler> {
    public final AppModule module;
    public Binding<NotificationsInterceptor> notificationsInterceptor;
    public ProvideBrazePushEventHandlerProvidesAdapter(AppModule module) {
      super("com.fentevia.mobile.manager.BrazePushEventHandler", true, "com.fentevia.mobile.AppModule", "provideBrazePushEventHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      notificationsInterceptor = (Binding<NotificationsInterceptor>) linker.requestBinding("com.fentevia.mobile.NotificationsInterceptor", AppModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(notificationsInterceptor);
    }

    @Override
    public BrazePushEventHandler get() {
      // module.app is the same object that the Application key yields, so reading it directly
      // gives the handler the same context.
      return new BrazePushEventHandler(module.app, notificationsInterceptor.get());
    }
  }

  /**
   * Configures the Braze SDK from remote config flags and the custom notification factory, then
   * returns the Braze instance.
   */
  public static final class ProvideBrazeProvidesAdapter extends ProvidesBinding<Braze> {
    public final AppModule module;
    public Binding<CsApp> csApp;
    public Binding<RemoteConfigManager> remoteConfigManager;
    public Binding<CustomBrazeNotificationFactory> notificationFactory;
    public ProvideBrazeProvidesAdapter(AppModule module) {
      super("com.braze.Braze", true, "com.fentevia.mobile.AppModule", "provideBraze");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      csApp = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", AppModule.class, getClass().getClassLoader(), true, true);
      remoteConfigManager = (Binding<RemoteConfigManager>) linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", AppModule.class, getClass().getClassLoader(), true, true);
      notificationFactory = (Binding<CustomBrazeNotificationFactory>) linker.requestBinding("com.fentevia.mobile.manager.CustomBrazeNotificationFactory", AppModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(csApp);
      getBindings.add(remoteConfigManager);
      getBindings.add(notificationFactory);
    }

    @Override
    public Braze get() {
      // All three dependencies are resolved before any Braze call. The notification factory, and
      // through it NotificationController and the other dependencies, therefore exist before
      // configuration starts.
      CsApp app = csApp.get();
      RemoteConfigManager manager = remoteConfigManager.get();
      CustomBrazeNotificationFactory factory = notificationFactory.get();
      // Location and geofence collection are toggled by remote config flags
      BrazeConfig.Builder builder = new BrazeConfig.Builder();
      // The flag names are "android_braze_location_enabled" and "android_braze_geofenced_enabled".
      // Each getBoolean result goes into the builder unchanged, so a false value for the first
      // leaves location collection off in the built config.
      builder.setIsLocationCollectionEnabled(manager.getConfig().getBoolean("android_braze_location_enabled"));
      builder.setGeofencesEnabled(manager.getConfig().getBoolean("android_braze_geofenced_enabled"));
      // The notification factory and the configuration are both set on the Braze class before
      // getInstance is called.
      Braze.setCustomBrazeNotificationFactory(factory);
      // configure receives the CsApp taken from the binding, while getInstance below is passed
      // module.app, which is the same object.
      Braze.configure(app, builder.build());
      return Braze.getInstance(module.app);
    }
  }

  /**
   * Builds NetworkManager from the app plus ConnectivityManager and TelephonyManager. Both
   * managers come from the PlatformModule adapter through getSystemService.
   */
  public static final class ProvideNetworkManagerProvidesAdapter extends ProvidesBinding<NetworkManager> {
    public final AppModule module;
    public Binding<ConnectivityManager> connectivityManager;
    public Binding<TelephonyManager> telephonyManager;
    public ProvideNetworkManagerProvidesAdapter(AppModule module) {
      super("com.fentevia.mobile.manager.NetworkManager", true, "com.fentevia.mobile.AppModule", "provideNetworkManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      connectivityManager = (Binding<ConnectivityManager>) linker.requestBinding("android.net.ConnectivityManager", AppModule.class, getClass().getClassLoader(), true, true);
      telephonyManager = (Binding<TelephonyManager>) linker.requestBinding("android.telephony.TelephonyManager", AppModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(connectivityManager);
      getBindings.add(telephonyManager);
    }

    @Override
    public NetworkManager get() {
      // Only the two managers pass through bindings. The Context is module.app.
      return new NetworkManager(module.app, connectivityManager.get(), telephonyManager.get());
    }
  }

  /**
   * Builds NotificationController from eight bound dependencies plus module.app.
   * CustomBrazeNotificationFactory requests it in turn.
   */
  public static final class ProvideNotificationControllerProvidesAdapter extends ProvidesBinding<NotificationController> {
    public final AppModule module;
    public Binding<NotificationManager> notificationManager;
    /**
     * Thumbor is contributed at the end of getBindings, built from the API endpoint, and Analytics
     * is contributed there as well. Neither has a dedicated adapter class.
     */
    public Binding<Thumbor> thumbor;
    public Binding<Picasso> picasso;
    public Binding<Cupboard> cupboard;
    public Binding<Gson> gson;
    public Binding<Analytics> analytics;
    public Binding<NotificationManagerCompat> notificationManagerCompat;
    public Binding<ThumborUtils> thumborUtils;
    public ProvideNotificationControllerProvidesAdapter(AppModule module) {
      super("com.fentevia.mobile.manager.NotificationController", true, "com.fentevia.mobile.AppModule", "provideNotificationController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      notificationManager = (Binding<NotificationManager>) linker.requestBinding("android.app.NotificationManager", AppModule.class, getClass().getClassLoader(), true, true);
      thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", AppModule.class, getClass().getClassLoader(), true, true);
      picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", AppModule.class, getClass().getClassLoader(), true, true);
      cupboard = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", AppModule.class, getClass().getClassLoader(), true, true);
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", AppModule.class, getClass().getClassLoader(), true, true);
      analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", AppModule.class, getClass().getClassLoader(), true, true);
      notificationManagerCompat = (Binding<NotificationManagerCompat>) linker.requestBinding("androidx.core.app.NotificationManagerCompat", AppModule.class, getClass().getClassLoader(), true, true);
      thumborUtils = (Binding<ThumborUtils>) linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils", AppModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Adds the eight bindings in field order. getDependencies covers exactly what get
      // dereferences.
      getBindings.add(notificationManager);
      getBindings.add(thumbor);
      getBindings.add(picasso);
      getBindings.add(cupboard);
      getBindings.add(gson);
      getBindings.add(analytics);
      getBindings.add(notificationManagerCompat);
      getBindings.add(thumborUtils);
    }

    @Override
    public NotificationController get() {
      // module.app comes first, then the eight dependencies in field order. The constructor
      // signature, attach and getDependencies must change together.
      return new NotificationController(module.app, notificationManager.get(), thumbor.get(), picasso.get(), cupboard.get(), gson.get(), analytics.get(), notificationManagerCompat.get(), thumborUtils.get());
    }
  }

  /**
   * Serves GeoLocationManager as a GeoLocationManagerImpl. It is built from the two location
   * clients, a Geocoder and two RxJava schedulers.
   */
  public static final class ProvideGeoLocationManagerProvidesAdapter extends ProvidesBinding<GeoLocationManager> {
    public final AppModule module;
    public Binding<FusedLocationProviderClient> fusedLocationClient;
    public Binding<SettingsClient> settingsClient;
    /**
     * Both scheduler fields have the type Scheduler. Only their qualifier keys tell them apart.
     */
    public Binding<Scheduler> computationScheduler;
    public Binding<Scheduler> ioScheduler;
    public Binding<Geocoder> geocoder;
    public ProvideGeoLocationManagerProvidesAdapter(AppModule module) {
      super("com.fentevia.mobile.manager.GeoLocationManager", true, "com.fentevia.mobile.AppModule", "provideGeoLocationManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      fusedLocationClient = (Binding<FusedLocationProviderClient>) linker.requestBinding("com.google.android.gms.location.FusedLocationProviderClient", AppModule.class, getClass().getClassLoader(), true, true);
      settingsClient = (Binding<SettingsClient>) linker.requestBinding("com.google.android.gms.location.SettingsClient", AppModule.class, getClass().getClassLoader(), true, true);
      // The qualified keys must match those getBindings contributes for Schedulers.computation()
      // and Schedulers.io(). The format is "@" plus the qualifier with "()", a slash, then the
      // type name.
      computationScheduler = (Binding<Scheduler>) linker.requestBinding("@com.fentevia.mobile.ComputationScheduler()/io.reactivex.Scheduler", AppModule.class, getClass().getClassLoader(), true, true);
      ioScheduler = (Binding<Scheduler>) linker.requestBinding("@com.fentevia.mobile.IoScheduler()/io.reactivex.Scheduler", AppModule.class, getClass().getClassLoader(), true, true);
      geocoder = (Binding<Geocoder>) linker.requestBinding("android.location.Geocoder", AppModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fusedLocationClient);
      getBindings.add(settingsClient);
      getBindings.add(computationScheduler);
      getBindings.add(ioScheduler);
      getBindings.add(geocoder);
    }

    @Override
    public GeoLocationManager get() {
      // Each binding is read into a named local before the constructor call, because the
      // constructor's argument order differs from the field order.
      FusedLocationProviderClient locationClient = fusedLocationClient.get();
      SettingsClient settings = settingsClient.get();
      Scheduler computation = computationScheduler.get();
      Scheduler io = ioScheduler.get();
      Geocoder locationGeocoder = geocoder.get();
      // The argument order is client, settings, geocoder, Geocoder.isPresent(), io, computation.
      // Swapping the two Schedulers still compiles but gives IO work to the computation pool.
      // isPresent is the platform check for a geocoding backend and is evaluated on each get.
      return new GeoLocationManagerImpl(locationClient, settings, locationGeocoder, Geocoder.isPresent(), io, computation);
    }
  }

  /**
   * Builds the travelers search filter manager from CsApp and Gson. The hosts provider below has
   * the same dependencies and structure.
   */
  public static final class ProvideSearchTravelersFilterManagerProvidesAdapter extends ProvidesBinding<SearchTravelersFilterManager> {
    public final AppModule module;
    public Binding<CsApp> csApp;
    public Binding<Gson> gson;
    public ProvideSearchTravelersFilterManagerProvidesAdapter(AppModule module) {
      super("com.fentevia.mobile.manager.SearchTravelersFilterManager", true, "com.fentevia.mobile.AppModule", "provideSearchTravelersFilterManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      csApp = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", AppModule.class, getClass().getClassLoader(), true, true);
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", AppModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(csApp);
      getBindings.add(gson);
    }

    @Override
    public SearchTravelersFilterManager get() {
      // Takes the CsApp from its binding, which is the same object as module.app, plus the Gson
      // binding.
      return new SearchTravelersFilterManager(csApp.get(), gson.get());
    }
  }

  /**
   * Wired the same way as the travelers provider, under the hosts key. Only the class constructed
   * differs.
   */
  public static final class ProvideSearchHostsFilterManagerProvidesAdapter extends ProvidesBinding<SearchHostsFilterManager> {
    public final AppModule module;
    public Binding<CsApp> csApp;
    public Binding<Gson> gson;
    public ProvideSearchHostsFilterManagerProvidesAdapter(AppModule module) {
      super("com.fentevia.mobile.manager.SearchHostsFilterManager", true, "com.fentevia.mobile.AppModule", "provideSearchHostsFilterManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      csApp = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", AppModule.class, getClass().getClassLoader(), true, true);
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", AppModule.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(csApp);
      getBindings.add(gson);
    }

    @Override
    public SearchHostsFilterManager get() {
      return new SearchHostsFilterManager(csApp.get(), gson.get());
    }
  }

  /**
   * Serves RxJava's computation scheduler under the ComputationScheduler qualifier key.
   * GeoLocationManager requests that key.
   */
  public static final class ProvideComputationSchedulerProvidesAdapter extends ProvidesBinding<Scheduler> {
    public final AppModule module;
    public ProvideComputationSchedulerProvidesAdapter(AppModule module) {
      super("@com.fentevia.mobile.ComputationScheduler()/io.reactivex.Scheduler", true, "com.fentevia.mobile.AppModule", "provideComputationScheduler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Scheduler get() {
      // Schedulers.computation() returns RxJava's shared scheduler, so no new thread pool is made
      // per call.
      return Schedulers.computation();
    }
  }

  /**
   * The IO counterpart, under the IoScheduler qualifier key.
   */
  public static final class ProvideIoSchedulerProvidesAdapter extends ProvidesBinding<Scheduler> {
    public final AppModule module;
    public ProvideIoSchedulerProvidesAdapter(AppModule module) {
      super("@com.fentevia.mobile.IoScheduler()/io.reactivex.Scheduler", true, "com.fentevia.mobile.AppModule", "provideIoScheduler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Scheduler get() {
      // Schedulers.io() also returns RxJava's shared scheduler.
      return Schedulers.io();
    }
  }

  /**
   * Binds the unqualified CoroutineDispatcher key to the IO dispatcher. Any request for a plain
   * CoroutineDispatcher receives IO, not Main or Default.
   */
  public static final class ProvideCoroutineDispatcherProvidesAdapter extends ProvidesBinding<CoroutineDispatcher> {
    public final AppModule module;
    public ProvideCoroutineDispatcherProvidesAdapter(AppModule module) {
      super("kotlinx.coroutines.CoroutineDispatcher", true, "com.fentevia.mobile.AppModule", "provideCoroutineDispatcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CoroutineDispatcher get() {
      // Dispatchers.getIO() is the Java accessor for Kotlin's Dispatchers.IO property.
      return Dispatchers.getIO();
    }
  }

  /**
   * Contributes every provider under its key string. Each first argument must equal the key that
   * adapter passes to super, so "com.braze.Braze" appears both in ProvideBrazeProvidesAdapter's
   * constructor and in its contribute call.
   */
  @Override
  public void getBindings(BindingsGroup map, AppModule moduleObject) {
    // Every adapter created below shares this one module object, and therefore one CsApp.
    AppModule module = (AppModule) moduleObject;
    // The CsApp and Application keys are contributed separately, but both lead to module.app.
    map.contributeProvidesBinding("com.fentevia.mobile.CsApp", new ProvideSurfingApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.flow.Parcer<java.lang.Object>", new ProvideParcerProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.NotificationsInterceptor", new ProvideNotificationsInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.manager.CustomBrazeNotificationFactory", new ProvideCustomBrazeNotificationFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.manager.BrazePushEventHandler", new ProvideBrazePushEventHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.braze.Braze", new ProvideBrazeProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.manager.NetworkManager", new ProvideNetworkManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.manager.NotificationController", new ProvideNotificationControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.manager.GeoLocationManager", new ProvideGeoLocationManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.manager.SearchTravelersFilterManager", new ProvideSearchTravelersFilterManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.manager.SearchHostsFilterManager", new ProvideSearchHostsFilterManagerProvidesAdapter(module));
    // The two Scheduler providers go in under distinct qualified keys. Contributing both under the
    // bare "io.reactivex.Scheduler" key would collide.
    map.contributeProvidesBinding("@com.fentevia.mobile.ComputationScheduler()/io.reactivex.Scheduler", new ProvideComputationSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.fentevia.mobile.IoScheduler()/io.reactivex.Scheduler", new ProvideIoSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("kotlinx.coroutines.CoroutineDispatcher", new ProvideCoroutineDispatcherProvidesAdapter(module));
    // Analytics sends to Amplitude (key from the "amplitude_key" setting) and Firebase Analytics.
    map.contributeProvidesBinding("com.fentevia.mobile.Analytics", new AppModule$PlatformModule$$ModuleAdapter.ProvideFromApplicationProvidesAdapter<Analytics>(
        "com.fentevia.mobile.Analytics", "provideAnalytics", app -> new Analytics.AnalyticsImpl(module.app,
            AmplitudeKt.Amplitude(ApiModule.setting(app, "amplitude_key", "local"), app, config -> {
              // The configuration lambda installs an AmplitudeLoggerProvider on the Amplitude
              // config while the client is built. The Analytics provider's module name is recorded
              // as AppModule.PlatformModule by the generic adapter.
              config.setLoggerProvider(new AmplitudeLoggerProvider());
              // The lambda implements a Kotlin function type returning Unit, so Java code has to
              // return Unit.INSTANCE explicitly.
              return Unit.INSTANCE;
            }), FirebaseAnalytics.getInstance(app))));
    // Unsafe image URLs on the API host; ThumborUtils signs them with the Thumbor code.
    map.contributeProvidesBinding("com.squareup.pollexor.Thumbor", new AppModule$PlatformModule$$ModuleAdapter.ProvideFromApplicationProvidesAdapter<>(
        "com.squareup.pollexor.Thumbor", "provideThumbor", app -> Thumbor.create(new ApiModule().provideCsApiEndpoint(app))));
    // Returns Firebase's default RemoteConfig instance and ignores the Application argument. The
    // RemoteConfig provider below wraps that same default instance.
    map.contributeProvidesBinding("com.google.firebase.remoteconfig.FirebaseRemoteConfig", new AppModule$PlatformModule$$ModuleAdapter.ProvideFromApplicationProvidesAdapter<>(
        "com.google.firebase.remoteconfig.FirebaseRemoteConfig", "provideFirebaseRemoteConfig", app -> FirebaseRemoteConfig.getInstance()));
    // Exposes RemoteConfig, the app's interface over FirebaseRemoteConfig, under its own key. This
    // lets callers depend on the interface rather than on Firebase.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.util.RemoteConfig", new AppModule$PlatformModule$$ModuleAdapter.ProvideFromApplicationProvidesAdapter<RemoteConfig>(
        "com.fentevia.mobile.ui.util.RemoteConfig", "provideRemoteConfig", app -> {
          // Looked up again inside the lambda on each get rather than taken from the
          // FirebaseRemoteConfig binding. getInstance returns the default instance both ways.
          FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
          // What the app reads until a fetch brings the server's values.
          config.setDefaultsAsync(R.xml.remote_config_defaults);
          // Each method forwards one call. fetch and activate return Firebase's Tasks so callers
          // can chain on them, while getBoolean and getString read the currently active values.
          return new RemoteConfig() {
            @Override public boolean getBoolean(String key) { return config.getBoolean(key); }
            @Override public Task<?> activate() { return config.activate(); }
            @Override public String getString(String key) { return config.getString(key); }
            @Override public Task<?> fetch() { return config.fetch(); }
          };
        }));
  }
}
