package com.fentevia.mobile.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Http cache to use for images.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpImageCache {
}
