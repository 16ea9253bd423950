/*
 * Koin data-layer definitions, each a single built on first request and then shared. The same Gson
 * backs Retrofit's converter and ErrorHandler, and ModAppService comes from the one Retrofit.
 */
package com.zalnelia.di

import com.google.gson.Gson
import com.zalnelia.BuildConfig
import com.zalnelia.MainApplication
import com.zalnelia.data.local.Pref
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.service.ModAppService
import com.zalnelia.data.utils.ErrorHandler
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val dataModule = module {
    // Lets appModule's createResource(get()) find the application by its own type.
    single { androidApplication() as MainApplication }
    single { Gson() }
    single { OkHttpClient.Builder().build() }
    single {
        // A modapp.base_url system property, if set, replaces BuildConfig.BASE_URL; Retrofit
        // requires the URL's path to end in a slash and throws otherwise.
        Retrofit.Builder()
            .baseUrl(System.getProperty("modapp.base_url") ?: BuildConfig.BASE_URL)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    single { get<Retrofit>().create(ModAppService::class.java) }
    // Pref gets the application context, which outlives any screen.
    single { Pref(androidContext()) }
    single { ModAppRepo(get(), get()) }
    single { ErrorHandler(androidContext(), get()) }
}
