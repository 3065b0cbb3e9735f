package com.ixsafen.android.sdk.capture.ui

/**
 * Base of the SDK's message screens (the final screen): a page with a message and one button.
 */
internal abstract class MessageFragment : BaseFragment()
