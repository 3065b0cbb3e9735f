/*
 * Runtime-retained injection qualifier that tells one binding apart from others of its type.
 */
package com.fentevia.mobile.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface VerificationSource {
}
