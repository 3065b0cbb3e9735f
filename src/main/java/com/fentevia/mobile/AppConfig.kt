/*
 * Declares an empty class with no members or behaviour.
 */
package com.fentevia.mobile

class AppConfig
