/*
 * Annotation named Moshi, kept at runtime and declaring no members.
 */
package com.fentevia.api.util

@Retention(AnnotationRetention.RUNTIME)
annotation class Moshi
