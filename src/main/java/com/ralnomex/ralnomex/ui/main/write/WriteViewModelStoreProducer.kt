package com.ralnomex.ralnomex.ui.main.write

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class WriteViewModelStoreProducer(private val ownerProducer: Function0<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reads the store from a freshly produced owner on every call.
        return ownerProducer().viewModelStore
    }
}
