/*
 * Registers the document feature with Koin: view models as factories that build a new instance on
 * each request, and use cases, data sources and repositories as singletons built once on first
 * request. Each get() is resolved by the type of the constructor parameter it fills, from this
 * module or any other loaded module. The named qualifiers "IoDispatchers" and "tasksFirestore"
 * must match definitions registered under exactly those names, or Koin fails when the dependent
 * instance is first created.
 */
package com.elnera.document.di

import com.elnera.document.data.firestore.DocumentFirestoreDataSource
import com.elnera.document.data.firestore.DocumentFirestoreDataSourceImpl
import com.elnera.document.data.local.datasource.DocumentLocalDataSource
import com.elnera.document.data.local.datasource.DocumentLocalDataSourceImpl
import com.elnera.document.data.remote.apiservice.DocumentKrakendApi
import com.elnera.document.data.remote.datasource.DocumentRemoteDataSource
import com.elnera.document.data.remote.datasource.DocumentRemoteDataSourceImpl
import com.elnera.document.data.repository.DocumentRepositoryImpl
import com.elnera.document.data.repository.DocumentRepositoryV2Impl
import com.elnera.document.domain.repository.DocumentRepository
import com.elnera.document.domain.repository.DocumentRepositoryV2
import com.elnera.document.domain.usecase.GetDetailDocumentFirestoreUseCase
import com.elnera.document.domain.usecase.GetDocumentByTaskIdUseCase
import com.elnera.document.domain.usecase.GetDocumentTasksUseCase
import com.elnera.document.domain.usecase.GetDocumentWithSectionUseCase
import com.elnera.document.domain.usecase.GetDocumentsSendingTaskUseCase
import com.elnera.document.domain.usecase.GetDocumentsTaskViewUseCase
import com.elnera.document.domain.usecase.GetListDocumentPathUseCase
import com.elnera.document.domain.usecase.GetScheduledLocationUseCase
import com.elnera.document.domain.usecase.SendDocumentUseCase
import com.elnera.document.domain.usecase.UpdateActualDateTimeUseCase
import com.elnera.document.domain.usecase.UpdateActualLocationUseCase
import com.elnera.document.domain.usecase.UpdateIsCompletedUseCase
import com.elnera.document.domain.usecase.UpdateIsFileUploadedUseCase
import com.elnera.document.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.document.domain.usecase.UpdateIsMandatoryFieldFilledUseCase
import com.elnera.document.domain.usecase.UpdatePathUseCase
import com.elnera.document.domain.usecase.UpdateUpdatedAtUseCase
import com.elnera.document.domain.usecase.UpdateUrlUseCase
import com.elnera.document.domain.usecase.UpdateWorkingStatusUseCase
import com.elnera.document.presentation.imageselect.BottomSheetDocumentImageSelectVM
import com.elnera.document.presentation.main.DocumentMainViewModel
import com.elnera.document.presentation.photoreview.DocumentPhotoReviewViewModel
import com.elnera.document.presentation.task.sheet.SheetDetailDocumentVm
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Only takes effect once passed to Koin's module loading; the definitions inside run lazily, not
 * when this value is built.
 */
val documentModule = module {
    // VM
    factory { DocumentMainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { DocumentPhotoReviewViewModel(get(), get(), get()) }
    factory { SheetDetailDocumentVm(get(), get(), get()) }
    factory { BottomSheetDocumentImageSelectVM(get(), get()) }

    // Domain
    single { GetDocumentTasksUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetDocumentWithSectionUseCase(get(), get(named("IoDispatchers"))) }
    single { GetListDocumentPathUseCase(get(), get(named("IoDispatchers"))) }
    single { GetScheduledLocationUseCase(get(), get(named("IoDispatchers"))) }

    // Every update use case takes one repository-like dependency plus the shared IO dispatcher, so
    // all of them run their work on the same dispatcher definition.
    single { UpdateActualDateTimeUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateActualLocationUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateIsCompletedUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateIsLocationMatchedUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateIsMandatoryFieldFilledUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateUrlUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdatePathUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateIsFileUploadedUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateUpdatedAtUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateWorkingStatusUseCase(get(), get(named("IoDispatchers"))) }

    // Being single, this instance and its five dependencies live for the whole Koin context, so
    // any state it holds is shared by every caller.
    single { SendDocumentUseCase(get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }

    single { GetDocumentByTaskIdUseCase(get(), get(named("IoDispatchers"))) }

    single { GetDetailDocumentFirestoreUseCase(get(), get(), get(named("IoDispatchers"))) }

    single { GetDocumentsSendingTaskUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDocumentsTaskViewUseCase(get(), get(named("IoDispatchers"))) }

    // Data
    single<DocumentLocalDataSource> { DocumentLocalDataSourceImpl(get(), get()) }
    single<DocumentRemoteDataSource> { DocumentRemoteDataSourceImpl(get()) }
    // The first argument is a qualified lookup, so a Firestore object registered without the
    // "tasksFirestore" name will not satisfy it.
    single<DocumentFirestoreDataSource> { DocumentFirestoreDataSourceImpl(get(named("tasksFirestore")), get(), get()) }
    single<DocumentRepository> { DocumentRepositoryImpl(get(), get()) }
    // The V2 repository is a separate singleton from DocumentRepository, so the two do not share
    // an instance.
    single<DocumentRepositoryV2> { DocumentRepositoryV2Impl(get()) }

    // Remote

    factory { provideDocumentKrakendApi(get()) }
}


/**
 * The surrounding factory calls this on every injection, and each Retrofit.create call returns a
 * new proxy backed by the one unqualified Retrofit registered elsewhere.
 */
fun provideDocumentKrakendApi(retrofit: Retrofit): DocumentKrakendApi =
    retrofit.create(DocumentKrakendApi::class.java)
