/*
 * Starts the process-wide services when the app process comes up: the analytics client in a static
 * field, the Koin graph with debug logging, the networking setup that the keyboard service also
 * runs, and Branch. appModule builds the Retrofit ApiService and a NetworkHelper for the other two
 * modules to resolve.
 */
package com.ralnomex.ralnomex

import android.app.Application

import com.ralnomex.ralnomex.api.ApiService
import com.ralnomex.ralnomex.di.RepositoryModule
import com.ralnomex.ralnomex.di.ViewModelModule
import com.ralnomex.ralnomex.keyboard.ApiCalls
import com.ralnomex.ralnomex.keyboard.NetWorkingInitializer
import com.ralnomex.ralnomex.utility.NetworkHelper
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics

import io.branch.referral.Branch

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

class MainApplication : Application() {

    companion object {
        /**
         * Assigned anew on every onCreate; reading it before the first one throws
         * UninitializedPropertyAccessException.
         */
        lateinit var analytics: Analytics

        /** The app's source key for its analytics workspace. */
        private const val SEGMENT_WRITE_KEY = "ralnomex-android"
    }

    /** What ViewModelModule and RepositoryModule get() but neither provides. */
    private val appModule = module {
        // One instance per Koin context, built on first request; the scalars converter turns each
        // response body into the String that every ApiService call returns.
        single<ApiService> {
            Retrofit.Builder()
                .baseUrl(ApiCalls.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
        // The constructor argument is resolved by type from this same graph.
        single { NetworkHelper(get()) }
    }

    override fun onCreate() {
        super.onCreate()
        analytics = Analytics(SEGMENT_WRITE_KEY, applicationContext)
        // Koin's context lives as long as the process, which can outlive one Application (tests).
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(this@MainApplication)
                modules(appModule, RepositoryModule, ViewModelModule)
            }
            // Planted only along with a new Koin context, so a repeated onCreate doesn't add a
            // second DebugTree and log every line twice.
            Timber.plant(Timber.DebugTree())
        }
        NetWorkingInitializer.setUp(this)
        Branch.getAutoInstance(this)
    }
}
