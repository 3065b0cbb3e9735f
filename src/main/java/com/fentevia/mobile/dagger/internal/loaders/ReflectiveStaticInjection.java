package com.fentevia.mobile.dagger.internal.loaders;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Keys;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.StaticInjection;

import java.lang.reflect.Field;

public final class ReflectiveStaticInjection extends StaticInjection {
    public final Field[] fields;
    public final ClassLoader classLoader;

    /**
     * Null until attach runs. Each attach replaces the whole array and requests every binding
     * again.
     */
    public Binding[] fieldBindings;

    public ReflectiveStaticInjection(ClassLoader classLoader, Field[] fields) {
        this.fields = fields;
        this.classLoader = classLoader;
    }

    @Override
    public final void attach(Linker linker) {
        // Look up bindings for the fields we want to inject.

        fieldBindings = new Binding[fields.length];
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // The key includes the field's annotations, so qualifiers distinguish fields of the
            // same type.
            String key =
                    Keys.get(field.getGenericType(), field.getAnnotations(), field);
            fieldBindings[i] = linker.requestBinding(key, field, classLoader, true);
        }
    }
}
