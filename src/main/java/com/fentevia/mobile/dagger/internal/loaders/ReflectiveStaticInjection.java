/*
 * Sets the static @Inject fields of one class by reflection. create collects the class's own
 * static @Inject fields. attach asks the Linker for a binding per field, keyed from the field's
 * generic type and annotations, and inject writes each binding's value into its field. attach must
 * run before inject, because inject reads the fieldBindings array that attach creates.
 */
package com.fentevia.mobile.dagger.internal.loaders;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Keys;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.StaticInjection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ReflectiveStaticInjection extends StaticInjection {
    public final Field[] fields;
    public final ClassLoader classLoader;

    public Binding[] fieldBindings;

    public ReflectiveStaticInjection(ClassLoader classLoader, Field[] fields) {
        this.fields = fields;
        this.classLoader = classLoader;
    }

    @Override
    public final void attach(Linker linker) {
        // Look up bindings for the fields we want to inject.

        fieldBindings = new Binding[fields.length];
        // Each call builds a new array, so bindings from an earlier attach are replaced rather
        // than reused.
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            String key =
                    Keys.get(field.getGenericType(), field.getAnnotations(), field);
            fieldBindings[i] = linker.requestBinding(key, field, classLoader);
        }
    }

    @Override
    public final void inject() {
        try {
            for (int i = 0; i < fields.length; i++) {
                // The null target is how Field.set writes a static field.
                fields[i].set(null, fieldBindings[i].get());
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Collects the static {@code @Inject} fields declared by {@code injectedClass}; a class without
     * any is an error.
     */
    public static StaticInjection create(Class<?> injectedClass) {
        List<Field> fields = new ArrayList<Field>();
        // getDeclaredFields covers only this class, so static fields declared in superclasses are
        // not injected.
        for (Field field : injectedClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(Inject.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        if (fields.isEmpty()) {
            throw new IllegalArgumentException("No static injections: " + injectedClass.getName());
        }
        return new ReflectiveStaticInjection(injectedClass.getClassLoader(),
                fields.toArray(new Field[fields.size()]));
    }
}
