/*
 * Holds per-class action bar settings, kept at runtime and applicable to types only; titleRes
 * defaults to -1 and menuRes to 0.
 */
package com.fentevia.mobile.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface ActionBarOptions {

  int titleRes() default -1;

  boolean hideTitle() default false;

  boolean hideSearch() default false;

  boolean showHomeUp() default true;

  boolean hideActionBar() default false;

  int menuRes() default 0;
}
