/*
 * Dagger binding for ImageUploadTask.Factory, registered under its class key and its members key.
 * get() returns a new Factory on each call and injects no members.
 */
package com.fentevia.mobile.data.upload;

import com.fentevia.mobile.dagger.internal.Binding;

@SuppressWarnings("UnusedDeclaration")
public final class ImageUploadTask$Factory$$InjectAdapter extends Binding<ImageUploadTask.Factory> {
  public ImageUploadTask$Factory$$InjectAdapter() {
    super("com.fentevia.mobile.data.upload.ImageUploadTask$Factory", "members/com.fentevia.mobile.data.upload.ImageUploadTask$Factory",
        false, ImageUploadTask.Factory.class);
  }

  @Override public final ImageUploadTask.Factory get() {
    return new ImageUploadTask.Factory();
  }
}
