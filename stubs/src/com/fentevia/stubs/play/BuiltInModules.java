// Stand-in for Play's feature delivery (the Play Store's split install service, which can't be had
// here): this build carries the code of the app's dynamic "verification" module in the app itself,
// so that module is reported installed and nothing is downloaded. Listeners hear nothing, as no
// install session ever runs.
package com.fentevia.stubs.play;

import android.app.Activity;

import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class BuiltInModules implements SplitInstallManager {
  private static final Set<String> MODULES = Collections.singleton("verification");

  @Override public Set<String> getInstalledModules() {
    return new HashSet<>(MODULES);
  }

  @Override public Set<String> getInstalledLanguages() {
    return new HashSet<>();
  }

  @Override public void registerListener(SplitInstallStateUpdatedListener listener) {
  }

  @Override public void unregisterListener(SplitInstallStateUpdatedListener listener) {
  }

  @Override public void a(SplitInstallStateUpdatedListener listener) {
  }

  @Override public void b(SplitInstallStateUpdatedListener listener) {
  }

  /** Only modules the build carries can be asked for; they are installed, so no session starts. */
  @Override public Task<Integer> startInstall(SplitInstallRequest request) {
    return MODULES.containsAll(request.getModuleNames()) ? Tasks.a(0)
        : Tasks.b(new IllegalArgumentException("Module not in this build: " + request.getModuleNames()));
  }

  @Override public boolean startConfirmationDialogForResult(SplitInstallSessionState state, Activity activity, int code) {
    return false;
  }

  @Override public boolean startConfirmationDialogForResult(SplitInstallSessionState state,
      IntentSenderForResultStarter starter, int code) {
    return false;
  }

  @Override public Task<Void> cancelInstall(int sessionId) {
    return Tasks.a(null);
  }

  @Override public Task<SplitInstallSessionState> getSessionState(int sessionId) {
    return Tasks.b(new IllegalArgumentException("No install session " + sessionId));
  }

  @Override public Task<List<SplitInstallSessionState>> getSessionStates() {
    return Tasks.a(Collections.emptyList());
  }

  @Override public Task<Void> deferredInstall(List<String> modules) {
    return Tasks.a(null);
  }

  @Override public Task<Void> deferredUninstall(List<String> modules) {
    return Tasks.a(null);
  }

  @Override public Task<Void> deferredLanguageInstall(List<Locale> languages) {
    return Tasks.a(null);
  }

  @Override public Task<Void> deferredLanguageUninstall(List<Locale> languages) {
    return Tasks.a(null);
  }
}
