/*
 * Holds the shared name suffixes for adapter classes, each made of the "$$" separator followed by
 * a kind; the private constructor keeps the class from being instantiated.
 */
package com.fentevia.mobile.dagger.internal.loaders;

public final class GeneratedAdapters {
  private static final String SEPARATOR = "$$";
  public static final String INJECT_ADAPTER_SUFFIX = SEPARATOR + "InjectAdapter";
  public static final String MODULE_ADAPTER_SUFFIX = SEPARATOR + "ModuleAdapter";
  public static final String STATIC_INJECTION_SUFFIX = SEPARATOR + "StaticInjection";

  private GeneratedAdapters() { }
}
