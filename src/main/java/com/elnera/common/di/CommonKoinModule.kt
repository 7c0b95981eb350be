/*
 * Declares the Koin bindings for the shared camera screens, image-handling use cases, helpers and
 * image-quality engines. The four camera ViewModel classes are factories, so every request builds
 * a fresh instance. Everything else is a single, created once on first request and then shared.
 * Dependencies fetched with get() are resolved from whatever modules are loaded, and resolution
 * throws if none of them supplies the requested type.
 */
package com.elnera.common.di

import android.app.Application
import com.elnera.common.domain.usecase.CropImageFileFittedToFrameUseCase
import com.elnera.common.domain.usecase.SaveImageFromCacheToGalleryUseCase
import com.elnera.common.domain.usecase.SaveImageToCacheUseCase
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.helper.GeoJsonManager
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngineImpl
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngineImpl
import com.elnera.common.ui.camera.CameraLocationViewModel
import com.elnera.common.ui.camera.CameraResultViewModel
import com.elnera.common.ui.camera.CameraViewModel
import com.elnera.common.ui.ktpcamera.KtpCameraViewModel
import com.elnera.common.utils.FileManager
import com.elnera.common.utils.ImageCompressor
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module

val commonKoinModule = module {
    // Two callers requesting KtpCameraViewModel each receive separate objects, though both share
    // the singleton crop use case declared below.
    factory {
        KtpCameraViewModel(
            cropImageFileFittedToFrameUseCase = get()
        )
    }

    // androidApplication() reads the Application handed to Koin at startup rather than resolving a
    // bound type through get().
    factory {
        CameraViewModel(
            saveImageToCacheUseCase = get(),
            bitmapHelperWrapper = get(),
            application = androidApplication()
        )
    }

    factory {
        CameraLocationViewModel(
            application = androidApplication()
        )
    }

    factory {
        CameraResultViewModel(
            saveImageFromCacheToGalleryUseCase = get()
        )
    }

    single {
        // Application is fetched with an explicit type argument, so it resolves through the
        // Application binding. The named qualifier is matched by exact string, so the dispatcher
        // resolves only from a definition registered under IoDispatchers.
        CropImageFileFittedToFrameUseCase(
            fileHelper = get(),
            application = get<Application>(),
            bitmapHelperWrapper = get(),
            contentUriUtilsWrapper = get(),
            uriHelper = get(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers"))
        )
    }

    single {
        SaveImageToCacheUseCase(
            imageCompressor = get(),
            fileHelper = get(),
            context = androidApplication(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    single {
        SaveImageFromCacheToGalleryUseCase(
            imageCompressor = get(),
            bitmapHelperWrapper = get(),
            fileHelper = get(),
            application = androidApplication(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    single {
        GeoJsonManager(
            context = androidApplication()
        )
    }

    single {
        FirestoreHelper(
            gson = get()
        )
    }

    single {
        ImageCompressor(
            configManager = get(),
            context = androidApplication()
        )
    }

    single {
        FileManager(
            context = androidApplication()
        )
    }

    // This is bound only under the interface type, so callers must request BlurDetectionEngine;
    // asking for BlurDetectionEngineImpl finds no definition.
    single<BlurDetectionEngine> {
        BlurDetectionEngineImpl(
            blurTFLiteHelper = get(),
            configManager = get()
        )
    }

    single<BlackoutDetectionEngine> {
        BlackoutDetectionEngineImpl(
            commonRemoteConfig = get(),
            bitmapHelperWrapper = get()
        )
    }

    single {
        AuthenticatedFileLoaderHelper(
            userManagerPreferences = get(),
            context = androidApplication()
        )
    }
}

/**
 * Returns the one top-level module value rather than building a new module on each call.
 */
fun getCommonModule(): Module = commonKoinModule
