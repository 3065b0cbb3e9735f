/*
 * Declares a runtime-retained qualifier annotation used to distinguish injected values.
 */
package com.fentevia.mobile.data

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class InternalAccessToken
