package com.fentevia.mobile.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Used to inject the Amplitude key.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AmplitudeKey {
}
