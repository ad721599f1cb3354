package com.ralnomex.ralnomex.ui.main.account

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SignUpViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The producer runs on each call and must return a ViewModelStoreOwner, or the cast
        // throws.
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
