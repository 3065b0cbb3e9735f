/*
 * Declares a dependency-injection qualifier that marks which injected value is meant.
 */
package com.fentevia.mobile.data

import javax.inject.Qualifier

@Qualifier
@Retention
annotation class GoogleMapsKey
