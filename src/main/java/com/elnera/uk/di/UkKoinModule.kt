/*
 * Declares the Koin module that wires the Uk feature from data access up to screens. A Retrofit
 * API, DAOs and a Firestore collection feed the local, remote and Firestore data sources. Those
 * feed repositories, repositories feed coroutine use cases, and use cases feed view models.
 * Nothing is built when the module loads: Koin constructs each definition on first request, so
 * declaration order does not matter, but every type a get() asks for must be registered in the
 * running container or that request throws. Helpers, data sources, repositories and use cases are
 * singles shared by all consumers, while view models and the API are factories rebuilt on each
 * request.
 */
package com.elnera.uk.di

import com.elnera.common.navigation.UkNavigationContract
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.uk.UkNavigationContractImpl
import com.elnera.uk.data.firestore.datasource.UkFirestoreDataSource
import com.elnera.uk.data.firestore.datasource.UkFirestoreDataSourceImpl
import com.elnera.uk.data.local.datasource.LocationLocalDataSource
import com.elnera.uk.data.local.datasource.LocationLocalDataSourceImpl
import com.elnera.uk.data.local.datasource.SurveyLocalDataSource
import com.elnera.uk.data.local.datasource.SurveyLocalDataSourceImpl
import com.elnera.uk.data.local.datasource.UkLocalDataSource
import com.elnera.uk.data.local.datasource.UkLocalDataSourceImpl
import com.elnera.uk.data.remote.apiservice.UkKrakendApi
import com.elnera.uk.data.remote.datasource.LocationRemoteDataSource
import com.elnera.uk.data.remote.datasource.LocationRemoteDataSourceImpl
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.elnera.uk.data.remote.datasource.UkRemoteDataSourceImpl
import com.elnera.uk.data.repository.LocationRepositoryImpl
import com.elnera.uk.data.repository.SurveyFirestoreRepositoryImpl
import com.elnera.uk.data.repository.SurveyRepositoryImpl
import com.elnera.uk.data.repository.UkRepositoryImpl
import com.elnera.uk.data.repository.UkRepositoryPublicV2Impl
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.uk.domain.repository.SurveyRepository
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.uk.domain.usecase.CreateSurveyTaskOcrUseCase
import com.elnera.uk.domain.usecase.CreateSurveyTaskPreFilledUseCase
import com.elnera.uk.domain.usecase.CreateSurveyTaskPreFilledV2UseCase
import com.elnera.uk.domain.usecase.CreateSurveyTaskUseCase
import com.elnera.uk.domain.usecase.CreateSurveyTaskV2UseCase
import com.elnera.uk.domain.usecase.DeleteAllCacheUkDataUseCase
import com.elnera.uk.domain.usecase.DeleteNewUkBySurveyIdUseCase
import com.elnera.uk.domain.usecase.DeleteUkBySurveyIdUseCase
import com.elnera.uk.domain.usecase.DeleteUkFirestoreTaskUseCase
import com.elnera.uk.domain.usecase.GetEligibleAndPrefilledSurveyByNikUseCase
import com.elnera.uk.domain.usecase.GetIsOcrByUuidUseCase
import com.elnera.uk.domain.usecase.GetRawByUuidUseCase
import com.elnera.uk.domain.usecase.GetUkByUuidUseCase
import com.elnera.uk.domain.usecase.GetUkCashlessDisburseUseCase
import com.elnera.uk.domain.usecase.GetUkDetailUseCase
import com.elnera.uk.domain.usecase.GetUkDetailV2UseCase
import com.elnera.uk.domain.usecase.GetUkDocumentIdByIdUseCase
import com.elnera.uk.domain.usecase.GetUkFilteredTaskUseCase
import com.elnera.uk.domain.usecase.GetUkTaskTodayPrioUseCase
import com.elnera.uk.domain.usecase.GetUkTaskTodayUseCase
import com.elnera.uk.domain.usecase.GetUkWithSectionUseCase
import com.elnera.uk.domain.usecase.GetUkWorkingStatusBySurveyIdUseCase
import com.elnera.uk.domain.usecase.InsertSectionUkUseCase
import com.elnera.uk.domain.usecase.InsertSectionUkV2UseCase
import com.elnera.uk.domain.usecase.InsertUkUseCase
import com.elnera.uk.domain.usecase.SaveAnswerUseCase
import com.elnera.uk.domain.usecase.SaveKtpMitraIntoRawUseCase
import com.elnera.uk.domain.usecase.SendSurveyUseCase
import com.elnera.uk.domain.usecase.UpdateActualDateTimeAndLocationUseCase
import com.elnera.uk.domain.usecase.UpdateIsCompletedByKeyUseCase
import com.elnera.uk.domain.usecase.UpdateIsOcrUseCase
import com.elnera.uk.domain.usecase.UpdateRawByUuidUseCase
import com.elnera.uk.domain.usecase.UpdateStartDateTimeFirestoreUseCase
import com.elnera.uk.domain.usecase.UpdateTaskStatusByUuidUseCase
import com.elnera.uk.domain.usecase.ValidateBankExistenceUseCase
import com.elnera.uk.domain.usecase.ValidateSurveyUseCase
import com.elnera.uk.helper.SurveyValidator
import com.elnera.uk.helper.SurveyValidatorImpl
import com.elnera.uk.helper.UkSheetDetailTaskFactory
import com.elnera.uk.ui.form.FormViewModel
import com.elnera.uk.ui.home.HomeUKViewModel
import com.elnera.uk.ui.ocr.OcrPersonalDataViewModel
import com.elnera.uk.ui.schedule.UkScheduleVm
import com.elnera.uk.ui.signature.UkSignatureViewModel
import com.elnera.uk.ui.taskdetail.BottomSheetUkTaskDetailViewModel
import com.elnera.uk.ui.todaytask.TodayTaskUkViewModel
import com.elnera.ukpublic.domain.repositories.LocationRepositoryPublic
import com.elnera.ukpublic.domain.repositories.SurveyFirestoreRepositoryPublic
import com.elnera.ukpublic.domain.repositories.SurveyRepositoryPublic
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublic
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCase
import com.elnera.ukpublic.domain.usecase.GetRawSurveyByIdUseCase
import com.elnera.ukpublic.domain.usecase.GetSurveyByIdUseCase
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdUseCase
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdV2UseCase
import com.elnera.ukpublic.helper.SurveyProvider
import com.elnera.ukpublic.helper.SurveyProviderImpl
import com.elnera.ukpublic.presentation.select.BottomSheetUkImageSelectViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Koin resolves each get() below by the type of the constructor parameter it fills, or by type
 * plus qualifier when named(...) is given, so parameter names play no part in matching. A single
 * is created once per container on first request and then cached; if its constructor throws,
 * nothing is cached and the next request tries again.
 */
val UkKoinModule = module {
    // Api
    factory { provideUkKrakendApi(get()) }

    // Helper
    single<SurveyProvider> {
        // The one dependency is passed positionally, so what gets looked up is whatever type
        // SurveyProviderImpl's first constructor parameter declares.
        SurveyProviderImpl(get())
    }
    single<SurveyValidator> {
        // Built with no arguments, so it has no dependency that can fail to resolve; as a single,
        // one instance serves every consumer asking for SurveyValidator.
        SurveyValidatorImpl()
    }
    // Data Sources
    single<UkLocalDataSource> {
        // Bound only to the UkLocalDataSource interface; a request for UkLocalDataSourceImpl
        // itself would not match this definition.
        UkLocalDataSourceImpl(
            ukDao = get(),
            surveyDao = get(),
            taskDaoPublic = get(),
            dateHelperWrapper = get()
        )
    }

    single<UkFirestoreDataSource> {
        // taskCollection needs the qualifier "tasksFirestore", and the string must match the
        // registered name exactly; an unqualified or misspelled lookup finds a different
        // definition or none.
        UkFirestoreDataSourceImpl(
            taskCollection = get(named("tasksFirestore")),
            firestoreHelper = get()
        )
    }

    single<UkRemoteDataSource> {
        // ukKrakendApi comes through the API factory, but because this data source is a single,
        // retrofit.create runs once for it and that proxy is kept for the container's lifetime.
        UkRemoteDataSourceImpl(
            ukKrakendApi = get(),
            preferences = get()
        )
    }

    single<SurveyLocalDataSource> {
        SurveyLocalDataSourceImpl(
            surveyDao = get()
        )
    }

    single<LocationLocalDataSource> {
        LocationLocalDataSourceImpl(locationDao = get(), miscDaoPublic = get(), dataStore = get())
    }

    single<LocationRemoteDataSource> {
        LocationRemoteDataSourceImpl(
            downloadApiPublic = get()
        )
    }

    // Repositories
    single<LocationRepository> {
        // LocationRepositoryImpl is declared here and again under LocationRepositoryPublic. Koin
        // treats these as two definitions, so there are two separate repository objects over the
        // same singleton data sources, and any in-memory state one holds is not seen through the
        // other.
        LocationRepositoryImpl(
            localDataSource = get(),
            remoteDataSource = get()
        )
    }

    single<LocationRepositoryPublic> {
        // Consumers whose parameter is typed LocationRepositoryPublic get this instance, not the
        // LocationRepository one above.
        LocationRepositoryImpl(
            localDataSource = get(),
            remoteDataSource = get()
        )
    }

    single<SurveyRepository> {
        // Same split as the location repositories: this SurveyRepositoryImpl and the
        // SurveyRepositoryPublic one below are distinct objects. Both sit on the same singleton
        // data sources, so persisted data is common to them even though the repository objects are
        // not.
        SurveyRepositoryImpl(
            remoteDataSource = get(),
            ukLocalDataSource = get(),
            surveyLocalDataSource = get(),
            taskLocalDataSource = get(),
            dateHelperWrapper = get()
        )
    }

    single<SurveyRepositoryPublic> {
        SurveyRepositoryImpl(
            remoteDataSource = get(),
            ukLocalDataSource = get(),
            surveyLocalDataSource = get(),
            taskLocalDataSource = get(),
            dateHelperWrapper = get()
        )
    }

    single<UkRepository> {
        // UkRepositoryImpl also appears twice. A use case that asks for both repository and
        // repositoryV2, or for ukRepository and ukRepositoryPublic, receives whatever binding each
        // parameter's declared type names, so one class can hold two different repository objects.
        UkRepositoryImpl(
            dao = get(),
            remote = get(),
            miscDao = get(),
            dateHelperWrapper = get(),
            local = get()
        )
    }

    single<UkRepositoryPublic> {
        UkRepositoryImpl(
            dao = get(),
            remote = get(),
            miscDao = get(),
            dateHelperWrapper = get(),
            local = get()
        )
    }

    single<UkRepositoryPublicV2> {
        // Unlike the two repositories above, UkRepositoryPublicV2Impl is built from other
        // repositories plus the Firestore data source. The SurveyFirestoreRepositoryPublic single
        // declared after it can still satisfy it, because Koin looks definitions up when an
        // instance is created, not in declaration order.
        UkRepositoryPublicV2Impl(
            firestoreDataSource = get(),
            surveyRepository = get(),
            surveyFirestoreRepository = get(),
            dateHelper = get(),
            configManager = get()
        )
    }

    single<SurveyFirestoreRepositoryPublic> {
        SurveyFirestoreRepositoryImpl(
            surveyFirestoreDataSource = get()
        )
    }

    // navigation Contract
    single<UkNavigationContract> { UkNavigationContractImpl() }

    // ViewModels
    factory { HomeUKViewModel(
        getEmptyFormUseCase = get(),
        updateTaskStatusByUuidUseCase = get(),
        updateActualDateTimeAndLocationUseCase = get(),
        insertSectionUkUseCase = get(),
        insertSectionUkV2UseCase = get(),
        insertUkUseCase = get(),
        getUkByUuidUseCase = get(),
        getUkWithSectionUseCase = get(),
        validateSurveyUseCase = get(),
        getSurveyByTaskIdUseCase = get(),
        getSurveyByTaskIdV2UseCase = get(),
        configManager = get()
    ) }

    // Registered under the qualifier "ukDetailTask", so only a lookup with named("ukDetailTask")
    // returns it; an unqualified request for SheetDetailTaskFactory will not match this
    // definition.
    single<SheetDetailTaskFactory>(named("ukDetailTask")) {
        UkSheetDetailTaskFactory()
    }

    // bottom Sheet
    factory { BottomSheetUkImageSelectViewModel(
        useCase = get()
    ) }
    // A factory builds a fresh view model on every resolution, so two callers never share its
    // state. androidApplication() throws if the container was started without an Android context.
    factory { BottomSheetUkTaskDetailViewModel(
        getUkDetailUseCase = get(),
        getUkDetailV2UseCase = get(),
        deleteUkBySurveyIdUseCase = get(),
        deleteUkFirestoreUseCase = get(),
        deleteNewUkBySurveyIdUseCase = get(),
        configManager = get(),
        getUserCurrentIdUseCase = get(),
        appContext = androidApplication()
    ) }

    // All ten dependencies are resolved each time the factory runs, so one unregistered type makes
    // every request for this view model fail, not just the feature that would use it.
    factory { OcrPersonalDataViewModel(
        configManager = get(),
        application = androidApplication(),
        doTnsOcrKtpUseCase = get(),
        eventTracker = get(),
        updateRawByUuidUseCase = get(),
        saveKtpMitraIntoRawUseCase = get(),
        uriHelper = get(),
        blurDetectionEngine = get(),
        contentUriUtilsWrapper = get(),
        bitmapHelperWrapper = get()
    ) }

    // When getUkTaskTodayUseCase is typed GetUkTaskTodayUseCase, it matches the single declared
    // further down, so every TodayTaskUkViewModel shares that one use case instance.
    factory { TodayTaskUkViewModel(
        getUkTaskTodayUseCase = get(),
        ukEventTracker = get(),
        determineUKCreationUseCase = get()
    ) }

    factory { UkSignatureViewModel(
        saveImageToGalleryUseCase = get()
    ) }

    // Takes fifteen dependencies, including both the plain and V2 create-task use cases, and all
    // of them are built or fetched before the view model exists, even if only one variant is used
    // at runtime.
    factory { UkScheduleVm(
        createSurveyTaskPreFilledUseCase = get(),
        createSurveyTaskPreFilledV2UseCase = get(),
        createSurveyTaskUseCase = get(),
        createSurveyTaskV2UseCase = get(),
        getEligibleAndPrefilledSurveyByNikUseCase = get(),
        getUserCurrentIdUseCase = get(),
        getUserBranchIdUseCase = get(),
        getTaskByTypeAndSurveyIdUseCase = get(),
        getSurveyByTaskIdUseCase = get(),
        getUkDocumentIdByIdUseCase = get(),
        updateStartDateTimeFirestoreUseCase = get(),
        updateStartDateTimeUseCase = get(),
        deleteTaskUseCase = get(),
        dateHelperWrapper = get(),
        configManager = get()
    ) }

    // configManager and networkStatusWrapper are resolved once, at construction; the view model
    // keeps the instances it was given for its whole life.
    factory { FormViewModel(
        validator = get(),
        groupRepository = get(),
        locationRepository = get(),
        multiBankRepository = get(),
        getUkByUuidUseCase = get(),
        saveAnswerUseCase = get(),
        updateIsCompletedByKeyUseCase = get(),
        getEmptyFormUseCase = get(),
        getCurrentBlurThresholdUseCase = get(),
        getUkCashlessDisburseUseCase = get(),
        configManager = get(),
        networkStatusWrapper = get()
    ) }

    // use case
    single { CreateSurveyTaskPreFilledUseCase(
        repository = get(),
        validateBankExistenceUseCase = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    // Every use case takes its dispatcher through named("IoDispatchers"). The qualifier string
    // must match the dispatcher's registration exactly, and because these are singles, the
    // dispatcher injected here is fixed for the use case's lifetime.
    single { GetEligibleAndPrefilledSurveyByNikUseCase(
        configManager = get(),
        ukRepository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { DeleteAllCacheUkDataUseCase(
        surveyRepository = get(),
        taskRepository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetEmptyFormUseCase(
        formRepository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    // Asking for repository, repositoryV2 and configManager means both repository bindings are
    // created as soon as this use case is, whichever one configManager later leads it to use.
    single { GetUkByUuidUseCase(
        repository = get(),
        repositoryV2 = get(),
        configManager = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetSurveyByTaskIdUseCase(
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { CreateSurveyTaskUseCase(
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    // locationRepository receives either the LocationRepository or the LocationRepositoryPublic
    // instance, depending on its declared type; the two are not the same object.
    single { SaveAnswerUseCase(
        userRepositoryPublic = get(),
        ukRepositoryPublic = get(),
        ukRepositoryPublicV2 = get(),
        configManager = get(),
        locationRepository = get(),
        dateHelperWrapper = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetUkDetailUseCase(
        repository = get(),
        displayHelperWrapper = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetUkDetailV2UseCase(
        repository = get(),
        dateHelperWrapper = get(),
        displayHelperWrapper = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { DeleteUkBySurveyIdUseCase(
        ukRepository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { DeleteUkFirestoreTaskUseCase(
        repositoryV2 = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { InsertUkUseCase(
        repository = get(),
        repositoryV2 = get(),
        dateHelperWrapper = get(),
        configManager = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { InsertSectionUkUseCase(
        ukRepository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { InsertSectionUkV2UseCase(
        ukRepositoryPublicV2 = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { UpdateIsCompletedByKeyUseCase(
        repository = get(),
        repositoryV2 = get(),
        configManager = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { UpdateActualDateTimeAndLocationUseCase(
        repository = get(),
        repositoryV2 = get(),
        configManager = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { UpdateIsOcrUseCase(
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { UpdateRawByUuidUseCase(
        repository = get(),
        repositoryV2 = get(),
        configManager = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { UpdateTaskStatusByUuidUseCase(
        repository = get(),
        repositoryV2 = get(),
        configManager = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { UpdateStartDateTimeFirestoreUseCase(
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    // The dispatcher is passed positionally; get(named("IoDispatchers")) infers the type from the
    // constructor's first parameter, so reordering that constructor changes what is looked up.
    single { ValidateSurveyUseCase(get(named("IoDispatchers"))) }

    single { GetRawByUuidUseCase(
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetUkWithSectionUseCase(
        ukRepository = get(),
        ukRepositoryPublicV2 = get(),
        configManager = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { CreateSurveyTaskOcrUseCase(
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetSurveyByIdUseCase(
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    // Because this is a single, CreateSurveyTaskPreFilledUseCase and the two V2 create-task use
    // cases share this one instance when their validateBankExistenceUseCase parameter is of this
    // type.
    single { ValidateBankExistenceUseCase(
        configManager = get(),
        multiBankRepository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    // Holds the Application inside a single. The Application object lasts as long as the process,
    // so the reference does not outlive what it points to, as an Activity reference would.
    single { SaveKtpMitraIntoRawUseCase(
        ukRepository = get(),
        repositoryV2 = get(),
        configManager = get(),
        locationRepository = get(),
        dateHelperWrapper = get(),
        application = androidApplication(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    // This single is also what GetUkTaskTodayUseCase, GetUkTaskTodayPrioUseCase and
    // GetUkFilteredTaskUseCase receive when their raw-survey parameter is typed
    // GetRawSurveyByIdUseCase.
    single { GetRawSurveyByIdUseCase(
        surveyRepository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    // Twenty dependencies are resolved on first request, and the instance is cached only if all of
    // them succeed. ukRepository and ukRepositoryPublic are two distinct UkRepositoryImpl objects
    // when typed UkRepository and UkRepositoryPublic.
    single { SendSurveyUseCase(
        surveyRepository = get(),
        ukRepository = get(),
        ukRepositoryPublic = get(),
        taskRepositoryPublic = get(),
        userRepositoryPublic = get(),
        uploadRepository = get(),
        nyBusWrapper = get(),
        dateHelperWrapper = get(),
        configManager = get(),
        ukEventTracker = get(),
        performanceTracer = get(),
        logManager = get(),
        taskSubmissionStatusEventTracker = get(),
        blurDetectionEngine = get(),
        blackoutDetectionEngine = get(),
        photoStatusEventTracker = get(),
        uploadStatusEventTracker = get(),
        repositoryPublicV2 = get(),
        application = androidApplication(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetIsOcrByUuidUseCase(
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetUkCashlessDisburseUseCase(
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetUkTaskTodayUseCase(
        getUserCurrentIdUseCase = get(),
        getRawSurveyByIdUseCase = get(),
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    // Has the same dependencies as GetUkTaskTodayUseCase under different parameter names; since
    // Koin matches by type, the names do not change what is injected.
    single { GetUkTaskTodayPrioUseCase(
        userCurrentIdUseCase = get(),
        rawSurveyByIdUseCase = get(),
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    ) }

    single { GetUkFilteredTaskUseCase(
        getUserCurrentIdUseCase = get(),
        getRawSurveyByIdUseCase = get(),
        repository = get(),
        dispatcher = get(named("IoDispatchers"))
    )  }

    single { GetUkWorkingStatusBySurveyIdUseCase(
        ukRepository = get(),
        dispatcher = get(named("IoDispatchers"))
    )  }

    single { DeleteNewUkBySurveyIdUseCase(
        ukRepository = get(),
        dispatcher = get(named("IoDispatchers"))
    )  }

    // Shares the ValidateBankExistenceUseCase single with the non-V2 pre-filled use case, so any
    // state that validator keeps is seen by both.
    single { CreateSurveyTaskPreFilledV2UseCase(
        repository = get(),
        validateBankExistenceUseCase = get(),
        dateHelperWrapper = get(),
        firestoreHelper = get(),
        dispatcher = get(named("IoDispatchers"))
    )  }

    single { CreateSurveyTaskV2UseCase(
        ukRepository = get(),
        dateHelperWrapper = get(),
        firestoreHelper = get(),
        validateBankExistenceUseCase = get(),
        dispatcher = get(named("IoDispatchers"))
    )  }

    single { GetUkDocumentIdByIdUseCase(
        repositoryV2 = get(),
        dispatcher = get(named("IoDispatchers"))
    )  }

    // Lives beside GetSurveyByTaskIdUseCase rather than replacing it; HomeUKViewModel asks for
    // both, so each view model it builds holds references to both shared instances.
    single { GetSurveyByTaskIdV2UseCase(
        repositoryV2 = get(),
        dispatcher = get(named("IoDispatchers"))
    )  }
}

/**
 * retrofit.create returns a generated proxy implementing UkKrakendApi, configured by the Retrofit
 * instance Koin supplies. Because the module registers this with factory, every resolution creates
 * a new proxy.
 */
fun provideUkKrakendApi(retrofit: Retrofit): UkKrakendApi =
    retrofit.create(UkKrakendApi::class.java)

/**
 * Returns the existing UkKoinModule value rather than building a new module, so every caller gets
 * the same definitions object.
 */
fun getUkModule(): Module = UkKoinModule
