// Stand-in for com.google.android.gms.wallet.WalletConstants (play-services-wallet is not served on Maven Central).
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_SANDBOX = 0;
    public static final int ENVIRONMENT_TEST = 3;
    public static final int ERROR_CODE_BUYER_ACCOUNT_ERROR = 409;
    public static final int ERROR_CODE_UNSUPPORTED_API_VERSION = 412;

    private WalletConstants() {
    }
}
