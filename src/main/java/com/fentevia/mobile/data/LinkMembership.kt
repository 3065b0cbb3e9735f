/*
 * Runtime-retained injection qualifier that separates one binding from others of the same type.
 */
package com.fentevia.mobile.data

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class LinkMembership
