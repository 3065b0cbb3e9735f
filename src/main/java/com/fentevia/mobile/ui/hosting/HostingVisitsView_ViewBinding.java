/*
 * Binds the single RecyclerView of upcoming guests into the hosting visits view. findRequiredView
 * throws when the layout lacks that id, and castView throws when the view is not a RecyclerView.
 */
package com.fentevia.mobile.ui.hosting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class HostingVisitsView_ViewBinding implements Unbinder {

    @UiThread
    public HostingVisitsView_ViewBinding(HostingVisitsView target, View source) {
        target.guestsView = Utils.castView(Utils.findRequiredView(source, R.id.upcoming_guests, "field 'guestsView'"),
                R.id.upcoming_guests, "field 'guestsView'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
