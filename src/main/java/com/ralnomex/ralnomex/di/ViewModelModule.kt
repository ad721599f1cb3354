/*
 * Koin module building a new WriteViewModel or AccountViewModel on each request, with both
 * constructor arguments resolved by Koin.
 */
package com.ralnomex.ralnomex.di

import com.ralnomex.ralnomex.ui.main.account.AccountViewModel
import com.ralnomex.ralnomex.ui.main.write.WriteViewModel
import org.koin.dsl.module

val ViewModelModule = module {
    factory { WriteViewModel(get(), get()) }
    factory { AccountViewModel(get(), get()) }
}
