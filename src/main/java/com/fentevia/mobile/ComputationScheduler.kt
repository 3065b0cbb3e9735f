/*
 * Dependency-injection qualifier, kept at runtime, for fields, functions, parameters and
 * constructors.
 */
package com.fentevia.mobile

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CONSTRUCTOR
)
annotation class ComputationScheduler
