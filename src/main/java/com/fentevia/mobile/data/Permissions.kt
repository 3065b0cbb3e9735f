/*
 * Declares Permissions as a class with no members, state or behaviour.
 */
package com.fentevia.mobile.data

class Permissions {

}
