/*
 * Gson factory that supplies the DashboardLocal type adapter for DashboardLocal and any subtype of
 * it. For every other type it returns null, which tells Gson to try its other factories.
 */
package com.fentevia.mobile.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * The {@link com.google.gson.TypeAdapterFactory} for the AutoValue classes generated
 * with the Gson extension.
 */
final class AutoValueGson_GsonAdapterFactory extends GsonAdapterFactory {
    public AutoValueGson_GsonAdapterFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = (Class<? super T>) type.getRawType();
        if (DashboardLocal.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new $$AutoValue_DashboardLocal.GsonTypeAdapter(gson);
        }
        return null;
    }
}
