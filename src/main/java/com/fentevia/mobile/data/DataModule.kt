/*
 * Declares an empty, open dependency module that contributes no bindings itself.
 */
package com.fentevia.mobile.data

import com.fentevia.mobile.dagger.Module

@Module
open class DataModule
