/*
 * Builds a Koin ViewModelProvider.Factory for WriteViewModel on each call, from the given owner
 * producer, optional qualifier and parameters, and scope.
 */
package com.ralnomex.ralnomex.ui.main.write

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class WriteViewModelFactoryProducer(private val owner: () -> ViewModelStoreOwner,
                                    private val qualifier: Qualifier?,
                                    private val parameters: (() -> ParametersHolder)?,
                                    private val scope: Scope
): () -> ViewModelProvider.Factory {
    // Koin 3.2 marks getViewModelFactory as internal API; this producer is the by-viewModel() path.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer runs here rather than at construction, so the owner is looked up only
        // when a factory is requested.
        return getViewModelFactory(owner(), WriteViewModel::class, qualifier, parameters, null, scope)
    }
}
