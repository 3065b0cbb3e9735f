/*
 * Registers the report-end screen's module with the injection framework. The constructor passes
 * the module class, the one members-injection key for ReportEndView and the include and
 * static-injection lists to the base adapter. getBindings contributes two provider bindings keyed
 * by the Args and Data type names. Each nested provider keeps the module instance it was built
 * with and, on get, calls the matching module method. As a result, each Args request builds a new
 * Args from the screen's fields, while each Data request returns the screen's one blockState
 * object.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class ReportEndScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ReportEndScreen.DaggerModule>
{
	public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.posttrip.ReportEndView" };
	public static final Class<?>[] STATIC_INJECTIONS = { };
	public static final Class<?>[] INCLUDES = { };

	public ReportEndScreen$DaggerModule$$ModuleAdapter()
	{
		super(com.fentevia.mobile.ui.posttrip.ReportEndScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS,
				false, INCLUDES, true, false);
	}

	@Override
	public final void getBindings(BindingsGroup bindings, ReportEndScreen.DaggerModule module)
	{
		// These key strings write nested classes with '$' and must match the keys that
		// ReportEndScreen$Presenter$$InjectAdapter.attach requests for Args and Data.
		bindings.contributeProvidesBinding("com.fentevia.mobile.ui.posttrip.ReportEndScreen$Presenter$Args",
				new ReportEndScreen$DaggerModule$$ModuleAdapter.ProvidesProfileArgsProvidesAdapter(module));
		bindings.contributeProvidesBinding("com.fentevia.mobile.ui.posttrip.ReportEndScreen$Presenter$Data",
				new ReportEndScreen$DaggerModule$$ModuleAdapter.ProvidesProfileDataProvidesAdapter(module));
	}

	public static final class ProvidesProfileArgsProvidesAdapter extends ProvidesBinding<ReportEndScreen.Presenter.Args>
	{
		/**
		 * Set once in the constructor; get reads the screen's current feedback and skipped values
		 * through it.
		 */
		public final ReportEndScreen.DaggerModule module;

		public ProvidesProfileArgsProvidesAdapter(ReportEndScreen.DaggerModule module)
		{
			super("com.fentevia.mobile.ui.posttrip.ReportEndScreen$Presenter$Args",
					false, "com.fentevia.mobile.ui.posttrip.ReportEndScreen.DaggerModule", "providesProfileArgs");
			this.module = module;
			setLibrary(false);
		}

		@Override
		public final ReportEndScreen.Presenter.Args get()
		{
			return module.providesProfileArgs();
		}
	}

	public static final class ProvidesProfileDataProvidesAdapter extends ProvidesBinding<ReportEndScreen.Presenter.Data>
	{
		/**
		 * Same module instance as the Args provider receives, so both read from one screen.
		 */
		public final ReportEndScreen.DaggerModule module;

		public ProvidesProfileDataProvidesAdapter(ReportEndScreen.DaggerModule module)
		{
			super("com.fentevia.mobile.ui.posttrip.ReportEndScreen$Presenter$Data",
					false, "com.fentevia.mobile.ui.posttrip.ReportEndScreen.DaggerModule", "providesProfileData");
			this.module = module;
			setLibrary(false);
		}

		@Override
		public final ReportEndScreen.Presenter.Data get()
		{
			// Returns the screen's blockState itself rather than a copy, so the presenter and the
			// screen see the same blockedBy value.
			return module.providesProfileData();
		}
	}
}
