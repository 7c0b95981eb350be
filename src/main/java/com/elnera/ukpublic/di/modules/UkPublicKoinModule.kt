/*
 * Registers the UK-public dependencies with Koin: a use case, branch and survey data sources, and
 * a BranchApi made by Retrofit. The module stays private and is exposed only through
 * getUkPublicModule.
 */
package com.elnera.ukpublic.di.modules

import com.elnera.ukpublic.data.firestore.datasource.SurveyFirestoreDataSource
import com.elnera.ukpublic.data.firestore.datasource.SurveyFirestoreDataSourceImpl
import com.elnera.ukpublic.data.remote.api.BranchApi
import com.elnera.ukpublic.data.remote.datasource.BranchRemoteDataSource
import com.elnera.ukpublic.data.remote.datasource.BranchRemoteDataSourceImpl
import com.elnera.ukpublic.domain.usecase.DetermineUKCreationUseCase
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

private val ukPublicModule = module {

    // The last argument takes the definition qualified as "IoDispatchers". The other three are
    // resolved by their parameter types.
    single { DetermineUKCreationUseCase(get(), get(), get(), get(named("IoDispatchers"))) }

    // NOTE : DATA SOURCE
    single { BranchRemoteDataSourceImpl(get()) as BranchRemoteDataSource }

    // The cast registers the instance under the interface type, so
    // get<SurveyFirestoreDataSource>() finds it.
    single { SurveyFirestoreDataSourceImpl(get(named("surveysFirestore")), get()) as SurveyFirestoreDataSource }

    // NOTE : API

    factory { provideBranchApi(get()) }

}

fun provideBranchApi(retrofit: Retrofit): BranchApi {
    return retrofit.create(BranchApi::class.java)
}

fun getUkPublicModule(): Module = ukPublicModule
