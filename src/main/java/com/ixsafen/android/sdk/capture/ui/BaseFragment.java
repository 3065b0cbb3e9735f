package com.ixsafen.android.sdk.capture.ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's fragments.
 */
public class BaseFragment extends Fragment {
}
