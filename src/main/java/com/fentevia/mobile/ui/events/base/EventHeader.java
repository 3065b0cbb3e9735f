/*
 * A RelativeLayout subclass whose only constructor is protected and takes no arguments.
 */
package com.fentevia.mobile.ui.events.base;

import android.widget.RelativeLayout;

public class EventHeader extends RelativeLayout {
  protected EventHeader() { super(null);
  }
}
