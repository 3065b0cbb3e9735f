/*
 * Runtime-retained javax.inject qualifier that tells one binding of a type apart from other
 * bindings of the same type.
 */
package com.fentevia.mobile.data.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AwsBucket {
}
