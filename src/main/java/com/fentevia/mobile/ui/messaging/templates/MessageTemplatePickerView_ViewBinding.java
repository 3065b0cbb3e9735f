/*
 * Binds an inflated template picker layout to its view: the paging list is stored on the target,
 * and taps on the manage-templates button go to the screen's presenter.
 */
package com.fentevia.mobile.ui.messaging.templates;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;

public class MessageTemplatePickerView_ViewBinding implements Unbinder {
    @UiThread
    public MessageTemplatePickerView_ViewBinding(MessageTemplatePickerView target, View source) {
        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
        Utils.findRequiredView(source, R.id.manage_message_templates, "method 'onManageTemplatesClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                MessageTemplatePickerView view = target;
                // Screen and presenter are read from the target at tap time, so they only need to
                // be set by the first click, not when this constructor runs.
                view.screen.presenter.manageTemplates();
            }
        });
    }

  @Override
  public void unbind() {
  }
}
