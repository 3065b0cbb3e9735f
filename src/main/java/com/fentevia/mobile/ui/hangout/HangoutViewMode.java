/*
 * A runtime-retained qualifier annotation that tells apart injected bindings sharing one type.
 */
package com.fentevia.mobile.ui.hangout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface HangoutViewMode {
}
