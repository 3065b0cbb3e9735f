package com.fentevia.mobile.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type level annotation to specify keyboard settings.
 * All boolean fields default to false.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyboardOptions {
  /**
   * Runtime retention lets these flags be read from the annotated type through reflection.
   */
  boolean adjustPan() default false;

  boolean adjustResize() default false;

  boolean alwaysHide() default false;
}
