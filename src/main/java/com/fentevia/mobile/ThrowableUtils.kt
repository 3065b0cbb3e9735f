/*
 * Classifies exceptions by walking the cause chain. hasCause and findCause step from a throwable
 * through each cause until one matches a class, and the predicates combine these walks to label a
 * failure as a connection problem, missing network or unverified peer. Matching uses
 * isAssignableFrom, so subclasses also count: an SSLHandshakeException satisfies a check for
 * SSLException.
 */
package com.fentevia.mobile

import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import org.apache.http.conn.ConnectTimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException

fun Throwable.hasCause(c: Class<out Throwable>): Boolean {
  var t: Throwable? = this
  while (t != null) {
    if (c.isAssignableFrom(t.javaClass)) {
      return true
    }
    t = t.cause
  }
  return false
}

fun Throwable.isPeerUnverifiedError(): Boolean {
  return hasCause(SSLPeerUnverifiedException::class.java)
}

fun Throwable.isConnectionError(): Boolean {
  return if (hasCause(SocketTimeoutException::class.java) || hasCause(ConnectTimeoutException::class.java) || hasCause(
          SSLHandshakeException::class.java
      ) || hasCause(UnknownHostException::class.java) || hasCause(ConnectException::class.java) || hasCause(
          SSLException::class.java
      ) || hasCause(SocketException::class.java) || hasCause(NoRouteToHostException::class.java) || hasCause(
          ConnectionShutdownException::class.java
      ) || hasCause(SSLProtocolException::class.java)
  ) {
    true
  } else if (hasCause(
          StreamResetException::class.java) && (findCause(StreamResetException::class.java)!! as StreamResetException).errorCode === ErrorCode.CANCEL
  ) {
    // This branch is reached when the first StreamResetException in the chain has error code
    // CANCEL, and the next branch when it has PROTOCOL_ERROR. The !! cannot fail because hasCause
    // has just found the same class.
    true
  } else if (hasCause(
          StreamResetException::class.java) && (findCause(StreamResetException::class.java)!! as StreamResetException).errorCode === ErrorCode.PROTOCOL_ERROR
  ) {
    true
  } else isPeerUnverifiedError()
}

fun Throwable.isNetworkUnavailable(): Boolean {
  // This is a narrower set than isConnectionError: timeouts, DNS failure, refused or unroutable
  // connections, and unverified peers, but no other SSL or socket errors.
  return (hasCause(SocketTimeoutException::class.java) || hasCause(UnknownHostException::class.java) || hasCause(
          ConnectException::class.java
      ) || hasCause(NoRouteToHostException::class.java) || isPeerUnverifiedError())
}

fun Throwable.findCause(c: Class<out Throwable?>): Throwable? {
  var t: Throwable? = this
  while (t != null) {
    if (c.isAssignableFrom(t.javaClass)) {
      return t
    }
    t = t.cause
  }
  return null
}

/**
 * The same walk with the class first and the throwable second, as most callers write it.
 */
fun hasCause(c: Class<out Throwable>, t: Throwable): Boolean = t.hasCause(c)

@Suppress("UNCHECKED_CAST")
fun <T : Throwable> findCause(c: Class<T>, t: Throwable): T? = t.findCause(c) as T?
