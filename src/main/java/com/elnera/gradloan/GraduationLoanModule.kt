/*
 * Registers the graduation loan disbursement feature in Koin, from the network API and data
 * sources up through use cases and screen view models. A Retrofit proxy feeds the remote data
 * source, and together with the local data source it backs one repository singleton that every
 * disbursement use case shares. Use cases are singletons that run on the dispatcher registered as
 * "IoDispatchers". View models are factories built from those shared use cases. The module value
 * is internal and reaches other modules only through getLoanModule.
 */
package com.elnera.gradloan

import com.elnera.analytics.tracker.status.PhotoStatusEventTracker
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.commontracker.status.CommonUploadStatusEventTracker
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.navigation.GraduationLoanNavigationContract
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublic
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublicV2
import com.elnera.gradloan.data.local.datasource.GradLoanDisbLocalDataSource
import com.elnera.gradloan.data.local.datasource.GradLoanDisbLocalDataSourceImpl
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementDao
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementTaskDao
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSourceImpl
import com.elnera.gradloan.data.remote.service.GraduationLoanKrakendApi
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.superapppublic.domain.repository.GradLoanDisbRepositoryPublic
import com.elnera.gradloan.data.repositories.GradLoanUkValRepositoryImpl
import com.elnera.gradloan.data.repositories.GradLoanDisbRepositoryImpl
import com.elnera.gradloan.domain.repositories.GradLoanUkValRepository
import com.elnera.gradloan.domain.usecase.CompleteGradLoanDisbStatusUseCase
import com.elnera.gradloan.domain.usecase.DeleteGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbContractPathUseCase
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbLocationUseCase
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbSummaryUseCase
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbUseCase
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbWithContractUseCase
import com.elnera.gradloan.domain.usecase.InsertGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.InsertInitialGradloanDisbUseCase
import com.elnera.gradloan.domain.usecase.InsertListGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.SendGradLoanDisbTaskUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanConvertStatusUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbContractPathUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbDateAndStatusUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbFailedUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbLocationUseCase
import com.elnera.gradloan.presentation.disbursement.BottomSheetGraduationLoanLocationViewModel
import com.elnera.gradloan.presentation.disbursement.contract.picker.GraduationLoanDocumentPickerViewModel
import com.elnera.gradloan.presentation.disbursement.contract.review.GraduationLoanDocumentReviewViewModel
import com.elnera.gradloan.presentation.disbursement.contract.select.BottomSheetGraduationLoanContractImageSelectViewModel
import com.elnera.gradloan.presentation.disbursement.main.BottomSheetGraduationLoanDisbursementReasonViewModel
import com.elnera.gradloan.presentation.disbursement.main.GraduationLoanDisbursementMainViewModel
import com.elnera.gradloan.presentation.disbursement.photo.review.GraduationLoanDisbursementPhotoReviewViewModel
import com.elnera.gradloan.presentation.disbursement.summary.GraduationLoanDisbursementSummaryViewModel
import com.elnera.gradloan.presentation.ukval.GradLoanUkValViewModel
import com.elnera.superapp.navigation.GraduationLoanNavigationContractImpl
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCase
import com.elnera.superapppublic.domain.usecase.GetImageConfigUseCase
import com.elnera.ukpublic.domain.repositories.FormRepositoryPublic
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin resolves each get() when a definition is first requested, not when it is declared, so the
 * order of definitions in this block does not matter. A dependency with no definition in any
 * loaded module fails only when that chain is first requested.
 */
internal val module = module {

    // A singleton with no dependencies. Its implementation comes from the superapp navigation
    // package, so this module cannot load without that class on the classpath.
    single<GraduationLoanNavigationContract> { GraduationLoanNavigationContractImpl() }

    // data
    single<GradLoanRemoteDataSource> { GradLoanRemoteDataSourceImpl(get()) }
    // Both get() calls infer their types from the implementation's constructor parameters.
    // Changing that constructor changes what Koin must supply, and this line still compiles.
    single<GradLoanDisbLocalDataSource> { GradLoanDisbLocalDataSourceImpl(get(), get()) }
    // One instance is registered under its own class and both interfaces.
    // get<GradLoanDisbRepository>() and get<GradLoanDisbRepositoryPublic>() therefore return the
    // same object and share any state it holds. Leaving out the binds would make the public
    // interface unresolvable from other features.
    single { GradLoanDisbRepositoryImpl(get(), get(), get()) } binds arrayOf(GradLoanDisbRepository::class, GradLoanDisbRepositoryPublic::class)
    // The UkVal repository is separate from the disbursement repository and is consumed only by
    // GradLoanUkValViewModel in this module.
    single<GradLoanUkValRepository> { GradLoanUkValRepositoryImpl(get()) }

    // Declared as a factory, so every request calls retrofit.create again and gets a new proxy.
    // The remote data source is a single, so it keeps the first proxy it receives. A Retrofit
    // instance must be registered elsewhere.
    factory { provideGraduationLoanKrakendApi(get()) }

    // domain

    single {
        // Takes the task repository as well as the disbursement repository. Each use case looks up
        // its dispatcher with the string qualifier "IoDispatchers", which must match the
        // registered name exactly, or resolution throws when the use case is first needed.
        CompleteGradLoanDisbStatusUseCase(
            repository = get<GradLoanDisbRepository>(),
            taskRepository = get<TaskRepositoryPublic>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // Deletes contract entries through the shared repository.
    // GraduationLoanDocumentReviewViewModel is its only consumer here.
    single {
        DeleteGradLoanDisbContractUseCase(
            repository = get<GradLoanDisbRepository>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    single {
        GetGradLoanDisbContractPathUseCase(
            repository = get<GradLoanDisbRepository>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // Some use cases name this parameter coroutineDispatcher and others name it dispatcher. The
    // named arguments must match each constructor, so renaming a parameter breaks this file at
    // compile time.
    single {
        GetGradLoanDisbContractUseCase(
            repository = get<GradLoanDisbRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    single {
        GetGradLoanDisbLocationUseCase(
            repository = get<GradLoanDisbRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // Supplies the summary screen together with CompleteGradLoanDisbStatusUseCase.
    single {
        GetGradLoanDisbSummaryUseCase(
            repository = get<GradLoanDisbRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    single {
        GetGradLoanDisbUseCase(
            repository = get<GradLoanDisbRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // Feeds GraduationLoanDocumentPickerViewModel alongside the contract path lookup.
    single {
        GetGradLoanDisbWithContractUseCase(
            repository = get<GradLoanDisbRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // InsertGradLoanDisbContractUseCase and UpdateGradLoanDisbContractUseCase are each injected
    // into two view models. Because they are singletons, both view models receive the same
    // instances.
    single {
        InsertGradLoanDisbContractUseCase(
            repository = get<GradLoanDisbRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // Also needs UserManagerPreferences from outside this module. The main disbursement view model
    // uses it to create the initial disbursement record.
    single {
        InsertInitialGradloanDisbUseCase(
            repository = get<GradLoanDisbRepository>(),
            userManagerPreferences = get<UserManagerPreferences>(),
            coroutineDispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // The list variant of the contract insert, paired with the single insert in the contract image
    // select sheet.
    single {
        InsertListGradLoanDisbContractUseCase(
            repository = get<GradLoanDisbRepository>(),
            coroutineDispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // This use case has the widest dependency set in the module: seventeen arguments spanning
    // disbursement V1 and V2, loan, customer, task and upload repositories, file and date helpers,
    // blur and blackout detection engines, three status trackers, the event bus wrapper and the
    // config manager. Every one of them must resolve, or building this use case throws.
    single {
        SendGradLoanDisbTaskUseCase(
            disbRepository = get<DisbursementRepositoryPublic>(),
            disbRepositoryV2 = get<DisbursementRepositoryPublicV2>(),
            gradLoanDisbRepository = get<GradLoanDisbRepository>(),
            loanRepository = get<LoanRepository>(),
            customerRepository = get<CustomerRepositoryPublic>(),
            taskRepository = get<TaskRepositoryPublic>(),
            uploadRepository = get<UploadRepository>(),
            fileHelper = get<FileHelper>(),
            nyBusWrapper = get<NYBusWrapper>(),
            dateHelperWrapper = get<DateHelperWrapper>(),
            blurDetectionEngine = get<BlurDetectionEngine>(),
            blackoutDetectionEngine = get<BlackoutDetectionEngine>(),
            photoStatusEventTracker = get<PhotoStatusEventTracker>(),
            taskSubmissionStatusEventTracker = get<TaskSubmissionStatusEventTracker>(),
            uploadStatusEventTracker = get<CommonUploadStatusEventTracker>(),
            configManager = get<ConfigManager>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // Used by the document picker together with ConvertPdfUseCase, so that the repository holds
    // the conversion status.
    single {
        UpdateGradLoanConvertStatusUseCase(
            repository = get<GradLoanDisbRepository>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    single {
        UpdateGradLoanDisbContractPathUseCase(
            repository = get<GradLoanDisbRepository>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    single {
        UpdateGradLoanDisbContractUseCase(
            repository = get<GradLoanDisbRepository>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // The only update use case besides SendGradLoanDisbTaskUseCase that also takes
    // DateHelperWrapper.
    single {
        UpdateGradLoanDisbDateAndStatusUseCase(
            repository = get<GradLoanDisbRepository>(),
            dateHelperWrapper = get<DateHelperWrapper>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    single {
        UpdateGradLoanDisbFailedUseCase(
            repository = get<GradLoanDisbRepository>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    single {
        UpdateGradLoanDisbLocationUseCase(
            repository = get<GradLoanDisbRepository>(),
            dispatcher = get<CoroutineDispatcher>(named("IoDispatchers")),
        )
    }

    // presentation
    factory {
        // Each get creates a new view model, while the use cases it receives are the shared
        // singletons above. Two instances of this screen's view model therefore act on the same
        // repository.
        GraduationLoanDisbursementMainViewModel(
            insertInitialGradloanDisbUseCase = get<InsertInitialGradloanDisbUseCase>(),
            getGradLoanDisbUseCase = get<GetGradLoanDisbUseCase>(),
        )
    }


    // Draws on three sources outside this module: the image config use case, the PDF conversion
    // use case and a FirebaseCrashlytics instance. All three must be registered in another loaded
    // module.
    factory {
        GraduationLoanDocumentPickerViewModel(
            getImageConfigUseCase = get<GetImageConfigUseCase>(),
            getGradLoanDisbWithContractUseCase = get<GetGradLoanDisbWithContractUseCase>(),
            getGradLoanDisbContractPathUseCase = get<GetGradLoanDisbContractPathUseCase>(),
            updateGradLoanDisbDateAndStatusUseCase = get<UpdateGradLoanDisbDateAndStatusUseCase>(),
            updateGradLoanConvertStatusUseCase = get<UpdateGradLoanConvertStatusUseCase>(),
            updateGradLoanDisbContractPathUseCase = get<UpdateGradLoanDisbContractPathUseCase>(),
            convertPdfUseCase = get<ConvertPdfUseCase>(),
            firebaseCrashlytics = get<FirebaseCrashlytics>(),
        )
    }

    // The constructor parameter names here are generic (deleteUseCase, getUseCase), so the
    // argument types are what tie them to the contract use cases.
    factory {
        GraduationLoanDocumentReviewViewModel(
            deleteUseCase = get<DeleteGradLoanDisbContractUseCase>(),
            getUseCase = get<GetGradLoanDisbContractUseCase>(),
        )
    }

    // Combines reading the summary with completing the disbursement status, which also goes
    // through the task repository.
    factory {
        GraduationLoanDisbursementSummaryViewModel(
            getGradLoanDisbSummary = get<GetGradLoanDisbSummaryUseCase>(),
            completeGradLoanDisbStatusUseCase = get<CompleteGradLoanDisbStatusUseCase>(),
        )
    }

    // Writes photos as contract entries, using the same insert and update singletons as the image
    // select sheet.
    factory {
        GraduationLoanDisbursementPhotoReviewViewModel(
            insertUseCase = get<InsertGradLoanDisbContractUseCase>(),
            updateUseCase = get<UpdateGradLoanDisbContractUseCase>(),
        )
    }

    // The only view model here that depends on a repository directly rather than on use cases. It
    // also takes FormRepositoryPublic from another feature.
    factory {
        GradLoanUkValViewModel(
            formRepositoryPublic = get<FormRepositoryPublic>(),
            gradLoanUkValRepository = get<GradLoanUkValRepository>()
        )
    }

    // viewmodel dialogs

    factory {
        // The constructor parameter is named updateDisbursementFailedUseCase but receives
        // UpdateGradLoanDisbFailedUseCase.
        BottomSheetGraduationLoanDisbursementReasonViewModel(
            updateDisbursementFailedUseCase = get<UpdateGradLoanDisbFailedUseCase>(),
        )
    }

    // Receives both the list and the single contract insert plus the update.
    factory {
        BottomSheetGraduationLoanContractImageSelectViewModel(
            insertListGradLoanDisbContractUseCase = get<InsertListGradLoanDisbContractUseCase>(),
            insertGradLoanDisbContractUseCase = get<InsertGradLoanDisbContractUseCase>(),
            updateGradLoanDisbContractUseCase = get<UpdateGradLoanDisbContractUseCase>(),
        )
    }

    // Reads and writes the disbursement location through its paired get and update use cases.
    factory {
        BottomSheetGraduationLoanLocationViewModel(
            getGradLoanDisbLocationUseCase = get<GetGradLoanDisbLocationUseCase>(),
            updateGradLoanDisbLocationUseCase = get<UpdateGradLoanDisbLocationUseCase>(),
        )
    }

}

/**
 * Retrofit builds a runtime proxy for the interface, so the service needs no hand-written
 * implementation. It is called through the factory definition above.
 */
fun provideGraduationLoanKrakendApi(retrofit: Retrofit): GraduationLoanKrakendApi =
    retrofit.create(GraduationLoanKrakendApi::class.java)

/**
 * Returns the same module instance on every call, giving callers outside the module access to the
 * internal value.
 */
fun getLoanModule(): Module = module
