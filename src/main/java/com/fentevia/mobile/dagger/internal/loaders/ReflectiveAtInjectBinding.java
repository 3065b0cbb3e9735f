package com.fentevia.mobile.dagger.internal.loaders;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Set;

/**
 * A binding for injectable classes that uses the {@code @Inject} annotation
 * and reflection for locating and injecting into constructors and fields.
 */
public final class ReflectiveAtInjectBinding<T> extends Binding<T> {
    /**
     * Keys in request order: one per injected field, one per constructor parameter, then one for
     * the supertype when supertypeClass is set.
     */
    public final String[] keys;
    public final Field[] injectedFields;
    public final Binding<? super T>[] constructorBindings;
    public final Binding<Object>[] fieldBindings;
    public Binding<? super T> supertypeBinding;
    public final Class<? super T> supertypeClass;
    public final Constructor<T> injectConstructor;
    public final ClassLoader classLoader;

    /**
     * Constructs a new {@code ReflectiveAtInjectBinding} for the given keys, type,
     * injected fields, inject constructor, supertype and the keys of the bindings to request.
     */
    public ReflectiveAtInjectBinding(String key, String membersKey, boolean singleton, Class<?> type,
                                     Field[] injectedFields, Constructor<?> injectConstructor, int constructorBindingsLength, Class<?> supertypeClass, String[] keys) {
        super(key, membersKey, type, singleton);
        this.injectConstructor = (Constructor<T>) injectConstructor;
        this.injectedFields = injectedFields;
        this.supertypeClass = (Class<? super T>) supertypeClass;
        this.keys = keys;
        // Slots start empty, and attach fills them. get and injectMembers read them, so attach
        // must run first.
        this.constructorBindings = new Binding[constructorBindingsLength];
        this.fieldBindings = new Binding[injectedFields.length];
        classLoader = type.getClassLoader();
    }

    public static final int initialCount = 0;

    /**
     * Requests the bindings of the fields, the constructor parameters and the supertype,
     * taking their keys in that order.
     */
    @SuppressWarnings("unchecked")
    @Override public final void attach(Linker linker) {
        // The counter advances even past slots that are already filled, so a repeated attach still
        // reads each key at its own index. Example: two fields use keys 0 and 1, one parameter
        // uses key 2, and the supertype uses key 3.
        int count = initialCount;
        for (int i = 0; i < injectedFields.length; i++,count++) {
            Binding b = fieldBindings[i];
            if (b == null) {
                b = linker.requestBinding(keys[count], injectedFields[i], classLoader, true);
                fieldBindings[i] = b;
            }
        }
        if (injectConstructor != null) {
            for (int i = 0; i < constructorBindings.length; i++,count++) {
                Binding b = constructorBindings[i];
                if (b == null) {
                    b = linker.requestBinding(keys[count], injectConstructor, classLoader, true);
                    constructorBindings[i] = b;
                }
            }
        }

        if (supertypeClass != null && supertypeBinding == null) {
            supertypeBinding =
                    (Binding<? super T>) linker.requestBinding(keys[count], membersKey, classLoader, false);
        }
    }

    /**
     * Constructor parameters are needed to create an instance, while fields and the supertype
     * matter only for member injection, so they go to separate sets.
     */
    @Override public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        if (constructorBindings != null) {
            Collections.addAll(getBindings, constructorBindings);
        }

        Collections.addAll(injectMembersBindings, fieldBindings);
        if (supertypeBinding != null) {
            injectMembersBindings.add(supertypeBinding);
        }
    }

    /**
     * This class's fields are set before the supertype injects its own members.
     */
    @Override public final void injectMembers(T t) {
        try {
            for (int i = 0; i < injectedFields.length; i++) {
                Binding binding = fieldBindings[i];
                injectedFields[i].set(t, binding.get());
            }
            if (supertypeBinding != null) {
                supertypeBinding.injectMembers(t);
            }
        } catch (IllegalAccessException e) {
            // Not expected at this point, so it is raised as an error instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Constructs an instance of {@code T} and injects the fields that need to be injected.
     */
    @Override public final T get() {
        // Without an inject constructor this binding can only inject members.
        if (injectConstructor == null) {
            throw new UnsupportedOperationException();
        }

        Object[] args = new Object[constructorBindings.length];
        for (int i = 0; i < constructorBindings.length; i++) {
            Binding<?> binding = constructorBindings[i];
            args[i] = binding.get();
        }

        T result;
        try {
            result = injectConstructor.newInstance(args);
        } catch (InvocationTargetException ite) {
            // A RuntimeException thrown by the constructor propagates unwrapped. Any other cause,
            // including an Error, is wrapped.
            Throwable e = ite.getCause();
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new RuntimeException(e);
            }
        } catch (IllegalAccessException iae) {
            throw new AssertionError(iae);
        } catch (InstantiationException ie) {
            throw new RuntimeException(ie);
        }
        // Members are injected only after the constructor returns, so the constructor never sees
        // injected field values.
        injectMembers(result);
        return result;
    }

    @Override public final String toString() {
        return provideKey != null ? provideKey : membersKey;
    }
}
