/*
 * Declares an abstract base class with no members for subclasses.
 */
package com.fentevia.mobile.manager;

public abstract class Result {
}
