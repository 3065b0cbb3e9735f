/*
 * Declares an annotation that can be placed on types and is kept at runtime, so it can be read by
 * reflection. Its one flag, enabled, defaults to true.
 */
package com.fentevia.mobile.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableDrawer {
  boolean enabled() default true;
}
