/*
 * Icon names mapped to one-character strings that IconView draws with its icon font; declaration
 * order matters because IconView picks a constant by ordinal from an XML attribute value.
 */
package com.fentevia.mobile.ui.view;

public enum IconView$Icon {
  VERIFIED("\ue600"),
  LANGUAGE("\ue617"),
  LOGO("\ue607"),
  GENDER("\ue61d"),
  RELATIONSHIP("\ue624"),
  JOB("\ue61c"),
  EDUCATION("\ue60d"),
  SOCIAL("\ue60f"),
  COUCH("\ue606"),
  CALENDAR("\ue609"),
  HOME("\ue633"),
  USER("\ue61f"),
  OVERVIEW("\ue621"),
  LOCATION("\ue61a"),
  MORE("\ue60b"),
  MESSAGE("\ue637"),
  REFERENCE("\ue623"),
  TIME("\ue62f"),
  FACEBOOK("\ue610"),
  SEND("\ue63a"),
  CHECKED("\ue629"),
  CANCEL("\ue605"),
  FILTER("\ue611"),
  PLUS("\ue601"),
  CAMERA("\ue640"),
  TODO("\ue630"),
  PLANE("\ue634");

  String glyph;

  IconView$Icon(String glyph) {
    this.glyph = glyph;
  }
}
