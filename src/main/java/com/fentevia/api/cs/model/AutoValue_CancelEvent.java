/*
 * Concrete CancelEvent that passes its single Boolean cancelAll to its superclass.
 */
package com.fentevia.api.cs.model;

final class AutoValue_CancelEvent extends $AutoValue_CancelEvent {
  AutoValue_CancelEvent(
      final Boolean cancelAll) {
    super(cancelAll);
  }
}
