/*
 * Koin module registering one shared MainRepository, with its constructor argument resolved by
 * Koin.
 */
package com.ralnomex.ralnomex.di

import com.ralnomex.ralnomex.repository.MainRepository
import org.koin.dsl.module

val RepositoryModule = module {
    single { MainRepository(get()) }
}
