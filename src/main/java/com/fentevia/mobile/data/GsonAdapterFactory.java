/*
 * Marker for auto-value-gson, which generates the factory implementation for AutoValue types.
 */
package com.fentevia.mobile.data;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

@GsonTypeAdapterFactory
public abstract class GsonAdapterFactory implements TypeAdapterFactory {
}
