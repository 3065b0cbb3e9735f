/*
 * Runtime-retained javax.inject qualifier annotation that tells one binding apart from others of
 * its type.
 */
package com.fentevia.mobile.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ShouldRefresh {
}
