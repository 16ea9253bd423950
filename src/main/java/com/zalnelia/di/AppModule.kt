/*
 * Koin registers one shared Resources, taken from the container's MainApplication.
 */
package com.zalnelia.di

import android.content.res.Resources

import com.zalnelia.MainApplication

import org.koin.dsl.module

val appModule = module {
    single { createResource(get()) }
}

fun createResource(application: MainApplication): Resources = application.resources
