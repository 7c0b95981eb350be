/*
 * Wires the monitoring feature into Koin: ViewModels first, then use cases, data sources and
 * repositories, each built by calling its constructor with get() for every argument. Koin resolves
 * each get() by the parameter's declared type when an instance is first requested, so the order of
 * declarations inside the block does not matter and a type may come from any module loaded into
 * the same container. Two groups of use cases sit side by side: one group has names without
 * Firestore, and the other group has Firestore in its names and mostly takes parameters named
 * repositoryV2. The module itself is private and is exposed only through the accessor at the
 * bottom.
 */
package com.elnera.monitoring

import com.elnera.common.navigation.MonitoringNavigationContract
import com.elnera.monitoring.data.firestore.MonitoringFirestoreDataSource
import com.elnera.monitoring.data.firestore.MonitoringFirestoreDataSourceImpl
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSourceImpl
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSourceImpl
import com.elnera.monitoring.data.repository.MonitoringRepositoryImpl
import com.elnera.monitoring.data.repository.MonitoringRepositoryV2Impl
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.elnera.monitoring.domain.usecase.GetDetailMonusFirestoreUseCase
import com.elnera.monitoring.domain.usecase.GetDetailMonusUseCase
import com.elnera.monitoring.domain.usecase.GetMonitoringLivePhotoUseCase
import com.elnera.monitoring.domain.usecase.GetMonusCheckInFirestoreUseCase
import com.elnera.monitoring.domain.usecase.GetMonusCheckInUseCase
import com.elnera.monitoring.domain.usecase.GetMonusFilteredTaskUseCase
import com.elnera.monitoring.domain.usecase.GetMonusLoanUseCase
import com.elnera.monitoring.domain.usecase.GetMonusPayloadFirestoreUseCase
import com.elnera.monitoring.domain.usecase.GetMonusTasksTodayPrioUseCase
import com.elnera.monitoring.domain.usecase.GetMonusTasksTodayUseCase
import com.elnera.monitoring.domain.usecase.ListenMonusCompletedFirestoreUseCase
import com.elnera.monitoring.domain.usecase.ReservationMonusUseCase
import com.elnera.monitoring.domain.usecase.SaveMonitoringUseCase
import com.elnera.monitoring.domain.usecase.SaveMonusFirestoreUseCase
import com.elnera.monitoring.domain.usecase.SendMonusFirestoreUseCase
import com.elnera.monitoring.domain.usecase.StartMonusFirestoreUseCase
import com.elnera.monitoring.domain.usecase.SubmitMonitoringUseCase
import com.elnera.monitoring.domain.usecase.UpdateActualDateTimeUseCase
import com.elnera.monitoring.domain.usecase.UpdateChosenLocationUseCase
import com.elnera.monitoring.domain.usecase.UpdateIsCheckInDoneUseCase
import com.elnera.monitoring.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.monitoring.domain.usecase.UpdateLivePhotoFirestoreUseCase
import com.elnera.monitoring.domain.usecase.UpdateLivePhotoUseCase
import com.elnera.monitoring.domain.usecase.UpdateMapCheckInFirestoreUseCase
import com.elnera.monitoring.domain.usecase.UpdateMonitoringScheduleUseCase
import com.elnera.monitoring.domain.usecase.UpdateMonusWorkingStatusUseCase
import com.elnera.monitoring.domain.usecase.UpdateStatusMonusTaskUseCase
import com.elnera.monitoring.helper.MonusSheetDetailTaskFactory
import com.elnera.monitoring.presentation.checkin.MonitoringCheckinViewModel
import com.elnera.monitoring.presentation.main.MonitoringMainVm
import com.elnera.monitoring.presentation.map.MonitoringCheckInMapViewModel
import com.elnera.monitoring.presentation.sheet.BottomSheetMonitoringCheckInViewModel
import com.elnera.monitoring.presentation.task.TaskMonitoringVm
import com.elnera.monitoring.presentation.task.detail.SheetDetailMonusVm
import com.elnera.monitoringpublic.domain.repository.MonitoringRepositoryPublic
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Built once, when this file's top-level property is first initialized; every definition is lazy,
 * so creating the module builds none of the objects it describes.
 */
private val monitoringModule = module {

    // View Model
    viewModel {
        // viewModel {} gives each ViewModelStoreOwner its own MonitoringMainVm, and that instance
        // survives configuration changes, while its use cases are the shared singletons declared
        // below. Arguments such as getEmptyFormUseCase, monusEventTracker and configManager have
        // no definition in this module, so another module in the same container must provide them
        // or creating the ViewModel throws.
        MonitoringMainVm(
            getEmptyFormUseCase = get(),
            getMonusLoanUseCase = get(),
            saveMonitoringUseCase = get(),
            updateMonusWorkingStatusUseCase = get(),
            updateActualDateTimeUseCase = get(),
            reservationMonusUseCase = get(),
            getMonusPayloadFirestoreUseCase = get(),
            saveMonusFirestoreUseCase = get(),
            dateHelperWrapper = get(),
            monusEventTracker = get(),
            userManagerPreferences = get(),
            configManager = get()
        )
    }
    viewModel {
        // Receives both the check-in use cases without Firestore in their names and their
        // Firestore counterparts, plus configManager, so both groups are injected into this one
        // ViewModel at the same time.
        MonitoringCheckinViewModel(
            getMonusLoan = get(),
            getMonitoringLivePhotoUseCase = get(),
            getMonusCheckInUseCase = get(),
            updateChosenLocationUseCase = get(),
            updateLivePhotoUseCase = get(),
            updateIsCheckInDoneUseCase = get(),
            getMonusCheckInFirestoreUseCase = get(),
            updateMapCheckInFirestoreUseCase = get(),
            updateLivePhotoFirestoreUseCase = get(),
            configManager = get()
        )
    }
    viewModel {
        // Uses the same UpdateIsCheckInDoneUseCase and UpdateIsLocationMatchedUseCase singletons
        // as the bottom-sheet ViewModel below, so both screens reach one shared instance of each.
        MonitoringCheckInMapViewModel(
            getMonusCheckInUseCase = get(),
            getMonusCheckInFirestoreUseCase = get(),
            updateIsCheckInDoneUseCase = get(),
            updateIsLocationMatchedUseCase = get(),
            updateActualLocationTaskUseCase = get()
        )
    }
    viewModel {
        // All three update use cases here are singles, so a write made from this sheet goes
        // through the same instances that the check-in and map ViewModels hold.
        BottomSheetMonitoringCheckInViewModel(
            updateLivePhotoUseCase = get(),
            updateIsCheckInDoneUseCase = get(),
            updateIsLocationMatchedUseCase = get(),
            configManager = get()
        )
    }
    viewModel {
        // Gets getDetailMonusUseCase and its Firestore counterpart together, along with
        // startMonusFirestoreUseCase. getUserCurrentIdUseCase and configManager are resolved by
        // type from other modules in the container.
        SheetDetailMonusVm(
            getDetailMonusUseCase = get(),
            getDetailMonusFirestoreUseCase = get(),
            updateStatusMonusTaskUseCase = get(),
            getUserCurrentIdUseCase = get(),
            startMonusFirestoreUseCase = get(),
            configManager = get()
        )
    }
    viewModel {
        // Needs only GetMonusTasksTodayUseCase. No ViewModel in this module requests the Prio and
        // Filtered variants, so they are created only if something else in the container asks for
        // them.
        TaskMonitoringVm(
            getMonusTasksTodayUseCase = get()
        )
    }

    // UseCase
    single {
        // Each use case is a single, so one instance per Koin container is shared by every
        // consumer, and any state it keeps is shared too. The dispatcher is looked up by the
        // qualifier named("IoDispatchers"), and that string must match the registration exactly or
        // resolution fails.
        GetMonusLoanUseCase(
            repo = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        // This use case, GetMonusTasksTodayPrioUseCase and GetMonusFilteredTaskUseCase take the
        // same three arguments and differ only in class.
        GetMonusTasksTodayUseCase(
            repo = get(),
            userManagerPreferences = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        GetMonusTasksTodayPrioUseCase(
            repo = get(),
            userManagerPreferences = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        GetMonusFilteredTaskUseCase(
            repo = get(),
            userManagerPreferences = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        GetMonusCheckInUseCase(
            repository = get(),
            urlMapperHelper = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        GetMonitoringLivePhotoUseCase(
            repository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        // Draws on three collaborators besides the dispatcher. No definition in this module
        // provides loanRepository or groupRepositoryV2, so they come from elsewhere in the
        // container.
        GetDetailMonusUseCase(
            repository = get(),
            loanRepository = get(),
            groupRepositoryV2 = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        UpdateChosenLocationUseCase(
            repository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        UpdateLivePhotoUseCase(
            repository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        UpdateIsCheckInDoneUseCase(
            repository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        UpdateIsLocationMatchedUseCase(
            repository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        SaveMonitoringUseCase(
            monitoringRepository = get(),
            userRepositoryPublic = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        UpdateMonitoringScheduleUseCase(
            repository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        // Has the longest argument list of the use cases without Firestore in their names: upload,
        // file, date, bus, blur and blackout detection, and three event trackers. All of them are
        // resolved together on its first request, so any one that cannot be found makes creating
        // it throw.
        SubmitMonitoringUseCase(
            monitoringRepository = get(),
            taskRepositoryPublic = get(),
            uploadRepository = get(),
            nyBusWrapper = get(),
            fileHelper = get(),
            dateHelperWrapper = get(),
            blurDetectionEngine = get(),
            blackoutDetectionEngine = get(),
            photoStatusEventTracker = get(),
            taskSubmissionStatusEventTracker = get(),
            uploadStatusEventTracker = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        UpdateActualDateTimeUseCase(
            repository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        ReservationMonusUseCase(
            repository = get(),
            dateHelperWrapper = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        UpdateMonusWorkingStatusUseCase(
            repository = get(),
            dateHelperWrapper = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        UpdateStatusMonusTaskUseCase(
            repository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }

    // usecase for firestore
    single {
        // The Firestore group starts here. Its read use cases pair repositoryV2 with a collection
        // repository argument.
        GetDetailMonusFirestoreUseCase(
            repositoryV2 = get(),
            collectionRepository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        StartMonusFirestoreUseCase(
            loanRepository = get(),
            repositoryV2 = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        GetMonusCheckInFirestoreUseCase(
            repositoryV2 = get(),
            collectionRepository = get(),
            fileHelper = get(),
            urlMapperHelper = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        // This is the one use case in the group whose argument is named repository rather than
        // repositoryV2. Koin matches by type and ignores the argument name, so the name says
        // nothing about which binding it gets.
        UpdateMapCheckInFirestoreUseCase(
            repository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        GetMonusPayloadFirestoreUseCase(
            repositoryV2 = get(),
            collectionFirestoreRepository = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        UpdateLivePhotoFirestoreUseCase(
            repositoryV2 = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        SaveMonusFirestoreUseCase(
            repositoryV2 = get(),
            userRepositoryPublic = get(),
            dateHelperWrapper = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }
    single {
        // Takes the same upload, detection and tracker dependencies as SubmitMonitoringUseCase,
        // plus configManager. It holds both repositoryV2 and monitoringRepository, so both
        // repository groups are reachable from it.
        SendMonusFirestoreUseCase(
            repositoryV2 = get(),
            monitoringRepository = get(),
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
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }

    single {
        // Takes uploadManager as well as uploadRepository. As a single, it gives every caller in
        // the container the same instance.
        ListenMonusCompletedFirestoreUseCase(
            repositoryV2 = get(),
            uploadRepository = get(),
            uploadManager = get(),
            dateHelperWrapper = get(),
            dispatcher = get(qualifier = named("IoDispatchers"))
        )
    }

    // Data Source
    single<MonitoringRemoteDataSource> {
        // Bound only to the interface type. A request for MonitoringRemoteDataSource gets this
        // implementation, while a request for MonitoringRemoteDataSourceImpl itself finds no
        // definition.
        MonitoringRemoteDataSourceImpl(serviceKrakend = get())
    }
    single<MonitoringLocalDataSource> {
        // Each DAO is resolved by its type from whatever module in the container defines it.
        MonitoringLocalDataSourceImpl(
            monusLoanDao = get(),
            agentMonitoringDao = get(),
            monusDao = get()
        )
    }
    single<MonitoringFirestoreDataSource> {
        // taskCollection is fetched with the qualifier named("tasksFirestore"), so it picks that
        // registration even when other definitions of the same type exist. firestoreHelper and
        // userManagerPreferences use the unqualified default.
        MonitoringFirestoreDataSourceImpl(
            taskCollection = get(named("tasksFirestore")),
            firestoreHelper = get(),
            userManagerPreferences = get()
        )
    }

    // Repository
    single<MonitoringRepository>{
        // Built from the two data-source singletons above plus dateHelperWrapper, and exposed only
        // as MonitoringRepository.
        MonitoringRepositoryImpl(
            monitoringLocalDataSource = get(),
            monitoringRemoteDataSource = get(),
            dateHelperWrapper = get()
        )
    }

    single<MonitoringRepositoryPublic>{
        // This is a separate definition, so it builds a second, independent
        // MonitoringRepositoryImpl for the MonitoringRepositoryPublic type. Anything held in
        // memory by one instance is not seen through the other, although both share the same local
        // and remote data-source singletons.
        MonitoringRepositoryImpl(
            monitoringLocalDataSource = get(),
            monitoringRemoteDataSource = get(),
            dateHelperWrapper = get()
        )
    }

    single<MonitoringRepositoryV2>{
        // dataSource resolves to whichever type the MonitoringRepositoryV2Impl constructor
        // declares for that parameter.
        MonitoringRepositoryV2Impl(
            dataSource = get(),
            dateHelperWrapper = get()
        )
    }

    single<SheetDetailTaskFactory>(named("monusDetailTask")) {
        // Registered under named("monusDetailTask"), so a consumer must request
        // SheetDetailTaskFactory with that same qualifier. An unqualified request does not match
        // this definition, which lets factories of the same type exist side by side under
        // different names.
        MonusSheetDetailTaskFactory()
    }

    // MonitoringNavigationContractImpl has no import, so it resolves from this file's package. It
    // is bound to MonitoringNavigationContract only.
    single<MonitoringNavigationContract> { MonitoringNavigationContractImpl() }
}

/** SuperApp loads the module through this accessor. */
fun getMonitoringModule(): org.koin.core.module.Module = monitoringModule
