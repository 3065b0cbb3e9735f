package com.fentevia.mobile.manager;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.AutoCompleteTextView;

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

  /**
   * Keeps the system autofill popup off a field that shows its own suggestions, so the two
   * dropdowns do not cover each other (Android 8.0 on).
   */
  public static void fixAutoComplete(AutoCompleteTextView textField) {
    textField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
  }

  /**
   * Keeps autofill off one part of a value that a hinted field fills as a whole (an address line,
   * a contact detail), so the platform does not offer a second suggestion over it (Android 8.0 on).
   */
  public static void configureAutofill(View textField) {
    textField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
  }
}
