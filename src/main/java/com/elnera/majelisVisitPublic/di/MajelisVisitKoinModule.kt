/*
 * Wires the majelis visit feature into Koin dependency injection. Data flows through two paths.
 * MvRepository combines a Retrofit remote source, a Room-backed local source and a date helper.
 * MvRepositoryV2 sits over a Firestore data source. Use cases sit on top of one or both
 * repositories, and each runs on the dispatcher qualified "IoDispatchers". View models are
 * factories, so each request builds a new one. Data sources, repositories and use cases are
 * singles shared by every consumer. Koin builds definitions on demand, so declaration order here
 * does not matter, but every requested type and qualifier must be bound in a module loaded into
 * the same Koin application.
 */
package com.elnera.majelisVisitPublic.di

import android.content.Context
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.borrowerGroup.domain.usecase.GetModalLoanByCustomerNumberUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.helper.LocationHelperWrapper
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.UrlConverter
import com.elnera.majelisVisitPublic.data.firestore.datasource.MvFirestoreDataSource
import com.elnera.majelisVisitPublic.data.firestore.datasource.MvFirestoreDataSourceImpl
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSourceImpl
import com.elnera.majelisVisitPublic.data.local.room.MajelisVisitDao
import com.elnera.majelisVisitPublic.data.remote.apiservice.MajelisVisitApi
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSource
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSourceImpl
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.majelisVisitPublic.data.repository.MvRepositoryV2Impl
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryImpl
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.majelisVisitPublic.domain.usecase.GetActualLocationUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvAttendanceDetailFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvAttendanceDetailUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvCustomersFirestore
import com.elnera.majelisVisitPublic.domain.usecase.GetMvFilteredTaskUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryTitipBayarFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryTitipBayarUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvTaskDetailFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvTaskDetailUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvTaskViewUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvWorkingParticipantFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvWorkingParticipantUseCase
import com.elnera.majelisVisitPublic.domain.usecase.InitializeMvPayloadFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.ObserveMvPhotoCardUseCase
import com.elnera.majelisVisitPublic.domain.usecase.ReservationTaskMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.SendMajelisVisitTaskFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.SendMajelisVisitTaskUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateModeratorAddressByTaskIdMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdatePresenceMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdatePresenceMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateScheduledLocationMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateScheduledLocationMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvUseCase
import com.elnera.majelisVisitPublic.helper.MvSheetDetailTaskFactory
import com.elnera.majelisVisitPublic.helper.MvUploadHandler
import com.elnera.majelisVisitPublic.ui.bottomsheetdetailtask.BottomSheetDetailTaskMvViewModel
import com.elnera.majelisVisitPublic.ui.detail.MajelisVisitDetailMitraViewModel
import com.elnera.majelisVisitPublic.ui.main.MajelisVisitMainViewModel
import com.elnera.majelisVisitPublic.ui.summary.viewmodel.BottomSheetMvSummaryViewModel
import com.elnera.majelisVisitPublic.ui.summary.viewmodel.MajelisVisitSummaryViewModel
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.GetLoanDpdByCustomerNumberUseCase
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.superapppublic.domain.usecase.GetVersionNumberApp
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.superapppublic.utils.UploadManager
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Top-level val, so the module object is built once per process. Its lambdas only run when Koin
 * first resolves each definition.
 */
val majelisVisitModule: Module = module {

    // A factory, so every get<MajelisVisitApi>() runs Retrofit.create again. The single remote
    // data source below resolves it only once, when it is first created.
    factory { createMajelisVisitApi(get<Retrofit>()) }

    //Bottom Sheet Detail Task
    factory {
        // A factory gives each bottom sheet its own view model, while the use cases it receives
        // are the shared singles declared below. The arguments are positional, so their order must
        // follow the constructor's parameter order.
        BottomSheetDetailTaskMvViewModel(
            get<GetMvTaskDetailUseCase>(),
            get<GetMvTaskDetailFirestoreUseCase>(),
            get<UpdateWorkingStatusMvUseCase>(),
            get<UpdateWorkingStatusMvFirestoreUseCase>(),
            get<ConfigManager>()
        )
    }

    //Main Page
    factory {
        // Fourteen positional arguments, resolved by explicit type. Adding or reordering a
        // constructor parameter needs the same change here, or resolution picks the wrong binding
        // or the code fails to compile. It takes both the remote and the Firestore variants of the
        // working status and actual location updates.
        MajelisVisitMainViewModel(
            get<ReservationTaskMvUseCase>(),
            get<GetMvWorkingParticipantUseCase>(),
            get<GetMvWorkingParticipantFirestoreUseCase>(),
            get<InitializeMvPayloadFirestoreUseCase>(),
            get<GetCurrentUserLoginUseCase>(),
            get<GetModalLoanByCustomerNumberUseCase>(),
            get<ConfigManager>(),
            get<UpdateWorkingStatusMvUseCase>(),
            get<UpdateWorkingStatusMvFirestoreUseCase>(),
            get<UpdateActualLocationMvUseCase>(),
            get<UpdateActualLocationMvFirestoreUseCase>(),
            get<GetActualLocationUseCase>(),
            get<ObserveMvPhotoCardUseCase>(),
            get<UploadManager>()
        )
    }

    //Detail Mitra
    factory {
        // Each detail screen gets a fresh instance. Presence and attendance use cases come in both
        // MvRepository and Firestore variants, alongside the loan and DPD lookups bound in other
        // modules.
        MajelisVisitDetailMitraViewModel(
            get<ModalRepaymentTracker>(),
            get<GetMvAttendanceDetailUseCase>(),
            get<GetMvAttendanceDetailFirestoreUseCase>(),
            get<UpdatePresenceMvUseCase>(),
            get<UpdatePresenceMvFirestoreUseCase>(),
            get<GetCurrentUserLoginUseCase>(),
            get<GetModalLoanByCustomerNumberUseCase>(),
            get<GetLoanDpdByCustomerNumberUseCase>(),
            get<ConfigManager>()
        )
    }

    //Summary
    factory {
        // The summary view model takes the same working status and location update singles as the
        // main page. State kept inside those use cases is therefore seen by both screens.
        MajelisVisitSummaryViewModel(
            get<GetMvSummaryUseCase>(),
            get<GetMvSummaryFirestoreUseCase>(),
            get<UpdateWorkingStatusMvUseCase>(),
            get<UpdateWorkingStatusMvFirestoreUseCase>(),
            get<UpdateActualLocationMvUseCase>(),
            get<UpdateActualLocationMvFirestoreUseCase>(),
            get<GetCurrentUserLoginUseCase>(),
            get<ConfigManager>()
        )
    }

    //Bottom Sheet Summary
    factory {
        // Has the same shape as the summary view model, but uses the titip bayar summary use cases
        // instead of the general summary ones.
        BottomSheetMvSummaryViewModel(
            get<GetMvSummaryTitipBayarUseCase>(),
            get<GetMvSummaryTitipBayarFirestoreUseCase>(),
            get<UpdateWorkingStatusMvUseCase>(),
            get<UpdateWorkingStatusMvFirestoreUseCase>(),
            get<UpdateActualLocationMvUseCase>(),
            get<UpdateActualLocationMvFirestoreUseCase>(),
            get<GetCurrentUserLoginUseCase>(),
            get<ConfigManager>()
        )
    }

    // One remote data source for the whole app. The second argument has no explicit type, so Koin
    // infers it from the constructor parameter. A definition qualified "repayment" of that exact
    // type must exist.
    single<MvRemoteDataSource> {
        MvRemoteDataSourceImpl(
            get<MajelisVisitApi>(),
            get(named("repayment"))
        )
    }

    // Wraps the Room DAO. As a single, every repository call shares this one DAO-backed source.
    single<MvLocalDataSource> {
        MvLocalDataSourceImpl(
            get<MajelisVisitDao>()
        )
    }

    // The first argument's type is inferred from the constructor, and it is looked up under the
    // "tasksFirestore" qualifier. FirestoreHelper is resolved by type alone.
    single<MvFirestoreDataSource> {
        MvFirestoreDataSourceImpl(
            get(named("tasksFirestore")),
            get<FirestoreHelper>()
        )
    }

    // Binds the MvRepository interface to MvRepositoryImpl, which is built from the remote source,
    // the local source and the date helper. Consumers that ask for MvRepository all get this one
    // instance.
    single<MvRepository> {
        MvRepositoryImpl(
            get<MvRemoteDataSource>(),
            get<MvLocalDataSource>(),
            get<DateHelperWrapper>()
        )
    }

    // The Firestore-side repository depends only on the Firestore data source. It has no remote or
    // Room access.
    single<MvRepositoryV2> {
        MvRepositoryV2Impl(
            get<MvFirestoreDataSource>()
        )
    }

    // Every use case from here on is a single. The same instance is handed to every view model
    // factory and to any other consumer. This one reads from both repositories plus ConfigManager.
    single { GetActualLocationUseCase(get<MvRepositoryV2>(), get<MvRepository>(), get<ConfigManager>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { GetMvTaskViewUseCase(get<MvRepository>(), get<GroupRepositoryV2>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // Also needs GetUserCurrentIdUseCase, which is bound outside this module.
    single { GetMvFilteredTaskUseCase(get<MvRepository>(), get<GroupRepositoryV2>(), get<GetUserCurrentIdUseCase>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { GetMvWorkingParticipantUseCase(get<MvRepository>(), get<CustomerRepositoryPublic>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { GetMvWorkingParticipantFirestoreUseCase(get<MvRepositoryV2>(), get<CustomerRepositoryPublic>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { GetMvTaskDetailUseCase(get<MvRepository>(), get<GroupRepositoryV2>(), get<CustomerRepositoryPublic>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { GetMvTaskDetailFirestoreUseCase(get<MvRepositoryV2>(), get<GroupRepositoryV2>(), get<CustomerRepositoryPublic>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { ReservationTaskMvUseCase(get<MvRepository>(), get<DateHelperWrapper>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { GetMvAttendanceDetailUseCase(get<MvRepository>(), get<CustomerRepositoryPublic>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // The Firestore attendance variant additionally reads through CollectionFirestoreRepository,
    // which the MvRepository variant above does not take.
    single { GetMvAttendanceDetailFirestoreUseCase(get<MvRepositoryV2>(), get<CustomerRepositoryPublic>(), get<CollectionFirestoreRepository>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { UpdatePresenceMvUseCase(get<MvRepository>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { UpdatePresenceMvFirestoreUseCase(get<MvRepositoryV2>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // Takes UserRepositoryPublic and MvRepositoryV2 only. It is injected into the main page view
    // model.
    single { InitializeMvPayloadFirestoreUseCase(get<UserRepositoryPublic>(), get<MvRepositoryV2>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // The first and fifth arguments are both get<MvRepository>(), so both receive the same
    // singleton instance.
    single { GetMvSummaryUseCase(get<MvRepository>(), get<UserRepositoryPublic>(), get<GroupRepositoryV2>(), get<DateHelperWrapper>(), get<MvRepository>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { GetMvSummaryFirestoreUseCase(get<MvRepositoryV2>(), get<UserRepositoryPublic>(), get<GroupRepositoryV2>(), get<DateHelperWrapper>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { GetMvSummaryTitipBayarUseCase(get<MvRepository>(), get<CustomerRepositoryPublic>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { GetMvSummaryTitipBayarFirestoreUseCase(get<MvRepositoryV2>(), get<CustomerRepositoryPublic>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // The MvRepository variant takes DateHelperWrapper. The Firestore variant on the next line
    // takes only the repository and the dispatcher.
    single { UpdateWorkingStatusMvUseCase(get<MvRepository>(), get<DateHelperWrapper>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { UpdateWorkingStatusMvFirestoreUseCase(get<MvRepositoryV2>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { UpdateActualLocationMvUseCase(get<MvRepository>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // The Firestore location update also pulls MiscRepositoryPublic, DateHelperWrapper and
    // LocationHelperWrapper, unlike its MvRepository counterpart.
    single { UpdateActualLocationMvFirestoreUseCase(get<MvRepositoryV2>(), get<MiscRepositoryPublic>(), get<DateHelperWrapper>(), get<LocationHelperWrapper>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { UpdateScheduledLocationMvUseCase(get<MvRepository>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // Declared as a single like the use cases around it, over MvRepositoryV2 and the customer
    // repository.
    single { GetMvCustomersFirestore(get<MvRepositoryV2>(), get<CustomerRepositoryPublic>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { UpdateScheduledLocationMvFirestoreUseCase(get<MvRepositoryV2>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    single { UpdateModeratorAddressByTaskIdMvUseCase(get<MvRepository>(), get<GroupRepositoryV2>(), get<CustomerRepositoryPublic>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // Ten positional dependencies, covering the event bus, location, user data, app version,
    // performance tracing and submission status tracking. This use case is not injected into any
    // view model here, so other code resolves it directly.
    single { SendMajelisVisitTaskUseCase(get<MvRepository>(), get<MiscRepositoryPublic>(), get<NYBusWrapper>(), get<LocationHelperWrapper>(), get<UserRepositoryPublic>(), get<DateHelperWrapper>(), get<GetVersionNumberApp>(), get<PerformanceTracer>(), get<TaskSubmissionStatusEventTracker>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // The "repayment" qualifier is read here with an explicit CollectionReference type, and it is
    // also read untyped by the remote data source above. Context must be bound by the
    // application's Koin setup.
    single { SendMajelisVisitTaskFirestoreUseCase(get<Context>(), get<MvRepositoryV2>(), get<CollectionReference>(named("repayment")), get<NYBusWrapper>(), get<DateHelperWrapper>(), get<GetVersionNumberApp>(), get<ConfigManager>(), get<UploadRepository>(), get<UploadManager>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // Combines UploadRepository and MvRepositoryV2 with UrlConverter. The main page view model is
    // the one view model here that receives it.
    single { ObserveMvPhotoCardUseCase(get<UploadRepository>(), get<MvRepositoryV2>(), get<UrlConverter>(), get<CoroutineDispatcher>(named("IoDispatchers"))) }
    // A single upload handler backed only by MvRepositoryV2.
    single { MvUploadHandler(get<MvRepositoryV2>()) }
    // The "majelisVisitTask" qualifier lets this binding sit alongside other
    // SheetDetailTaskFactory bindings. Consumers get this implementation only when they ask with
    // the same name.
    single<SheetDetailTaskFactory>(named("majelisVisitTask")) { MvSheetDetailTaskFactory() }

}

/**
 * Retrofit.create returns an implementation generated from the interface's annotations. Its base
 * URL and converters come from whichever Retrofit instance is bound in Koin.
 */
fun createMajelisVisitApi(retrofit: Retrofit): MajelisVisitApi = retrofit.create(MajelisVisitApi::class.java)

/**
 * Returns the same module object on every call rather than building a new one.
 */
fun getMajelisVisitPublicModule(): Module = majelisVisitModule
