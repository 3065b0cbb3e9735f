/*
 * Runtime-retained Dagger qualifier that tells one injected binding apart from others of its type.
 */
package com.fentevia.mobile.data.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FacebookId {
}
