/*
 * Provides the IO and Default coroutine dispatchers as singletons, told apart only by the string
 * qualifiers other modules use to look them up.
 */
package com.elnera.superapp.koin

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module for Dispatchers
 */
val dispatcherModule = module {
    single<CoroutineDispatcher>(qualifier = named("IoDispatchers")) { Dispatchers.IO }
    single<CoroutineDispatcher>(qualifier = named("DefaultDispatchers")) { Dispatchers.Default }
}

