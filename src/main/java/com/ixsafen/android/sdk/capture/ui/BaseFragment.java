package com.ixsafen.android.sdk.capture.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixsafen.android.sdk.capture.DocumentType;

/**
 * Base of the SDK's fragments. A fragment tells the flow's host activity, when it is a
 * {@link NextActionListener}, of the user's choices.
 */
public class BaseFragment extends Fragment {

    public NextActionListener nextActionListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof NextActionListener) nextActionListener = (NextActionListener) context;
    }

    /** What the SDK's screens hand on to the flow's host. */
    public interface NextActionListener {
        void onNextClicked();

        void onDocumentTypeSelected(DocumentType documentType);
    }
}
