/*
 * Returns the view-model store of whatever owner the producer gives, looking that owner up again
 * on every call.
 */
package com.ralnomex.ralnomex.ui.main.write

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WriteViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
