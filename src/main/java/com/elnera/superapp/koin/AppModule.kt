/*
 * Declares the Koin definitions for superapp, reachable only through getAppModule. Every entry is
 * a single, so each type gets one instance per Koin container, built lazily on first resolution
 * and then shared by every consumer. Each get() resolves a dependency from any loaded module by
 * the type of the matching constructor parameter, and get(named(...)) picks a qualified
 * definition. The qualifiers firebaseAnalytics, collectiveAnalytics and IoDispatchers are not
 * defined here, so a module providing them must be loaded alongside. Implementations registered
 * with bind or binds serve several types from one shared object.
 */
package com.elnera.superapp.koin

import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.superapp.navigation.SuperAppNavigationContractImpl
import androidx.work.WorkManager
import com.elnera.common.helper.CommonEventTracker
import com.elnera.common.ui.DialogProvider
import com.elnera.common.ui.DialogProviderImpl
import com.elnera.common.userdata.AuthPreferences
import com.elnera.common.userdata.BiometricPreferences
import com.elnera.common.userdata.ClosingPreferences
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.NetworkStatePreferences
import com.elnera.common.userdata.OnBoardingFlagPreferences
import com.elnera.common.userdata.OtpLoginPreferences
import com.elnera.common.userdata.OtpPreferences
import com.elnera.common.userdata.PerformanceCompletionPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.userdata.impl.AuthPreferencesImpl
import com.elnera.common.userdata.impl.BiometricPreferencesImpl
import com.elnera.common.userdata.impl.ClosingPreferencesImpl
import com.elnera.common.userdata.impl.CommonPreferencesImpl
import com.elnera.common.userdata.impl.NetworkStatePreferencesImpl
import com.elnera.common.userdata.impl.OnBoardingFlagPreferencesImpl
import com.elnera.common.userdata.impl.OtpLoginPreferencesImpl
import com.elnera.common.userdata.impl.OtpPreferencesImpl
import com.elnera.common.userdata.impl.PerformanceCompletionPreferencesImpl
import com.elnera.common.userdata.impl.SyncFlagPreferencesImpl
import com.elnera.common.userdata.impl.UserManagerPreferencesImpl
import com.elnera.common.utils.CommonRemoteConfig
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.UrlConverter
import com.elnera.superapp.data.firestore.TaskFirestoreDataSource
import com.elnera.superapp.data.firestore.TaskFirestoreDataSourceImpl
import com.elnera.superapp.data.local.datasource.MitraQualityLocalDataSource
import com.elnera.superapp.data.local.datasource.MitraQualityLocalDataSourceImpl
import com.elnera.superapp.data.local.datasource.TaskLocalDataSourceImpl
import com.elnera.superapp.data.preferences.BackgroundSyncStatePreferences
import com.elnera.superapp.data.preferences.BackgroundSyncStatePreferencesImpl
import com.elnera.superapp.data.remote.datasource.BranchWorkingHourRemoteDataSource
import com.elnera.superapp.data.remote.datasource.BranchWorkingHourRemoteDataSourceImpl
import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSourceImpl
import com.elnera.superapp.data.remote.datasource.MitraQualityRemoteDataSource
import com.elnera.superapp.data.remote.datasource.MitraQualityRemoteDataSourceImpl
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSourceImpl
import com.elnera.superapp.data.repository.AgentRepositoryImpl
import com.elnera.superapp.data.repository.BranchRepositoryImpl
import com.elnera.superapp.data.repository.CustomerRepositoryImpl
import com.elnera.superapp.data.repository.FaqRepositoryImpl
import com.elnera.superapp.data.repository.FormRepositoryImpl
import com.elnera.superapp.data.repository.GroupRepositoryImpl
import com.elnera.superapp.data.repository.LoaDataRepositoryImpl
import com.elnera.superapp.data.repository.MitraQualityRepositoryImpl
import com.elnera.superapp.data.repository.NotificationRepositoryImpl
import com.elnera.superapp.data.repository.ParticipantRepositoryImpl
import com.elnera.superapp.data.repository.ProfileRepositoryImpl
import com.elnera.superapp.data.repository.SaveMiscRepositoryImpl
import com.elnera.superapp.data.repository.ScheduleRepositoryImpl
import com.elnera.superapp.data.repository.SyncBackgroundRepositoryImpl
import com.elnera.superapp.data.repository.SyncRepositoryImpl
import com.elnera.superapp.data.repository.SyncRepositoryV2Impl
import com.elnera.superapp.data.repository.TaskRepositoryImpl
import com.elnera.superapp.data.repository.TaskRepositoryV2Impl
import com.elnera.superapp.data.repository.UserRepositoryImpl
import com.elnera.superapp.domain.repository.AgentRepository
import com.elnera.superapp.domain.repository.BranchRepository
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.GroupRepository
import com.elnera.superapp.domain.repository.MitraQualityRepository
import com.elnera.superapp.domain.repository.NotificationRepository
import com.elnera.superapp.domain.repository.ProfileRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapp.domain.repository.ScheduleRepository
import com.elnera.superapp.domain.repository.SyncBackgroundRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapp.domain.repository.SyncRepositoryV2
import com.elnera.superapp.domain.repository.TaskRepository
import com.elnera.superapp.domain.repository.TaskRepositoryV2
import com.elnera.superapp.domain.repository.UserRepository
import com.elnera.superapp.domain.usecase.AddSchedulePlanSnapshotListenerUseCase
import com.elnera.superapp.domain.usecase.AddTasksSnapshotListenerUseCase
import com.elnera.superapp.domain.usecase.CheckCurrentPasswordUseCase
import com.elnera.superapp.domain.usecase.CheckIsFirstTimeOpenOnBoardingHomeRevampUseCase
import com.elnera.superapp.domain.usecase.CheckIsLoggedInUseCase
import com.elnera.superapp.domain.usecase.CheckIsSessionAlmostExpiredUseCase
import com.elnera.superapp.domain.usecase.CheckIsSessionExpiredUseCase
import com.elnera.superapp.domain.usecase.CheckLocationWorkerStatusUseCase
import com.elnera.superapp.domain.usecase.DeleteOldTasksByTypeUseCase
import com.elnera.superapp.domain.usecase.ForceFetchingConfigUseCase
import com.elnera.superapp.domain.usecase.GetAccessTokenUseCase
import com.elnera.superapp.domain.usecase.GetAgentsUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskFirestoreUseCase
import com.elnera.superapp.domain.usecase.GetAllTaskTodayPrioUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCase
import com.elnera.superapp.domain.prefetch.PrefetchStrategyFactory
import com.elnera.superapp.domain.prefetch.CollectionPrefetcher
import com.elnera.analytics.utils.NewRelicFirestoreDataTracker
import com.elnera.superapp.domain.usecase.GetDataAgentUseCase
import com.elnera.superapp.domain.usecase.GetFilteredDraftTasksUseCase
import com.elnera.superapp.domain.usecase.GetMitraQualityUseCase
import com.elnera.superapp.domain.usecase.GetMitraQualityV2UseCase
import com.elnera.superapp.domain.usecase.GetPointSummaryUseCase
import com.elnera.superapp.domain.usecase.GetProfileSummaryUseCase
import com.elnera.superapp.domain.usecase.GetScheduleByWeekUseCase
import com.elnera.superapp.domain.usecase.GetScheduleFilterByDateUseCase
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCase
import com.elnera.superapp.domain.usecase.RefreshAndSaveTokenUseCase
import com.elnera.superapp.domain.usecase.RefreshTokenKeycloakUseCase
import com.elnera.superapp.domain.usecase.SaveAccess7PmUseCase
import com.elnera.superapp.domain.usecase.SaveMiscUseCase
import com.elnera.superapp.domain.usecase.SaveTokenKeycloakUseCase
import com.elnera.superapp.domain.usecase.SaveUserKeycloakUseCase
import com.elnera.superapp.domain.usecase.SendTaskFirestoreUseCase
import com.elnera.superapp.domain.usecase.SyncBackgroundUseCase
import com.elnera.superapp.domain.usecase.SyncUseCase
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.helper.LoginRevampEventTracker
import com.elnera.superapp.ui.webview.WebViewEventTracker
import com.elnera.superapp.utils.DeviceMetricsHelper
import com.elnera.superapp.utils.SyncManager
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.data.repository.ParticipantRepositoryPublic
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.GroupRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoaDataRepositoryPublic
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublicV2
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.ukpublic.domain.repositories.BranchRepositoryPublic
import com.elnera.ukpublic.domain.repositories.FormRepositoryPublic
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The app's own bindings that no other module defines: Firebase entry points and the named
 * Firestore collections, the preferences, superapp's repositories and data sources, its trackers
 * and its use cases. Use cases run on the "IoDispatchers" dispatcher of dispatcherModule.
 */
private val appModule = module {
    // Firebase: one instance each for the process, from the default FirebaseApp that SuperApp
    // initialises before Koin starts.
    single { FirebaseFirestore.getInstance() }
    // Wrapping the platform's own getInstance singletons lets consumers receive them by type. Koin
    // calls each lambda once, on first request.
    single { FirebaseRemoteConfig.getInstance() }
    single { FirebaseStorage.getInstance() }
    single { FirebaseCrashlytics.getInstance() }
    single { FirebaseMessaging.getInstance() }
    // Each collection is registered only under its qualifier, so a consumer must ask with the same
    // named(...), and an unqualified get<CollectionReference>() finds none of them. Qualifier and
    // path can differ: named("tasksFirestore") yields the "tasks" collection. Renaming the
    // qualifier changes injection, while renaming the path changes the data read.
    single<CollectionReference>(named("tasksFirestore")) { get<FirebaseFirestore>().collection("tasks") }
    single<CollectionReference>(named("surveysFirestore")) { get<FirebaseFirestore>().collection("surveys") }
    single<CollectionReference>(named("schedulePlanFirestore")) { get<FirebaseFirestore>().collection("schedulePlans") }
    single<CollectionReference>(named("socializationFirestore")) { get<FirebaseFirestore>().collection("socializations") }
    single<CollectionReference>(named("fieldCommitteeFirestore")) { get<FirebaseFirestore>().collection("fieldCommittees") }
    // From here on the qualifier equals the collection path, so repayment, sosialisasi and
    // preSurvey are named the same on both sides.
    single<CollectionReference>(named("repayment")) { get<FirebaseFirestore>().collection("repayment") }
    single<CollectionReference>(named("sosialisasi")) { get<FirebaseFirestore>().collection("sosialisasi") }
    single<CollectionReference>(named("preSurvey")) { get<FirebaseFirestore>().collection("preSurvey") }

    // Preferences, over the encrypted SharedPreferences and the DataStore of storageModule.
    single<CommonPreferences> { CommonPreferencesImpl(get(), androidContext()) }
    // Registered under the interface only, as are the other preferences here, so injecting the
    // Impl type directly finds no definition.
    single<UserManagerPreferences> { UserManagerPreferencesImpl(get()) }
    single<AuthPreferences> { AuthPreferencesImpl(get()) }
    single<BiometricPreferences> { BiometricPreferencesImpl(get()) }
    single<ClosingPreferences> { ClosingPreferencesImpl(get(), get()) }
    single<NetworkStatePreferences> { NetworkStatePreferencesImpl(get()) }
    single<OnBoardingFlagPreferences> { OnBoardingFlagPreferencesImpl(get()) }
    single<OtpLoginPreferences> { OtpLoginPreferencesImpl(get()) }
    single<OtpPreferences> { OtpPreferencesImpl(get()) }
    single<PerformanceCompletionPreferences> { PerformanceCompletionPreferencesImpl(get()) }
    // SyncFlagPreferences is its own single, so every class injecting it reads and writes through
    // one object.
    single<SyncFlagPreferences> { SyncFlagPreferencesImpl(get()) }

    // The remote config that common's engines read is the app's ConfigManager.
    single<CommonRemoteConfig> { get<ConfigManager>() }
    // DialogProviderImpl has no dependencies. Being a single, the same object serves every
    // consumer that injects DialogProvider.
    single<DialogProvider> { DialogProviderImpl() }
    // One resolved dependency is passed in, and Koin infers its type from
    // SuperAppNavigationContractImpl's constructor.
    single<SuperAppNavigationContract> { SuperAppNavigationContractImpl(get()) }
    // One PerformanceTracer is shared by every class that injects it.
    single { PerformanceTracer() }

    // Trackers
    single {
        // Also bound as CommonEventTracker, so get<CommonEventTracker>() and
        // get<AppGeneralEventTracker>() return the same object. The first two arguments are the
        // two named analytics qualifiers in this order, and their positions must follow the
        // constructor. The three unnamed ones are resolved by type.
        AppGeneralEventTracker(
            get(named("firebaseAnalytics")),
            get(named("collectiveAnalytics")),
            get(),
            get(),
            get(),
        )
    } bind CommonEventTracker::class
    // Both of these trackers use only the collectiveAnalytics instance, not firebaseAnalytics.
    single { LoginRevampEventTracker(get(named("collectiveAnalytics"))) }
    single { WebViewEventTracker(get(named("collectiveAnalytics"))) }
    // androidContext() needs Koin to have been started with an Android context. Without it, these
    // fail when first resolved.
    single { DeviceMetricsHelper(androidContext()) }
    single { SyncManager(androidContext()) }
    // WorkManager.getInstance needs WorkManager to be initialised for the process first, whether
    // by its default initializer or by the app.
    single { WorkManager.getInstance(androidContext()) }

    // Repositories and data sources
    single<AgentRepository> { AgentRepositoryImpl(get()) }
    // binds registers BranchRepositoryImpl plus both interfaces, all resolving to one instance, so
    // state held by the repository is seen through every type.
    single { BranchRepositoryImpl(get(), get()) } binds arrayOf(BranchRepository::class, BranchRepositoryPublic::class)
    single<FaqRepository> { FaqRepositoryImpl(get()) }
    single { FormRepositoryImpl(get()) } binds arrayOf(FormRepository::class, FormRepositoryPublic::class)
    single { GroupRepositoryImpl(get()) } binds arrayOf(GroupRepository::class, GroupRepositoryPublic::class)
    single<MitraQualityRepository> { MitraQualityRepositoryImpl(get(), get()) }
    single<NotificationRepository> { NotificationRepositoryImpl(get()) }
    single<ProfileRepository> { ProfileRepositoryImpl(get()) }
    // Each get() takes its type from the parameter at its position. The number of get() calls and
    // the place of androidContext() must therefore follow the constructor, and adding a parameter
    // means adding a get() here.
    single<SaveMiscRepository> { SaveMiscRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), androidContext()) }
    single<ScheduleRepository> { ScheduleRepositoryImpl(get()) }
    // Here the Context comes first, unlike SaveMiscRepositoryImpl where it comes last. Each entry
    // follows its own constructor order.
    single<SyncBackgroundRepository> { SyncBackgroundRepositoryImpl(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Registered only as SyncRepository, so SyncRepositoryImpl itself is not injectable from Koin.
    single<SyncRepository> { SyncRepositoryImpl(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // A separate singleton from SyncRepositoryImpl. The two sync repositories share no instance,
    // and each is built only when its interface is first requested.
    single<SyncRepositoryV2> { SyncRepositoryV2Impl(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Bound as both its superapp interface and the public one, so callers of either see one
    // instance.
    single { TaskRepositoryImpl(get(), get(), get(), get(), get()) } binds arrayOf(TaskRepository::class, TaskRepositoryPublic::class)
    // TaskRepositoryV2Impl is a separate object from TaskRepositoryImpl, with its own public V2
    // interface.
    single { TaskRepositoryV2Impl(get(), get(), get()) } binds arrayOf(TaskRepositoryV2::class, TaskRepositoryPublicV2::class)
    // Every argument here is resolved by type alone, none by qualifier.
    single { UserRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } binds arrayOf(UserRepository::class, UserRepositoryPublic::class)
    // The data sources below are registered under their interfaces only, and each is built on
    // first request.
    single<MitraQualityRemoteDataSource> { MitraQualityRemoteDataSourceImpl(get()) }
    single<CsrRemoteDataSource> { CsrRemoteDataSourceImpl(get()) }
    single<BranchWorkingHourRemoteDataSource> { BranchWorkingHourRemoteDataSourceImpl(get(), get()) }
    single<SyncRemoteDataSource> { SyncRemoteDataSourceImpl(get()) }
    single<MitraQualityLocalDataSource> { MitraQualityLocalDataSourceImpl(get()) }
    // The interface comes from the public package while the implementation lives here, so modules
    // that depend only on the public interface receive this object.
    single<TaskLocalDataSource> { TaskLocalDataSourceImpl(get(), get()) }
    single<TaskFirestoreDataSource> { TaskFirestoreDataSourceImpl(get(), get(), get(), get()) }
    // BackgroundSyncStatePreferences is bound here among the data sources rather than with the
    // preferences above. Its place in the module has no effect on resolution.
    single<BackgroundSyncStatePreferences> { BackgroundSyncStatePreferencesImpl(get(), get()) }

    // Each of these three is bound only under its public interface, so the Impl types are not
    // injectable by themselves.
    single<CustomerRepositoryPublic> { CustomerRepositoryImpl(get(), get()) }
    single<ParticipantRepositoryPublic> { ParticipantRepositoryImpl(get()) }
    single<LoaDataRepositoryPublic> { LoaDataRepositoryImpl(get()) }
    // UrlMapperHelper is also served for UrlConverter, one instance for both types.
    single { UrlMapperHelper(get()) } bind UrlConverter::class

    // Use cases
    single { CheckCurrentPasswordUseCase(get()) }
    single { SaveUserKeycloakUseCase(get(), get(named("IoDispatchers"))) }
    single { GetMitraQualityUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { SaveAccess7PmUseCase(get(), get(), get(named("IoDispatchers"))) }
    // Gets GetScheduleFilterByDateUseCase and DateHelperWrapper by type. The filter use case is
    // declared further down, which works because Koin resolves at first get, not in declaration
    // order.
    single { GetScheduleByWeekUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetFilteredDraftTasksUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetMitraQualityV2UseCase(get(), get(named("IoDispatchers"))) }
    single { CheckIsLoggedInUseCase(get()) }
    single { LogoutKeycloakUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { CheckIsSessionExpiredUseCase(get(), get()) }
    single { RefreshTokenKeycloakUseCase(get(), get(), get(named("IoDispatchers"))) }
    // Snapshot listener use cases like this one take a single dependency and no dispatcher.
    single { AddSchedulePlanSnapshotListenerUseCase(get()) }
    single { GetAllFilteredTaskFirestoreUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetProfileSummaryUseCase(get(), get(named("IoDispatchers"))) }
    single { CheckIsFirstTimeOpenOnBoardingHomeRevampUseCase(get()) }
    single { GetAccessTokenUseCase(get(), get(named("IoDispatchers"))) }
    single { SendTaskFirestoreUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { ForceFetchingConfigUseCase(get(), get(), get(named("IoDispatchers"))) }
    // This is the instance GetScheduleByWeekUseCase calls once per day of its range. A week parsed
    // from a Monday to the following Sunday gives seven calls, and the first Left stops the rest.
    single { GetScheduleFilterByDateUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    // SyncBackgroundUseCase, like SyncUseCase below, is a single, so concurrent callers share its
    // one instance.
    single { SyncBackgroundUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetPointSummaryUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { SaveTokenKeycloakUseCase(get(), get(named("IoDispatchers"))) }
    single { CheckLocationWorkerStatusUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetAllTaskTodayPrioUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetAllFilteredTaskUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    // These prefetch helpers and the tracker sit among the use cases but take no dispatcher.
    single { PrefetchStrategyFactory(get(), get()) }
    single { CollectionPrefetcher(get(), get()) }
    single { NewRelicFirestoreDataTracker() }
    single { GetDataAgentUseCase(get(), get(named("IoDispatchers"))) }
    single { SaveMiscUseCase(get()) }
    single { GetAgentsUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { CheckIsSessionAlmostExpiredUseCase(get(), get()) }
    // Like most use cases here, its dispatcher is resolved under the IoDispatchers qualifier. A
    // missing definition for it fails on first request, not at startup.
    single { DeleteOldTasksByTypeUseCase(get(), get(named("IoDispatchers"))) }
    single { RefreshAndSaveTokenUseCase(get(), get(), get(named("IoDispatchers"))) }
    // SyncUseCase takes three dependencies by type plus the IoDispatchers dispatcher. Since
    // SyncRepository and SyncRepositoryV2 are separate definitions, the sync repository it
    // receives depends on its constructor's parameter types.
    single { SyncUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { AddTasksSnapshotListenerUseCase(get()) }
}

/**
 * Returns the same Module object on each call. Its definitions are declared once when appModule is
 * initialised, and instances are only made when first resolved.
 */
fun getAppModule(): Module = appModule
