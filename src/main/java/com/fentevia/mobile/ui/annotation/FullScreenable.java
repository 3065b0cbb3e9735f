/*
 * Runtime-visible marker annotation for types; it declares no members and carries no values.
 */
package com.fentevia.mobile.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FullScreenable {
}
