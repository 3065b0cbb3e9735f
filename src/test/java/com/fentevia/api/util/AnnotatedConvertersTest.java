package com.fentevia.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.junit.Test;

/** The annotation on a call or body picks the converter factory; an unannotated one gets none. */
public class AnnotatedConvertersTest {

  /** Answers every conversion with its own name, so the test sees which factory was chosen. */
  private static final class Named extends Converter.Factory {
    final String name;

    Named(String name) {
      this.name = name;
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] a, Retrofit r) {
      return body -> name;
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] p, Annotation[] m,
        Retrofit r) {
      return value -> RequestBody.create(name, MediaType.get("text/plain"));
    }
  }

  interface Calls {
    /**
     * The method is marked Moshi and its body Gson, so the request and the response take different
     * factories.
     */
    @Moshi @POST("a") Object moshi(@Gson @Body Object body);

    @POST("b") Object plain(@Body Object body);
  }

  @Test public void annotationRoutesToItsFactory() throws Exception {
    AnnotatedConverters.AnnotatedConverterFactory.Builder builder =
        new AnnotatedConverters.AnnotatedConverterFactory.Builder();
    builder.add(Moshi.class, new Named("moshi"));
    builder.add(Gson.class, new Named("gson"));
    AnnotatedConverters.AnnotatedConverterFactory factory =
        new AnnotatedConverters.AnnotatedConverterFactory(builder.factories);
    // The factories are called directly, so this Retrofit only fills the argument.
    Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();

    java.lang.reflect.Method moshi = Calls.class.getDeclaredMethod("moshi", Object.class);
    assertEquals("moshi", factory.responseBodyConverter(Object.class, moshi.getAnnotations(), retrofit)
        .convert(ResponseBody.create("", null)));
    Converter<Object, RequestBody> body = (Converter<Object, RequestBody>) factory.requestBodyConverter(
        Object.class, moshi.getParameterAnnotations()[0], moshi.getAnnotations(), retrofit);
    // The body is the text "gson", 4 bytes long, so the request went to the Gson-registered
    // factory, chosen by the parameter annotation and not by the method's Moshi.
    assertEquals(4, body.convert("x").contentLength());

    java.lang.reflect.Method plain = Calls.class.getDeclaredMethod("plain", Object.class);
    assertNull(factory.responseBodyConverter(Object.class, plain.getAnnotations(), retrofit));
    // The method annotations passed here are those of moshi, so a Moshi mark on the method alone
    // does not pick a request converter.
    assertNull(factory.requestBodyConverter(Object.class, plain.getParameterAnnotations()[0],
        moshi.getAnnotations(), retrofit));
  }
}
