package com.solvovik.mvp;

/**
 * A piece of behaviour that is added to a host of type T (an activity, a fragment) instead of
 * being inherited; it marks the class and declares nothing.
 */
public interface Feature<T> {
}
