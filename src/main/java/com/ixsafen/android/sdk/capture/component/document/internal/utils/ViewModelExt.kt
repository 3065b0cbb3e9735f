package com.ixsafen.android.sdk.capture.component.document.internal.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A lazily created [ViewModel] of type [VM], kept in the store of the owner that [ownerProducer]
 * gives (this fragment by default) and made by [factoryProducer]'s factory when one is given.
 */
inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val owner = ownerProducer()
    val provider = factoryProducer?.let { ViewModelProvider(owner, it()) } ?: ViewModelProvider(owner)
    provider.get(VM::class.java)
}
