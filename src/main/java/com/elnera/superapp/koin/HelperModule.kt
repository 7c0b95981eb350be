/*
 * Registers a Koin module of app-wide singletons: helpers and wrappers, analytics event trackers,
 * local and remote data sources, executors and a bus wrapper. Each `single` block passes its Koin
 * `Scope` and `ParametersHolder` to a private factory function, and none of the factories reads
 * the parameters. Koin builds each instance lazily on first request and returns that same instance
 * to every later caller. Repositories, DAOs, preferences, API services, the "IoDispatchers"
 * dispatcher and the "collectiveAnalytics" AnalyticsManager must come from other loaded modules,
 * or resolution fails on first lookup.
 */
package com.elnera.superapp.koin

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.borrowerGroup.utils.MajelisManagementEventTracker
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.helper.BlurTFLiteHelper
import com.elnera.common.helper.ContentUriUtilsWrapper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.helper.LocationHelperWrapper
import com.elnera.common.helper.NetworkStatusWrapper
import com.elnera.common.helper.PRDownloaderHelper
import com.elnera.common.helper.PdfHelperWrapper
import com.elnera.common.helper.TaskStatusHelperWrapper
import com.elnera.common.helper.UriHelper
import com.elnera.common.userdata.BiometricPreferences
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.OnBoardingFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.majelisVisitPublic.helper.MvEventTracker
import com.elnera.monitoring.helper.MonusEventTracker
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.soskomlap.helper.KomlapEventTracker
import com.elnera.superapp.data.local.datasource.AuthLocalDataSource
import com.elnera.superapp.data.local.datasource.AuthLocalDataSourceImpl
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.local.room.UserDao
import com.elnera.superapp.data.remote.apiservice.AuthenticationKrakendApi
import com.elnera.superapp.data.remote.apiservice.KeycloakApi
import com.elnera.superapp.data.remote.apiservice.ProfileKrakendApi
import com.elnera.superapp.data.remote.apiservice.ScheduleKrakendApi
import com.elnera.superapp.data.remote.datasource.AuthRemoteDataSource
import com.elnera.superapp.data.remote.datasource.AuthRemoteDataSourceImpl
import com.elnera.superapp.data.remote.datasource.ProfileRemoteDataSource
import com.elnera.superapp.data.remote.datasource.ProfileRemoteDataSourceImpl
import com.elnera.superapp.data.remote.datasource.ScheduleRemoteDataSource
import com.elnera.superapp.data.remote.datasource.ScheduleRemoteDataSourceImpl
import com.elnera.superapp.domain.repository.GroupRepository
import com.elnera.superapp.domain.repository.TaskRepository
import com.elnera.superapp.helper.BiometricHelper
import com.elnera.superapp.helper.DetailTaskHelper
import com.elnera.superapp.helper.HomeDraftEventTracker
import com.elnera.superapp.helper.TaskDrawerHelper
import com.elnera.superapp.helper.TaskDrawerHelperImpl
import com.elnera.superapp.utils.AppExecutors
import com.elnera.superapp.utils.AppExecutorsImpl
import com.elnera.superapp.utils.EncryptionKey
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.data.local.datasource.AuthLocalDataSourcePublic
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.surprisevisit.helper.SurpriseVisitEventTracker
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.local.room.UkDao
import com.elnera.ukpublic.helper.SurveyProvider
import com.elnera.ukpublic.helper.UkEventTracker
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Each entry is bound to the declared return type of its factory, so consumers must ask for the
 * interface (for example TaskDrawerHelper, not TaskDrawerHelperImpl). Since construction is lazy,
 * the order of entries here does not decide the order in which instances are built.
 */
val helperModule = module {

    single {
        createTaskDrawerHelper(this, it)
    }

    // Both auth local data sources resolve this one EncryptionKey, so they share a single
    // instance.
    single {
        createEncryptionKey(this, it)
    }

    single {
        createProfileRemoteDataSource(this, it)
    }

    // Bound only as AuthLocalDataSource. The entry below builds a second, separate
    // AuthLocalDataSourceImpl for the public interface, so the two lookups return different
    // objects.
    single {
        createAuthLocalDataSource(this, it)
    }

    // Asking for AuthLocalDataSourcePublic gives this second instance, not the one above, even
    // though both are built from the same constructor arguments.
    single {
        createAuthLocalDataSourcePublic(this, it)
    }

    single {
        createAuthRemoteDataSource(this, it)
    }

    single {
        createScheduleRemoteDataSource(this, it)
    }

    single {
        createAppExecutors(this, it)
    }

    single {
        createNyBusWrapper(this, it)
    }

    single {
        createBitmapHelperWrapper(this, it)
    }

    single {
        createBlurTFLiteHelper(this, it)
    }

    single {
        createContentUriUtilsWrapper(this, it)
    }

    // Several trackers and both auth local data sources share this DateHelperWrapper singleton.
    single {
        createDateHelperWrapper(this, it)
    }

    single {
        createFileHelper(this, it)
    }

    single {
        createLocationHelperWrapper(this, it)
    }

    single {
        createDisplayHelperWrapper(this, it)
    }

    // The factory needs a CoroutineDispatcher registered under the qualifier "IoDispatchers". An
    // unqualified dispatcher binding does not satisfy it.
    single {
        createNetworkStatusWrapper(this, it)
    }

    single {
        createPdfHelperWrapper(this, it)
    }

    single {
        createPrDownloaderHelper(this, it)
    }

    single {
        createUriHelper(this, it)
    }

    // This tracker and the others in the group below resolve the AnalyticsManager qualified as
    // "collectiveAnalytics". An unqualified AnalyticsManager binding does not satisfy those
    // lookups.
    single {
        createHomeDraftEventTracker(this, it)
    }

    single {
        createKomlapEventTracker(this, it)
    }

    single {
        createUkEventTracker(this, it)
    }

    single {
        createDisbursementEventTracker(this, it)
    }

    single {
        createMonusEventTracker(this, it)
    }

    single {
        createSurpriseVisitEventTracker(this, it)
    }

    single {
        createRepaymentEventTracker(this, it)
    }

    single {
        createModalRepaymentTracker(this, it)
    }

    single {
        createTaskStatusHelperWrapper(this, it)
    }

    single {
        createBiometricHelper(this, it)
    }

    single {
        createMitraRevampEventTracker(this, it)
    }

    single {
        createMajelisManagementEventTracker(this, it)
    }

    single {
        createMvEventTracker(this, it)
    }

    single {
        createCashHandlingEventTracker(this, it)
    }

    // Built last in resolution only if first requested last. It needs all ten qualified
    // SheetDetailTaskFactory bindings to exist when it is first resolved.
    single {
        createDetailTaskHelper(this, it)
    }

}

/**
 * Resolves eight repositories from the scope and passes them by name into the implementation. The
 * returned type hides TaskDrawerHelperImpl from callers.
 */
private fun createTaskDrawerHelper(
    scope: Scope,
    params: ParametersHolder
): TaskDrawerHelper = TaskDrawerHelperImpl(
    groupRepository = scope.get<GroupRepository>(),
    surveyProvider = scope.get<SurveyProvider>(),
    repaymentRepository = scope.get<RepaymentRepository>(),
    taskRepository = scope.get<TaskRepository>(),
    taskRepositoryPublic = scope.get<TaskRepositoryPublic>(),
    customerRepositoryPublic = scope.get<CustomerRepositoryPublic>(),
    miscRepositoryPublic = scope.get<MiscRepositoryPublic>(),
    loanRepository = scope.get<LoanRepository>(),
)

/**
 * `androidContext()` works only if an Android context was given to Koin at startup. Otherwise this
 * lookup throws when the key is first requested.
 */
private fun createEncryptionKey(scope: Scope, params: ParametersHolder): EncryptionKey =
    EncryptionKey(scope.androidContext())

private fun createBitmapHelperWrapper(scope: Scope, params: ParametersHolder): BitmapHelperWrapper =
    BitmapHelperWrapper()

/**
 * Takes the Android context from Koin, so it depends on the same startup setup as EncryptionKey.
 */
private fun createBlurTFLiteHelper(scope: Scope, params: ParametersHolder): BlurTFLiteHelper =
    BlurTFLiteHelper(scope.androidContext())

private fun createContentUriUtilsWrapper(scope: Scope, params: ParametersHolder): ContentUriUtilsWrapper =
    ContentUriUtilsWrapper()

private fun createDateHelperWrapper(scope: Scope, params: ParametersHolder): DateHelperWrapper =
    DateHelperWrapper()

private fun createFileHelper(scope: Scope, params: ParametersHolder): FileHelper =
    FileHelper()

private fun createLocationHelperWrapper(scope: Scope, params: ParametersHolder): LocationHelperWrapper =
    LocationHelperWrapper()

private fun createDisplayHelperWrapper(scope: Scope, params: ParametersHolder): DisplayHelperWrapper =
    DisplayHelperWrapper()

/**
 * `androidApplication()` needs the context given to Koin to be the Application. The dispatcher
 * comes from the qualified binding "IoDispatchers".
 */
private fun createNetworkStatusWrapper(scope: Scope, params: ParametersHolder): NetworkStatusWrapper =
    NetworkStatusWrapper(scope.androidApplication(), scope.get<CoroutineDispatcher>(named("IoDispatchers")))

private fun createPdfHelperWrapper(scope: Scope, params: ParametersHolder): PdfHelperWrapper =
    PdfHelperWrapper()

private fun createPrDownloaderHelper(scope: Scope, params: ParametersHolder): PRDownloaderHelper =
    PRDownloaderHelper()

private fun createUriHelper(scope: Scope, params: ParametersHolder): UriHelper =
    UriHelper()

/**
 * Wraps the profile API service. The singleton is bound as ProfileRemoteDataSource, not as the
 * Impl type.
 */
private fun createProfileRemoteDataSource(scope: Scope, params: ParametersHolder): ProfileRemoteDataSource =
    ProfileRemoteDataSourceImpl(profileKrakendApi = scope.get<ProfileKrakendApi>())

/**
 * Unlike the single-argument trackers, this one also resolves the shared DateHelperWrapper
 * alongside the "collectiveAnalytics" manager.
 */
private fun createHomeDraftEventTracker(scope: Scope, params: ParametersHolder): HomeDraftEventTracker =
    HomeDraftEventTracker(
        analyticsManager = scope.get<AnalyticsManager>(named("collectiveAnalytics")),
        dateHelperWrapper = scope.get<DateHelperWrapper>()
    )

/**
 * This tracker and the Uk, Disbursement, MajelisManagement, Mv and CashHandling trackers take only
 * the "collectiveAnalytics" manager.
 */
private fun createKomlapEventTracker(scope: Scope, params: ParametersHolder): KomlapEventTracker =
    KomlapEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")))

private fun createUkEventTracker(scope: Scope, params: ParametersHolder): UkEventTracker =
    UkEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")))

private fun createDisbursementEventTracker(scope: Scope, params: ParametersHolder): DisbursementEventTracker =
    DisbursementEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")))

/**
 * Monus, SurpriseVisit, Repayment, ModalRepayment and MitraRevamp trackers all take the analytics
 * manager first and the DateHelperWrapper second, by position.
 */
private fun createMonusEventTracker(scope: Scope, params: ParametersHolder): MonusEventTracker =
    MonusEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")), scope.get<DateHelperWrapper>())

private fun createSurpriseVisitEventTracker(scope: Scope, params: ParametersHolder): SurpriseVisitEventTracker =
    SurpriseVisitEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")), scope.get<DateHelperWrapper>())

private fun createRepaymentEventTracker(scope: Scope, params: ParametersHolder): RepaymentEventTracker =
    RepaymentEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")), scope.get<DateHelperWrapper>())

private fun createModalRepaymentTracker(scope: Scope, params: ParametersHolder): ModalRepaymentTracker =
    ModalRepaymentTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")), scope.get<DateHelperWrapper>())


/**
 * Builds a wrapper with no dependencies, so resolving it cannot fail for missing bindings.
 */
private fun createTaskStatusHelperWrapper(
    scope: Scope,
    params: ParametersHolder
): TaskStatusHelperWrapper = TaskStatusHelperWrapper()

/**
 * Passes the Application, so it depends on Koin having been started with the Application as its
 * context.
 */
private fun createBiometricHelper(scope: Scope, params: ParametersHolder): BiometricHelper =
    BiometricHelper(application = scope.androidApplication())

/**
 * Gathers four DAOs, four preference stores, the date helper and the shared EncryptionKey. Any
 * missing binding among them makes the first lookup of AuthLocalDataSource throw.
 */
private fun createAuthLocalDataSource(scope: Scope, params: ParametersHolder): AuthLocalDataSource =
    AuthLocalDataSourceImpl(
        userDao = scope.get<UserDao>(),
        taskDao = scope.get<TaskDao>(),
        surveyDao = scope.get<SurveyDao>(),
        ukDao = scope.get<UkDao>(),
        userPreferences = scope.get<CommonPreferences>(),
        dateHelperWrapper = scope.get<DateHelperWrapper>(),
        encryptionKey = scope.get<EncryptionKey>(),
        userManagerPreferences = scope.get<UserManagerPreferences>(),
        onBoardingFlagPreferences = scope.get<OnBoardingFlagPreferences>(),
        biometricPreferences = scope.get<BiometricPreferences>()
    )

/**
 * Positional arguments: the analytics manager first, then the date helper.
 */
private fun createMitraRevampEventTracker(scope: Scope, params: ParametersHolder): MitraRevampEventTracker =
    MitraRevampEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")), scope.get<DateHelperWrapper>())


private fun createMajelisManagementEventTracker(
    scope: Scope,
    params: ParametersHolder
): MajelisManagementEventTracker = MajelisManagementEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")))

private fun createMvEventTracker(
    scope: Scope,
    params: ParametersHolder
): MvEventTracker = MvEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")))

private fun createCashHandlingEventTracker(scope: Scope, params: ParametersHolder): CashHandlingEventTracker =
    CashHandlingEventTracker(scope.get<AnalyticsManager>(named("collectiveAnalytics")))

/**
 * Each constructor argument takes the factory registered under its own qualifier. For example,
 * `repayment` takes "repaymentDetailTask" and `majelisVisit` takes "majelisVisitTask". Renaming a
 * qualifier in its defining module requires the same change here.
 */
private fun createDetailTaskHelper(scope: Scope, params: ParametersHolder): DetailTaskHelper =
    DetailTaskHelper(
        homeVisit = scope.get<SheetDetailTaskFactory>(named("homeVisitDetailTask")),
        ukVal = scope.get<SheetDetailTaskFactory>(named("ukValDetailTask")),
        komLap = scope.get<SheetDetailTaskFactory>(named("komLapDetailTask")),
        socialization = scope.get<SheetDetailTaskFactory>(named("socializationDetailTask")),
        disbursement = scope.get<SheetDetailTaskFactory>(named("disbDetailTask")),
        repayment = scope.get<SheetDetailTaskFactory>(named("repaymentDetailTask")),
        sv = scope.get<SheetDetailTaskFactory>(named("svDetailTask")),
        monus = scope.get<SheetDetailTaskFactory>(named("monusDetailTask")),
        uk = scope.get<SheetDetailTaskFactory>(named("ukDetailTask")),
        majelisVisit = scope.get<SheetDetailTaskFactory>(named("majelisVisitTask")),
    )

/**
 * Uses the same constructor arguments as createAuthLocalDataSource, but it is returned as
 * AuthLocalDataSourcePublic. A dependency added to one factory must be added to the other, or the
 * two instances will be configured differently.
 */
private fun createAuthLocalDataSourcePublic(scope: Scope, params: ParametersHolder): AuthLocalDataSourcePublic =
    AuthLocalDataSourceImpl(
        userDao = scope.get<UserDao>(),
        taskDao = scope.get<TaskDao>(),
        surveyDao = scope.get<SurveyDao>(),
        ukDao = scope.get<UkDao>(),
        userPreferences = scope.get<CommonPreferences>(),
        dateHelperWrapper = scope.get<DateHelperWrapper>(),
        encryptionKey = scope.get<EncryptionKey>(),
        userManagerPreferences = scope.get<UserManagerPreferences>(),
        onBoardingFlagPreferences = scope.get<OnBoardingFlagPreferences>(),
        biometricPreferences = scope.get<BiometricPreferences>()
    )

/**
 * Combines two API services: the authentication service and the Keycloak service. Both must be
 * registered before the first lookup.
 */
private fun createAuthRemoteDataSource(scope: Scope, params: ParametersHolder): AuthRemoteDataSource =
    AuthRemoteDataSourceImpl(
        authApi = scope.get<AuthenticationKrakendApi>(),
        keycloakApi = scope.get<KeycloakApi>()
    )

/**
 * Wraps the schedule API service and is bound as ScheduleRemoteDataSource.
 */
private fun createScheduleRemoteDataSource(scope: Scope, params: ParametersHolder): ScheduleRemoteDataSource =
    ScheduleRemoteDataSourceImpl(scheduleKrakendApi = scope.get<ScheduleKrakendApi>())

/**
 * Takes no arguments. The single keeps one AppExecutors for the whole app, bound as the interface.
 */
private fun createAppExecutors(scope: Scope, params: ParametersHolder): AppExecutors =
    AppExecutorsImpl()

/**
 * Takes no arguments. Because it is a single, every consumer gets the same NYBusWrapper.
 */
private fun createNyBusWrapper(scope: Scope, params: ParametersHolder): NYBusWrapper =
    NYBusWrapper()

