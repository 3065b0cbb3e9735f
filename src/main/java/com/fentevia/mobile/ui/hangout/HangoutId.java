/*
 * Qualifier that marks the injected String carrying the current hangout's id.
 */
package com.fentevia.mobile.ui.hangout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HangoutId {
}
