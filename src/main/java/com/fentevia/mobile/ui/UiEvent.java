/*
 * Defines two field-less UiEvent subclasses that differ only by their type.
 */
package com.fentevia.mobile.ui;

public abstract class UiEvent {
  public static final class OnAttachedEvent extends UiEvent {
    public OnAttachedEvent() {
    }
  }

  public static final class OnAlertDisplayedEvent extends UiEvent {
    public OnAlertDisplayedEvent() {
    }
  }
}
