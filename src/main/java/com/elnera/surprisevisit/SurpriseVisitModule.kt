/*
 * Declares Koin definitions for the surprise visit screens and the whole chain beneath them. View
 * models receive use cases, use cases receive repositories, and repositories receive local, remote
 * and Firestore data sources, which reach DAOs, a Retrofit API and a task collection. viewModel
 * entries build one instance per owner, single entries are built once on first request and then
 * shared, and factory entries are built on every request. Each get() resolves by the type of the
 * constructor parameter, plus a qualifier where named() is given. If nothing in the loaded modules
 * matches, get() throws when the definition is first created.
 */
package com.elnera.surprisevisit

import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.surprisevisit.data.datasource.SvFirestoreDataSource
import com.elnera.surprisevisit.data.datasource.SvFirestoreDataSourceImpl
import com.elnera.surprisevisit.data.local.datasource.SurpriseVisitLocalDataSource
import com.elnera.surprisevisit.data.local.datasource.SurpriseVisitLocalDataSourceImpl
import com.elnera.surprisevisit.data.remote.datasource.SurpriseVisitRemoteDataSource
import com.elnera.surprisevisit.data.remote.datasource.SurpriseVisitRemoteDataSourceImpl
import com.elnera.surprisevisit.data.remote.service.SurpriseVisitKrakendApi
import com.elnera.surprisevisit.data.repositories.SurpriseVisitRepositoryImpl
import com.elnera.surprisevisit.data.repositories.SvRepositoryImpl
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.elnera.surprisevisit.domain.usecase.CreateInitialVisitDataFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.CreateVisitDataUseCase
import com.elnera.surprisevisit.domain.usecase.DeleteVisitDataUseCase
import com.elnera.surprisevisit.domain.usecase.DeleteVisitFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.GetDetailSurpriseVisitUseCase
import com.elnera.surprisevisit.domain.usecase.GetDetailSvFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.GetFormAnswerFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.GetFormAnswerUseCase
import com.elnera.surprisevisit.domain.usecase.GetFormUseCase
import com.elnera.surprisevisit.domain.usecase.GetLoansPostDisbursementUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitAgentUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitCheckInUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitFilteredTaskUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitLoanUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitTasksTodayPrioUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitTasksTodayUseCase
import com.elnera.surprisevisit.domain.usecase.GetSvCheckInFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.GetSvLoansFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.GetVisitAnsweredFormsUseCase
import com.elnera.surprisevisit.domain.usecase.ListenSvCompletedFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.ReservationTaskSvUseCase
import com.elnera.surprisevisit.domain.usecase.SaveAnswerPostDisbFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.SaveFormAnswerFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.SaveFormAnswerPostDisbUseCase
import com.elnera.surprisevisit.domain.usecase.SaveFormAnswerUseCase
import com.elnera.surprisevisit.domain.usecase.SendSvFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.SubmitSurpriseVisitUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateAnswerPhotoFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateIsCheckInDoneUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateLivePhotoUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateLocationUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateSurpriseVisitScheduleUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateSvCheckInFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateSvWorkingStatusUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateTargetNameFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateTargetSvTaskFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateTargetUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateTaskTypeUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateWorkingStatusSvFirestoreUseCase
import com.elnera.surprisevisit.helper.SurpriseVisitEventTracker
import com.elnera.surprisevisit.helper.SvSheetDetailTaskFactory
import com.elnera.surprisevisit.presentation.form.FormVisitViewModel
import com.elnera.surprisevisit.presentation.main.SurpriseVisitMainViewModel
import com.elnera.surprisevisit.presentation.mainform.SurpriseVisitMainFormViewModel
import com.elnera.surprisevisit.presentation.map.SurpriseVisitMapViewModel
import com.elnera.surprisevisit.presentation.map.sheet.BottomSheetSurpriseVisitCheckInViewModel
import com.elnera.surprisevisit.presentation.mitralist.SvMitraListViewModel
import com.elnera.surprisevisit.presentation.task.TaskSurpriseVisitVm
import com.elnera.surprisevisit.presentation.task.detail.SheetDetailSurpriseVisitVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The surprise visit part's definitions: its view models, use cases, data sources, repositories,
 * tracker, task detail factory and REST API. Use cases take the dispatcher named "IoDispatchers".
 */
private val surpriseVisitModule = module {
    // A viewModel entry ties its instance to the requesting ViewModelStoreOwner, so it survives
    // configuration changes and is cleared with that owner. This one receives four save use cases,
    // two of them Firestore ones, plus getFormUseCase, the event tracker and configManager. If any
    // of the seven has no definition, creation fails the first time this view model is requested.
    viewModel {
        FormVisitViewModel(
            getFormUseCase = get(),
            saveFormAnswerUseCase = get(),
            saveFormAnswerPostDisbUseCase = get(),
            saveFormAnswerFirestoreUseCase = get(),
            saveAnswerPostDisbFirestoreUseCase = get(),
            surpriseVisitEventTracker = get(),
            configManager = get()
        )
    }
    // Resolved per owner like the view model above. Its five arguments resolve only by type, and
    // their names take no part in matching.
    viewModel {
        SurpriseVisitMainViewModel(
            getVisitAnsweredFormsUseCase = get(),
            updateSvWorkingStatusUseCase = get(),
            reservationTaskSvUseCase = get(),
            updateWorkingStatusSvFirestoreUseCase = get(),
            configManager = get()
        )
    }
    // This is the largest view model here, with sixteen arguments. Koin matches each argument by
    // its parameter type, not by the name written here, so a name such as updateTargetNameUseCase
    // says nothing about which definition it gets.
    viewModel {
        SurpriseVisitMainFormViewModel(
            getSurpriseVisitAgentUseCase = get(),
            createVisitDataUseCase = get(),
            updateTargetUseCase = get(),
            updateTaskTypeUseCase = get(),
            getFormAnswerUseCase = get(),
            deleteVisitDataUseCase = get(),
            updateLivePhotoUseCase = get(),
            updateLocationUseCase = get(),
            createInitialVisitDataFirestoreUseCase = get(),
            getFormAnswerFirestoreUseCase = get(),
            updateTargetSvTaskFirestoreUseCase = get(),
            updateTargetNameUseCase = get(),
            updateAnswerPhotoFirestoreUseCase = get(),
            deleteVisitFirestoreUseCase = get(),
            surpriseVisitEventTracker = get(),
            configManager = get()
        )
    }
    // Shares the argument names updateLocationUseCase and updateAnswerPhotoFirestoreUseCase with
    // the main form view model. Where the types match, both view models receive the same single
    // instance, so any state those use cases keep is visible to both.
    viewModel {
        SurpriseVisitMapViewModel(
            getSurpriseVisitCheckInUseCase = get(),
            updateIsCheckInDoneUseCase = get(),
            updateIsLocationMatchedUseCase = get(),
            updateLocationUseCase = get(),
            getSvCheckInFirestoreUseCase = get(),
            updateSvCheckInFirestoreUseCase = get(),
            updateAnswerPhotoFirestoreUseCase = get()
        )
    }
    // The check-in sheet and the map view model are separate viewModel definitions, so each owner
    // gets its own view model even though the use cases beneath them are shared.
    viewModel {
        BottomSheetSurpriseVisitCheckInViewModel(
            updateLivePhotoUseCase = get(),
            updateIsCheckInDoneUseCase = get(),
            updateIsLocationMatchedUseCase = get(),
            configManager = get()
        )
    }
    // Takes three loan-related use cases and configManager, all resolved by type.
    viewModel {
        SvMitraListViewModel(
            getSvLoanUseCase = get(),
            getSvLoansFirestoreUseCase = get(),
            getLoansPostDisbursementUseCase = get(),
            configManager = get()
        )
    }
    // Takes only two arguments and, unlike most view models here, no configManager.
    viewModel {
        TaskSurpriseVisitVm(
            surpriseVisitTasksUseCase = get(),
            lastSyncUseCase = get()
        )
    }
    // Its updateWorkingStatusUseCase argument gets whatever definition matches the constructor's
    // parameter type.
    viewModel {
        SheetDetailSurpriseVisitVM(
            getDetailSurpriseVisitUseCase = get(),
            getDetailSvFirestoreUseCase = get(),
            updateWorkingStatusUseCase = get(),
            configManager = get()
        )
    }
    // Koin creates a single on the first get and keeps it as long as the container lives, so one
    // use case object serves every view model that asks for it. get(named("IoDispatchers"))
    // matches only a definition registered under that exact qualifier string.
    single {
        CreateInitialVisitDataFirestoreUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        CreateVisitDataUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        DeleteVisitDataUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        DeleteVisitFirestoreUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetDetailSurpriseVisitUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    // Takes a monitoring repository in addition to its main repository, and both resolve by
    // parameter type.
    single {
        GetDetailSvFirestoreUseCase(
            repository = get(),
            monitoringRepository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    // Also receives urlMapperHelper, and GetSvCheckInFirestoreUseCase below takes it as well.
    single {
        GetFormAnswerFirestoreUseCase(
            repository = get(),
            urlMapperHelper = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetFormAnswerUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetFormUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetLoansPostDisbursementUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetSurpriseVisitAgentUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetSurpriseVisitCheckInUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    // Adds getUserCurrentIdUseCase, which Koin resolves by type like every other argument.
    single {
        GetSurpriseVisitFilteredTaskUseCase(
            repo = get(),
            getUserCurrentIdUseCase = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    // The parameter names differ here (monitoringRepositoryPublic, coroutineDispatcher), but Koin
    // matches only by type and qualifier, so only the dispatcher's qualifier has to stay exactly
    // as written.
    single {
        GetSurpriseVisitLoanUseCase(
            monitoringRepositoryPublic = get(),
            coroutineDispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetSurpriseVisitTasksTodayPrioUseCase(
            repo = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetSurpriseVisitTasksTodayUseCase(
            repo = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetSvCheckInFirestoreUseCase(
            repository = get(),
            urlMapperHelper = get(),
            coroutineDispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        GetSvLoansFirestoreUseCase(
            collectionFirestoreRepository = get(),
            coroutineDispatcher = get(named("IoDispatchers"))
        )
    }
    // If surpriseVisitRepository and svRepository are typed as the two repository interfaces, they
    // resolve to the repository singles defined near the end of this module.
    single {
        GetVisitAnsweredFormsUseCase(
            surpriseVisitRepository = get(),
            svRepository = get(),
            configManager = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    // Takes five dependencies, including an upload repository and an upload manager, and all five
    // must resolve before the first instance exists.
    single {
        ListenSvCompletedFirestoreUseCase(
            repository = get(),
            uploadRepository = get(),
            uploadManager = get(),
            dateHelperWrapper = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    // Like UpdateSvWorkingStatusUseCase, it takes a dateHelperWrapper besides its repository and
    // dispatcher.
    single {
        ReservationTaskSvUseCase(
            repository = get(),
            dateHelperWrapper = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        SaveAnswerPostDisbFirestoreUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        SaveFormAnswerFirestoreUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        SaveFormAnswerPostDisbUseCase(
            repository = get(),
            monitoringRepository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        SaveFormAnswerUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    // Fifteen dependencies resolve together when this single is first requested. If any one of
    // them has no definition, creation throws.
    single {
        SendSvFirestoreUseCase(
            svRepository = get(),
            surpriseVisitRepository = get(),
            monitoringRepository = get(),
            userRepository = get(),
            uploadRepository = get(),
            dateHelperWrapper = get(),
            fileHelper = get(),
            nyBusWrapper = get(),
            blurDetectionEngine = get(),
            blackoutDetectionEngine = get(),
            photoStatusEventTracker = get(),
            taskSubmissionStatusEventTracker = get(),
            uploadStatusEventTracker = get(),
            configManager = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    // Takes thirteen dependencies. It shares argument names with SendSvFirestoreUseCase for
    // nyBusWrapper, both detection engines and the three status trackers, and where the types
    // match both use cases receive the same instances.
    single {
        SubmitSurpriseVisitUseCase(
            repository = get(),
            uploadRepository = get(),
            dateHelperWrapper = get(),
            userRepository = get(),
            taskRepository = get(),
            fileHelper = get(),
            nyBusWrapper = get(),
            blurDetectionEngine = get(),
            blackoutDetectionEngine = get(),
            photoStatusEventTracker = get(),
            taskSubmissionStatusEventTracker = get(),
            uploadStatusEventTracker = get(),
            coroutineDispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateAnswerPhotoFirestoreUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateIsCheckInDoneUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateIsLocationMatchedUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateLivePhotoUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateLocationUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateSurpriseVisitScheduleUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateSvCheckInFirestoreUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateSvWorkingStatusUseCase(
            repository = get(),
            dateHelperWrapper = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateTargetNameFirestoreUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateTargetSvTaskFirestoreUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateTargetUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateTaskTypeUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    single {
        UpdateWorkingStatusSvFirestoreUseCase(
            repository = get(),
            dispatcher = get(named("IoDispatchers"))
        )
    }
    // Registered only under SvFirestoreDataSource, so consumers must ask for the interface type.
    // The task collection must be registered under the tasksFirestore qualifier.
    single<SvFirestoreDataSource> {
        SvFirestoreDataSourceImpl(
            taskCollection = get(named("tasksFirestore")),
            userManagerPreferences = get(),
            firestoreHelper = get()
        )
    }
    // Takes four DAOs, each resolved by its parameter type.
    single<SurpriseVisitLocalDataSource> {
        SurpriseVisitLocalDataSourceImpl(
            questionDao = get(),
            itemDao = get(),
            monitoringDao = get(),
            visitDao = get()
        )
    }
    // This data source is a single, so whatever serviceKrakend resolves to is fetched once and
    // kept for the container's lifetime.
    single<SurpriseVisitRemoteDataSource> {
        SurpriseVisitRemoteDataSourceImpl(
            serviceKrakend = get()
        )
    }
    // Both repositories are bound to their interfaces, so asking Koin for
    // SurpriseVisitRepositoryImpl or SvRepositoryImpl directly finds no definition.
    single<SurpriseVisitRepository> {
        SurpriseVisitRepositoryImpl(
            surpriseVisitLocalDataSource = get(),
            surpriseVisitRemoteDataSource = get(),
            dateHelperWrapper = get()
        )
    }
    single<SvRepository> {
        SvRepositoryImpl(
            dataSource = get(),
            dateHelper = get()
        )
    }
    // The analytics manager comes from the collectiveAnalytics qualifier, so a definition of the
    // same type registered without that qualifier is not used here.
    single {
        SurpriseVisitEventTracker(
            analyticsManager = get(named("collectiveAnalytics")),
            dateHelperWrapper = get()
        )
    }
    // The svDetailTask qualifier lets this single sit beside other SheetDetailTaskFactory
    // definitions. A get without that qualifier does not return it.
    single<SheetDetailTaskFactory>(named("svDetailTask")) { SvSheetDetailTaskFactory() }
    // A factory runs on every request, so each get calls Retrofit.create again and builds a new
    // API proxy from the shared Retrofit definition.
    factory { get<Retrofit>().create(SurpriseVisitKrakendApi::class.java) }
}

/** SuperApp loads the module through this accessor. */
fun getSurpriseVisitModule(): Module = surpriseVisitModule
