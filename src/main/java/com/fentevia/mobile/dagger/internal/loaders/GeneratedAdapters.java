package com.fentevia.mobile.dagger.internal.loaders;

/**
 * Final and without members, so it holds no state and declares no behaviour.
 */
public final class GeneratedAdapters {

}
