/*
 * Each lambda is built once inside its own private object and handed out through an internal val,
 * so every read returns the same lambda object rather than a new one. The seven RowScope lambdas
 * fit Row-based slot content such as button labels, and the two without a receiver fit plain
 * composable slots such as dialog text. Each lambda renders one Text from a string resource,
 * mostly from the paywall R class.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentevia.mobile.paywall.R

/**
 * Shared composable lambdas for the subscription screens and dialogs.
 */
internal object ComposableSingletons {
    object SubscriptionComposeKt {
        /**
         * Reading any of these vals first initializes the nested private object behind it, which
         * creates that lambda once for the life of the process.
         */
        internal val retryTextButtonLambda: @Composable RowScope.() -> Unit =
            RetryTextButton.instance
        internal val manageSubscriptionsButtonLambda: @Composable RowScope.() -> Unit =
            ManageSubscriptions.instance
        internal val goToWebsiteButtonLambda: @Composable RowScope.() -> Unit =
            GoToWebsite.instance
        internal val tapToRetryLambda: @Composable RowScope.() -> Unit =
            TapToRetry.instance
        /**
         * This shows the same string resource as retryTextButtonLambda but is a separate lambda
         * object, so the two are not the same reference.
         */
        internal val retryTextLambda: @Composable RowScope.() -> Unit =
            RetryText.instance
        internal val playStoreButtonLambda: @Composable RowScope.() -> Unit =
            PlayStore.instance
        internal val logoutButtonLambda: @Composable RowScope.() -> Unit =
            Logout.instance

        /**
         * These have no RowScope receiver, so they can go into slots that take plain composable
         * content and not only into Row-based ones.
         */
        internal val multiAccountMessageLambda: @Composable () -> Unit =
            MultiAccountMessage.instance
        internal val featureNotSupportedLambda: @Composable () -> Unit =
            FeatureNotSupported.instance

        private object RetryTextButton {
            val instance: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(R.string.paywall_dialog_retry))
            }
        }

        private object ManageSubscriptions {
            val instance: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(R.string.manage_subscriptions_manage_button))
            }
        }

        private object GoToWebsite {
            val instance: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(R.string.paywall_dialog_go_to_website))
            }
        }

        private object TapToRetry {
            /**
             * This one takes its text from the base module's R class rather than the paywall R
             * class used by the other lambdas.
             */
            val instance: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(com.fentevia.mobile.base.R.string.tap_to_retry))
            }
        }

        private object RetryText {
            val instance: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(R.string.paywall_dialog_retry))
            }
        }

        private object PlayStore {
            val instance: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(R.string.paywall_play_with_multi_cs_account_dialog_play_store))
            }
        }

        private object Logout {
            val instance: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(R.string.paywall_logout_button))
            }
        }

        private object FeatureNotSupported {
            val instance: @Composable () -> Unit = {
                Text(text = stringResource(R.string.paywall_feature_not_supported))
            }
        }

        private object MultiAccountMessage {
            val instance: @Composable () -> Unit = {
                Text(text = stringResource(R.string.paywall_play_with_multi_cs_account_dialog_message))
            }
        }
    }
}
