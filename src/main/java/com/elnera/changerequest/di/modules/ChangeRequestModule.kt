/*
 * Builds a Koin module that wires the change request feature from a Retrofit instance up to three
 * view models. Retrofit yields the API interface, which feeds the remote data source, then the
 * repository, then the use cases (which also take the IO dispatcher), and finally the view models.
 * Each definition pulls its inputs from the container with scope.get. View models are factory
 * definitions, so every request builds a new instance, while use cases, repository, data source
 * and the event tracker are singles shared for the container's lifetime. Resolution is lazy, so
 * definition order inside the module block does not matter, but every fetched type must be
 * registered in some loaded module.
 */
package com.elnera.changerequest.di.modules

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.tracker.status.ChangeRequestStatusEventTracker
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.changerequest.data.remote.apiservice.ChangeRequestKrakendApi
import com.elnera.changerequest.data.remote.datasource.ChangeRequestRemoteDataSource
import com.elnera.changerequest.data.remote.datasource.ChangeRequestRemoteDataSourceImpl
import com.elnera.changerequest.data.repository.ChangeRequestRepositoryImpl
import com.elnera.changerequest.domain.repository.ChangeRequestRepository
import com.elnera.changerequest.domain.usecase.GetAssigneeIdsForChangeRequestUseCase
import com.elnera.changerequest.domain.usecase.GetDetailRestructureUseCase
import com.elnera.changerequest.domain.usecase.GetTasksCRCountUseCase
import com.elnera.changerequest.domain.usecase.GetTasksCRPagingUseCase
import com.elnera.changerequest.domain.usecase.GetTasksCRUseCase
import com.elnera.changerequest.domain.usecase.UpdateStatusRestructureUseCase
import com.elnera.changerequest.presentation.ChangeRequestViewModel
import com.elnera.changerequest.presentation.detail.restructure.DetailRestructureViewModel
import com.elnera.changerequest.presentation.home.ChangeRequestHomeViewModel
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Resolves both repositories and the dispatcher registered under the exact qualifier
 * IoDispatchers; if nothing is registered under that name, Koin's get throws on first resolution
 * instead of falling back to an unnamed dispatcher.
 */
private fun createGetAssigneeIdsUseCase(scope: Scope, parameters: ParametersHolder): GetAssigneeIdsForChangeRequestUseCase {
    val filterRepository = scope.get<FilterRepository>()
    val userRepository = scope.get<UserRepositoryPublic>()
    val dispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    return GetAssigneeIdsForChangeRequestUseCase(filterRepository, userRepository, dispatcher)
}

/**
 * Takes the singleton repository, the same instance the paging, count and restructure use cases
 * receive, so all of them reach one remote data source.
 */
private fun createGetTasksCRUseCase(scope: Scope, parameters: ParametersHolder): GetTasksCRUseCase {
    val changeRequestRepository = scope.get<ChangeRequestRepository>()
    val dispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    return GetTasksCRUseCase(changeRequestRepository, dispatcher)
}

private fun createGetTasksCRPagingUseCase(scope: Scope, parameters: ParametersHolder): GetTasksCRPagingUseCase {
    val changeRequestRepository = scope.get<ChangeRequestRepository>()
    val dispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    return GetTasksCRPagingUseCase(changeRequestRepository, dispatcher)
}

private fun createGetTasksCRCountUseCase(scope: Scope, parameters: ParametersHolder): GetTasksCRCountUseCase {
    val changeRequestRepository = scope.get<ChangeRequestRepository>()
    val dispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    return GetTasksCRCountUseCase(changeRequestRepository, dispatcher)
}

/**
 * The home view model gets the non-paged task use case, while the list view model below gets the
 * paging and count use cases; both share the single assignee ids use case.
 */
private fun createChangeRequestHomeViewModel(scope: Scope, parameters: ParametersHolder): ChangeRequestHomeViewModel {
    val getAssigneeIdsUseCase = scope.get<GetAssigneeIdsForChangeRequestUseCase>()
    val getTasksCRUseCase = scope.get<GetTasksCRUseCase>()
    val configManager = scope.get<ConfigManager>()
    val getCurrentUserLoginUseCase = scope.get<GetCurrentUserLoginUseCase>()
    val changeRequestStatusEventTracker = scope.get<ChangeRequestStatusEventTracker>()
    return ChangeRequestHomeViewModel(getAssigneeIdsUseCase, getTasksCRUseCase, configManager, getCurrentUserLoginUseCase, changeRequestStatusEventTracker)
}

private fun createChangeRequestViewModel(scope: Scope, parameters: ParametersHolder): ChangeRequestViewModel {
    val getAssigneeIdsUseCase = scope.get<GetAssigneeIdsForChangeRequestUseCase>()
    val getTasksCRPagingUseCase = scope.get<GetTasksCRPagingUseCase>()
    val getTasksCRCountUseCase = scope.get<GetTasksCRCountUseCase>()
    val configManager = scope.get<ConfigManager>()
    val changeRequestStatusEventTracker = scope.get<ChangeRequestStatusEventTracker>()

    return ChangeRequestViewModel(
        getAssigneeIdsUseCase,
        getTasksCRPagingUseCase,
        getTasksCRCountUseCase,
        configManager,
        changeRequestStatusEventTracker
    )
}

private fun createGetDetailRestructureUseCase(scope: Scope, parameters: ParametersHolder): GetDetailRestructureUseCase {
    val changeRequestRepository = scope.get<ChangeRequestRepository>()
    val dispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    return GetDetailRestructureUseCase(changeRequestRepository, dispatcher)
}

/**
 * Besides the repository, this use case depends on the current-login use case, which the detail
 * view model also receives directly.
 */
private fun createUpdateStatusRestructureUseCase(scope: Scope, parameters: ParametersHolder): UpdateStatusRestructureUseCase {
    val getCurrentUserLoginUseCase = scope.get<GetCurrentUserLoginUseCase>()
    val changeRequestRepository = scope.get<ChangeRequestRepository>()
    val dispatcher = scope.get<CoroutineDispatcher>(named("IoDispatchers"))
    return UpdateStatusRestructureUseCase(getCurrentUserLoginUseCase, changeRequestRepository, dispatcher)
}


/**
 * Resolving the two restructure use cases here triggers their single definitions, which in turn
 * build the repository, data source and API on first use.
 */
private fun createDetailRestructureViewModel(scope: Scope, parameters: ParametersHolder): DetailRestructureViewModel {
    val getCurrentUserLoginUseCase = scope.get<GetCurrentUserLoginUseCase>()
    val getDetailRestructureUseCase = scope.get<GetDetailRestructureUseCase>()
    val updateStatusRestructureUseCase = scope.get<UpdateStatusRestructureUseCase>()
    val changeRequestStatusEventTracker = scope.get<ChangeRequestStatusEventTracker>()

    return DetailRestructureViewModel(
        getCurrentUserLoginUseCase = getCurrentUserLoginUseCase,
        getDetailRestructureUseCase = getDetailRestructureUseCase,
        updateStatusRestructureUseCase = updateStatusRestructureUseCase,
        changeRequestStatusEventTracker = changeRequestStatusEventTracker,
    )
}

/**
 * Registered as a factory, so each resolution calls retrofit.create and makes a new proxy; since
 * its only consumer here is the single data source, that happens once per container.
 */
private fun provideChangeRequestKrakendApi(scope: Scope, parameters: ParametersHolder): ChangeRequestKrakendApi {
    val retrofit = scope.get<Retrofit>()
    return createChangeRequestKrakendApi(retrofit)
}

/**
 * The implementation is returned as the interface type, which is the key the repository definition
 * looks up.
 */
private fun createChangeRequestRemoteDataSource(scope: Scope, parameters: ParametersHolder): ChangeRequestRemoteDataSource {
    val changeRequestKrakendApi = scope.get<ChangeRequestKrakendApi>()
    return ChangeRequestRemoteDataSourceImpl(changeRequestKrakendApi)
}

private fun provideChangeRequestRepository(scope: Scope, parameters: ParametersHolder): ChangeRequestRepository {
    val changeRequestRemoteDataSource = scope.get<ChangeRequestRemoteDataSource>()
    return ChangeRequestRepositoryImpl(changeRequestRemoteDataSource)
}

/**
 * Fetches the AnalyticsManager registered under the name collectiveAnalytics rather than an
 * unqualified one; as a single, the tracker and its manager are reused wherever it is injected.
 */
private fun createChangeRequestEventTracker(scope: Scope, parameters: ParametersHolder): ChangeRequestEventTracker {
    val collectiveAnalyticsManager = scope.get<AnalyticsManager>(named("collectiveAnalytics"))
    val dateHelperWrapper = scope.get<DateHelperWrapper>()
    return ChangeRequestEventTracker(collectiveAnalyticsManager, dateHelperWrapper)
}

/**
 * Held in a private val so every call to getChangeRequestModule returns this one module object.
 */
private val changeRequestModule = module {
    // Inside each definition lambda, this is the resolving Scope and it is the ParametersHolder,
    // both passed straight to the builder functions.
    factory(
        definition = {
            createChangeRequestHomeViewModel(this, it)
        }
    )

    factory(
        definition = {
            createChangeRequestViewModel(this, it)
        }
    )

    factory(
        definition = {
            createDetailRestructureViewModel(this, it)
        }
    )

    // A single is built lazily on the first request and cached, so every view model instance
    // shares the same use case.
    single {
        createGetAssigneeIdsUseCase(this, it)
    }

    single {
        createGetTasksCRUseCase(this, it)
    }

    single {
        createGetTasksCRPagingUseCase(this, it)
    }

    single {
        createGetDetailRestructureUseCase(this, it)
    }

    single {
        createUpdateStatusRestructureUseCase(this, it)
    }

    single {
        createGetTasksCRCountUseCase(this, it)
    }

    // The explicit type argument registers the definition under the ChangeRequestRepository
    // interface, matching the type that every use case builder requests.
    single<ChangeRequestRepository> {
        provideChangeRequestRepository(this, it)
    }

    single<ChangeRequestRemoteDataSource> {
        createChangeRequestRemoteDataSource(this, it)
    }

    single {
        createChangeRequestEventTracker(this, it)
    }

    // Factory, so any other get of the API type elsewhere would produce a separate Retrofit proxy.
    factory {
        provideChangeRequestKrakendApi(this, it)
    }
}

fun getChangeRequestModule(): Module {
    return changeRequestModule
}

/**
 * Retrofit builds a dynamic proxy from the annotated interface, so base URL, client and converters
 * all come from the supplied Retrofit instance.
 */
fun createChangeRequestKrakendApi(retrofit: Retrofit): ChangeRequestKrakendApi {
    return retrofit.create(ChangeRequestKrakendApi::class.java)
}
