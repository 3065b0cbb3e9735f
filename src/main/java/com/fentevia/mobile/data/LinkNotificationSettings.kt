/*
 * Declares a runtime-retained qualifier annotation allowed only on fields, functions and
 * constructors, for distinguishing injected values.
 */
package com.fentevia.mobile.data

import javax.inject.Qualifier
import kotlin.annotation.AnnotationTarget.CONSTRUCTOR
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
@Target(FIELD, FUNCTION, CONSTRUCTOR)
annotation class LinkNotificationSettings
