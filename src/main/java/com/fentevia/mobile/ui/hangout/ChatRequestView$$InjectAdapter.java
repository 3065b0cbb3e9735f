/*
 * Dependency binding that fills a ChatRequestView's picasso and thumbor fields. attach must run
 * first: it asks the Linker for the Picasso and Thumbor bindings. getDependencies reports those
 * same two bindings, and injectMembers reads from them.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class ChatRequestView$$InjectAdapter extends Binding<ChatRequestView> {
    public Binding picasso;
    public Binding thumbor;

    public ChatRequestView$$InjectAdapter() {
        // The key names the members of ChatRequestView and the provide key is null, so this
        // binding only injects fields into an existing view.
        super(null, "members/com.fentevia.mobile.ui.hangout.ChatRequestView", false, com.fentevia.mobile.ui.hangout.ChatRequestView.class);
    }

    @Override
    public void attach(Linker linker) {
        // Both lookups use this adapter's class loader and are requested on behalf of
        // ChatRequestView.
        picasso = linker.requestBinding("com.squareup.picasso.Picasso", com.fentevia.mobile.ui.hangout.ChatRequestView.class, ChatRequestView$$InjectAdapter.class.getClassLoader(), true, true);
        thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", com.fentevia.mobile.ui.hangout.ChatRequestView.class, ChatRequestView$$InjectAdapter.class.getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set bindings, Set dependencies) {
        dependencies.add(picasso);
        dependencies.add(thumbor);
    }

    @Override
    public void injectMembers(ChatRequestView object) {
        ChatRequestView target = (ChatRequestView) object;
        // Raw binding results are cast. A binding yielding another type fails here with
        // ClassCastException.
        target.picasso = (Picasso) picasso.get();
        target.thumbor = (Thumbor) thumbor.get();
    }
}
