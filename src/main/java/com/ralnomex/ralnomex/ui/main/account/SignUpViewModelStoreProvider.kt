/*
 * Supplies a ViewModelStore on demand by reading the store of whatever owner the producer returns
 * at invoke time.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SignUpViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The producer runs on each call.
        return ownerProducer().viewModelStore
    }
}
