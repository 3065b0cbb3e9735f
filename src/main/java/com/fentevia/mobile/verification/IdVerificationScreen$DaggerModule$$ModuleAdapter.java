/*
 * Registers two provided bindings for the ID verification module: the Ixsafen capture steps array
 * and the Ixsafen client. getBindings adds one adapter per key to the BindingsGroup. The linker
 * later calls each adapter's attach to resolve its one dependency, and then get() produces the
 * value. The steps adapter reads CsAccount and the client adapter reads CsApp, and each reports
 * that dependency through getDependencies.
 */
package com.fentevia.mobile.verification;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.data.CsAccount;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenFactory;
import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

import java.util.Set;

/**
 * Supplies the FlowStep[] and Ixsafen bindings declared by IdVerificationScreen.DaggerModule.
 */
public final class IdVerificationScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<IdVerificationScreen.DaggerModule> {
  /**
   * Key of the only type this module lists for injection; the "members/" prefix is the form used
   * for field injection, matching the members key of IdVerificationView$$InjectAdapter.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.verification.IdVerificationView"};
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public IdVerificationScreen$DaggerModule$$ModuleAdapter() {
    super(IdVerificationScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, IdVerificationScreen.DaggerModule module) {
    IdVerificationScreen.DaggerModule daggerModule = (IdVerificationScreen.DaggerModule) module;
    // Keys are fully qualified type names held as strings, so they must match the strings
    // consumers request character for character; IdVerificationView$$InjectAdapter asks for
    // exactly these two keys.
    map.contributeProvidesBinding("com.ixsafen.android.sdk.capture.ui.options.FlowStep[]",
        new ProvideIxsaFenStepsProvidesAdapter(daggerModule));
    map.contributeProvidesBinding("com.ixsafen.android.sdk.capture.Ixsafen",
        new ProvideIxsaFenProvidesAdapter(daggerModule));
  }

  @Override
  public IdVerificationScreen.DaggerModule newModule() {
    return new IdVerificationScreen.DaggerModule();
  }

  /**
   * Produces the capture step list; the module instance is stored, but get() builds the array
   * itself without calling into it.
   */
  public static final class ProvideIxsaFenStepsProvidesAdapter extends ProvidesBinding<FlowStep[]> {
    public final IdVerificationScreen.DaggerModule module;
    public Binding accountBinding;
    public ProvideIxsaFenStepsProvidesAdapter(IdVerificationScreen.DaggerModule module) {
      super("com.ixsafen.android.sdk.capture.ui.options.FlowStep[]", false, "com.fentevia.mobile.verification.IdVerificationScreen.DaggerModule", "provideIxsaFenSteps");
      this.module = module;
      setLibrary(false);
    }
    @Override
    public void attach(Linker linker) {
      // Must run before get(), which reads accountBinding without a null check.
      accountBinding = linker.requestBinding("com.fentevia.mobile.data.CsAccount", IdVerificationScreen.DaggerModule.class, ProvideIxsaFenStepsProvidesAdapter.class.getClassLoader());
    }

    @Override
    public FlowStep[] get() {
      CsAccount account = (CsAccount) accountBinding.get();
      // Video face capture without intro when the account uses it, photo capture otherwise
      FlowStep faceStep = account.isVideoFaceCaptureEnabled()
          ? FaceCaptureStepBuilder.forVideo().withIntro(false).build()
          : FaceCaptureStepBuilder.forPhoto().build();
      // Always two steps with the document first: with video capture enabled the result is
      // [CAPTURE_DOCUMENT, video face step without intro], otherwise [CAPTURE_DOCUMENT, photo face
      // step].
      return new FlowStep[] {FlowStep.CAPTURE_DOCUMENT, faceStep};
    }

    @Override
    public void getDependencies(Set allBindings, Set ignoreBindings) {
      allBindings.add(accountBinding);
    }
  }

  public static final class ProvideIxsaFenProvidesAdapter extends ProvidesBinding<Ixsafen> {
    public final IdVerificationScreen.DaggerModule module;
    public Binding appBinding;
    public ProvideIxsaFenProvidesAdapter(IdVerificationScreen.DaggerModule module) {
      // Same shape as the steps adapter, except that the second constructor flag is true here and
      // the dependency is CsApp.
      super("com.ixsafen.android.sdk.capture.Ixsafen", true, "com.fentevia.mobile.verification.IdVerificationScreen.DaggerModule", "provideIxsaFen");
      this.module = module;
      setLibrary(false);
    }
    @Override
    public void attach(Linker linker) {
      appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", IdVerificationScreen.DaggerModule.class, ProvideIxsaFenProvidesAdapter.class.getClassLoader());
    }

    @Override
    public Ixsafen get() {
      CsApp app = (CsApp) appBinding.get();
      // Builds the Ixsafen client from the application instance.
      return IxsafenFactory.create(app).getClient();
    }

    @Override
    public void getDependencies(Set allBindings, Set ignoreBindings) {
      allBindings.add(appBinding);
    }
  }
}
