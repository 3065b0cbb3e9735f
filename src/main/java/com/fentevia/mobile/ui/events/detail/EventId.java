/*
 * Runtime qualifier marking the injected String that holds the current event id.
 */
package com.fentevia.mobile.ui.events.detail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface EventId {
}
