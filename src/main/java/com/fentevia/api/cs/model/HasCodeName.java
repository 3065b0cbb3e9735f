/*
 * Contract for types that expose both a code string and a name string.
 */
package com.fentevia.api.cs.model;

public interface HasCodeName {

    String getCode();

    String getName();
}
