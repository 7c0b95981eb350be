/*
 * Builds the Koin module that wires the socialization feature in layers. Data sources sit over
 * Firestore collections, a Room DAO and WorkManager, and they feed two repositories,
 * SosialisasiRepository and SosialisasiRepositoryV2. Those repositories feed the use cases, and
 * the use cases feed the ViewModels. Data sources, repositories, use cases, the sheet factory and
 * the event tracker are singles, so everything in one container that resolves them shares one
 * instance. ViewModels are factories and are rebuilt on each request. Each provider function pulls
 * its dependencies with scope.get when its definition is first requested. Declaration order in
 * registerDefinitions does not have to match provider order, but every type and qualifier a
 * provider asks for must be registered in the same container by then.
 */
package com.elnera.sosialisasi.di

import androidx.work.WorkManager
import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.sosialisasi.data.firestore.datasource.SosialisasiFirestoreDataSource
import com.elnera.sosialisasi.data.firestore.datasource.SosialisasiFirestoreDataSourceImpl
import com.elnera.sosialisasi.data.local.datasource.SosialisasiLocalDataSource
import com.elnera.sosialisasi.data.local.datasource.SosialisasiLocalDataSourceImpl
import com.elnera.sosialisasi.data.local.room.SosialisasiDao
import com.elnera.sosialisasi.data.remote.datasource.SosialisasiRemoteDataSource
import com.elnera.sosialisasi.data.remote.datasource.SosialisasiRemoteDataSourceImpl
import com.elnera.sosialisasi.data.repository.SosialisasiRepositoryImpl
import com.elnera.sosialisasi.data.repository.SosialisasiRepositoryV2Impl
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.sosialisasi.domain.usecase.CreateSosialisasiTaskFirestoreUseCase
import com.elnera.sosialisasi.domain.usecase.DeleteSosialisasiByTaskIdUseCase
import com.elnera.sosialisasi.domain.usecase.DeleteSosialisasiFieldUseCase
import com.elnera.sosialisasi.domain.usecase.DeleteSosialisasiFirestoreTaskUseCase
import com.elnera.sosialisasi.domain.usecase.GetSocializationFilteredTaskUseCase
import com.elnera.sosialisasi.domain.usecase.GetSocializationTaskUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiCreateDomainUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiForSendingTaskUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiPicInfoByTaskIdAndNumberUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTasksFirestoreUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainByFirestoreIdUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainByTaskIdUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainHomePage
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainV2UseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiWithPicInfoUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiWithPicInfoV2UseCase
import com.elnera.sosialisasi.domain.usecase.InsertSosialisasiPicInfoUseCase
import com.elnera.sosialisasi.domain.usecase.InsertSosialisasiUseCase
import com.elnera.sosialisasi.domain.usecase.ListenSosialisasiFirestoreUseCase
import com.elnera.sosialisasi.domain.usecase.SendSosialisasiUseCase
import com.elnera.sosialisasi.domain.usecase.SendSosialisasiV2UseCase
import com.elnera.sosialisasi.domain.usecase.UpdateKomLapParticipantUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateKomLapScheduleDateUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateKomLapScheduleTimeUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSocializationIdUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiActualDateTimeUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiActualLocationUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiAreaNameUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiCreateTaskUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiCreateTaskV2UseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiGroupUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiIdUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiNumberParticipantUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPhotoPathUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPicInfoFirestoreUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPicInfoUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiTagsUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiUpdatedAtUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiWorkingStatusUseCase
import com.elnera.sosialisasi.helper.SocializationSheetDetailTaskFactory
import com.elnera.sosialisasi.helper.SosialisasiEventTracker
import com.elnera.sosialisasi.presentation.bottomsheettask.SheetSosialisasiTaskViewModel
import com.elnera.sosialisasi.presentation.camera.SosialisasiCameraReviewViewModel
import com.elnera.sosialisasi.presentation.createtask.SosialisasiCreateTaskViewModel
import com.elnera.sosialisasi.presentation.geotagging.SosialisasiGeotaggingViewModel
import com.elnera.sosialisasi.presentation.main.SosialisasiMainViewModel
import com.elnera.sosialisasi.presentation.picinfo.SosialisasiPicInfoViewModel
import com.elnera.sosialisasi.presentation.tugas.TugasSosialisasiViewModel
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.AuthLocalDataSourcePublic
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.domain.usecase.DeleteTaskUseCase
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.superapppublic.utils.UploadManager
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Created once when this file's top-level properties are initialised. getSosialisasiModule hands
 * out this same Module object on every call, so every caller loads the same set of definitions.
 */
private val sosialisasiModule = module {
    // The module DSL lambda runs with the new Module as receiver, which is what lets the extension
    // below add its definitions to it.
    registerDefinitions()
}

/**
 * Each single or factory lambda receives the resolving Scope as this and the caller's
 * ParametersHolder as it, and forwards them to a provider function. A definition is bound under
 * its provider's declared return type. That is why data sources and repositories here are looked
 * up by their interfaces, not by their Impl classes.
 */
private fun Module.registerDefinitions() {
    /**
     * Event tracker
     */
    single { provideSosialisasiEventTracker(this, it) }

    /**
     * Factory panel list task
     */
    single(
        qualifier = named("socializationDetailTask")
    ) {
        // Bound as SheetDetailTaskFactory under the socializationDetailTask qualifier. A consumer
        // must ask with that exact named qualifier; an unqualified request for
        // SheetDetailTaskFactory does not reach this instance.
        provideSheetDetailTaskFactory(this, it)
    }

    /**
     * Data Firestore
     */
    single { provideSosialisasiFirestoreDataSource(this, it) }

    /**
     * Data Remote
     */
    single { provideSosialisasiRemoteDataSource(this, it) }

    /**
     * Data Local
     */
    single { provideSosialisasiLocalDataSource(this, it) }

    /**
     * Repository
     */
    single { provideSosialisasiRepository(this, it) }

    /**
     * Repository V2
     */
    single { provideSosialisasiRepositoryV2(this, it) }

    /**
     * UseCase
     */
    single { provideGetSosialisasiTugasDomainByFirestoreIdUseCase(this, it) }
    // Every use case in this block is a single, and each one's provider gives it the dispatcher
    // registered as IoDispatchers. Which repository a use case reads is decided in its provider,
    // not by its name. For example, ListenSosialisasiFirestoreUseCase is built on
    // SosialisasiRepository rather than on the V2 repository.
    single { provideUpdateSosialisasiWorkingStatusUseCase(this, it) }
    single { provideGetSosialisasiTugasDomainByTaskIdUseCase(this, it) }
    single { provideDeleteSosialisasiByTaskIdUseCase(this, it) }
    single { provideDeleteSosialisasiFirestoreTaskUseCase(this, it) }
    single { provideUpdateSosialisasiUpdatedAtUseCase(this, it) }
    single { provideUpdateSosialisasiTagsUseCase(this, it) }
    single { provideUpdateSosialisasiCreateTaskUseCase(this, it) }
    single { provideUpdateSosialisasiCreateTaskV2UseCase(this, it) }
    single { provideCreateSosialisasiTaskFirestoreUseCase(this, it) }
    single { provideGetSosialisasiCreateDomainUseCase(this, it) }
    single { provideInsertSosialisasiUseCase(this, it) }
    single { provideUpdateSosialisasiActualLocationUseCase(this, it) }
    single { provideInsertSosialisasiPicInfoUseCase(this, it) }
    single { provideUpdateSosialisasiPicInfoUseCase(this, it) }
    single { provideUpdateSosialisasiPicInfoFirestoreUseCase(this, it) }
    single { provideUpdateSosialisasiPhotoPathUseCase(this, it) }
    single { provideGetSosialisasiTugasDomainUseCase(this, it) }
    single { provideGetSosialisasiTugasDomainV2UseCase(this, it) }
    single { provideGetSosialisasiWithPicInfoUseCase(this, it) }
    single { provideGetSosialisasiWithPicInfoV2UseCase(this, it) }
    single { provideUpdateKomLapParticipantUseCase(this, it) }
    single { provideUpdateSosialisasiGroupUseCase(this, it) }
    single { provideDeleteSosialisasiFieldUseCase(this, it) }
    single { provideUpdateKomLapScheduleDateUseCase(this, it) }
    single { provideUpdateKomLapScheduleTimeUseCase(this, it) }
    single { provideUpdateSosialisasiAreaNameUseCase(this, it) }
    single { provideUpdateSosialisasiNumberParticipantUseCase(this, it) }
    single { provideGetSosialisasiPicInfoByTaskIdAndNumberUseCase(this, it) }
    // Both send use cases take NYBusWrapper and TaskSubmissionStatusEventTracker. The first one is
    // built on SosialisasiRepository and also takes DateHelperWrapper; the V2 one is built on
    // SosialisasiRepositoryV2 and takes no date helper.
    single { provideSendSosialisasiUseCase(this, it) }
    single { provideSendSosialisasiV2UseCase(this, it) }
    single { provideGetSocializationTaskUseCase(this, it) }
    single { provideGetSocializationFilteredTaskUseCase(this, it) }
    single { provideGetSosialisasiForSendingTaskUseCase(this, it) }
    single { provideUpdateSocializationIdUseCase(this, it) }
    single { provideUpdateSosialisasiIdUseCase(this, it) }
    single { provideGetSosialisasiTugasDomainHomePage(this, it) }
    single { provideUpdateSosialisasiActualDateTimeUseCase(this, it) }
    single { provideGetSosialisasiTasksFirestoreUseCase(this, it) }
    single { provideListenSosialisasiFirestoreUseCase(this, it) }

    /**
     * Repo remote
     */
    single(qualifier = named("remoteDataSourceFromFirestore")) { provideRemoteDataSourceFromFirestore(this, it) }

    /**
     * View Model
     */
    factory { provideGeotaggingViewModel(this) }
    // These ViewModel definitions use factory, so each resolution builds a new instance. The use
    // cases each ViewModel receives are the shared singles above, so two ViewModel instances call
    // into the same use case, repository and data source objects.
    factory { provideCameraReviewViewModel(this) }
    factory { providePicInfoViewModel(this) }
    // The last four ViewModel definitions forward the parameters holder to their providers. The
    // three above call their providers with the scope alone.
    factory { provideSosialisasiMainViewModel(this, it) }
    factory { provideSosialisasiCreateTaskViewModel(this, it) }
    factory { provideTugasSosialisasiViewModel(this, it) }
    factory { provideSheetSosialisasiTaskViewModel(this, it) }
}

/**
 * Public accessor for the module. It returns the cached val instead of building a new Module on
 * each call.
 */
fun getSosialisasiModule() = sosialisasiModule

// Providers

private fun provideSheetDetailTaskFactory(scope: Scope, params: ParametersHolder): SheetDetailTaskFactory {
    // Has no dependencies to resolve, so neither the scope nor the parameters are consulted.
    // Because the definition is a single, this one instance serves every request made under the
    // socializationDetailTask qualifier.
    return SocializationSheetDetailTaskFactory()
}

/**
 * Builds the Firestore data source that SosialisasiRepositoryV2 reads through, over the collection
 * registered as tasksFirestore. This is a different collection qualifier from the one the remote
 * data source below is given, socializationFirestore.
 */
private fun provideSosialisasiFirestoreDataSource(scope: Scope, params: ParametersHolder): SosialisasiFirestoreDataSource {
    // The qualifier must exactly match the name used where the CollectionReference was registered.
    // A missing or misspelled name makes Koin throw when this single is first resolved, not when
    // the module is loaded.
    val firestore = scope.get<CollectionReference>(named("tasksFirestore"))
    val preferenceManager = scope.get<UserManagerPreferences>()
    val helper = scope.get<FirestoreHelper>()

    // Positional call, so the order collection, preferences, helper has to follow
    // SosialisasiFirestoreDataSourceImpl's constructor.
    return SosialisasiFirestoreDataSourceImpl(firestore, preferenceManager, helper)
}

/**
 * Builds the unqualified SosialisasiRemoteDataSource. provideSosialisasiRepository and
 * provideSosialisasiRepositoryV2 both resolve it without a qualifier, so both repositories hold
 * this same single object.
 */
private fun provideSosialisasiRemoteDataSource(scope: Scope, params: ParametersHolder): SosialisasiRemoteDataSource {
    val firestore = scope.get<CollectionReference>(named("socializationFirestore"))
    val workManager = scope.get<WorkManager>()

    // The collection reference and WorkManager are the only inputs; no user preferences or helper
    // are passed, unlike the Firestore data source above.
    return SosialisasiRemoteDataSourceImpl(firestore, workManager)
}

/**
 * Wraps the Room DAO resolved from the container. Of the two repositories, only
 * SosialisasiRepository is built with this local source; the V2 repository is not.
 */
private fun provideSosialisasiLocalDataSource(scope: Scope, params: ParametersHolder): SosialisasiLocalDataSource {
    val dao = scope.get<SosialisasiDao>()

    return SosialisasiLocalDataSourceImpl(dao)
}

/**
 * Combines the Firestore data source, the shared remote data source and the date helper. It is the
 * repository behind every use case whose provider resolves SosialisasiRepositoryV2.
 */
private fun provideSosialisasiRepositoryV2(scope: Scope, params: ParametersHolder): SosialisasiRepositoryV2 {
    val firestoreDatasource = scope.get<SosialisasiFirestoreDataSource>()
    val socializationRemoteDataSource = scope.get<SosialisasiRemoteDataSource>()
    val dateHelper = scope.get<DateHelperWrapper>()

    // Named arguments keep this call independent of the constructor's parameter order, unlike the
    // positional calls elsewhere in this file.
    return SosialisasiRepositoryV2Impl(
        sosialisasiFirestoreDataSource = firestoreDatasource,
        remoteDataSource = socializationRemoteDataSource,
        dateHelperWrapper = dateHelper
    )
}

/**
 * Builds the original repository from the Room-backed local source, the same remote data source
 * instance the V2 repository receives, the auth local data source and the date helper.
 */
private fun provideSosialisasiRepository(scope: Scope, params: ParametersHolder): SosialisasiRepository {
    val localDataSource = scope.get<SosialisasiLocalDataSource>()
    val socializationRemoteDataSource = scope.get<SosialisasiRemoteDataSource>()
    val authLocalDataSource = scope.get<AuthLocalDataSourcePublic>()
    val dateHelper = scope.get<DateHelperWrapper>()

    // Positional call: the order local, remote, auth, date helper must match
    // SosialisasiRepositoryImpl's constructor.
    return SosialisasiRepositoryImpl(localDataSource, socializationRemoteDataSource, authLocalDataSource, dateHelper)
}

/**
 * Builds a second SosialisasiRemoteDataSourceImpl with the same collection qualifier and
 * WorkManager as provideSosialisasiRemoteDataSource. Because it is registered under the
 * remoteDataSourceFromFirestore qualifier, it is a separate singleton. Only requests that name
 * that qualifier receive it; unqualified requests, including both repositories, keep getting the
 * other instance.
 */
private fun provideRemoteDataSourceFromFirestore(scope: Scope, params: ParametersHolder): SosialisasiRemoteDataSource {
    val firestore = scope.get<CollectionReference>(named("socializationFirestore"))
    val workManager = scope.get<WorkManager>()

    return SosialisasiRemoteDataSourceImpl(firestore, workManager)
}

/**
 * Called from a factory with the scope alone, so no parameters reach this ViewModel. Its one
 * dependency, UpdateSosialisasiActualLocationUseCase, is built on SosialisasiRepositoryV2.
 */
private fun provideGeotaggingViewModel(scope: Scope): SosialisasiGeotaggingViewModel {
    val updateSosialisasiActualLocationUseCase = scope.get<UpdateSosialisasiActualLocationUseCase>()

    return SosialisasiGeotaggingViewModel(updateSosialisasiActualLocationUseCase)
}

/**
 * Same shape as the geotagging provider: one V2-backed use case. The main ViewModel also receives
 * UpdateSosialisasiPhotoPathUseCase, so both ViewModels call the same single instance.
 */
private fun provideCameraReviewViewModel(scope: Scope): SosialisasiCameraReviewViewModel {
    val updateSosialisasiPhotoPathUseCase = scope.get<UpdateSosialisasiPhotoPathUseCase>()

    return SosialisasiCameraReviewViewModel(updateSosialisasiPhotoPathUseCase)
}

/**
 * Both dependencies are V2-backed use cases: the lookup by task id and number, and the Firestore
 * pic-info update.
 */
private fun providePicInfoViewModel(scope: Scope): SosialisasiPicInfoViewModel {
    val getSosialisasiPicInfoByTaskIdAndNumberUseCase = scope.get<GetSosialisasiPicInfoByTaskIdAndNumberUseCase>()
    val updateSosialisasiPicInfoFirestoreUseCase = scope.get<UpdateSosialisasiPicInfoFirestoreUseCase>()

    return SosialisasiPicInfoViewModel(getSosialisasiPicInfoByTaskIdAndNumberUseCase, updateSosialisasiPicInfoFirestoreUseCase)
}

/**
 * The largest wiring in the file takes fifteen use cases plus the event tracker and ConfigManager,
 * seventeen constructor arguments in all. Only GetSosialisasiWithPicInfoUseCase is built on
 * SosialisasiRepository; the other fourteen use cases are built on SosialisasiRepositoryV2.
 */
private fun provideSosialisasiMainViewModel(scope: Scope, params: ParametersHolder): SosialisasiMainViewModel {
    val getSosialisasiWithPicInfoUseCase = scope.get<GetSosialisasiWithPicInfoUseCase>()
    val getSosialisasiWithPicInfoV2UseCase = scope.get<GetSosialisasiWithPicInfoV2UseCase>()
    val updateSosialisasiAreaNameUseCase = scope.get<UpdateSosialisasiAreaNameUseCase>()
    val updateSosialisasiNumberParticipantUseCase = scope.get<UpdateSosialisasiNumberParticipantUseCase>()
    val updateKomLapParticipantUseCase = scope.get<UpdateKomLapParticipantUseCase>()
    val updateKomLapScheduleDateUseCase = scope.get<UpdateKomLapScheduleDateUseCase>()
    val updateKomLapScheduleTimeUseCase = scope.get<UpdateKomLapScheduleTimeUseCase>()
    val updateSosialisasiWorkingStatusUseCase = scope.get<UpdateSosialisasiWorkingStatusUseCase>()
    val updateSosialisasiActualDateTimeUseCase = scope.get<UpdateSosialisasiActualDateTimeUseCase>()
    val updateSosialisasiUpdatedAtUseCase = scope.get<UpdateSosialisasiUpdatedAtUseCase>()
    val updateSosialisasiPhotoPathUseCase = scope.get<UpdateSosialisasiPhotoPathUseCase>()
    val updateSosialisasiGroupUseCase = scope.get<UpdateSosialisasiGroupUseCase>()
    val updateSosialisasiPicInfoFirestoreUseCase = scope.get<UpdateSosialisasiPicInfoFirestoreUseCase>()
    val deleteSosialisasiFieldUseCase = scope.get<DeleteSosialisasiFieldUseCase>()
    val updateSosialisasiTagsUseCase = scope.get<UpdateSosialisasiTagsUseCase>()
    val eventTracker = scope.get<SosialisasiEventTracker>()
    val configManager = scope.get<ConfigManager>()

    // Passed positionally, so this list must stay in the constructor's order. Every argument has a
    // distinct type, so a misordering shows up as a compile error rather than a silent swap.
    return SosialisasiMainViewModel(
        getSosialisasiWithPicInfoUseCase,
        getSosialisasiWithPicInfoV2UseCase,
        updateSosialisasiAreaNameUseCase,
        updateSosialisasiNumberParticipantUseCase,
        updateKomLapParticipantUseCase,
        updateKomLapScheduleDateUseCase,
        updateKomLapScheduleTimeUseCase,
        updateSosialisasiWorkingStatusUseCase,
        updateSosialisasiActualDateTimeUseCase,
        updateSosialisasiUpdatedAtUseCase,
        updateSosialisasiPhotoPathUseCase,
        updateSosialisasiGroupUseCase,
        updateSosialisasiPicInfoFirestoreUseCase,
        deleteSosialisasiFieldUseCase,
        updateSosialisasiTagsUseCase,
        eventTracker,
        configManager,
    )
}

/**
 * Task creation is wired only to V2-backed use cases: CreateSosialisasiTaskFirestoreUseCase,
 * GetSosialisasiCreateDomainUseCase and UpdateSosialisasiCreateTaskV2UseCase. The current user id
 * comes through GetUserCurrentIdUseCase, which is not defined in this module and must be
 * registered in the same container.
 */
private fun provideSosialisasiCreateTaskViewModel(scope: Scope, params: ParametersHolder): SosialisasiCreateTaskViewModel {
    val createSosialisasiTaskFirestoreUseCase = scope.get<CreateSosialisasiTaskFirestoreUseCase>()
    val getSosialisasiCreateDomainUseCase = scope.get<GetSosialisasiCreateDomainUseCase>()
    val getUserCurrentIdUseCase = scope.get<GetUserCurrentIdUseCase>()
    val updateSosialisasiCreateTaskV2UseCase = scope.get<UpdateSosialisasiCreateTaskV2UseCase>()
    val eventTracker = scope.get<SosialisasiEventTracker>()
    val dateHelper = scope.get<DateHelperWrapper>()

    // Positional order: create use case, create-domain read, user id, create-task update, tracker,
    // date helper.
    return SosialisasiCreateTaskViewModel(
        createSosialisasiTaskFirestoreUseCase,
        getSosialisasiCreateDomainUseCase,
        getUserCurrentIdUseCase,
        updateSosialisasiCreateTaskV2UseCase,
        eventTracker,
        dateHelper
    )
}

/**
 * Receives both GetSosialisasiTugasDomainUseCase, built on SosialisasiRepository, and
 * GetSosialisasiTugasDomainV2UseCase, built on the V2 repository, together with ConfigManager.
 * This provider injects both and selects neither.
 */
private fun provideTugasSosialisasiViewModel(scope: Scope, params: ParametersHolder): TugasSosialisasiViewModel {
    val getSosialisasiTugasDomainUseCase = scope.get<GetSosialisasiTugasDomainUseCase>()
    val getSosialisasiTugasDomainV2UseCase = scope.get<GetSosialisasiTugasDomainV2UseCase>()
    val eventTracker = scope.get<SosialisasiEventTracker>()
    val configManager = scope.get<ConfigManager>()

    return TugasSosialisasiViewModel(getSosialisasiTugasDomainUseCase, getSosialisasiTugasDomainV2UseCase, eventTracker, configManager)
}

/**
 * The tracker is a single, so the main, create-task, tugas and sheet ViewModels all record through
 * one instance. Its analytics manager must be registered under the collectiveAnalytics qualifier,
 * or the first resolution of the tracker throws.
 */
private fun provideSosialisasiEventTracker(scope: Scope, params: ParametersHolder): SosialisasiEventTracker {
    val analyticsManager = scope.get<AnalyticsManager>(named("collectiveAnalytics"))
    val userPreferences = scope.get<UserManagerPreferences>()
    val userRepository = scope.get<UserRepositoryPublic>()

    return SosialisasiEventTracker(analyticsManager, userPreferences, userRepository)
}

/**
 * Mixes both repository generations. The lookup and delete by task id use SosialisasiRepository,
 * while the lookup by Firestore id and the Firestore delete use SosialisasiRepositoryV2.
 * DeleteTaskUseCase and ConfigManager are not defined in this module, so they must come from
 * another module loaded into the same container.
 */
private fun provideSheetSosialisasiTaskViewModel(scope: Scope, params: ParametersHolder): SheetSosialisasiTaskViewModel {
    val getSosialisasiTugasDomainByTaskIdUseCase = scope.get<GetSosialisasiTugasDomainByTaskIdUseCase>()
    val getSosialisasiTugasDomainByFirestoreIdUseCase = scope.get<GetSosialisasiTugasDomainByFirestoreIdUseCase>()
    val deleteSosialisasiByTaskIdUseCase = scope.get<DeleteSosialisasiByTaskIdUseCase>()
    val deleteSosialisasiFirestoreTaskUseCase = scope.get<DeleteSosialisasiFirestoreTaskUseCase>()
    val deleteTaskUseCase = scope.get<DeleteTaskUseCase>()
    val eventTracker = scope.get<SosialisasiEventTracker>()
    val updateSosialisasiWorkingStatusUseCase = scope.get<UpdateSosialisasiWorkingStatusUseCase>()
    val configManager = scope.get<ConfigManager>()

    // Positional again. UpdateSosialisasiWorkingStatusUseCase comes after the event tracker, not
    // with the other use cases, matching the constructor's order.
    return SheetSosialisasiTaskViewModel(
        getSosialisasiTugasDomainByTaskIdUseCase,
        getSosialisasiTugasDomainByFirestoreIdUseCase,
        deleteSosialisasiByTaskIdUseCase,
        deleteSosialisasiFirestoreTaskUseCase,
        deleteTaskUseCase,
        eventTracker,
        updateSosialisasiWorkingStatusUseCase,
        configManager,
    )
}

/**
 * Built on SosialisasiRepository. Like every use case provider in this file, it receives the
 * dispatcher looked up by the IoDispatchers qualifier, so an unqualified CoroutineDispatcher
 * definition is never what is resolved here.
 */
private fun provideDeleteSosialisasiByTaskIdUseCase(scope: Scope, params: ParametersHolder): DeleteSosialisasiByTaskIdUseCase {
    val repository = scope.get<SosialisasiRepository>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return DeleteSosialisasiByTaskIdUseCase(repository, coroutineDispatcher)
}

/**
 * V2 counterpart of the delete above; SheetSosialisasiTaskViewModel receives both.
 */
private fun provideDeleteSosialisasiFirestoreTaskUseCase(scope: Scope, params: ParametersHolder): DeleteSosialisasiFirestoreTaskUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return DeleteSosialisasiFirestoreTaskUseCase(repository, coroutineDispatcher)
}

/**
 * Takes the date helper in addition to the V2 repository, positionally in the order repository,
 * date helper, dispatcher.
 */
private fun provideCreateSosialisasiTaskFirestoreUseCase(scope: Scope, params: ParametersHolder): CreateSosialisasiTaskFirestoreUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val dateHelper = scope.get<DateHelperWrapper>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return CreateSosialisasiTaskFirestoreUseCase(repository, dateHelper, coroutineDispatcher)
}

/**
 * Same three dependencies, in the same order, as the Firestore create use case above.
 */
private fun provideGetSosialisasiCreateDomainUseCase(scope: Scope, params: ParametersHolder): GetSosialisasiCreateDomainUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val dateHelper = scope.get<DateHelperWrapper>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return GetSosialisasiCreateDomainUseCase(repository, dateHelper, coroutineDispatcher)
}

/**
 * V2-backed lookup; the pic-info ViewModel is the consumer wired in this file.
 */
private fun provideGetSosialisasiPicInfoByTaskIdAndNumberUseCase(scope: Scope, params: ParametersHolder): GetSosialisasiPicInfoByTaskIdAndNumberUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return GetSosialisasiPicInfoByTaskIdAndNumberUseCase(repository, coroutineDispatcher)
}

/**
 * V2-backed. Both the pic-info ViewModel and the main ViewModel receive this single instance.
 */
private fun provideUpdateSosialisasiPicInfoFirestoreUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiPicInfoFirestoreUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiPicInfoFirestoreUseCase(repository, coroutineDispatcher)
}

/**
 * Built on SosialisasiRepository. The sheet ViewModel receives it alongside the V2 lookup by
 * Firestore id.
 */
private fun provideGetSosialisasiTugasDomainByTaskIdUseCase(scope: Scope, params: ParametersHolder): GetSosialisasiTugasDomainByTaskIdUseCase {
    val repository = scope.get<SosialisasiRepository>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return GetSosialisasiTugasDomainByTaskIdUseCase(repository, coroutineDispatcher)
}

/**
 * Same two dependencies as the other SosialisasiRepository-backed reads.
 */
private fun provideGetSosialisasiTugasDomainHomePage(scope: Scope, params: ParametersHolder): GetSosialisasiTugasDomainHomePage {
    val repository = scope.get<SosialisasiRepository>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return GetSosialisasiTugasDomainHomePage(repository, coroutineDispatcher)
}

/**
 * The dispatcher is resolved before the repository, yet the constructor takes the repository
 * first. Each get is independent, so the order of lookups inside a provider does not affect the
 * result.
 */
private fun provideGetSosialisasiTugasDomainUseCase(scope: Scope, params: ParametersHolder): GetSosialisasiTugasDomainUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val repository = scope.get<SosialisasiRepository>()

    return GetSosialisasiTugasDomainUseCase(repository, coroutineDispatcher)
}

/**
 * Adds DisplayHelperWrapper between the repository and the dispatcher.
 */
private fun provideGetSocializationTaskUseCase(scope: Scope, params: ParametersHolder): GetSocializationTaskUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val repository = scope.get<SosialisasiRepository>()
    val displayHelperWrapper = scope.get<DisplayHelperWrapper>()

    return GetSocializationTaskUseCase(repository, displayHelperWrapper, coroutineDispatcher)
}

/**
 * The SosialisasiRepository-backed pic-info read. The main ViewModel receives both this one and
 * its V2 counterpart.
 */
private fun provideGetSosialisasiWithPicInfoUseCase(scope: Scope, params: ParametersHolder): GetSosialisasiWithPicInfoUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepository = scope.get<SosialisasiRepository>()

    return GetSosialisasiWithPicInfoUseCase(sosialisasiRepository, coroutineDispatcher)
}

/**
 * Built on SosialisasiRepository, with only the repository and dispatcher.
 */
private fun provideInsertSosialisasiPicInfoUseCase(scope: Scope, params: ParametersHolder): InsertSosialisasiPicInfoUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepository = scope.get<SosialisasiRepository>()

    return InsertSosialisasiPicInfoUseCase(sosialisasiRepository, coroutineDispatcher)
}

/**
 * Of the SosialisasiRepository-backed reads, this one takes the most helpers: display helper and
 * user preferences, in that order, before the dispatcher.
 */
private fun provideGetSocializationFilteredTaskUseCase(scope: Scope, params: ParametersHolder): GetSocializationFilteredTaskUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val repository = scope.get<SosialisasiRepository>()
    val displayHelperWrapper = scope.get<DisplayHelperWrapper>()
    val userManagerPreferences = scope.get<UserManagerPreferences>()

    return GetSocializationFilteredTaskUseCase(repository, displayHelperWrapper, userManagerPreferences, coroutineDispatcher)
}

/**
 * Built on SosialisasiRepository, with only the repository and dispatcher.
 */
private fun provideInsertSosialisasiUseCase(scope: Scope, params: ParametersHolder): InsertSosialisasiUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val repository = scope.get<SosialisasiRepository>()

    return InsertSosialisasiUseCase(repository, coroutineDispatcher)
}

/**
 * Send path for SosialisasiRepository. Besides the repository, it takes NYBusWrapper,
 * DateHelperWrapper and TaskSubmissionStatusEventTracker. The tracker is resolved without a
 * qualifier, so an unqualified definition of that type must exist in the container.
 */
private fun provideSendSosialisasiUseCase(scope: Scope, params: ParametersHolder): SendSosialisasiUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val repository = scope.get<SosialisasiRepository>()
    val busWrapper = scope.get<NYBusWrapper>()
    val dateHelper = scope.get<DateHelperWrapper>()
    val eventTracker = scope.get<TaskSubmissionStatusEventTracker>()

    // Positional order: repository, bus, date helper, tracker, dispatcher.
    return SendSosialisasiUseCase(repository, busWrapper, dateHelper, eventTracker, coroutineDispatcher)
}

/**
 * V2 send path. Unlike the first send use case, it takes no DateHelperWrapper, so its order is
 * repository, bus, tracker, dispatcher.
 */
private fun provideSendSosialisasiV2UseCase(scope: Scope, params: ParametersHolder): SendSosialisasiV2UseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val repository = scope.get<SosialisasiRepositoryV2>()
    val busWrapper = scope.get<NYBusWrapper>()
    val eventTracker = scope.get<TaskSubmissionStatusEventTracker>()

    return SendSosialisasiV2UseCase(repository, busWrapper, eventTracker, coroutineDispatcher)
}

/**
 * The locals are resolved dispatcher first, but they are passed as repository, date helper,
 * dispatcher to match the constructor.
 */
private fun provideGetSosialisasiTugasDomainV2UseCase(scope: Scope, params: ParametersHolder): GetSosialisasiTugasDomainV2UseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val dateHelperWrapper = scope.get<DateHelperWrapper>()
    val sosialisasiRepositoryV2 = scope.get<SosialisasiRepositoryV2>()

    return GetSosialisasiTugasDomainV2UseCase(
        sosialisasiRepositoryV2,
        dateHelperWrapper,
        coroutineDispatcher,
    )
}

/**
 * V2 variant of the pic-info read, with only the repository and dispatcher.
 */
private fun provideGetSosialisasiWithPicInfoV2UseCase(scope: Scope, params: ParametersHolder): GetSosialisasiWithPicInfoV2UseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepositoryV2 = scope.get<SosialisasiRepositoryV2>()

    return GetSosialisasiWithPicInfoV2UseCase(
        sosialisasiRepositoryV2,
        coroutineDispatcher,
    )
}
/**
 * This provider and the next six (KomLap date and time, working status, group, field delete and
 * tags) follow one pattern. Each takes the V2 repository and the IoDispatchers dispatcher, and
 * nothing else.
 */
private fun provideUpdateKomLapParticipantUseCase(scope: Scope, params: ParametersHolder): UpdateKomLapParticipantUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepositoryV2 = scope.get<SosialisasiRepositoryV2>()

    return UpdateKomLapParticipantUseCase(
        sosialisasiRepositoryV2,
        coroutineDispatcher,
    )
}

private fun provideUpdateKomLapScheduleDateUseCase(scope: Scope, params: ParametersHolder): UpdateKomLapScheduleDateUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepositoryV2 = scope.get<SosialisasiRepositoryV2>()

    return UpdateKomLapScheduleDateUseCase(
        sosialisasiRepositoryV2,
        coroutineDispatcher,
    )
}

private fun provideUpdateKomLapScheduleTimeUseCase(scope: Scope, params: ParametersHolder): UpdateKomLapScheduleTimeUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepositoryV2 = scope.get<SosialisasiRepositoryV2>()

    return UpdateKomLapScheduleTimeUseCase(
        sosialisasiRepositoryV2,
        coroutineDispatcher,
    )
}

/**
 * Shared single: the main ViewModel and the sheet ViewModel receive the same working-status use
 * case.
 */
private fun provideUpdateSosialisasiWorkingStatusUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiWorkingStatusUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepositoryV2 = scope.get<SosialisasiRepositoryV2>()

    return UpdateSosialisasiWorkingStatusUseCase(
        sosialisasiRepositoryV2,
        coroutineDispatcher,
    )
}

private fun provideUpdateSosialisasiGroupUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiGroupUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepositoryV2 = scope.get<SosialisasiRepositoryV2>()

    return UpdateSosialisasiGroupUseCase(
        sosialisasiRepositoryV2,
        coroutineDispatcher,
    )
}

private fun provideDeleteSosialisasiFieldUseCase(scope: Scope, params: ParametersHolder): DeleteSosialisasiFieldUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepositoryV2 = scope.get<SosialisasiRepositoryV2>()

    return DeleteSosialisasiFieldUseCase(
        sosialisasiRepositoryV2,
        coroutineDispatcher,
    )
}

private fun provideUpdateSosialisasiTagsUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiTagsUseCase {
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    val sosialisasiRepositoryV2 = scope.get<SosialisasiRepositoryV2>()

    return UpdateSosialisasiTagsUseCase(sosialisasiRepositoryV2, coroutineDispatcher)
}

/**
 * Built on SosialisasiRepository. UpdateSosialisasiCreateTaskV2UseCase, just below, is built on
 * SosialisasiRepositoryV2 and also takes the date helper.
 */
private fun provideUpdateSosialisasiCreateTaskUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiCreateTaskUseCase {
    val repository = scope.get<SosialisasiRepository>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiCreateTaskUseCase(repository, coroutineDispatcher)
}

private fun provideUpdateSosialisasiCreateTaskV2UseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiCreateTaskV2UseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val dateHelper = scope.get<DateHelperWrapper>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiCreateTaskV2UseCase(repository, dateHelper, coroutineDispatcher)
}

/**
 * The widest use case wiring: V2 repository, date helper, ConfigManager and UploadManager, in that
 * order, before the dispatcher. UploadManager and ConfigManager are not defined in this module, so
 * they must be registered in the same container before this single is first resolved.
 */
private fun provideGetSosialisasiTasksFirestoreUseCase(scope: Scope, params: ParametersHolder): GetSosialisasiTasksFirestoreUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val dateHelper = scope.get<DateHelperWrapper>()
    val configManager = scope.get<ConfigManager>()
    val uploadManager = scope.get<UploadManager>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return GetSosialisasiTasksFirestoreUseCase(repository, dateHelper, configManager, uploadManager, coroutineDispatcher)
}

/**
 * V2-backed. The main ViewModel receives it along with the area-name update below.
 */
private fun provideUpdateSosialisasiNumberParticipantUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiNumberParticipantUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiNumberParticipantUseCase(repository, coroutineDispatcher)
}

private fun provideUpdateSosialisasiAreaNameUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiAreaNameUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiAreaNameUseCase(repository, coroutineDispatcher)
}

/**
 * Shared single: the camera review ViewModel and the main ViewModel receive the same instance.
 */
private fun provideUpdateSosialisasiPhotoPathUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiPhotoPathUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiPhotoPathUseCase(repository, coroutineDispatcher)
}

/**
 * V2-backed; the geotagging ViewModel is its consumer in this file.
 */
private fun provideUpdateSosialisasiActualLocationUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiActualLocationUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiActualLocationUseCase(repository, coroutineDispatcher)
}

/**
 * Built on SosialisasiRepository, whereas the Firestore pic-info update above uses
 * SosialisasiRepositoryV2.
 */
private fun provideUpdateSosialisasiPicInfoUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiPicInfoUseCase {
    val repository = scope.get<SosialisasiRepository>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiPicInfoUseCase(repository, coroutineDispatcher)
}

private fun provideUpdateSocializationIdUseCase(scope: Scope, params: ParametersHolder): UpdateSocializationIdUseCase {
    val repository = scope.get<SosialisasiRepository>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSocializationIdUseCase(repository, coroutineDispatcher)
}

/**
 * Takes the date helper as its second argument, like the other V2 reads that need one. The sheet
 * ViewModel receives it.
 */
private fun provideGetSosialisasiTugasDomainByFirestoreIdUseCase(scope: Scope, params: ParametersHolder): GetSosialisasiTugasDomainByFirestoreIdUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val dateHelper = scope.get<DateHelperWrapper>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return GetSosialisasiTugasDomainByFirestoreIdUseCase(repository, dateHelper, coroutineDispatcher)
}

/**
 * UpdateSocializationIdUseCase above and UpdateSosialisasiIdUseCase are distinct types with
 * identical wiring. Koin keys definitions by type, so each gets its own single instance.
 */
private fun provideUpdateSosialisasiIdUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiIdUseCase {
    val repository = scope.get<SosialisasiRepository>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiIdUseCase(repository, coroutineDispatcher)
}

/**
 * Although named for Firestore, this use case is built on SosialisasiRepository, not
 * SosialisasiRepositoryV2. Its dispatcher local has a different name here but resolves the same
 * IoDispatchers definition.
 */
private fun provideListenSosialisasiFirestoreUseCase(scope: Scope, params: ParametersHolder): ListenSosialisasiFirestoreUseCase {
    val repository = scope.get<SosialisasiRepository>()
    val dateHelper = scope.get<DateHelperWrapper>()
    val dispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return ListenSosialisasiFirestoreUseCase(repository, dateHelper, dispatcher)
}

/**
 * Built on SosialisasiRepository, with only the repository and dispatcher.
 */
private fun provideGetSosialisasiForSendingTaskUseCase(scope: Scope, params: ParametersHolder): GetSosialisasiForSendingTaskUseCase {
    val repository = scope.get<SosialisasiRepository>()
    val dispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return GetSosialisasiForSendingTaskUseCase(repository, dispatcher)
}

/**
 * Argument order differs from the other use cases: the date helper comes first, then the
 * repository, then the dispatcher.
 */
private fun provideUpdateSosialisasiUpdatedAtUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiUpdatedAtUseCase {
    val dateHelper = scope.get<DateHelperWrapper>()
    val repository = scope.get<SosialisasiRepositoryV2>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiUpdatedAtUseCase(dateHelper, repository, coroutineDispatcher)
}

/**
 * V2-backed. Among the ViewModels wired here, the main ViewModel is its only consumer.
 */
private fun provideUpdateSosialisasiActualDateTimeUseCase(scope: Scope, params: ParametersHolder): UpdateSosialisasiActualDateTimeUseCase {
    val repository = scope.get<SosialisasiRepositoryV2>()
    val coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))

    return UpdateSosialisasiActualDateTimeUseCase(repository, coroutineDispatcher)
}
