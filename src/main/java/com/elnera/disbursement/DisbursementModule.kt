/*
 * Wires the disbursement feature into Koin by mapping data sources, repositories, use cases, view
 * models and helpers to the constructors that build them. Each bare get() is resolved by the type
 * of the parameter it fills, from this module or any other module loaded into the same container.
 * Objects are built in a chain: a Retrofit-built API and file helpers feed data sources, data
 * sources feed repositories, repositories feed use cases, and use cases reach the view models. A
 * single definition gives one shared instance per container, built lazily on first request, while
 * a factory definition builds a new object on every request. Lookups run only when an object is
 * requested, not when the module is loaded, so a missing or mismatched binding fails only when a
 * dependent object is first built.
 */
package com.elnera.disbursement

import com.elnera.disbursement.data.firestore.datasource.DisbursementFirestoreDataSource
import com.elnera.disbursement.data.firestore.datasource.DisbursementFirestoreDataSourceImpl
import com.elnera.disbursement.data.local.datasource.DisbursementLocalDataSource
import com.elnera.disbursement.data.local.datasource.DisbursementLocalDataSourceImpl
import com.elnera.disbursement.data.remote.datasource.DisbursementRemoteDataSource
import com.elnera.disbursement.data.remote.datasource.DisbursementRemoteDataSourceImpl
import com.elnera.disbursement.data.remote.service.DisbursementKrakendApi
import com.elnera.disbursement.data.repositories.DisbursementRepositoryImpl
import com.elnera.disbursement.data.repositories.DisbursementRepositoryV2Impl
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.disbursement.domain.usecase.DeleteDisbursementContractUseCase
import com.elnera.disbursement.domain.usecase.DeleteDisbursementContractV2UseCase
import com.elnera.disbursement.domain.usecase.GetContractPathUseCase
import com.elnera.disbursement.domain.usecase.GetDetailDisbursementFirestoreUseCase
import com.elnera.disbursement.domain.usecase.GetDetailDisbursementUseCase
import com.elnera.disbursement.domain.usecase.GetDisbContractUseCase
import com.elnera.disbursement.domain.usecase.GetDisbDetailAndHomeInitialUseCase
import com.elnera.disbursement.domain.usecase.GetDisbDetailWithContractUseCase
import com.elnera.disbursement.domain.usecase.GetDisbWithDetailUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementDeductionByLoanIdV2UseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementFilteredTaskUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementHomeUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementMainDomainUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementPickerUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementSummaryUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementSummaryV2UseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementTaskTodayPrioUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementTaskTodayUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementTasksFirestoreUseCase
import com.elnera.disbursement.domain.usecase.GetSuccessNominalUseCase
import com.elnera.disbursement.domain.usecase.GetSuppFileUrlUseCase
import com.elnera.disbursement.domain.usecase.GetTotalFailedNominalUseCase
import com.elnera.disbursement.domain.usecase.SaveDisbContractListUseCase
import com.elnera.disbursement.domain.usecase.SaveDisbContractUseCase
import com.elnera.disbursement.domain.usecase.SaveDisbDetailUseCase
import com.elnera.disbursement.domain.usecase.SaveDisbursementFinishedUseCase
import com.elnera.disbursement.domain.usecase.SaveDisbursementUseCase
import com.elnera.disbursement.domain.usecase.SendDisbursementTaskUseCase
import com.elnera.disbursement.domain.usecase.StartDisbursementFirestoreUseCase
import com.elnera.disbursement.domain.usecase.UpdateAgreementStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateContractPathUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbContractPathUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbConvertStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDateTimeLocationUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDocumentStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDoneUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbFailedUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbLocationTimestampUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbSelfiePhotoPathUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbursementContractUseCase
import com.elnera.disbursement.domain.usecase.UpdateHandOverUseCase
import com.elnera.disbursement.domain.usecase.UpdateTncApprovalUseCase
import com.elnera.disbursement.domain.usecase.ValidateIdCardNoQrUseCase
import com.elnera.disbursement.helper.DisbursementSheetDetailTaskFactory
import com.elnera.disbursement.helper.DisbursementUploadHandler
import com.elnera.disbursement.helper.FileHandlers
import com.elnera.disbursement.helper.ManageStoreFileHandler
import com.elnera.disbursement.helper.ScopedStorageChecker
import com.elnera.disbursement.helper.WriteFileScopedStorageChecker
import com.elnera.disbursement.presentation.contract.picker.DocumentPickerViewModel
import com.elnera.disbursement.presentation.contract.review.DocumentReviewViewModel
import com.elnera.disbursement.presentation.contract.select.BottomSheetContractImageSelectViewModel
import com.elnera.disbursement.presentation.digitalcontract.DisbursementDigitalContractViewModel
import com.elnera.disbursement.presentation.handover.DisbursementHandoverViewModel
import com.elnera.disbursement.presentation.home.DisbursementHomeViewModel
import com.elnera.disbursement.presentation.main.DisbursementMainViewModel
import com.elnera.disbursement.presentation.main.DisbursementReasonViewModel
import com.elnera.disbursement.presentation.photo.loa.review.DisbursementPhotoReviewViewModel
import com.elnera.disbursement.presentation.photo.selfie.preview.DisbursementSelfiePreviewViewModel
import com.elnera.disbursement.presentation.summary.DisbursementSummaryViewModel
import com.elnera.disbursement.presentation.task.TaskDisbursementVm
import com.elnera.disbursement.presentation.task.detail.SheetDetailDisbursementViewModel
import com.elnera.disbursement.presentation.tnc.DisbursementTnCViewModel
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublic
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublicV2
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * This module has to be loaded into the Koin container before anything here is requested, because
 * every get() below is looked up in that running container.
 */
val disbursementModule = module {
    // As a factory, this calls provideDisbursementKrakendApi on every request, so each consumer
    // gets a freshly created proxy; it needs a Retrofit instance bound without a qualifier.
    factory { provideDisbursementKrakendApi(get()) }
    factory { provideDisbursementKrakendApi(get()) }
    // The handler is bound only under the FileHandlers interface, so a request for
    // ManageStoreFileHandler by its concrete type finds no definition; the second constructor
    // argument is whatever single binding matches that parameter's type.
    single<FileHandlers> { ManageStoreFileHandler(androidContext(), get()) }
    // Takes no dependencies, so this single can be built on first request without anything else
    // loaded.
    single<ScopedStorageChecker> { WriteFileScopedStorageChecker() }
    // Being single, the upload handler resolves its one dependency once and keeps it for the life
    // of the container.
    single { DisbursementUploadHandler(get()) }
    single<FileHandlers> { ManageStoreFileHandler(androidContext(), get()) }
    // Bound only under the DisbursementRemoteDataSource interface, which is the type the
    // repositories below must ask for.
    single<DisbursementRemoteDataSource> { DisbursementRemoteDataSourceImpl(get()) }
    single<DisbursementLocalDataSource> { DisbursementLocalDataSourceImpl(get(), get()) }
    // The first argument is looked up under the qualifier tasksFirestore, so only a definition
    // registered with that exact name satisfies it; an unqualified binding of the same type is not
    // used for it.
    single<DisbursementFirestoreDataSource> { DisbursementFirestoreDataSourceImpl(get(named("tasksFirestore")), get(), get()) }
    // The seven get() calls must match the constructor's parameter count, and each one takes its
    // type from the parameter position it fills.
    single<DisbursementRepository> { DisbursementRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
    // This is a separate single, so the object behind DisbursementRepositoryPublic is a different
    // instance from the one behind DisbursementRepository, and any state each one holds is not
    // seen by the other.
    single<DisbursementRepositoryPublic> { DisbursementRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
    // Like the pair above, the V2 repository is built twice: once for DisbursementRepositoryV2
    // here and once for the public V2 interface on the next line.
    single<DisbursementRepositoryV2> { DisbursementRepositoryV2Impl(get(), get(), get()) }
    single<DisbursementRepositoryPublicV2> { DisbursementRepositoryV2Impl(get(), get(), get()) }
    // View models are factories, so every injection creates a new instance with its own state; if
    // the constructor gains or loses a parameter, the number of get() calls here has to change
    // with it.
    factory { DisbursementMainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Needs a single dependency, resolved by its parameter type at the moment the view model is
    // created.
    factory { DisbursementReasonViewModel(get()) }
    // Its four dependencies are resolved anew each time, but any of them registered as single will
    // still be the shared instance.
    factory { BottomSheetContractImageSelectViewModel(get(), get(), get(), get()) }
    factory {
        // Thirteen dependencies, each resolved from its parameter type; adding or removing a
        // constructor parameter means adding or removing one get() here.
        DocumentPickerViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        // Three dependencies resolved by type whenever a review view model is created.
        DocumentReviewViewModel(get(), get(), get())
    }
    // Fourteen dependencies, the largest constructor in this module, so keeping the get() count in
    // step with the constructor matters most here.
    factory { DisbursementHomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // A new photo review view model is built, with its three dependencies resolved, each time one
    // is requested.
    factory { DisbursementPhotoReviewViewModel(get(), get(), get()) }
    factory {
        // Two dependencies resolved by parameter type for each new handover view model.
        DisbursementHandoverViewModel(
            get(),
            get()
        )
    }
    factory {
        // Six dependencies resolved for each new summary view model.
        DisbursementSummaryViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        // Ten dependencies resolved for each new digital contract view model.
        DisbursementDigitalContractViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Six dependencies resolved by type for each new terms view model.
    factory { DisbursementTnCViewModel(get(), get(), get(), get(), get(), get()) }
    // androidApplication() and androidContext() give the application handed to Koin at startup
    // and throw if none was set.
    // This holds for the file handler singles above as well.
    factory { DisbursementSelfiePreviewViewModel(get(), get(), get(), get(), androidApplication()) }
    // Six dependencies resolved by type for each new detail sheet view model.
    factory { SheetDetailDisbursementViewModel(get(), get(), get(), get(), get(), get()) }
    factory {
        // Takes one dependency, resolved by its parameter type.
        TaskDisbursementVm(get())
    }
    // From here to the end of the use case block, every use case takes the definition qualified as
    // IoDispatchers as its last argument. Because each use case is a single, every dependency it
    // resolves is captured once and kept for the life of the container.
    single { DeleteDisbursementContractUseCase(get(), get(named("IoDispatchers"))) }
    single { GetContractPathUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDisbContractUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDisbDetailAndHomeInitialUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetDisbDetailWithContractUseCase(get(), get(named("IoDispatchers"))) }
    // This V1 summary use case is registered next to the V2 variant further down; both stay
    // resolvable as separate types.
    single { GetDisbursementSummaryUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDisbWithDetailUseCase(get(), get(named("IoDispatchers"))) }
    single { GetSuccessNominalUseCase(get(), get(named("IoDispatchers"))) }
    single { GetTotalFailedNominalUseCase(get(), get(named("IoDispatchers"))) }
    // Thirteen unqualified dependencies plus the dispatcher; they are all resolved together the
    // first time this single is requested, so one missing binding makes that first request fail.
    single { SendDisbursementTaskUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { SaveDisbContractListUseCase(get(), get(named("IoDispatchers"))) }
    single { SaveDisbContractUseCase(get(), get(named("IoDispatchers"))) }
    // Five unqualified dependencies come before the dispatcher, and their order must match the
    // constructor's parameter order only where two parameters share a type.
    single { SaveDisbDetailUseCase(get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { SaveDisbursementUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateContractPathUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateDisbContractPathUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateDisbConvertStatusUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateDisbDateTimeLocationUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateDisbDocumentStatusUseCase(get(), get(), get(named("IoDispatchers"))) }
    // The done and failed updaters have the same shape, each taking three dependencies and then
    // the dispatcher.
    single { UpdateDisbDoneUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { UpdateDisbFailedUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { UpdateDisbStatusUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { UpdateHandOverUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateTncApprovalUseCase(get(), get(named("IoDispatchers"))) }
    single {
        UpdateDisbSelfiePhotoPathUseCase(get(), get(), get(), get(named("IoDispatchers")))
    }
    single {
        ValidateIdCardNoQrUseCase(get(), get(named("IoDispatchers")))
    }
    single {
        UpdateDisbLocationTimestampUseCase(get(), get(named("IoDispatchers")))
    }
    // The three task list use cases that follow share the same two-dependency-plus-dispatcher
    // shape.
    single { GetDisbursementTaskTodayUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetDisbursementTaskTodayPrioUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetDisbursementFilteredTaskUseCase(get(), get(), get(named("IoDispatchers"))) }
    // Six dependencies come before the dispatcher, and all of them are resolved once when this
    // single is first built.
    single { GetDetailDisbursementUseCase(get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetSuppFileUrlUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetDetailDisbursementFirestoreUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { StartDisbursementFirestoreUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetDisbursementHomeUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetDisbursementMainDomainUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { UpdateAgreementStatusUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDisbursementPickerUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateDisbursementContractUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDisbursementSummaryV2UseCase(get(), get(), get(named("IoDispatchers"))) }
    single { SaveDisbursementFinishedUseCase(get(), get(named("IoDispatchers"))) }
    single { DeleteDisbursementContractV2UseCase(get(), get(named("IoDispatchers"))) }
    // Four dependencies come before the dispatcher.
    single { GetDisbursementTasksFirestoreUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single {
        // The constructor call is split across several lines, but it is still three unqualified
        // dependencies followed by the dispatcher.
        GetDisbursementDeductionByLoanIdV2UseCase(
            get(),
            get(),
            get(),
            get(named("IoDispatchers"))
        )
    }

    // Consumers have to request SheetDetailTaskFactory with the qualifier disbDetailTask, because
    // an unqualified request does not match this named definition.
    single<SheetDetailTaskFactory>(named("disbDetailTask")) { DisbursementSheetDetailTaskFactory() }
}

// disbursementModule's getter holds the JVM name getDisbursementModule; SuperApp calls this one.
@JvmName("disbursementKoinModule")
fun getDisbursementModule() = disbursementModule

/**
 * Retrofit builds a dynamic proxy that implements the API interface; since the definition using
 * this is a factory, create runs again on every request.
 */
fun provideDisbursementKrakendApi(retrofit: Retrofit): DisbursementKrakendApi =
    retrofit.create(DisbursementKrakendApi::class.java)
