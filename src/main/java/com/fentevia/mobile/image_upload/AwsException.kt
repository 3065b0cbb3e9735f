/*
 * Exception for AWS-related errors, built from either a message or a cause; open for subclasses.
 */
package com.fentevia.mobile.image_upload

open class AwsException : Exception {
  constructor(message: String) : super(message) {}
  constructor(cause: Throwable) : super(cause) {}
}
