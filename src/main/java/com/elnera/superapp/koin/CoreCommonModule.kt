/*
 * Registers singletons for a crypto engine, exposed as CryptoEngine, and SecurityUtils, both built
 * on the Android application context.
 */
package com.elnera.superapp.koin

import com.elnera.common.security.CryptoEngine
import com.elnera.common.security.SecurityUtils
import com.elnera.common.security.TinkCryptoEngine
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val coreCommonModule = module {
    single {
        // This qualifier must match dispatcherModule's exactly, and that module must be loaded
        // too.
        TinkCryptoEngine(get<CoroutineDispatcher>(named("DefaultDispatchers")), androidApplication())
    } bind CryptoEngine::class

    single { SecurityUtils(androidApplication()) }
}

