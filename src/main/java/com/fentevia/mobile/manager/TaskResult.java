package com.fentevia.mobile.manager;

/**
 * The result of one step of an asynchronous task: IN_FLIGHT while it runs, then SUCCESS or ERROR
 * with the error that ended it. Subclasses add the task's own payload.
 */
public abstract class TaskResult extends Result {

  public enum Status {
    IN_FLIGHT, SUCCESS, ERROR
  }

  public final Status status;
  public final Throwable error;

  protected TaskResult(Status status, Throwable error) {
    this.status = status;
    this.error = error;
  }
}
