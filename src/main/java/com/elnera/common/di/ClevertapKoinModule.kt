/*
 * Registers Koin singletons for the CleverTap SDK's default instance and for an EngagementPlatform
 * built on it.
 */
package com.elnera.common.di

import com.elnera.common.clevertap.CleverTapEngagementPlatform
import com.elnera.common.clevertap.EngagementPlatform
import com.clevertap.android.sdk.CleverTapAPI
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val clevertapKoinModule = module {
    single<EngagementPlatform> {
        CleverTapEngagementPlatform(get())
    }

    single<CleverTapAPI> {
        // Resolution throws NullPointerException here if the SDK returns no default instance.
        CleverTapAPI.getDefaultInstance(androidContext())!!
    }
}

fun getClevertapModule(): Module = clevertapKoinModule
