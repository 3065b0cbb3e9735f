package com.ixsafen.api.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixsafen.api.client.data.ErrorData;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reads the error an API response carries: {"error": {"type": ..., "message": ...}}. A body of
 * another shape gives the HTTP status as type and the raw body as message.
 */
public class ErrorParserImpl {

    private final Gson gson;

    public ErrorParserImpl(Gson gson) {
        this.gson = gson;
    }

    public ErrorData parse(Response<?> response) {
        String body = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                body = errorBody.string();
            } catch (IOException ignored) {
                // the body could not be read; the status alone describes the error
            }
        }
        try {
            JsonObject error = gson.fromJson(body, JsonObject.class).getAsJsonObject("error");
            return new ErrorData(error.get("type").getAsString(), error.get("message").getAsString());
        } catch (RuntimeException notTheApiErrorShape) {
            return new ErrorData(String.valueOf(response.code()), body);
        }
    }
}
