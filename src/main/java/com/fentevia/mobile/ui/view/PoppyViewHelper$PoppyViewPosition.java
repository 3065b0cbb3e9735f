/*
 * Which edge of the list the poppy view sits on.
 */
package com.fentevia.mobile.ui.view;

public enum PoppyViewHelper$PoppyViewPosition {
  TOP,
  BOTTOM
}
