/*
 * Declares the Koin bindings for the public cross-selling feature: the Retrofit API, the remote
 * and local data sources, the repository and three use cases. Koin resolves each get() by type
 * when a definition is first requested, so the order of declarations inside the module does not
 * matter. The Retrofit instance, the local source's dependency and the dispatcher named
 * "IoDispatchers" are not defined here and must come from another loaded module.
 */
package com.elnera.crosssellingpublic.di.modules

import com.elnera.crosssellingpublic.data.local.datasource.CrossSellingLocalPublicDataSource
import com.elnera.crosssellingpublic.data.local.datasource.CrossSellingLocalPublicDataSourceImpl
import com.elnera.crosssellingpublic.data.remote.apiservice.CrossSellingPublicKrakendApi
import com.elnera.crosssellingpublic.data.remote.datasource.CrossSellingRemotePublicDataSource
import com.elnera.crosssellingpublic.data.remote.datasource.CrossSellingRemotePublicDataSourceImpl
import com.elnera.crosssellingpublic.data.repository.CrossSellingPublicRepositoryImpl
import com.elnera.crosssellingpublic.domain.repository.CrossSellingPublicRepository
import com.elnera.crosssellingpublic.domain.usecase.GetDeductionUseCase
import com.elnera.crosssellingpublic.domain.usecase.GetDisbursementDeductionByLoanIdUseCase
import com.elnera.crosssellingpublic.domain.usecase.GetDisbursementDeductionLabelsUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private val crossSellingPublicModule = module {

    // Because this is a factory, every injection calls retrofit.create again and yields a new API
    // proxy.
    factory { buildKrakendApi(get()) }

    // The dispatcher is looked up by the "IoDispatchers" qualifier; without a matching named
    // definition, resolution fails when this use case is first requested.
    single { GetDisbursementDeductionLabelsUseCase(get(),get(), get(named("IoDispatchers"))) }
    single { GetDisbursementDeductionByLoanIdUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDeductionUseCase(get(),get(named("IoDispatchers"))) }

    // The data sources and the repository are bound to their interface types, so the unqualified
    // get() calls elsewhere resolve to these implementations.
    single<CrossSellingRemotePublicDataSource> { CrossSellingRemotePublicDataSourceImpl(get()) }
    single<CrossSellingLocalPublicDataSource> { CrossSellingLocalPublicDataSourceImpl(get()) }
    single<CrossSellingPublicRepository> { CrossSellingPublicRepositoryImpl(get(), get()) }
}

/**
 * The module value itself is private, and this accessor is how other code obtains it to load into
 * Koin.
 */
fun getCrossSellingPublicModule(): Module = crossSellingPublicModule

fun buildKrakendApi(retrofit: Retrofit): CrossSellingPublicKrakendApi =
    retrofit.create(CrossSellingPublicKrakendApi::class.java)
