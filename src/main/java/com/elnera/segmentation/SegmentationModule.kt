/*
 * Registers the segmentation feature in Koin: the Retrofit-backed API, the remote data source, the
 * repository and two use cases. The repository is a single built from the data source, a dao
 * resolved from the container, and the shared "SingleFlightScope" coroutine scope. The API, the
 * data source and the use cases are factories, so each lookup builds a new instance.
 */
package com.elnera.segmentation

import com.elnera.segmentation.data.remote.datasource.SegmentationRemoteDataSource
import com.elnera.segmentation.data.remote.datasource.SegmentationRemoteDataSourceImpl
import com.elnera.segmentation.data.remote.service.SegmentationKrakendApi
import com.elnera.segmentation.data.repositories.SegmentationRepositoryImpl
import com.elnera.segmentation.domain.repositories.SegmentationRepository
import com.elnera.segmentation.domain.usecase.ClearSegmentationUseCase
import com.elnera.segmentation.domain.usecase.GetSegmentationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * With createdAtStart set to false, singles such as the repository and scope are built lazily on
 * their first lookup.
 */
val segmentationModule: Module = module(createdAtStart = false) {
    declareDependencies()
}

fun createKrakendApi(retrofit: Retrofit): SegmentationKrakendApi =
    retrofit.create(SegmentationKrakendApi::class.java)

private fun Module.declareDependencies() {
    single<CoroutineScope>(named("SingleFlightScope")) { createScope() }

    factory { provideKrakendApi() }

    factory { provideRemoteDataSource() }

    single { provideRepository() }
    factory { provideGetSegmentationUseCase() }
    factory { provideClearSegmentationUseCase() }
}

/**
 * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and IO dispatching
 * keeps this work off the main thread.
 */
private fun Scope.createScope() =
    CoroutineScope(SupervisorJob() + Dispatchers.IO)

private fun Scope.provideKrakendApi() = createKrakendApi(get())

private fun Scope.provideRemoteDataSource(): SegmentationRemoteDataSource = SegmentationRemoteDataSourceImpl(get())

/**
 * The qualifier string must match the one used in the scope registration exactly, or Koin cannot
 * resolve the scope.
 */
private fun Scope.provideRepository(): SegmentationRepository = SegmentationRepositoryImpl(
    dataSource = get(),
    dao = get(),
    scope = get(named("SingleFlightScope"))
)

private fun Scope.provideGetSegmentationUseCase() = GetSegmentationUseCase(get())

private fun Scope.provideClearSegmentationUseCase() = ClearSegmentationUseCase(get())
