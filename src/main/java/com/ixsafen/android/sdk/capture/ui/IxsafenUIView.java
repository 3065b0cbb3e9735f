package com.ixsafen.android.sdk.capture.ui;

/**
 * The screen an {@link IxsafenViewController} controls.
 */
interface IxsafenUIView {
}
