/*
 * Binds the comment-editing view's toolbar and message EditText from its inflated layout. Both
 * lookups use Butter Knife's required-view helpers, so a missing id or a wrong widget type throws
 * while the binding is built.
 */
package com.fentevia.mobile.ui.events.detail;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class CreateEventCommentView_ViewBinding implements Unbinder {
    @UiThread
    public CreateEventCommentView_ViewBinding(CreateEventCommentView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.messageText = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'messageText'"), R.id.text, "field 'messageText'", EditText.class);
    }

  @Override
  public void unbind() {
  }
}
