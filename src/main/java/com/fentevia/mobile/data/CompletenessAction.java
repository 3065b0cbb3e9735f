/*
 * Runtime-retained qualifier; an injection point marked with it matches only bindings carrying it
 * too.
 */
package com.fentevia.mobile.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface CompletenessAction {
}
