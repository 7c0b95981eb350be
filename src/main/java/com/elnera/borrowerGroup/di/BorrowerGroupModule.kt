/*
 * Wires the borrower group feature into Koin by registering the API services, a remote data
 * source, a repository, use cases and view models. Each definition calls a private builder that
 * passes on what Koin resolves. Data runs from Retrofit-created APIs into
 * BorrowerGroupRemoteDataSourceImpl, then into BorrowerGroupRepositoryImpl, then into use cases
 * that also take the "IoDispatchers" dispatcher, and finally into view models. View models and API
 * services are factories, while use cases, the repository and the data source are singletons
 * shared by every view model. Types fetched with get() but not defined here, such as Retrofit, the
 * trackers and ConfigManager, must be resolvable from other loaded modules, or creation fails when
 * the definition is first used.
 */
package com.elnera.borrowerGroup.di

import com.elnera.analytics.tracker.status.ChangeRequestStatusEventTracker
import com.elnera.analytics.tracker.status.MitraPageStatusEventTracker
import com.elnera.borrowerGroup.data.remote.api.BorrowerApi
import com.elnera.borrowerGroup.data.remote.api.GroupKrakendApi
import com.elnera.borrowerGroup.data.remote.api.RestructureKrakendApi
import com.elnera.borrowerGroup.data.remote.datasource.BorrowerGroupRemoteDataSource
import com.elnera.borrowerGroup.data.remote.datasource.BorrowerGroupRemoteDataSourceImpl
import com.elnera.borrowerGroup.data.repository.BorrowerGroupRepositoryImpl
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.borrowerGroup.domain.usecase.CreateRestructureUseCase
import com.elnera.borrowerGroup.domain.usecase.GetBorrowerRestructureV2UseCase
import com.elnera.borrowerGroup.domain.usecase.GetCandidateMajelisPaginationUseCase
import com.elnera.borrowerGroup.domain.usecase.GetCandidateMitraUseCase
import com.elnera.borrowerGroup.domain.usecase.GetDetailGroupUseCase
import com.elnera.borrowerGroup.domain.usecase.GetDetailMitraUseCase
import com.elnera.borrowerGroup.domain.usecase.GetGroupPagingUseCase
import com.elnera.borrowerGroup.domain.usecase.GetLoanByIdUseCase
import com.elnera.borrowerGroup.domain.usecase.GetMetaBillUseCase
import com.elnera.borrowerGroup.domain.usecase.GetMitraPagingUseCase
import com.elnera.borrowerGroup.domain.usecase.GetModalLoanByCustomerNumberUseCase
import com.elnera.borrowerGroup.domain.usecase.GetVirtualAccountNumberUseCase
import com.elnera.borrowerGroup.presentation.majelis.MajelisRevampVm
import com.elnera.borrowerGroup.presentation.majelis.management.moderator.ModeratorUpdateViewModel
import com.elnera.borrowerGroup.presentation.majelis.management.schedule.ScheduleUpdateViewModel
import com.elnera.borrowerGroup.presentation.majelis.mitra.v2.MemberOfGroupVm
import com.elnera.borrowerGroup.presentation.majelis.restructure.RestructureGroupVm
import com.elnera.borrowerGroup.presentation.majelis.restructure.sheet.dropdownGroup.SheetSelectGroupVm
import com.elnera.borrowerGroup.presentation.majelis.sheet.DetailGroupVm
import com.elnera.borrowerGroup.presentation.mitra.MitraVm
import com.elnera.borrowerGroup.presentation.mitra.detail.BottomSheetPreviousLoanVm
import com.elnera.borrowerGroup.presentation.mitra.detail.DetailMitraRevampVm
import com.elnera.borrowerGroup.presentation.topup_method.TopUpMethodViewModel
import com.elnera.borrowerGroup.utils.MajelisManagementEventTracker
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.mapper.LoanMapper
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.GetLoanDpdByCustomerNumberUseCase
import com.elnera.superapppublic.domain.usecase.GetMenuMitraFilterUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

/**
 * The module is built once when this file's top-level property is initialized. getBorrowerGroupModule
 * returns that same instance on every call.
 */
private val koinModule = module {
    // Inside module { } the receiver is the Module being built, so this hands it to the helper,
    // which adds definitions to it.
    registerDefinitions(this)
}

/**
 * Each get() is resolved by type when a definition is instantiated, not when it is registered, so
 * the order of declarations below does not matter. The type each positional get() fetches is
 * inferred from the matching builder parameter, so changing a builder's parameter types changes
 * what is looked up.
 */
private fun registerDefinitions(module: Module) {
    with(module) {
        // factory creates a new MitraVm on every injection. Its five get() calls resolve, in
        // order, the paging use case, the candidate use case, the current user use case, the
        // filter use case and the page tracker.
        factory<MitraVm> { buildMitraViewModel(get(), get(), get(), get(), get()) }
        factory<MajelisRevampVm> { buildMajelisRevampViewModel(get(), get(), get(), get()) }
        factory<DetailMitraRevampVm> {
            buildDetailMitraRevampViewModel(get(), get(), get(), get(), get(), get())
        }
        factory<RestructureGroupVm> { buildRestructureGroupViewModel(get(), get(), get()) }
        factory<SheetSelectGroupVm> { buildSheetDropDownGroupViewModel(get(), get(), get()) }
        factory<BottomSheetPreviousLoanVm> { buildBottomSheetPreviousLoanVm(get(), get()) }
        // With no explicit type argument, the key is the builder's return type, DetailGroupVm, so
        // lookups must ask for that exact class.
        factory { buildDetailGroupVm(get()) }
        factory { buildMemberOfGroupVm(get()) }
        // ScheduleUpdateViewModel takes BorrowerGroupRepository directly instead of going through
        // a use case.
        factory { buildScheduleUpdateViewModel(get(), get()) }
        // ModeratorUpdateViewModel receives both the repository and GetDetailGroupUseCase. Both
        // are the singletons defined below, so it shares them with every other consumer.
        factory { buildModeratorUpdateViewModel(get(), get(), get()) }
        factory { buildTopUpMethodViewModel(get(), get()) }

        // single keeps one instance per Koin application. The dispatcher is fetched with the
        // qualifier "IoDispatchers", so an unqualified CoroutineDispatcher definition would not
        // satisfy it.
        single<GetCandidateMajelisPaginationUseCase> {
            buildGetCandidateMajelisPaginationUseCase(get(), get(), get(named("IoDispatchers")))
        }
        single<GetDetailMitraUseCase> { buildDetailMitraUseCase(get(), get(named("IoDispatchers"))) }
        single<GetCandidateMitraUseCase> { buildCandidateMitraUseCase(get(), get(), get(named("IoDispatchers"))) }
        single<GetBorrowerRestructureV2UseCase> {
            buildGetBorrowerRestructureV2UseCase(get(), get(named("IoDispatchers")))
        }
        single<GetGroupPagingUseCase> { buildGetGroupPagingUseCase(get(), get(named("IoDispatchers"))) }
        single<CreateRestructureUseCase> { buildCreateRestructureUseCase(get(), get(), get(named("IoDispatchers"))) }
        single<GetMitraPagingUseCase> { buildMitraPagingUseCase(get(), get(named("IoDispatchers"))) }
        single<GetDetailGroupUseCase> { buildDetailGroupUseCase(get(), get(named("IoDispatchers"))) }
        // The empty parentheses before the lambda change nothing, because the lambda is still the
        // trailing definition argument.
        single<GetMetaBillUseCase>() { getGetMetaBillUseCase(get(), get(named("IoDispatchers"))) }
        single<GetVirtualAccountNumberUseCase>() {
            getGetVirtualAccountNumberUseCase(
                get(),
                get(named("IoDispatchers"))
            )
        }
        // Unlike the borrower group use cases, this one is built from LoanRepository and
        // LoanMapper, which come from outside this module.
        single<GetModalLoanByCustomerNumberUseCase>() {
            getGetModalLoanByCustomerNumberUseCase(
                get(),
                get(),
                get(named("IoDispatchers"))
            )
        }
        // The helper's name reads "Load", but it builds GetLoanByIdUseCase.
        single<GetLoanByIdUseCase>() {
            getGetLoadByIdUseCase(
                get(),
                get(named("IoDispatchers"))
            )
        }

        // The key is BorrowerGroupRepository because the builder declares that as its return type,
        // which is what lets every get() of the repository in the use cases find it.
        single { buildBorrowerGroupRepository(get(), get(), get()) }
        // The builder returns the Impl class, so the explicit type argument is what registers it
        // under the interface that the repository builder asks for.
        single<BorrowerGroupRemoteDataSource> { buildBorrowerGroupRemoteDataSource(get(), get(), get()) }

        // Each resolution calls retrofit.create again. Because the data source that consumes these
        // APIs is a single, this happens only when that singleton is first built.
        factory { buildGroupKrakendApi(get()) }
        factory { buildBorrowerApi(get()) }
        factory { buildRestructureKrakendApi(get()) }
    }
}

private fun buildMitraViewModel(
    mitraUseCase: GetMitraPagingUseCase,
    candidateMitraUseCase: GetCandidateMitraUseCase,
    getCurrentLoggedInUserUseCase: GetCurrentUserLoginUseCase,
    getMenuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    mitraPageStatusEventTracker: MitraPageStatusEventTracker
): MitraVm {
    // Arguments are passed by position, so they must follow the MitraVm constructor order.
    return MitraVm(
        mitraUseCase,
        candidateMitraUseCase,
        getCurrentLoggedInUserUseCase,
        getMenuMitraFilterUseCase,
        mitraPageStatusEventTracker
    )
}

private fun buildMajelisRevampViewModel(
    groupUseCase: GetGroupPagingUseCase,
    getCurrentLoggedInUserUseCase: GetCurrentUserLoginUseCase,
    getMenuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    mitraPageStatusEventTracker: MitraPageStatusEventTracker
): MajelisRevampVm {
    // Takes the same user, filter and tracker dependencies as MitraVm, but lists groups through
    // GetGroupPagingUseCase.
    return MajelisRevampVm(
        groupUseCase,
        getCurrentLoggedInUserUseCase,
        getMenuMitraFilterUseCase,
        mitraPageStatusEventTracker
    )
}

private fun buildTopUpMethodViewModel(
    getVirtualAccountNumberUseCase: GetVirtualAccountNumberUseCase,
    config: ConfigManager
): TopUpMethodViewModel {
    // ConfigManager is handed to the view model alongside the virtual account use case.
    return TopUpMethodViewModel(getVirtualAccountNumberUseCase, config)
}

/**
 * Named arguments here tie each value to a constructor parameter, so reordering the constructor
 * would not silently swap them.
 */
private fun buildGetCandidateMajelisPaginationUseCase(
    getMenuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    borrowerGroupRepository: BorrowerGroupRepository,
    dispatchers: CoroutineDispatcher
) = GetCandidateMajelisPaginationUseCase(
    menuMitraFilterUseCase = getMenuMitraFilterUseCase,
    repository = borrowerGroupRepository,
    dispatcher = dispatchers,
)

/**
 * This use case is also injected into BottomSheetPreviousLoanVm, which shares the same singleton
 * instance.
 */
private fun buildDetailMitraUseCase(
    borrowerGroupRepository: BorrowerGroupRepository,
    dispatchers: CoroutineDispatcher
) = GetDetailMitraUseCase(
    borrowerGroupRepository,
    dispatchers
)

private fun buildCandidateMitraUseCase(
    getMenuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    borrowerGroupRepository: BorrowerGroupRepository,
    dispatchers: CoroutineDispatcher
) = GetCandidateMitraUseCase(
    getMenuMitraFilterUseCase,
    borrowerGroupRepository,
    dispatchers
)

private fun buildGetBorrowerRestructureV2UseCase(
    borrowerGroupRepository: BorrowerGroupRepository,
    dispatchers: CoroutineDispatcher
) = GetBorrowerRestructureV2UseCase(
    borrowerGroupRepository,
    dispatchers
)

private fun buildGetGroupPagingUseCase(
    borrowerGroupRepository: BorrowerGroupRepository,
    dispatchers: CoroutineDispatcher
) = GetGroupPagingUseCase(
    borrowerGroupRepository,
    dispatchers
)

/**
 * Besides the repository, creating a restructure needs the current logged-in user use case.
 */
private fun buildCreateRestructureUseCase(
    borrowerGroupRepository: BorrowerGroupRepository,
    getCurrentLoggedInUserUseCase: GetCurrentUserLoginUseCase,
    dispatchers: CoroutineDispatcher
) = CreateRestructureUseCase(
    borrowerGroupRepository,
    getCurrentLoggedInUserUseCase,
    dispatchers
)

private fun buildMitraPagingUseCase(
    borrowerGroupRepository: BorrowerGroupRepository,
    dispatchers: CoroutineDispatcher
) = GetMitraPagingUseCase(
    borrowerGroupRepository,
    dispatchers
)

private fun buildDetailGroupUseCase(
    borrowerGroupRepository: BorrowerGroupRepository,
    dispatchers: CoroutineDispatcher
) = GetDetailGroupUseCase(
    borrowerGroupRepository,
    dispatchers
)

/**
 * The "get" prefix differs from the other builders, but the function only constructs the use case.
 */
private fun getGetMetaBillUseCase(
    borrowerGroupRepository: BorrowerGroupRepository,
    dispatchers: CoroutineDispatcher
) = GetMetaBillUseCase(
    borrowerGroupRepository,
    dispatchers
)

/**
 * Combines borrower group use cases with the superapppublic loan DPD use case, so one view model
 * draws on both repositories.
 */
private fun buildDetailMitraRevampViewModel(
    getDetailMitraUseCase: GetDetailMitraUseCase,
    getCurrentLoggedInUserUseCase: GetCurrentUserLoginUseCase,
    mitraStatusEventTracker: MitraPageStatusEventTracker,
    getMetaBillUseCase: GetMetaBillUseCase,
    getModalLoanByCustomerNumberUseCase: GetModalLoanByCustomerNumberUseCase,
    getLoanDpdByCustomerNumberUseCase: GetLoanDpdByCustomerNumberUseCase,
): DetailMitraRevampVm {
    return DetailMitraRevampVm(
        getDetailMitraUseCase,
        getCurrentLoggedInUserUseCase,
        mitraStatusEventTracker,
        getMetaBillUseCase,
        getModalLoanByCustomerNumberUseCase,
        getLoanDpdByCustomerNumberUseCase
    )
}

/**
 * The result is injected into TopUpMethodViewModel.
 */
private fun getGetVirtualAccountNumberUseCase(
    borrowerGroupRepository: BorrowerGroupRepository,
    dispatchers: CoroutineDispatcher
) = GetVirtualAccountNumberUseCase(
    borrowerGroupRepository,
    dispatchers
)

private fun getGetModalLoanByCustomerNumberUseCase(
    repository: LoanRepository,
    mapper: LoanMapper,
    dispatchers: CoroutineDispatcher
) = GetModalLoanByCustomerNumberUseCase(
    repository,
    mapper,
    dispatchers,
)

private fun getGetLoadByIdUseCase(
    repository: LoanRepository,
    dispatchers: CoroutineDispatcher
) = GetLoanByIdUseCase(
    repository,
    dispatchers
)

/**
 * BorrowerGroupRepositoryImpl also receives the date helper and config, so changes in those
 * singletons reach every use case through it.
 */
private fun buildBorrowerGroupRepository(
    remoteDataSource: BorrowerGroupRemoteDataSource,
    dateHelper: DateHelperWrapper,
    config: ConfigManager
): BorrowerGroupRepository = BorrowerGroupRepositoryImpl(
    remoteDataSource,
    dateHelper,
    config
)

/**
 * The three API proxies are passed by position into the Impl constructor, which must keep the
 * order group, borrower, restructure.
 */
private fun buildBorrowerGroupRemoteDataSource(
    groupKrakendService: GroupKrakendApi,
    borrowerService: BorrowerApi,
    restructureKrakendService: RestructureKrakendApi
) = BorrowerGroupRemoteDataSourceImpl(
    groupKrakendService,
    borrowerService,
    restructureKrakendService
)

/**
 * create<T>() is Retrofit's reified extension for create(T::class.java). It returns a proxy that
 * turns the interface's annotated methods into HTTP calls on the injected Retrofit's base URL.
 * This and the two builders below are public, unlike the others.
 */
fun buildGroupKrakendApi(retrofit: Retrofit): GroupKrakendApi = retrofit.create<GroupKrakendApi>()

fun buildBorrowerApi(retrofit: Retrofit): BorrowerApi = retrofit.create<BorrowerApi>()

fun buildRestructureKrakendApi(retrofit: Retrofit): RestructureKrakendApi =
    retrofit.create<RestructureKrakendApi>()

/**
 * All three management view models (restructure, schedule, moderator) take the same
 * MajelisManagementEventTracker type.
 */
private fun buildRestructureGroupViewModel(
    getBorrowerRestructureUseCase: GetBorrowerRestructureV2UseCase,
    createRestructureUseCase: CreateRestructureUseCase,
    eventTracker: MajelisManagementEventTracker
): RestructureGroupVm {
    return RestructureGroupVm(
        getBorrowerRestructureUseCase,
        createRestructureUseCase,
        eventTracker
    )
}

/**
 * The dropdown sheet reuses the GetGroupPagingUseCase singleton that also backs MajelisRevampVm.
 */
private fun buildSheetDropDownGroupViewModel(
    getGroupPagingUseCase: GetGroupPagingUseCase,
    getMenuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    changeRequestStatusEventTracker: ChangeRequestStatusEventTracker
): SheetSelectGroupVm {
    return SheetSelectGroupVm(
        getGroupPagingUseCase,
        getMenuMitraFilterUseCase,
        changeRequestStatusEventTracker
    )
}

/**
 * Combines mitra detail with a lookup of a single loan by id.
 */
private fun buildBottomSheetPreviousLoanVm(
    getDetailMitraUseCase: GetDetailMitraUseCase,
    getLoanByIdUseCase: GetLoanByIdUseCase,
): BottomSheetPreviousLoanVm {
    return BottomSheetPreviousLoanVm(
        getDetailMitraUseCase,
        getLoanByIdUseCase,
    )
}

/**
 * DetailGroupVm and MemberOfGroupVm are each built from the same shared GetDetailGroupUseCase.
 */
private fun buildDetailGroupVm(detailGroupUseCase: GetDetailGroupUseCase): DetailGroupVm =
    DetailGroupVm(
        detailGroupUseCase
    )

private fun buildMemberOfGroupVm(detailGroupUseCase: GetDetailGroupUseCase): MemberOfGroupVm =
    MemberOfGroupVm(
        detailGroupUseCase
    )

private fun buildScheduleUpdateViewModel(
    borrowerRepository: BorrowerGroupRepository,
    eventTracker: MajelisManagementEventTracker
): ScheduleUpdateViewModel {
    return ScheduleUpdateViewModel(
        borrowerRepository,
        eventTracker
    )
}

private fun buildModeratorUpdateViewModel(
    borrowerRepository: BorrowerGroupRepository,
    getDetailGroupUseCase: GetDetailGroupUseCase,
    eventTracker: MajelisManagementEventTracker
): ModeratorUpdateViewModel {
    return ModeratorUpdateViewModel(
        borrowerRepository,
        getDetailGroupUseCase,
        eventTracker
    )
}

/**
 * Callers pass the result to Koin when loading modules. Loading the same instance twice registers
 * its definitions again under the same keys.
 */
fun getBorrowerGroupModule(): Module {
    return koinModule
}
