/*
 * Builds and runs an injection binding for a class by reflection. create scans the class chain for
 * instance @Inject fields and the class for a single @Inject constructor, then records one key per
 * field, per constructor parameter and for the superclass, in that order. attach asks the Linker
 * for a binding per key and walks the same order, so key indices stay aligned. get resolves the
 * constructor arguments, calls the constructor and hands the new object to injectMembers, which
 * sets the fields and then delegates to the superclass binding. attach must run before get or
 * injectMembers, because both read the binding arrays it fills.
 */
package com.fentevia.mobile.dagger.internal.loaders;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Keys;
import com.fentevia.mobile.dagger.internal.Linker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A binding for injectable classes that uses the {@code @Inject} annotation
 * and reflection for locating and injecting into constructors and fields.
 */
public final class ReflectiveAtInjectBinding<T> extends Binding<T> {
    /**
     * Ordered as fields, then constructor parameters, then the superclass members key. For
     * example, two fields, a one-parameter constructor and a non-platform superclass give four
     * keys: indices 0–1 for the fields, 2 for the parameter and 3 for the superclass.
     */
    public final String[] keys;
    /**
     * Instance fields to set, already made accessible by create; each index matches the same index
     * in fieldBindings.
     */
    public final Field[] injectedFields;
    /**
     * One slot per constructor parameter, filled by attach; the array has length zero when there
     * is no constructor.
     */
    public final Binding<? super T>[] constructorBindings;
    public final Binding<Object>[] fieldBindings;
    /**
     * Not final because attach sets it after construction; it stays null when there is no
     * superclass to inject.
     */
    public Binding<? super T> supertypeBinding;
    public final Class<? super T> supertypeClass;
    public final Constructor<T> injectConstructor;
    /**
     * Class loader of the bound type, passed with every Linker request.
     */
    public final ClassLoader classLoader;

    /**
     * Constructs a new {@code ReflectiveAtInjectBinding} for the given keys, type,
     * injected fields, inject constructor, supertype and the keys of the bindings to request.
     */
    public ReflectiveAtInjectBinding(String key, String membersKey, boolean singleton, Class<?> type,
                                     Field[] injectedFields, Constructor<?> injectConstructor, int constructorBindingsLength, Class<?> supertypeClass, String[] keys) {
        super(key, membersKey, singleton, type);
        this.injectConstructor = (Constructor<T>) injectConstructor;
        this.injectedFields = injectedFields;
        this.supertypeClass = (Class<? super T>) supertypeClass;
        this.keys = keys;
        // Slots start null for attach to fill; the sizes come from the constructor parameter count
        // and the field count.
        this.constructorBindings = new Binding[constructorBindingsLength];
        this.fieldBindings = new Binding[injectedFields.length];
        classLoader = type.getClassLoader();
    }

    /**
     * Starting index into keys for the walk in attach.
     */
    public static final int initialCount = 0;

    /**
     * Requests the bindings of the fields, the constructor parameters and the supertype,
     * taking their keys in that order.
     */
    @SuppressWarnings("unchecked")
    @Override public final void attach(Linker linker) {
        // count runs on across all three loops and advances even for slots that are already
        // filled, so each binding takes the key at its own position.
        int count = initialCount;
        for (int i = 0; i < injectedFields.length; i++,count++) {
            Binding b = fieldBindings[i];
            if (b == null) {
                b = linker.requestBinding(keys[count], injectedFields[i], classLoader);
                fieldBindings[i] = b;
            }
        }
        // With no constructor there are no parameter keys, so skipping this loop leaves count
        // pointing at the superclass key.
        if (injectConstructor != null) {
            for (int i = 0; i < constructorBindings.length; i++,count++) {
                Binding b = constructorBindings[i];
                if (b == null) {
                    b = linker.requestBinding(keys[count], injectConstructor, classLoader);
                    constructorBindings[i] = b;
                }
            }
        }

        if (supertypeClass != null && supertypeBinding == null) {
            supertypeBinding =
                    (Binding<? super T>) linker.requestBinding(keys[count], membersKey, classLoader, false, true);
        }
    }

    /**
     * Constructor bindings are needed to create an instance, so they go into the first set. Field
     * and superclass bindings are only needed to inject members, so they go into the second.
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

    @Override public final void injectMembers(T t) {
        try {
            for (int i = 0; i < injectedFields.length; i++) {
                Binding binding = fieldBindings[i];
                // Fields are set in the order create found them: the class's own declared fields
                // first, then those of each superclass.
                injectedFields[i].set(t, binding.get());
            }
            if (supertypeBinding != null) {
                supertypeBinding.injectMembers(t);
            }
        } catch (IllegalAccessException e) {
            // create made every field accessible, so an access failure here is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }

    /**
     * Constructs an instance of {@code T} and injects the fields that need to be injected.
     */
    @Override public final T get() {
        // A binding without a constructor can only inject members into an object that already
        // exists.
        if (injectConstructor == null) {
            throw new UnsupportedOperationException();
        }

        Object[] args = new Object[constructorBindings.length];
        // Arguments are resolved in parameter order, the same order in which create recorded their
        // keys.
        for (int i = 0; i < constructorBindings.length; i++) {
            Binding<?> binding = constructorBindings[i];
            args[i] = binding.get();
        }

        T result;
        try {
            result = injectConstructor.newInstance(args);
        } catch (InvocationTargetException ite) {
            // Exceptions thrown by the constructor itself are unwrapped: unchecked ones are
            // rethrown as they are, and checked ones are wrapped in a RuntimeException.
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
        // Fields are injected only after construction, so the constructor body still sees them
        // unset.
        injectMembers(result);
        return result;
    }

    @Override public final String toString() {
        // Members-only bindings have no provide key, so they are named by their members key
        // instead.
        return provideKey != null ? provideKey : membersKey;
    }

    /**
     * Builds the binding for {@code type} from its {@code @Inject} fields (this class and its
     * superclasses) and its {@code @Inject} constructor. A class with injected fields but no
     * {@code @Inject} constructor is built through its no-argument constructor; a class with
     * neither is an error only when {@code mustHaveInjections} is set.
     */
    public static <T> Binding<T> create(Class<T> type, boolean mustHaveInjections) {
        boolean singleton = type.isAnnotationPresent(Singleton.class);
        List<String> keys = new ArrayList<String>();

        List<Field> injectedFields = new ArrayList<Field>();
        // Walks from the class up to, but not including, Object, so inherited @Inject fields are
        // collected after the class's own.
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields are left out here; they are handled by static injection.
                if (!field.isAnnotationPresent(Inject.class) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if ((field.getModifiers() & Modifier.PRIVATE) != 0) {
                    throw new IllegalStateException("Can't inject private field: " + field);
                }
                // Access is opened once here so that injectMembers can later set package-private
                // and protected fields.
                field.setAccessible(true);
                injectedFields.add(field);
                keys.add(Keys.get(field.getGenericType(), field.getAnnotations(), field));
            }
        }

        Constructor<T> injectedConstructor = null;
        for (Constructor<T> constructor : getConstructorsForType(type)) {
            if (!constructor.isAnnotationPresent(Inject.class)) {
                continue;
            }
            // A second @Inject constructor makes the binding invalid instead of one of them being
            // picked.
            if (injectedConstructor != null) {
                throw new InvalidBindingException(type.getName(), "has too many injectable constructors");
            }
            injectedConstructor = constructor;
        }
        if (injectedConstructor == null) {
            if (!injectedFields.isEmpty()) {
                try {
                    // If there is no no-argument constructor, the binding stays members-only; this
                    // is not treated as an error.
                    injectedConstructor = type.getDeclaredConstructor();
                } catch (NoSuchMethodException ignored) {
                }
            } else if (mustHaveInjections) {
                throw new InvalidBindingException(type.getName(),
                        "has no injectable members. Do you want to add an injectable constructor?");
            }
        }

        int parameterCount;
        String provideKey;
        if (injectedConstructor != null) {
            if ((injectedConstructor.getModifiers() & Modifier.PRIVATE) != 0) {
                throw new IllegalStateException("Can't inject private constructor: " + injectedConstructor);
            }
            // Only a constructor-backed binding gets a provide key, while every binding gets a
            // members key.
            provideKey = Keys.get(type);
            injectedConstructor.setAccessible(true);
            Type[] types = injectedConstructor.getGenericParameterTypes();
            parameterCount = types.length;
            if (parameterCount != 0) {
                Annotation[][] annotations = injectedConstructor.getParameterAnnotations();
                for (int p = 0; p < types.length; p++) {
                    keys.add(Keys.get(types[p], annotations[p], injectedConstructor));
                }
            }
        } else {
            provideKey = null;
            parameterCount = 0;
            // A @Singleton has to be constructible, so a members-only @Singleton is rejected.
            if (singleton) {
                throw new IllegalArgumentException("No injectable constructor on @Singleton " + type.getName());
            }
        }

        Class<? super T> supertype = type.getSuperclass();
        if (supertype != null) {
            // When Keys.isPlatformType accepts the superclass name, that superclass is dropped and
            // no key is added for it.
            if (Keys.isPlatformType(supertype.getName())) {
                supertype = null;
            } else {
                keys.add(Keys.getMembersKey(supertype));
            }
        }

        String membersKey = Keys.getMembersKey(type);
        return new ReflectiveAtInjectBinding<T>(provideKey, membersKey, singleton, type,
                injectedFields.toArray(new Field[injectedFields.size()]), injectedConstructor,
                parameterCount, supertype, keys.toArray(new String[keys.size()]));
    }

    @SuppressWarnings("unchecked") // Class.getDeclaredConstructors is an unsafe API.
    private static <T> Constructor<T>[] getConstructorsForType(Class<T> type) {
        // The cast restores the type parameter that getDeclaredConstructors does not carry.
        return (Constructor<T>[]) type.getDeclaredConstructors();
    }
}
