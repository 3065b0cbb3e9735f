/*
 * Checks, without a server, how FenteviaApiUtils reads paging from a Link header and picks the
 * main error code from an ApiError. Each case builds its own Headers or Gson-parsed ApiError, so
 * the tests share no state.
 */
package com.fentevia.api.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.util.Links;
import com.google.gson.Gson;

import okhttp3.Headers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Link-header paging rules and the main error code of an ApiError. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FenteviaApiUtilsTest {

  /**
   * Builds Headers holding one Link header with the given raw value.
   */
  private static Headers link(String value) {
    return new Headers.Builder().add("Link", value).build();
  }

  @Test public void nextPageIsTakenFromTheRelNextLinkOnly() {
    // The rel=next link comes second, with its query parameters in another order, so the href is
    // found by rel rather than by position and the page by parameter name, giving "3".
    Headers headers = link("<https://h/api/x?page=9&perPage=25>; rel=\"last\", "
        + "<https://h/api/x?perPage=25&page=3>; rel=\"next\"");
    assertEquals("https://h/api/x?perPage=25&page=3", FenteviaApiUtils.getNextLinkHref(headers));
    assertEquals("3", FenteviaApiUtils.getNextPageStr(FenteviaApiUtils.getNextLinkHref(headers)));
    assertNull(FenteviaApiUtils.getNextLinkHref(link("<https://h/x?page=1>; rel=\"prev\"")));
    assertNull(FenteviaApiUtils.getNextLinkHref(new Headers.Builder().build()));
    // An empty Link value parses to the shared Links.EMPTY instance, not to a new empty object.
    assertSame(Links.EMPTY, FenteviaApiUtils.parseLinks(link("")));
  }

  @Test public void malformedLinkHeadersAreRejected() {
    // One value lacks the angle brackets around the URL, and the other has only a title parameter
    // and no rel; both must throw.
    for (String bad : new String[] {"https://h/x?page=2; rel=\"next\"", "<https://h/x?page=2>; title=\"t\""}) {
      try {
        FenteviaApiUtils.parseLinks(link(bad));
        fail("accepted " + bad);
      } catch (IllegalArgumentException expected) {
      }
    }
  }

  @Test public void mainErrorCodeIsTheFirstOne() {
    ApiError error = new Gson().fromJson(
        "{\"message\":\"m\",\"errors\":[{\"code\":\"email_is_invalid\"},{\"code\":\"password_too_short\"}]}",
        ApiError.class);
    assertEquals("email_is_invalid", FenteviaApiUtils.getMainErrorCode(error));
    // An empty errors list gives a null main code rather than an exception.
    assertNull(FenteviaApiUtils.getMainErrorCode(new Gson().fromJson("{\"errors\":[]}", ApiError.class)));
  }
}
