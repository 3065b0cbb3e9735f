/*
 * Checks what ModelValidation accepts and rejects for messages, conversations and API errors,
 * using models built directly or parsed from JSON by Gson. A conversation check that fails because
 * of one message throws its own exception, with the message's exception as its cause.
 */
package com.fentevia.api.cs.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.cs.model.Conversation;
import com.fentevia.api.cs.model.Message;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the model checks accept and reject, and how a nested failure is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModelValidationTest {
  /**
   * A user with the public name and address that a conversation's other user must have.
   */
  private static final String USER =
      "{\"id\":\"u1\",\"isVerified\":false,\"publicName\":\"Ada L.\",\"publicAddress\":{\"description\":\"Berlin\"}}";

  /**
   * Inserts the given JSON text as the messages value, so a test can pass a list or the literal
   * null.
   */
  private static Conversation conversation(String messages) {
    return new Gson().fromJson("{\"id\":\"c1\",\"updated\":\"2024-01-02\",\"lastMessageSentAt\":\"2024-01-02\","
        + "\"withUser\":" + USER + ",\"messages\":" + messages + "}", Conversation.class);
  }

  @Test public void messageWithoutBodyPassesButWithoutSentAtFails() {
    // A null body passes, while the next call's empty sentAt fails, so sentAt is required and the
    // body is not.
    ModelValidation.checkMessage(new Message("m1", true, null, false, "2024-01-02", null));
    try {
      ModelValidation.checkMessage(new Message("m1", true, null, false, "", "hi"));
      fail("a message needs its sentAt");
    } catch (MessageDataValidationException expected) {
    }
  }

  @Test public void badMessageFailsTheConversationWithTheMessageFailureAsCause() {
    ModelValidation.checkConversation(conversation("[{\"id\":\"m1\",\"sentAt\":\"2024-01-02\",\"body\":\"hi\"}]"));
    // A null messages list is accepted.
    ModelValidation.checkConversation(conversation("null"));
    try {
      ModelValidation.checkConversation(conversation("[{\"sentAt\":\"2024-01-02\",\"body\":\"hi\"}]"));
      fail("a message without id must fail its conversation");
    } catch (ConversationDataValidationException e) {
      assertEquals(MessageDataValidationException.class, e.getCause().getClass());
    }
    try {
      // withUser has only an id, so the missing public name and address fail the conversation.
      ModelValidation.checkConversation(new Gson().fromJson(
          "{\"id\":\"c1\",\"updated\":\"x\",\"lastMessageSentAt\":\"x\",\"withUser\":{\"id\":\"u1\"}}", Conversation.class));
      fail("the other user needs a public name and address");
    } catch (ConversationDataValidationException expected) {
    }
  }

  @Test public void apiErrorNeedsACodeOnEveryEntry() {
    ModelValidation.checkApiError(new Gson().fromJson("{\"errors\":[]}", ApiError.class));
    // A missing errors list and an entry with an empty code both fail, while the empty list above
    // passes.
    for (String bad : new String[] {"{\"message\":\"m\"}", "{\"errors\":[{\"code\":\"\"}]}"}) {
      try {
        ModelValidation.checkApiError(new Gson().fromJson(bad, ApiError.class));
        fail("accepted " + bad);
      } catch (ApiErrorValidationException expected) {
      }
    }
  }
}
