/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.fentevia.mobile;

public final class Manifest {
}
