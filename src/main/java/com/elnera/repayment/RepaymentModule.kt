/*
 * Builds the Koin dependency graph for the repayment feature and hands it out through
 * getRepaymentModule. View models are factory definitions, so each injection gets a fresh
 * instance. The coordinator, use cases, repositories, data sources and helpers are single
 * definitions: each is built lazily on its first request and then shared. Each bare get() is
 * resolved by the declared type of the constructor parameter it fills, while named(...) selects a
 * qualified binding such as "IoDispatchers", "repayment" or "tasksFirestore". Resolution happens
 * only when an instance is requested, so the order of definitions in the block does not matter,
 * and a missing binding shows up as a Koin failure at that moment rather than when Koin starts.
 */
package com.elnera.repayment

import com.elnera.repayment.data.local.RepaymentAssetManager
import com.elnera.repayment.data.local.datasource.RepaymentLocalDataSource
import com.elnera.repayment.data.local.datasource.RepaymentLocalDataSourceImpl
import com.elnera.repayment.data.remote.datasource.RepaymentFirestoreDataSource
import com.elnera.repayment.data.remote.datasource.RepaymentFirestoreDataSourceImpl
import com.elnera.repayment.data.remote.datasource.RepaymentRemoteDataSource
import com.elnera.repayment.data.remote.datasource.RepaymentRemoteDataSourceImpl
import com.elnera.repayment.data.remote.service.RepaymentKrakendApi
import com.elnera.repayment.data.repositories.RepaymentRepositoryImpl
import com.elnera.repayment.data.repositories.RepaymentRepositoryImplV2
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.repayment.domain.usecase.CreateCashPaymentByTaskIdUseCase
import com.elnera.repayment.domain.usecase.HandleNoConnectionSendTaskTitipBayarUseCase
import com.elnera.repayment.domain.usecase.GetActualLocationUseCase
import com.elnera.repayment.domain.usecase.GetAttendanceCountUseCase
import com.elnera.repayment.domain.usecase.GetAttendanceCountUseCaseV2
import com.elnera.repayment.domain.usecase.GetCashHandlingRepaymentByAgentUseCase
import com.elnera.repayment.domain.usecase.GetCashHandlingRepaymentByBranchUseCase
import com.elnera.repayment.domain.usecase.GetDelegationsUseCase
import com.elnera.repayment.domain.usecase.GetDelegationsUseCaseV2
import com.elnera.repayment.domain.usecase.GetDetailRepaymentUseCase
import com.elnera.repayment.domain.usecase.GetDetailRepaymentUseCaseV2
import com.elnera.repayment.domain.usecase.GetDropOutFormUseCase
import com.elnera.repayment.domain.usecase.GetFirestoreTaskUseCase
import com.elnera.repayment.domain.usecase.GetListPaymentChannelUseCase
import com.elnera.repayment.domain.usecase.GetParticipantsUseCase
import com.elnera.repayment.domain.usecase.GetPaymentMethodUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentBorrowerModelUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentBorrowerModelUseCaseV2
import com.elnera.repayment.domain.usecase.GetRepaymentCustomersFirestore
import com.elnera.repayment.domain.usecase.GetRepaymentFilteredTaskUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentFirestoreTaskUseCaseV2
import com.elnera.repayment.domain.usecase.GetRepaymentLastSyncUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentTaskResultUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentTaskTodayPrioUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentTaskTodayUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentWithTaskTodayUseCase
import com.elnera.repayment.domain.usecase.GetSumPaidInstallmentUseCase
import com.elnera.repayment.domain.usecase.GetSumPaidInstallmentUseCaseV2
import com.elnera.repayment.domain.usecase.GetTotalFailedInstallmentUseCase
import com.elnera.repayment.domain.usecase.GetTotalFailedInstallmentUseCaseV2
import com.elnera.repayment.domain.usecase.GetTotalInstallmentShouldBeUseCase
import com.elnera.repayment.domain.usecase.GetTotalInstallmentShouldBeUseCaseV2
import com.elnera.repayment.domain.usecase.GetTotalPaidInstallmentUseCase
import com.elnera.repayment.domain.usecase.GetTotalPaidInstallmentUseCaseV2
import com.elnera.repayment.domain.usecase.ObserveRepaymentPhotoCardUseCase
import com.elnera.repayment.domain.usecase.ReservationTaskRepaymentUseCase
import com.elnera.repayment.domain.usecase.SaveAttendanceUseCase
import com.elnera.repayment.domain.usecase.SaveAttendanceUseCaseV2
import com.elnera.repayment.domain.usecase.SaveDropOutFormValuesUseCase
import com.elnera.repayment.domain.usecase.SavePaymentMethodUseCase
import com.elnera.repayment.domain.usecase.SavePaymentMethodUseCaseV2
import com.elnera.repayment.domain.usecase.SendRepaymentFirestoreUseCase
import com.elnera.repayment.domain.usecase.SendRepaymentTaskUseCase
import com.elnera.repayment.domain.usecase.SubmitRepaymentFirestoreRequestUseCase
import com.elnera.repayment.domain.usecase.UpdateBiometricRepaymentUseCase
import com.elnera.repayment.domain.usecase.UpdateMortalityDataUseCase
import com.elnera.repayment.domain.usecase.UpdateMortalityDataUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateRepaymentActualDateTimeUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentActualDateTimeUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateRepaymentActualLocationUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentActualLocationUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateRepaymentLastSyncUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentParticipantsPresenceUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentParticipantsUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentScheduledLocationUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateRepaymentWorkingStatusUseCase
import com.elnera.repayment.domain.usecase.UpdateWorkingStatusRepaymentUseCase
import com.elnera.repayment.domain.usecase.ValidateNikFromAplusQrUseCase
import com.elnera.repayment.helper.PaymentCondition
import com.elnera.repayment.helper.RepaymentHelper
import com.elnera.repayment.helper.RepaymentSheetDetailTaskFactory
import com.elnera.repayment.helper.RepaymentUploadHandler
import com.elnera.repayment.helper.paymentcondition.EligiblePeldinCondition
import com.elnera.repayment.helper.paymentcondition.InstallmentSavingCondition
import com.elnera.repayment.helper.paymentcondition.LoanQuotaCondition
import com.elnera.repayment.helper.paymentcondition.PARCondition
import com.elnera.repayment.helper.paymentcondition.TanggungRentengCondition
import com.elnera.repayment.ui.home.CashHandlingRepaymentHomeViewModel
import com.elnera.repayment.ui.main.RepaymentMainCoordinator
import com.elnera.repayment.ui.main.RepaymentMainViewModel
import com.elnera.repayment.ui.method.RepaymentAttendanceViewModel
import com.elnera.repayment.ui.method.RepaymentMethodViewModel
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel
import com.elnera.repayment.ui.modal_cash.list_am_bm.ModalCashHandlingTransactionListAmBmViewModel
import com.elnera.repayment.ui.modal_cash.list_bp.ModalCashHandlingTransactionListViewModel
import com.elnera.repayment.ui.summary.vm.RepaymentSummaryVm
import com.elnera.repayment.ui.tanggungrenteng.RepaymentTrViewModel
import com.elnera.repayment.ui.task.TaskRepaymentVm
import com.elnera.repayment.ui.task.detail.SheetDetailRepaymentViewModel
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.repaymentPublic.domain.repository.RepaymentRepositoryPublic
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Kept private so callers reach the graph only through getRepaymentModule, which returns this same
 * module object on every call. The module builder runs once when this property is initialised and
 * only registers definitions; each definition lambda runs later, when Koin resolves that type.
 */
private val repaymentModule = module {

    //view model
    factory {
        // A new instance is built on every request. Each get() infers its type from the parameter
        // in the same position, so adding or removing a constructor parameter needs the number of
        // get() calls changed to match, while reordering parameters needs no change here. Any
        // dependency without a binding fails when the view model is first created.
        RepaymentMainViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        RepaymentMethodViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory { RepaymentAttendanceViewModel(get(), get()) }
    factory { RepaymentTrViewModel(get()) }
    factory {
        RepaymentSummaryVm(
            get(),
            get(),
            get()
        )
    }
    factory {
        DropOutFormViewModel(
            get(),
            get()
        )
    }
    // Four dependencies are resolved by type; as a factory, each request gets its own view model,
    // which shares only the singletons it is given.
    factory { SheetDetailRepaymentViewModel(get(), get(), get(), get()) }

    factory {
        TaskRepaymentVm(get(), get(), get())
    }
    factory {
        CashHandlingRepaymentHomeViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    // Both modal list view models are factories, so each injection creates a fresh instance with
    // fresh state.
    factory {
        ModalCashHandlingTransactionListViewModel(
            get(),
            get()
        )
    }
    factory {
        ModalCashHandlingTransactionListAmBmViewModel(
            get()
        )
    }
    single {
        // Unlike the view models around it, this is a single. Every view model that receives a
        // RepaymentMainCoordinator gets the same instance, and any state it holds lasts as long as
        // the Koin application; its long list of dependencies is resolved once, on the first
        // request.
        RepaymentMainCoordinator(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }


    //usecase
    single { GetActualLocationUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    // Use cases take their dispatcher from the binding named "IoDispatchers"; a plain get() cannot
    // fill that slot, because an unqualified lookup does not match a qualified definition.
    single { GetTotalPaidInstallmentUseCase(get(), get(named("IoDispatchers"))) }
    single { GetAttendanceCountUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDelegationsUseCase(get(), get(named("IoDispatchers"))) }
    single { GetDetailRepaymentUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetDropOutFormUseCase(get(), get(named("IoDispatchers"))) }
    single { GetFirestoreTaskUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetRepaymentFirestoreTaskUseCaseV2(get(), get(), get(named("IoDispatchers"))) }
    single { GetRepaymentTaskResultUseCase(get(), get(named("IoDispatchers"))) }
    // Here the named dispatcher is the seventh of eight arguments rather than the last, following
    // this constructor's parameter order. Moving it to another slot would make Koin look up that
    // qualifier with a different type, which fails at resolution.
    single { GetRepaymentBorrowerModelUseCase(get(), get(), get(), get(), get(), get(), get(named("IoDispatchers")), get()) }
    single { GetSumPaidInstallmentUseCase(get(), get(named("IoDispatchers"))) }
    single { GetTotalInstallmentShouldBeUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetTotalFailedInstallmentUseCase(get(), get(named("IoDispatchers"))) }
    single { SaveAttendanceUseCase(get(), get(named("IoDispatchers"))) }
    single { SaveDropOutFormValuesUseCase(get(), get(named("IoDispatchers"))) }
    single { SavePaymentMethodUseCase(get(), get(named("IoDispatchers"))) }
    // The eleven unqualified dependencies are each resolved by parameter type, so two parameters
    // of the same type receive the same bound instance.
    single { SendRepaymentTaskUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(
        named("IoDispatchers"))) }
    single { SubmitRepaymentFirestoreRequestUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateBiometricRepaymentUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateMortalityDataUseCase(get(), get(named("IoDispatchers"))) }
    single { ValidateNikFromAplusQrUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateRepaymentWorkingStatusUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { ReservationTaskRepaymentUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetRepaymentWithTaskTodayUseCase(get()) }
    single { GetRepaymentTaskTodayUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetRepaymentTaskTodayPrioUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetRepaymentFilteredTaskUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { UpdateRepaymentActualLocationUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { UpdateRepaymentActualDateTimeUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetParticipantsUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateRepaymentParticipantsUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateRepaymentParticipantsPresenceUseCase(get(), get(named("IoDispatchers"))) }
    single { GetListPaymentChannelUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateRepaymentLastSyncUseCase(get(), get(named("IoDispatchers"))) }
    single { GetRepaymentLastSyncUseCase(get(), get(named("IoDispatchers"))) }
    // Bound to its interface, so consumers must ask for RepaymentFirestoreDataSource and not for
    // the Impl class. The first argument comes from the "tasksFirestore" qualifier and the second
    // by type; its place among the use case definitions has no effect on resolution.
    single<RepaymentFirestoreDataSource> {
        RepaymentFirestoreDataSourceImpl(
            get(named("tasksFirestore")),
            get()
        )
    }
    single {
        GetDetailRepaymentUseCaseV2(
            get(),
            get(),
            get(),
            get(),
            get(named("IoDispatchers"))
        )
    }
    single {
        UpdateWorkingStatusRepaymentUseCase(
            get(),
            get(),
            get(named("IoDispatchers"))
        )
    }
    single {
        GetRepaymentBorrowerModelUseCaseV2(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("IoDispatchers"))
        )
    }
    single {
        GetTotalInstallmentShouldBeUseCaseV2(get(), get(), get(named("IoDispatchers")))
    }
    single { GetSumPaidInstallmentUseCaseV2(get(), get(named("IoDispatchers"))) }
    single { GetAttendanceCountUseCaseV2(get(), get(named("IoDispatchers"))) }
    single { SaveAttendanceUseCaseV2(get(), get(named("IoDispatchers"))) }
    single { UpdateMortalityDataUseCaseV2(get(), get(named("IoDispatchers"))) }
    single { GetDelegationsUseCaseV2(get(), get(), get(), get(named("IoDispatchers"))) }
    single { SavePaymentMethodUseCaseV2(get(), get(named("IoDispatchers"))) }
    single { UpdateRepaymentActualDateTimeUseCaseV2(get(), get(), get(named("IoDispatchers"))) }
    single { UpdateRepaymentActualLocationUseCaseV2(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetTotalFailedInstallmentUseCaseV2(get(), get(named("IoDispatchers"))) }
    single { GetTotalPaidInstallmentUseCaseV2(get(), get(named("IoDispatchers"))) }
    // A single, so every consumer of RepaymentUploadHandler shares one instance built from its one
    // type-resolved dependency.
    single { RepaymentUploadHandler(get()) }
    single {
        ObserveRepaymentPhotoCardUseCase(
            get(),
            get(),
            get(),
            get(named("IoDispatchers"))
        )
    }
    // UseCase
    single {
        // Needs the application Context from androidContext(), which Koin throws on if it was
        // started without one, and takes the "repayment"-qualified dependency as its third
        // argument. The same qualifier also feeds RepaymentRepositoryImplV2 and
        // RepaymentRemoteDataSourceImpl, so all three resolve that one binding.
        SendRepaymentFirestoreUseCase(
            androidContext(),
            get(),
            get(named("repayment")),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("IoDispatchers"))
        )
    }

    single {
        UpdateRepaymentScheduledLocationUseCaseV2(get(), get(
            named("IoDispatchers")
        ))
    }
    // Three dependencies are resolved by type, with the named dispatcher last like most use cases
    // here.
    single { GetRepaymentCustomersFirestore(get(), get(), get(), get(named("IoDispatchers"))) }

    single {
        GetCashHandlingRepaymentByAgentUseCase(get(), get(named("IoDispatchers")))
    }

    single {
        GetCashHandlingRepaymentByBranchUseCase(get(), get(named("IoDispatchers")))
    }

    //repository
    single<RepaymentRepository> {
        // RepaymentRepositoryImpl is registered twice, once per interface, and Koin keeps the two
        // definitions apart. RepaymentRepository consumers and RepaymentRepositoryPublic consumers
        // therefore get separate instances, and any state one holds is not seen through the other.
        RepaymentRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Same constructor and arguments as above, but this is a second single, built independently on
    // its own first request.
    single<RepaymentRepositoryPublic> {
        RepaymentRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // The "repayment" qualifier is the first argument here but the third in
    // RepaymentRemoteDataSourceImpl, in each case following that constructor's parameter order.
    single<RepaymentRepositoryV2> {
        RepaymentRepositoryImplV2(
            get(named("repayment")),
            get(),
            get(),
            get()
        )
    }
    // Six dependencies are resolved purely by type. As with the other interface bindings, only
    // RepaymentLocalDataSource is registered, so a lookup of the Impl class finds nothing.
    single<RepaymentLocalDataSource> {
        RepaymentLocalDataSourceImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single<RepaymentRemoteDataSource> { RepaymentRemoteDataSourceImpl(get(), get(), get(named("repayment"))) }
    single {
        // Takes the application Context from androidContext(), so creating this fails if Koin was
        // started without an Android context.
        RepaymentAssetManager(androidContext())
    }

    //api
    factory {
        // A factory, so each request calls Retrofit.create again and returns a new proxy built on
        // the unqualified Retrofit binding.
        createKrakendApiFromRetrofit(get())
    }

    // A bare reference with no parentheses: Koin stores this existing object instead of
    // constructing one, and the single only exposes it for injection.
    single { RepaymentHelper }
    // getPaymentConditions() runs inside this lambda, so its list is built once, when the use case
    // is first resolved, and is kept for the life of the single. The conditions themselves are not
    // Koin bindings and cannot be injected elsewhere.
    single { GetPaymentMethodUseCase(get(), getPaymentConditions(), get(), get(
        named("IoDispatchers"))) }
    // The analytics dependency comes from the "collectiveAnalytics" qualifier; the second argument
    // is resolved by type.
    single { ModalRepaymentTracker(get(named("collectiveAnalytics")), get()) }
    // Bound under "repaymentDetailTask" so it can coexist with other SheetDetailTaskFactory
    // bindings. Only a lookup with that qualifier returns this factory; an unqualified lookup of
    // SheetDetailTaskFactory does not.
    single<SheetDetailTaskFactory>(named("repaymentDetailTask")) { RepaymentSheetDetailTaskFactory() }
    // Ten dependencies are resolved by type, followed by the named dispatcher. As a single it is
    // constructed on its first request and reused for every later call.
    single {
        CreateCashPaymentByTaskIdUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("IoDispatchers"))
        )
    }
    // Eight type-resolved dependencies and the named dispatcher last; like the other use cases,
    // this definition yields one shared instance.
    single { HandleNoConnectionSendTaskTitipBayarUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
}

/**
 * Builds a new list, with a new instance of each condition, on every call, in the order
 * PARCondition, TanggungRentengCondition, EligiblePeldinCondition, LoanQuotaCondition,
 * InstallmentSavingCondition. Because the function is public, a caller outside the module gets its
 * own instances, not the ones held by GetPaymentMethodUseCase.
 */
fun getPaymentConditions(): List<PaymentCondition> {
    return listOf(
        PARCondition(),
        TanggungRentengCondition(),
        EligiblePeldinCondition(),
        LoanQuotaCondition(),
        InstallmentSavingCondition()
    )
}

/**
 * Retrofit.create returns a proxy that implements RepaymentKrakendApi from its annotations, and it
 * throws IllegalArgumentException if the class is not an interface. The base URL, converters and
 * client all come from the Retrofit instance passed in.
 */
fun createKrakendApiFromRetrofit(retrofit: Retrofit): RepaymentKrakendApi {
    return retrofit.create(RepaymentKrakendApi::class.java)
}

/** The name SuperApp reads when it lists the modules it starts Koin with. */
fun getRepaymentModule() = repaymentModule
