/*
 * Builds a Koin view-model factory for AccountViewModel when invoked. It resolves the store owner
 * only at that moment and passes the qualifier, parameter producer and scope through unchanged.
 */
package com.ralnomex.ralnomex.ui.main.account

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SignUpViewModelFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    // Koin 3.2 marks getViewModelFactory as internal API.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // Every invoke builds a new factory and reruns ownerProducer, so two calls may be bound to
        // different owners.
        return getViewModelFactory(
            ownerProducer(),
            AccountViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
