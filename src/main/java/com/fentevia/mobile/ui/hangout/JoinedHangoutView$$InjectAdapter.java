/*
 * Fills the injected fields of a JoinedHangoutView from bindings looked up through a Linker.
 * attach must run first: it requests one binding per key string and stores each one in a field.
 * getDependencies then reports those same fields, and injectMembers reads a value from each and
 * assigns most of them to the view. The last binding is keyed by the BaseSwipeableContentView
 * members key, so injection ends by passing the same view to that binding for its inherited
 * fields.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.fentevia.mobile.util.Consumable;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * A {@link Binding} implementation which handles injections of type "members" for
 * {@link JoinedHangoutView}.
 */
public final class JoinedHangoutView$$InjectAdapter extends Binding<JoinedHangoutView> {

  /**
   * Each field holds the binding that attach requested for one key. All of them are null until
   * attach runs, so calling getDependencies or injectMembers earlier would add nulls or throw a
   * NullPointerException.
   */
  public Binding picassoBinding;
  public Binding thumborBinding;
  public Binding apiBinding;
  public Binding flowPathBinding;
  public Binding hangoutManagerBinding;
  public Binding consumableBinding;
  public Binding remoteConfigBinding;
  public Binding analyticsBinding;
  public Binding remoteConfigSecondBinding;
  public Binding superBinding;

  /**
   * The key names JoinedHangoutView with a members/ prefix, the same form attach uses when it
   * requests the parent class's binding.
   */
  public JoinedHangoutView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.hangout.JoinedHangoutView", false,
        JoinedHangoutView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", JoinedHangoutView.class,
        JoinedHangoutView$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", JoinedHangoutView.class,
        JoinedHangoutView$$InjectAdapter.class.getClassLoader(), true, true);
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", JoinedHangoutView.class,
        JoinedHangoutView$$InjectAdapter.class.getClassLoader(), true, true);
    apiBinding =
        linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", JoinedHangoutView.class,
            JoinedHangoutView$$InjectAdapter.class.getClassLoader(), true, true);
    hangoutManagerBinding =
        linker.requestBinding("com.fentevia.mobile.manager.HangoutManager", JoinedHangoutView.class,
            JoinedHangoutView$$InjectAdapter.class.getClassLoader(), true, true);
    // The key text carries the ShouldRefresh qualifier and the Boolean type argument as well as
    // the Consumable type name.
    consumableBinding =
        linker.requestBinding("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>",
            JoinedHangoutView.class, JoinedHangoutView$$InjectAdapter.class.getClassLoader(), true, true);
    remoteConfigBinding =
        linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", JoinedHangoutView.class,
            JoinedHangoutView$$InjectAdapter.class.getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", JoinedHangoutView.class,
        JoinedHangoutView$$InjectAdapter.class.getClassLoader(), true, true);
    // Requests the RemoteConfigManager key a second time and stores the result in a separate
    // field.
    remoteConfigSecondBinding =
        linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", JoinedHangoutView.class,
            JoinedHangoutView$$InjectAdapter.class.getClassLoader(), true, true);
    // This is the parent class's members binding; it is the only request that passes false as its
    // fourth argument.
    superBinding =
        linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseSwipeableContentView", JoinedHangoutView.class,
            JoinedHangoutView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies at run time.
   */
  @Override public void getDependencies(Set errors, Set dependencies) {
    // Reports the same ten bindings that attach stored, in the order attach requested them; the
    // errors set is never touched.
    dependencies.add(flowPathBinding);
    dependencies.add(picassoBinding);
    dependencies.add(thumborBinding);
    dependencies.add(apiBinding);
    dependencies.add(hangoutManagerBinding);
    dependencies.add(consumableBinding);
    dependencies.add(remoteConfigBinding);
    dependencies.add(analyticsBinding);
    dependencies.add(remoteConfigSecondBinding);
    dependencies.add(superBinding);
  }

  /**
   * Injects any member fields annotated with this binding's keys.
   */
  @Override public void injectMembers(JoinedHangoutView object) {
    JoinedHangoutView view = (JoinedHangoutView) object;
    view.flowPath = (FlowPath) flowPathBinding.get();
    view.picasso = (Picasso) picassoBinding.get();
    view.thumbor = (Thumbor) thumborBinding.get();
    view.api = (FenteviaServiceAPI) apiBinding.get();
    // Resolved but not kept on the view
    HangoutManager hangoutManager = (HangoutManager) hangoutManagerBinding.get();
    // Becomes the view's shouldRefresh, which onAttachedToWindow reads and then clears.
    view.shouldRefresh = (Consumable) consumableBinding.get();
    RemoteConfigManager remoteConfigManager = (RemoteConfigManager) remoteConfigBinding.get();
    view.analytics = (Analytics) analyticsBinding.get();
    RemoteConfigManager secondRemoteConfigManager = (RemoteConfigManager) remoteConfigSecondBinding.get();
    // Runs after this class's own fields are set, so the inherited BaseSwipeableContentView fields
    // are filled on the same object by the parent's binding.
    superBinding.injectMembers(view);
  }
}
