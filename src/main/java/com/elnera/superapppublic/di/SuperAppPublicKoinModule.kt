/*
 * Builds the Koin module that wires this app's networking, local storage, Firestore, configuration
 * and use-case layers into one dependency graph. Retrofit API interfaces come from the provide
 * functions at the end of the file, all built from one injected Retrofit. Data sources take those
 * APIs, Room DAOs or qualified Firestore collection references, and repositories take data
 * sources. Use cases take their other dependencies by type, plus the coroutine dispatcher
 * qualified "IoDispatchers". Most entries are singletons built lazily on first request, so objects
 * are constructed in dependency order when resolved, not in declaration order, and qualifier
 * strings must match exactly between the entries that provide and consume them.
 */
package com.elnera.superapppublic.di

import android.location.Geocoder

import com.elnera.common.domain.usecase.SaveImageToGalleryUseCase
import com.elnera.common.utils.CommonRemoteConfig
import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.config.ConfigManagerImpl
import com.elnera.superapppublic.config.LocalConfigManagerImpl
import com.elnera.superapppublic.config.RemoteConfigManagerImpl
import com.elnera.superapppublic.data.mapper.LoanMapper
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSource
import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSourceImpl
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSourceImpl
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSourceImpl
import com.elnera.superapppublic.data.firestore.schedule.SchedulePlanFirestoreDataSource
import com.elnera.superapppublic.data.firestore.schedule.SchedulePlanFirestoreDataSourceImpl
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSourceImpl
import com.elnera.superapppublic.data.local.datasource.FilterLocalDataSource
import com.elnera.superapppublic.data.local.datasource.FilterLocalDataSourceImpl
import com.elnera.superapppublic.data.local.datasource.GroupRoomDataSource
import com.elnera.superapppublic.data.local.datasource.GroupRoomDataSourceImpl
import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSource
import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSourceImpl
import com.elnera.superapppublic.data.local.datasource.LoanRoomDataSource
import com.elnera.superapppublic.data.local.datasource.LoanRoomDataSourceImpl
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSourceImpl
import com.elnera.superapppublic.data.local.datasource.MultiBankLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MultiBankLocalDataSourceImpl
import com.elnera.superapppublic.data.local.datasource.UploadLocalDataSource
import com.elnera.superapppublic.data.local.datasource.UploadLocalDataSourceImpl
import com.elnera.superapppublic.data.local.room.DocumentFormDao
import com.elnera.superapppublic.data.local.room.MiscDaoPublic
import com.elnera.superapppublic.data.local.room.UploadFileDao
import com.elnera.superapppublic.data.remote.apiservice.FilterKrakendApi
import com.elnera.superapppublic.data.remote.apiservice.LoanApi
import com.elnera.superapppublic.data.remote.apiservice.LocationTrackingKrakendApi
import com.elnera.superapppublic.data.remote.apiservice.MediaFileUploadApi
import com.elnera.superapppublic.data.remote.apiservice.UploadKrakendApi
import com.elnera.superapppublic.data.remote.apiservice.PaymentApi
import com.elnera.superapppublic.data.remote.apiservice.TaskKrakendApi
import com.elnera.superapppublic.data.remote.datasource.FilterRemoteDataSource
import com.elnera.superapppublic.data.remote.datasource.FilterRemoteDataSourceImpl
import com.elnera.superapppublic.data.remote.datasource.LoanRemoteDataSource
import com.elnera.superapppublic.data.remote.datasource.LoanRemoteDataSourceImpl
import com.elnera.superapppublic.data.remote.datasource.MultiBankRemoteDataSource
import com.elnera.superapppublic.data.remote.datasource.MultiBankRemoteDataSourceImpl
import com.elnera.superapppublic.data.remote.datasource.TNSRemoteDataSource
import com.elnera.superapppublic.data.remote.datasource.TNSRemoteDataSourceImpl
import com.elnera.superapppublic.data.remote.datasource.UploadRemoteDataSource
import com.elnera.superapppublic.data.remote.datasource.UploadRemoteDataSourceImpl
import com.elnera.superapppublic.data.repository.CollectionFirestoreRepositoryImpl
import com.elnera.superapppublic.data.repository.DocumentFormRepositoryPublicImpl
import com.elnera.superapppublic.data.repository.FilterRepositoryImpl
import com.elnera.superapppublic.data.repository.GroupRepositoryV2Impl
import com.elnera.superapppublic.data.repository.LoanMetaBillRepositoryImpl
import com.elnera.superapppublic.data.repository.LoanRepositoryImpl
import com.elnera.superapppublic.data.repository.MiscRepositoryPublicImpl
import com.elnera.superapppublic.data.repository.MultiBankRepositoryPublicImpl
import com.elnera.superapppublic.data.repository.SchedulePlanRepositoryImpl
import com.elnera.superapppublic.data.repository.TNSRepositoryImpl
import com.elnera.superapppublic.data.repository.UploadRepositoryImpl
import com.elnera.superapppublic.data.worker.LocationWorkerScheduler
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.elnera.superapppublic.domain.repository.DocumentFormRepositoryPublic
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.LoanMetaBillRepository
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.superapppublic.domain.repository.SchedulePlanRepository
import com.elnera.superapppublic.domain.repository.TNSRepository
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCase
import com.elnera.superapppublic.domain.usecase.DeleteTaskUseCase
import com.elnera.superapppublic.domain.usecase.DeletedUploadFileTaskUseCase
import com.elnera.superapppublic.domain.usecase.DoTNSOcrKtpUseCase
import com.elnera.superapppublic.domain.usecase.GetAgentNameUseCase
import com.elnera.superapppublic.domain.usecase.GetAllTaskByTypeUseCase
import com.elnera.superapppublic.domain.usecase.GetAndDeleteUploadFilesUseCase
import com.elnera.superapppublic.domain.usecase.GetCurrentBlurThresholdUseCase
import com.elnera.superapppublic.domain.usecase.GetDocumentFormUseCase
import com.elnera.superapppublic.domain.usecase.GetDocumentMainInitialUseCase
import com.elnera.superapppublic.domain.usecase.GetFlowRadiusUseCase
import com.elnera.superapppublic.domain.usecase.GetGeoLocationAddressUseCase
import com.elnera.superapppublic.domain.usecase.GetImageConfigUseCase
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.GetLastSyncUseCase
import com.elnera.superapppublic.domain.usecase.GetMenuMitraFilterUseCase
import com.elnera.superapppublic.domain.usecase.GetLoanDpdByCustomerNumberUseCase
import com.elnera.superapppublic.domain.usecase.GetPengajuanByTaskIdUseCase
import com.elnera.superapppublic.domain.usecase.GetRadiusUseCase
import com.elnera.superapppublic.domain.usecase.GetSurveyIdUseCase
import com.elnera.superapppublic.domain.usecase.GetTargetIdUseCase
import com.elnera.superapppublic.domain.usecase.GetTaskByTypeAndSurveyIdUseCase
import com.elnera.superapppublic.domain.usecase.GetTaskScheduleByDateUseCase
import com.elnera.superapppublic.domain.usecase.GetUkValHomeInitialUseCase
import com.elnera.superapppublic.domain.usecase.GetUserBranchIdUseCase
import com.elnera.superapppublic.domain.usecase.GetUserBranchNameUseCase
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.superapppublic.domain.usecase.GetVersionNumberApp
import com.elnera.superapppublic.domain.usecase.InsertMultiBankUseCase
import com.elnera.superapppublic.domain.usecase.InsertTaskUseCase
import com.elnera.superapppublic.domain.usecase.PostTakeoverUseCase
import com.elnera.superapppublic.domain.usecase.UpdateActualLocationTaskUseCase
import com.elnera.superapppublic.domain.usecase.UpdateRescheduleTaskFirestoreUseCase
import com.elnera.superapppublic.domain.usecase.UpdateStartDateTimeUseCase
import com.elnera.superapppublic.domain.usecase.UpdateStatusUseCase
import com.elnera.superapppublic.domain.usecase.UpdateTaskStatusUseCase
import com.elnera.superapppublic.domain.usecase.UpdateUploadFileUseCase
import com.elnera.superapppublic.domain.usecase.UploadFileUseCase
import com.elnera.superapppublic.helper.UploadHandlerRegistry
import com.elnera.superapppublic.utils.InAppUpdateManager
import com.elnera.superapppublic.utils.LogManager
import com.elnera.superapppublic.utils.LogManagerImpl
import com.elnera.superapppublic.utils.UploadManager
import com.google.firebase.Firebase
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.firestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Each bare get() is resolved from the parameter type the constructor expects at that position. A
 * type with no matching definition does not fail when the module loads. It fails with a Koin
 * exception the first time something that depends on it is requested.
 */
val superAppPublicModule = module {
    // The API entries are factories, so each resolution calls retrofit.create again and returns a
    // fresh proxy. Singletons that receive one keep that same proxy for their whole lifetime.
    factory { provideTaskKrakendApi(get()) }

    factory { provideFilterKrakendApi(get()) }

    factory { provideLocationTrackingKrakendApi(get()) }

    factory { provideMediaFileUploadApi(get()) }

    factory { provideUploadKrakendApi(get()) }

    factory { provideLoanApi(get()) }

    factory { providePaymentApi(get()) }

    // bind registers the one LogManagerImpl instance under the LogManager interface as well, so
    // both types resolve to the same object and share any state it holds.
    single { LogManagerImpl() } bind LogManager::class

    // The named qualifier selects the dispatcher registered as "IoDispatchers". If none is
    // registered under that exact string, creating this use case or any other that asks for it
    // fails when first resolved.
    single { DeleteTaskUseCase(get(), get(named("IoDispatchers"))) }

    single { DeletedUploadFileTaskUseCase(get(), get(named("IoDispatchers"))) }
    single { GetCurrentBlurThresholdUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDocumentFormUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDocumentMainInitialUseCase(get(), get(named("IoDispatchers"))) }
    single { GetImageConfigUseCase(get(), get(named("IoDispatchers"))) }
    single { GetLastSyncUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetLoanDpdByCustomerNumberUseCase(get(), get(named("IoDispatchers"))) }
    single { GetRadiusUseCase(get(), get(named("IoDispatchers"))) }
    single { GetTaskByTypeAndSurveyIdUseCase(get(), get(named("IoDispatchers"))) }
    single { GetUkValHomeInitialUseCase(get(), get(named("IoDispatchers"))) }
    single { GetUserBranchIdUseCase(get(), get(named("IoDispatchers"))) }
    single { GetUserBranchNameUseCase(get(), get(named("IoDispatchers"))) }
    // This use case gets the Application object directly rather than a graph lookup. That requires
    // Koin to have been started with an Android context that is an Application.
    single { GetVersionNumberApp(androidApplication(), get(named("IoDispatchers"))) }
    single { GetAgentNameUseCase(get(), get(named("IoDispatchers"))) }
    single { GetUserCurrentIdUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateActualLocationTaskUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateStartDateTimeUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateStatusUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateTaskStatusUseCase(get(), get(named("IoDispatchers"))) }
    single { GetFlowRadiusUseCase(get(), get(named("IoDispatchers"))) }
    single { GetTargetIdUseCase(get(), get(named("IoDispatchers"))) }
    single { GetAllTaskByTypeUseCase(get(), get(named("IoDispatchers"))) }
    single { SaveImageToGalleryUseCase(get(), get(named("IoDispatchers"))) }

    // PostTakeoverUseCase takes three type-resolved dependencies before the dispatcher. Their
    // order must follow its constructor, because each get() is inferred from the parameter at the
    // same position.
    single {
        PostTakeoverUseCase(
            get(),
            get(),
            get(),
            get(named("IoDispatchers")),
        )
    }

    // This singleton holds the Application context rather than an Activity context. A long-lived
    // object therefore keeps no reference to a screen that may be destroyed.
    single {
        ConvertPdfUseCase(
            get(),
            get(),
            androidApplication(),
            get(named("IoDispatchers")),
        )
    }

    single { InsertTaskUseCase(get(), get(named("IoDispatchers"))) }

    single { GetSurveyIdUseCase(get(), get(named("IoDispatchers"))) }

    // Two type-resolved dependencies precede the dispatcher here. Changing the constructor's
    // parameter types changes what each get() resolves to, with no edit needed in this line.
    single { GetTaskScheduleByDateUseCase(get(), get(), get(named("IoDispatchers"))) }

    single { GetGeoLocationAddressUseCase(get(), get(named("IoDispatchers"))) }

    // The OCR use case receives the Application context alongside its resolved dependency and the
    // IO dispatcher.
    single { DoTNSOcrKtpUseCase(get(), androidApplication(), get(named("IoDispatchers"))) }

    single { InsertMultiBankUseCase(get(), get(), get(named("IoDispatchers"))) }

    single { UpdateUploadFileUseCase(get(), get(named("IoDispatchers"))) }

    // One UploadManager instance is shared by every consumer, so any queue or progress state it
    // keeps is app-wide for the life of the process.
    single { UploadManager(androidApplication(), get()) }

    single {
        UploadFileUseCase(
            get(),
            get(named("IoDispatchers")),
        )
    }
    single { GetAndDeleteUploadFilesUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateRescheduleTaskFirestoreUseCase(get(), get(named("IoDispatchers"))) }
    single { GetPengajuanByTaskIdUseCase(get(), get(named("IoDispatchers"))) }
    // Schedule Plan Repository
    single<SchedulePlanRepository> {
        // single<SchedulePlanRepository> registers the instance under the interface type only. A
        // request for SchedulePlanRepositoryImpl itself would find no definition.
        SchedulePlanRepositoryImpl(
            get()
        )
    }
    // Local data sources
    single<DocumentFormLocalDataSource> {
        // The explicit DocumentFormDao type argument fixes which definition is looked up,
        // independent of how the constructor parameter is declared.
        DocumentFormLocalDataSourceImpl(get<DocumentFormDao>())
    }
    single<MiscLocalDataSource> {
        MiscLocalDataSourceImpl(get<MiscDaoPublic>())
    }

    // A single registry instance is shared by every injector, so handlers registered through one
    // consumer are visible to all others.
    single { UploadHandlerRegistry() }

    // Remote data sources
    single<UploadRemoteDataSource> { UploadRemoteDataSourceImpl(get(), get(), get(), get()) }
    // Like the other data sources here, it is typed to its interface, which is the type
    // repositories must request.
    single<TNSRemoteDataSource> { TNSRemoteDataSourceImpl(get()) }
    // Both dependencies are inferred from MultiBankRemoteDataSourceImpl's constructor parameter
    // types.
    single<MultiBankRemoteDataSource> { MultiBankRemoteDataSourceImpl(get(), get()) }

    // Local data sources (setelah remote)
    single<MultiBankLocalDataSource> { MultiBankLocalDataSourceImpl(get(), get()) }
    // Koin resolves dependencies when an instance is first requested, so placing this block after
    // the remote entries does not change when anything is constructed.
    single<UploadLocalDataSource> { UploadLocalDataSourceImpl(get<UploadFileDao>()) }

    // The single resolved dependency is whatever LoanMetaBillLocalDataSourceImpl's constructor
    // declares. Nothing else about it is fixed here.
    single<LoanMetaBillLocalDataSource> { LoanMetaBillLocalDataSourceImpl(get()) }

    single<FilterRemoteDataSource> { FilterRemoteDataSourceImpl(get(), get()) }
    single<FilterLocalDataSource> { FilterLocalDataSourceImpl(get()) }

    single<CustomerFirestoreDataSource> {
        // The first argument picks the "customers" collection reference through its qualifier. The
        // other two are resolved by type, so renaming either qualifier string on one side only
        // breaks this at first resolution.
        CustomerFirestoreDataSourceImpl(get(named("customersFirestore")), get(), get())
    }
    single<LoanFirestoreDataSource> {
        // Uses the "loans" collection reference by the "loansFirestore" qualifier.
        LoanFirestoreDataSourceImpl(get(named("loansFirestore")), get(), get())
    }
    single<GroupFirestoreDataSource> {
        // Uses the "groups" collection reference by the "groupsFirestore" qualifier.
        GroupFirestoreDataSourceImpl(get(named("groupsFirestore")), get(), get())
    }
    single<SchedulePlanFirestoreDataSource> {
        // Takes the "schedulePlan" collection reference plus three type-resolved dependencies. The
        // collection entry is declared near the end of the module, which is fine because lookup
        // happens at resolution time.
        SchedulePlanFirestoreDataSourceImpl(
            get(named("schedulePlanFirestore")), get(), get(), get()
        )
    }

    single<LoanRoomDataSource> { LoanRoomDataSourceImpl(get()) }
    single<GroupRoomDataSource> { GroupRoomDataSourceImpl(get()) }
    single<LoanRemoteDataSource> { LoanRemoteDataSourceImpl(get()) }

    single<UploadRepository> {
        // Eight dependencies are matched positionally by type to UploadRepositoryImpl's
        // constructor. Adding or reordering parameters there needs the same count of get() calls
        // here.
        UploadRepositoryImpl(
            get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    single<CollectionFirestoreRepository> {
        // The explicit type arguments tie each position to one Firestore data source. A
        // constructor reorder would then show up as a type error rather than a silent mismatch.
        CollectionFirestoreRepositoryImpl(
            get<LoanFirestoreDataSource>(),
            get<CustomerFirestoreDataSource>(),
            get<GroupFirestoreDataSource>()
        )
    }
    single<DocumentFormRepositoryPublic> {
        DocumentFormRepositoryPublicImpl(get<DocumentFormLocalDataSource>())
    }
    single<MiscRepositoryPublic> { MiscRepositoryPublicImpl(get<MiscLocalDataSource>()) }
    single<TNSRepository> { TNSRepositoryImpl(get<TNSRemoteDataSource>()) }
    single<MultiBankRepositoryPublic> {
        // Local and remote multi-bank sources are passed in that order, fixed by the explicit type
        // arguments.
        MultiBankRepositoryPublicImpl(
            get<MultiBankLocalDataSource>(),
            get<MultiBankRemoteDataSource>()
        )
    }
    single<FilterRepository> { FilterRepositoryImpl(get(), get()) }

    single<GroupRepositoryV2> { GroupRepositoryV2Impl(get(), get(), get()) }
    // LoanRepositoryImpl's three dependencies are inferred from its constructor. Adding a fourth
    // parameter needs another get() here.
    single<LoanRepository> { LoanRepositoryImpl(get(), get(), get()) }
    single<LoanMetaBillRepository> { LoanMetaBillRepositoryImpl(get<LoanMetaBillLocalDataSource>()) }
    // One Geocoder is built from the Application context, and Android gives it the device's
    // default locale at construction time.
    single<Geocoder> { Geocoder(androidApplication()) }
    // InAppUpdateManager gets the Application context and three type-resolved dependencies as one
    // app-wide instance.
    single { InAppUpdateManager(androidApplication(), get(), get(), get()) }

    // Each qualified CollectionReference points at a top-level collection in the default Firebase
    // app's Firestore. The qualifier strings must equal the ones the Firestore data sources
    // request.
    single<CollectionReference>(qualifier = named("customersFirestore")) {
        Firebase.firestore.collection("customers")
    }
    // The reference for the "loans" collection, consumed by LoanFirestoreDataSourceImpl through
    // "loansFirestore".
    single<CollectionReference>(qualifier = named("loansFirestore")) { Firebase.firestore.collection("loans") }
    single<CollectionReference>(qualifier = named("groupsFirestore")) { Firebase.firestore.collection("groups") }

    // Remote Config is the active source; the local manager reads the "localConfigPref" store.
    // ConfigManager is also the CommonRemoteConfig that the common layer reads.
    single { RemoteConfigManagerImpl(FirebaseRemoteConfig.getInstance(), get()) }
    // The first argument is whatever the graph registers as "localConfigPref". Its type is fixed
    // by LocalConfigManagerImpl's constructor.
    single { LocalConfigManagerImpl(get(named("localConfigPref")), get()) }
    // ConfigManagerImpl's three dependencies are resolved by type. bind makes the same instance
    // answer requests for CommonRemoteConfig, so both names share one configuration state.
    single<ConfigManager> { ConfigManagerImpl(get(), get(), get()) } bind CommonRemoteConfig::class
    single { UrlMapperHelper(get()) }
    single { LoanMapper(get()) }
    // A single PerformanceTracer is shared, so every consumer reports through the same instance.
    single { PerformanceTracer() }
    single { GetCurrentUserLoginUseCase(get(), get(named("IoDispatchers"))) }
    // Takes two type-resolved dependencies before the IO dispatcher.
    single { GetMenuMitraFilterUseCase(get(), get(), get(named("IoDispatchers"))) }
    // The reference for the "schedulePlan" collection, matched by
    // SchedulePlanFirestoreDataSourceImpl through "schedulePlanFirestore".
    single<CollectionReference>(qualifier = named("schedulePlanFirestore")) {
        Firebase.firestore.collection("schedulePlan")
    }
    // androidContext() returns the context given when Koin was started. The scheduler receives
    // that context plus one dependency resolved by type.
    single { LocationWorkerScheduler(androidContext(), get()) }
}

/**
 * Asks Retrofit to generate a dynamic proxy for MediaFileUploadApi, whose HTTP calls come from the
 * interface's annotated methods and the Retrofit's base URL and converters.
 */
fun provideMediaFileUploadApi(
    retrofit: Retrofit
): MediaFileUploadApi = retrofit.create(MediaFileUploadApi::class.java)

/**
 * Generates the UploadKrakendApi proxy from the injected Retrofit. The base URL is whatever that
 * Retrofit was configured with.
 */
fun provideUploadKrakendApi(
    retrofit: Retrofit
): UploadKrakendApi = retrofit.create(UploadKrakendApi::class.java)

/**
 * Generates the TaskKrakendApi proxy. Each factory resolution calls this again, returning a new
 * proxy over the same Retrofit.
 */
fun provideTaskKrakendApi(
    retrofit: Retrofit
): TaskKrakendApi = retrofit.create(TaskKrakendApi::class.java)

/**
 * Generates the FilterKrakendApi proxy, which FilterRemoteDataSourceImpl can receive by type.
 */
fun provideFilterKrakendApi(
    retrofit: Retrofit
): FilterKrakendApi = retrofit.create(FilterKrakendApi::class.java)

/**
 * Generates the LocationTrackingKrakendApi proxy from the same Retrofit.
 */
fun provideLocationTrackingKrakendApi(
    retrofit: Retrofit
): LocationTrackingKrakendApi = retrofit.create(LocationTrackingKrakendApi::class.java)

/**
 * Generates the LoanApi proxy, sharing the one Retrofit's base URL and client with the other APIs.
 */
fun provideLoanApi(
    retrofit: Retrofit
): LoanApi = retrofit.create(LoanApi::class.java)

/**
 * Generates the PaymentApi proxy from the injected Retrofit.
 */
fun providePaymentApi(
    retrofit: Retrofit
): PaymentApi = retrofit.create(PaymentApi::class.java)
