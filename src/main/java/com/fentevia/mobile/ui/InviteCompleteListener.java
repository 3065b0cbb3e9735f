package com.fentevia.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.functions.Consumer;

/**
 * Receives the shared link from DeepLinks and hands the consumer a share chooser with the given
 * text followed by the link. type names the caller's share (0 app invite, 2 reference share).
 */
public class InviteCompleteListener implements Consumer<Uri> {
  public final int type;
  public final Context context;
  public final Consumer consumer;
  public final String text;

  public InviteCompleteListener(int type, Context context, Consumer consumer, String text) {
    this.type = type;
    this.context = context;
    this.consumer = consumer;
    this.text = text;
  }

  @Override public void accept(Uri link) throws Exception {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    // A missing text shares the link alone.
    shareIntent.putExtra(Intent.EXTRA_TEXT, text == null ? link.toString() : text + " " + link);
    consumer.accept(Intent.createChooser(shareIntent, null));
  }
}
