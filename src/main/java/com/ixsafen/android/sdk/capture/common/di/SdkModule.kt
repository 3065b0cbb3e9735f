package com.ixsafen.android.sdk.capture.common.di

import android.content.Context
import com.google.gson.Gson
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig
import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult
import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface
import com.ixsafen.android.sdk.capture.network.SardineNoOpExecutor
import com.ixsafen.api.client.token.Token

/**
 * SDK-wide objects for the SDK graph.
 */
internal class SdkModule {

    fun provideEnterpriseConfig(): EnterpriseConfig = EnterpriseConfig()

    fun provideGson(): Gson = Gson()

    fun provideRetainableValidationsResult(): RetainableValidationsResult = RetainableValidationsResult()

    /**
     * The Sardine device-intelligence library is not part of this build, so uploads always go
     * through the no-op executor, which reports success.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmName("provideSardineExecutor\$ixsafen_capture_sdk_core_release")
    fun provideSardineExecutor(context: Context, token: Token, remoteConfig: IxsafenRemoteConfig): SardineExecutorInterface =
        SardineNoOpExecutor
}
