/*
 * A second Gson type token subclass that also captures the type Any.
 */
package com.fentevia.mobile.util

import com.google.gson.reflect.TypeToken

class FromJsonTypeToken2 : TypeToken<Any>()
