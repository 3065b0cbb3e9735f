package com.fentevia.mobile.manager;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

/**
 * Static helpers around platform calls that need a recent API level.
 */
public final class TextFieldHelper {
  private TextFieldHelper() {
  }

  /**
   * Asks the launcher to pin the shortcut. No callback is wanted when it has been pinned.
   */
  public static boolean requestPinShortcut(ShortcutManager shortcutManager, ShortcutInfo shortcutInfo) {
    return shortcutManager.requestPinShortcut(shortcutInfo, null);
  }
}
