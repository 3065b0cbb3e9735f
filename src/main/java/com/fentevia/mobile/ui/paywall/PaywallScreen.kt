/*
 * Declares the parcelable paywall screen: it carries the Args it was created with, names its
 * Mortar scope after the class, and supplies a Dagger module that injects PaywallView. The module
 * provides those same Args and builds a PaywallLauncher from app-wide objects plus these Args.
 */
package com.fentevia.mobile.ui.paywall

import androidx.work.WorkManager
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.android.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.dagger.Provides
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.PaywallLauncher
import com.fentevia.mobile.util.PersistentScreen
import kotlinx.parcelize.Parcelize

@Layout(R.layout.screen_paywall)
@Parcelize
class PaywallScreen(
    val args: Args
) : PersistentScreen(), Blueprint {

  override fun getDaggerModule() = DaggerModule()

  override fun getMortarScopeName(): String = PaywallScreen::class.java.name

  @Module(
      injects = [
        PaywallView::class
      ]
  )
  /**
   * Inner class, so each provider reads the args of the screen instance that created it.
   */
  inner class DaggerModule {

    @Provides fun providePaywallArgs(): Args = args

    @Provides
    fun providePaywallLauncher(
        csApp: CsApp,
        workManager: WorkManager,
        flowPath: FlowPath,
        csAccount: CsAccount,
        activityOwner: ActivityOwner
    ): Launcher {
      return PaywallLauncher(
          application = csApp,
          workManager = workManager,
          flow = flowPath,
          account = csAccount,
          activityOwner = activityOwner,
          args = args
      )
    }
  }
}
