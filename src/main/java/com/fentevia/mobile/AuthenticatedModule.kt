/*
 * Carries the CsAccount that the module adapter's providers read through its account field.
 */
package com.fentevia.mobile

import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.manager.CsAccount

@Module
class AuthenticatedModule(
        @JvmField val account: CsAccount
)
