/*
 * Registers the withdrawal feature's dependencies in a Koin module: one shared repository, shared
 * use cases that each take the dispatcher registered under the name "IoDispatchers", a named
 * detail-task factory, per-injection view models and a Retrofit-built API service.
 * getWithdrawalModule exposes the module for loading alongside modules that supply Retrofit and
 * that dispatcher.
 */
package com.elnera.tarikdana.di

import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.tarikdana.data.remote.service.WithdrawalKrakendApi
import com.elnera.tarikdana.domain.usecase.GetWithdrawalDetailTaskUseCase
import com.elnera.tarikdana.domain.usecase.GetWithdrawalFilteredTaskUseCase
import com.elnera.tarikdana.domain.usecase.GetWithdrawalTaskPrioUseCase
import com.elnera.tarikdana.domain.usecase.GetWithdrawalTaskUseCase
import com.elnera.tarikdana.helper.WithdrawalSheetDetailTaskFactory
import com.elnera.tarikdana.repositories.WithdrawalRepository
import com.elnera.tarikdana.repositories.WithdrawalRepositoryImpl
import com.elnera.tarikdana.ui.main.WithdrawalVm
import com.elnera.tarikdana.ui.task.TaskWithdrawalVm
import com.elnera.tarikdana.ui.taskdetail.SheetDetailWithdrawalVm
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each get() is resolved by type when the instance is first created, so every constructor
 * dependency must be registered in some loaded module or Koin fails at runtime.
 */
private val withdrawalModule = module {

    /*Repository*/
    single<WithdrawalRepository> { WithdrawalRepositoryImpl(get(), get(), get(), get()) }

    /*UseCase*/
    single { GetWithdrawalTaskUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetWithdrawalTaskPrioUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetWithdrawalFilteredTaskUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetWithdrawalDetailTaskUseCase(get(), get(), get(), get(), get(), get(named(
        "IoDispatchers"))) }

    /* Data Helper */
    single<SheetDetailTaskFactory>(named("tarikDanaDetailTask")) { WithdrawalSheetDetailTaskFactory() }

    /*ViewModel*/
    factory { TaskWithdrawalVm(get()) }
    // Factories give each injection a fresh view model instead of sharing one like the singles
    // above.
    factory { SheetDetailWithdrawalVm(get()) }
    factory { WithdrawalVm(get(), get(), get(), get()) }

    /*Retrofit*/
    factory {
        provideKrakendApi(get())
    }
    factory {
        provideKrakendApi(get())
    }
}

fun getWithdrawalModule(): Module = withdrawalModule

/**
 * Base URL and converters come from whichever Retrofit instance Koin injects.
 */
fun provideKrakendApi(
    retrofit: Retrofit,
): WithdrawalKrakendApi = retrofit.create(WithdrawalKrakendApi::class.java)
