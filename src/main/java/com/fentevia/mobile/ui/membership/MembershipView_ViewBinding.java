/*
 * Finds the CsWebView by its resource id and stores it in the membership view's csWebView field.
 * It throws an exception naming the field if the view is missing or of another class.
 */
package com.fentevia.mobile.ui.membership;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.CsWebView;

public final class MembershipView_ViewBinding implements Unbinder {

    @UiThread
    public MembershipView_ViewBinding(MembershipView target, View source) {
        target.csWebView = Utils.castView(Utils.findRequiredView(source, R.id.cs_web_view, "field 'csWebView'"),
                R.id.cs_web_view, "field 'csWebView'", CsWebView.class);
    }

  @Override
  public void unbind() {
  }
}
