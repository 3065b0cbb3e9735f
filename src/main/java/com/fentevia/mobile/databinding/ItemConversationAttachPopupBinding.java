package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_conversation_attach_popup} layout.
 */
public final class ItemConversationAttachPopupBinding implements ViewBinding {
}
