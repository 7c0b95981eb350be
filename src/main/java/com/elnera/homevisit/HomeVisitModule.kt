package com.elnera.homevisit

import com.elnera.homevisit.data.firestore.HomeVisitFirestoreDataSource
import com.elnera.homevisit.data.firestore.HomeVisitFirestoreDataSourceImpl
import com.elnera.homevisit.data.local.datasource.HomeVisitLocalDataSource
import com.elnera.homevisit.data.local.datasource.HomeVisitLocalDataSourceImpl
import com.elnera.homevisit.data.mapper.CandidateMapper
import com.elnera.homevisit.data.remote.datasource.HomeVisitRemoteDataSource
import com.elnera.homevisit.data.remote.datasource.HomeVisitRemoteDataSourceImpl
import com.elnera.homevisit.data.remote.service.HomeVisitKrakendApi
import com.elnera.homevisit.data.repository.HomeVisitRepositoryImpl
import com.elnera.homevisit.data.repository.HomeVisitRepositoryImplV2
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.homevisit.domain.usecase.CreateTaskHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.GetCandidatePaginationUseCase
import com.elnera.homevisit.domain.usecase.GetCandidateUseCase
import com.elnera.homevisit.domain.usecase.GetDetailAddressCustomerFirestoreUseCase
import com.elnera.homevisit.domain.usecase.GetDropOutFormUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitCheckInUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitDetailUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitFilteredTaskUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitFirestoreTaskUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitFirestoreTaskUseCaseV2
import com.elnera.homevisit.domain.usecase.GetHomeVisitMitraBussinessUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitStartFirestoreUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitStartUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitSummaryUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitTaskResultFirestoreUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitTaskResultUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitTaskTodayPrioUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitTaskTodayUseCase
import com.elnera.homevisit.domain.usecase.GetPropertyTrackEventUseCase
import com.elnera.homevisit.domain.usecase.GetSchedulesHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.InsertHomeVisitTaskSession
import com.elnera.homevisit.domain.usecase.InsertHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.ObserveHvPhotoCardUseCase
import com.elnera.homevisit.domain.usecase.SaveDropOutFormValuesUseCase
import com.elnera.homevisit.domain.usecase.SavePaymentMethodUseCase
import com.elnera.homevisit.domain.usecase.SendHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.SendScheduleHvFirestoreUseCase
import com.elnera.homevisit.domain.usecase.ShouldReadHomeVisitFirestoreUseCase
import com.elnera.homevisit.domain.usecase.StartHomeVisitFirestoreUseCase
import com.elnera.homevisit.domain.usecase.UpdateActualLocationHomeVisitTaskUseCase
import com.elnera.homevisit.domain.usecase.UpdateCheckInProblemUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualLocationFirestoreUseCase
import com.elnera.homevisit.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.homevisit.domain.usecase.UpdatePresenceHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCase
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.elnera.homevisit.helper.HomeVisitSheetDetailTaskFactory
import com.elnera.homevisit.helper.HvUploadHandler
import com.elnera.homevisit.presentation.checkin.HomeVisitCheckInViewModel
import com.elnera.homevisit.presentation.create.schedule.ScheduleHomeVisitViewModel
import com.elnera.homevisit.presentation.create.sheet.SheetDetailMitraViewModel
import com.elnera.homevisit.presentation.map.HomeVisitMapCheckInViewModel
import com.elnera.homevisit.presentation.map.sheet.HomeVisitOutRadiusViewModel
import com.elnera.homevisit.presentation.mitra.HomeVisitMitraVm
import com.elnera.homevisit.presentation.payment.HomeVisitPaymentViewModel
import com.elnera.homevisit.presentation.payment.dropoutform.DropOutFormViewModel
import com.elnera.homevisit.presentation.summary.HomeVisitSummaryVm
import com.elnera.homevisit.presentation.summary.bottomsheet.BottomSheetHvSummaryViewModel
import com.elnera.homevisit.presentation.task.TugasHomeVisitViewModel
import com.elnera.homevisit.presentation.task.sheet.SheetStartHomeVisitViewModel
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.google.firebase.Firebase
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.firestore
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The home-visit part's definitions, in the form of the other parts' modules: data sources,
 * repositories and use cases are single, view models factory, and every use case runs on
 * "IoDispatchers".
 */
private val homeVisitModule: Module = module {
    factory { createHomeVisitKrakendApi(get<Retrofit>()) }
    single<CollectionReference>(named("homeVisitFirestore")) { Firebase.firestore.collection("homeVisit") }

    single<HomeVisitLocalDataSource> { HomeVisitLocalDataSourceImpl(get()) }
    single<HomeVisitRemoteDataSource> {
        HomeVisitRemoteDataSourceImpl(get(), get(named("homeVisitFirestore")), get(), get(), get())
    }
    single<HomeVisitFirestoreDataSource> {
        HomeVisitFirestoreDataSourceImpl(
            get(named("tasksFirestore")), get(named("schedulePlanFirestore")), get(), get(), Firebase.firestore
        )
    }
    single { CandidateMapper(get()) }
    single<HomeVisitRepository> { HomeVisitRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<HomeVisitRepositoryV2> { HomeVisitRepositoryImplV2(get(), get()) }

    single { CreateTaskHomeVisitUseCase(get(), get(named("IoDispatchers"))) }
    single { GetCandidatePaginationUseCase(get(), get(named("IoDispatchers"))) }
    single { GetCandidateUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDetailAddressCustomerFirestoreUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetDropOutFormUseCase(get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitCheckInUseCase(get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitDetailUseCase(get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitFilteredTaskUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitFirestoreTaskUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitFirestoreTaskUseCaseV2(get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitMitraBussinessUseCase(get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitStartFirestoreUseCase(get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitStartUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitSummaryUseCase(get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitTaskResultFirestoreUseCase(get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitTaskResultUseCase(get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitTaskTodayPrioUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetHomeVisitTaskTodayUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetPropertyTrackEventUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetSchedulesHomeVisitUseCase(get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { InsertHomeVisitTaskSession(get(), get(named("IoDispatchers"))) }
    single { InsertHomeVisitUseCase(get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { ObserveHvPhotoCardUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { SaveDropOutFormValuesUseCase(get(), get(named("IoDispatchers"))) }
    single { SavePaymentMethodUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single {
        SendHomeVisitUseCase(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers")),
            get(), get(), get(), get()
        )
    }
    single { SendScheduleHvFirestoreUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { ShouldReadHomeVisitFirestoreUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { StartHomeVisitFirestoreUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { UpdateActualLocationHomeVisitTaskUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { UpdateCheckInProblemUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateHvActualDateTimeUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { UpdateHvActualLocationFirestoreUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { UpdateIsLocationMatchedUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdatePresenceHomeVisitUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { UpdateStatusTaskHomeVisitUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }

    factory { BottomSheetHvSummaryViewModel(get(), get(), get(), get(), get(), get()) }
    factory { DropOutFormViewModel(get(), get()) }
    factory {
        HomeVisitCheckInViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get()
        )
    }
    factory { HomeVisitMapCheckInViewModel(get(), get(), get(), get(), get()) }
    factory { HomeVisitMitraVm(get(), get()) }
    factory { HomeVisitOutRadiusViewModel(get(), get(), get(), get()) }
    factory { HomeVisitPaymentViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { HomeVisitSummaryVm(get(), get(), get(), get(), get(), get()) }
    factory { ScheduleHomeVisitViewModel(get(), get(), get(), get(), get()) }
    factory { SheetDetailMitraViewModel(get()) }
    factory {
        SheetStartHomeVisitViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    factory { TugasHomeVisitViewModel(get(), get()) }

    single { HomeVisitEventTracker(get(named("collectiveAnalytics"))) }
    single { HvUploadHandler(get(), get()) }
    single<SheetDetailTaskFactory>(named("homeVisitDetailTask")) { HomeVisitSheetDetailTaskFactory() }
}

fun createHomeVisitKrakendApi(retrofit: Retrofit): HomeVisitKrakendApi = retrofit.create(HomeVisitKrakendApi::class.java)

fun getHomeVisitModule(): Module = homeVisitModule
