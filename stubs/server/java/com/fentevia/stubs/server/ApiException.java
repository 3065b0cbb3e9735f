// Stand-in for the app's API server (the real REST server can't be had): an error answer,
// sent as the ApiError body the app reads ({"message": ..., "errors": [{"code", "message"}]}).
package com.fentevia.stubs.server;

public class ApiException extends RuntimeException {
  public final int status;
  public final String code;

  public ApiException(int status, String code, String message) {
    super(message);
    this.status = status;
    this.code = code;
  }

  public static ApiException badRequest(String code, String message) {
    return new ApiException(400, code, message);
  }

  public static ApiException notFound(String code) {
    return new ApiException(404, code, "Not found");
  }

  public static ApiException forbidden() {
    return new ApiException(403, "not-authorized", "Not authorized");
  }
}
