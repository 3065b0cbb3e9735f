package com.fentevia.mobile.data.upload;

/**
 * Notifies that an attempt to upload an image has been successful.
 */
public class ImageUploadSuccessEvent {

}
