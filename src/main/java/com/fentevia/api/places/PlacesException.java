/*
 * Exception carrying a Places status and description in public fields.
 */
package com.fentevia.api.places;

public class PlacesException extends Exception {
  public String status;
  public String description;
}
