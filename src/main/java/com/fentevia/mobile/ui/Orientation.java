/*
 * Runtime-visible annotation on screen classes giving an orientation value, default -1, and a
 * lockTablets flag, default false.
 */
package com.fentevia.mobile.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Screen orientation for an annotated screen class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Orientation {

  int value() default -1;

  boolean lockTablets() default false;
}
