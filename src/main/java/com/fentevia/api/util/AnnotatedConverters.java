/*
 * Routes Retrofit body conversion by annotation: each lookup walks the supplied annotations and
 * hands the whole call to the factory registered for the first annotation type found in the map.
 * Returning null when nothing matches lets Retrofit try its next converter factory. The Builder
 * only gathers entries into its own map, and the factory constructor copies whatever map it is
 * given.
 */
package com.fentevia.api.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AnnotatedConverters {

  /**
   * Delegates conversion to the factory registered for the first annotation that has one.
   */
  public static final class AnnotatedConverterFactory extends Converter.Factory {
    public final LinkedHashMap<Class<? extends Annotation>, Converter.Factory> factories;

    public AnnotatedConverterFactory(
        LinkedHashMap<Class<? extends Annotation>, Converter.Factory> factories) {
      // Copies the map, so later changes to the caller's map do not alter routing.
      this.factories = new LinkedHashMap<>(factories);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
        Retrofit retrofit) {
      // Array order decides, not registration order: with annotations [@A, @B] both registered,
      // @A's factory is used.
      for (Annotation annotation : annotations) {
        Converter.Factory factory = factories.get(annotation.annotationType());
        if (factory != null) {
          return factory.responseBodyConverter(type, annotations, retrofit);
        }
      }
      return null;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
        Annotation[] methodAnnotations, Retrofit retrofit) {
      // Only parameter annotations are searched; method annotations are just passed along to the
      // delegate.
      for (Annotation annotation : parameterAnnotations) {
        Converter.Factory factory = factories.get(annotation.annotationType());
        if (factory != null) {
          return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations,
              retrofit);
        }
      }
      return null;
    }

    public static final class Builder {
      public final LinkedHashMap<Class<? extends Annotation>, Converter.Factory> factories =
          new LinkedHashMap<>();

      public final void add(Class<? extends Annotation> annotation, Converter.Factory factory) {
        if (factory == null) {
          throw new NullPointerException("factory == null");
        }
        // Re-adding an annotation replaces its factory but keeps its original position in the map.
        factories.put(annotation, factory);
      }
    }
  }
}
