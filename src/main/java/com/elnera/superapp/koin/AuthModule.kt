/*
 * Wires the authentication feature into Koin: one repository implementation bound to its
 * interface, login, OTP, password and biometric use cases built on it, and the screen ViewModels
 * that consume those use cases. Use cases are registered as singletons, so every ViewModel that
 * resolves one shares the same instance, while each ViewModel request builds a fresh object. Many
 * dependencies, such as the preferences, the remote data source, the dispatcher and the trackers,
 * are not declared here, so this module only resolves when loaded together with modules that
 * provide them. The definitions are lazy, so an unresolvable dependency surfaces as an exception
 * only when its first consumer is requested.
 */
package com.elnera.superapp.koin

import com.elnera.analytics.tracker.status.LoginStatusEventTracker
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.AuthPreferences
import com.elnera.common.userdata.BiometricPreferences
import com.elnera.common.userdata.OtpLoginPreferences
import com.elnera.common.userdata.OtpPreferences
import com.elnera.superapp.data.remote.datasource.AuthRemoteDataSource
import com.elnera.superapp.data.repository.AuthenticationRepositoryImpl
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.elnera.superapp.domain.repository.UserRepository
import com.elnera.superapp.domain.usecase.GetDataAgentUseCase
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCase
import com.elnera.superapp.domain.usecase.SaveTokenKeycloakUseCase
import com.elnera.superapp.domain.usecase.SaveUserKeycloakUseCase
import com.elnera.superapp.domain.usecase.auth.CheckIs2faEnabledUseCase
import com.elnera.superapp.domain.usecase.auth.CheckOtpLockedUseCase
import com.elnera.superapp.domain.usecase.auth.CheckOtpLoginLockedUseCase
import com.elnera.superapp.domain.usecase.auth.CheckUsernameUseCase
import com.elnera.superapp.domain.usecase.auth.CreatePasswordUseCase
import com.elnera.superapp.domain.usecase.auth.GenerateOtpUseCase
import com.elnera.superapp.domain.usecase.auth.LoginGenerateOtpUseCase
import com.elnera.superapp.domain.usecase.auth.LoginPasswordUseCase
import com.elnera.superapp.domain.usecase.auth.LoginWithOtpUseCase
import com.elnera.superapp.domain.usecase.auth.VerifyOtpUseCase
import com.elnera.superapp.domain.usecase.biometric.ActivateBiometricUseCase
import com.elnera.superapp.domain.usecase.biometric.CheckIsBiometricActivatedV2UseCase
import com.elnera.superapp.domain.usecase.biometric.SetBiometricExpiredShowingUseCase
import com.elnera.superapp.domain.usecase.biometric.ShouldShowBiometricPromptUseCase
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.helper.BiometricHelper
import com.elnera.superapp.helper.LoginRevampEventTracker
import com.elnera.superapp.ui.auth.login.LoginEmployeeIdViewModel
import com.elnera.superapp.ui.auth.login.LoginPasswordViewModel
import com.elnera.superapp.ui.auth.otp.OtpViewModel
import com.elnera.superapp.ui.auth.password.ChangePasswordViewModel
import com.elnera.superapp.ui.auth.password.CreatePasswordViewModel
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Kept private and reachable only through getAuthModule. Declaration order inside the block does
 * not matter, because each get is resolved only when an instance is requested.
 */
private val authModule = module {

    //Repo

    single<AuthenticationRepository> {
        // Bound under the interface type, so consumers must ask for AuthenticationRepository; a
        // request for AuthenticationRepositoryImpl itself finds no definition. Arguments are
        // positional, so their order must match the constructor's parameter order.
        AuthenticationRepositoryImpl(
            get<AuthRemoteDataSource>(),
            get<OtpPreferences>(),
            get<OtpLoginPreferences>(),
            get<BiometricPreferences>(),
            get<AuthPreferences>()
        )
    }

    //UseCase

    single {
        // The qualifier string must match exactly the name the dispatcher was registered under.
        // The dispatcher's type is inferred from this constructor parameter, and a mismatch in
        // either name or type makes resolution fail.
        LoginGenerateOtpUseCase(
            get<AuthenticationRepository>(),
            get<DateHelperWrapper>(),
            get(named("IoDispatchers"))
        )
    }

    single {
        LoginWithOtpUseCase(
            get<AuthenticationRepository>(),
            get(named("IoDispatchers"))
        )
    }

    single {
        CheckIs2faEnabledUseCase(
            get<AuthenticationRepository>(),
            get(named("IoDispatchers"))
        )
    }

    // Reads the OTP login lock state straight from OtpLoginPreferences rather than through the
    // repository, so building it does not require AuthRemoteDataSource.
    single {
        CheckOtpLoginLockedUseCase(get<OtpLoginPreferences>(), get(named("IoDispatchers")))
    }

    // androidApplication() requires the Application context to have been given to Koin at startup;
    // without it, this definition throws when first resolved. The same holds for the other use
    // cases below that take it.
    single {
        CheckUsernameUseCase(
            get<AuthenticationRepository>(),
            get<LogoutKeycloakUseCase>(),
            androidApplication(),
            get(named("IoDispatchers"))
        )
    }

    single {
        LoginPasswordUseCase(
            get<UserRepository>(),
            get(named("IoDispatchers"))
        )
    }

    single {
        GenerateOtpUseCase(
            get<AuthenticationRepository>(),
            get<DateHelperWrapper>(),
            androidApplication(),
            get(named("IoDispatchers"))
        )
    }

    single {
        VerifyOtpUseCase(
            get<AuthenticationRepository>(),
            get<Gson>(),
            androidApplication(),
            get(named("IoDispatchers"))
        )
    }

    single {
        CreatePasswordUseCase(
            get<AuthenticationRepository>(),
            androidApplication(),
            get(named("IoDispatchers"))
        )
    }

    single {
        CheckOtpLockedUseCase(
            get<OtpPreferences>(),
            get(named("IoDispatchers"))
        )
    }

    single {
        ShouldShowBiometricPromptUseCase(get<AuthenticationRepository>())
    }

    single {
        SetBiometricExpiredShowingUseCase(get<AuthenticationRepository>())
    }

    // Needs both repositories, so resolving it also builds AuthenticationRepositoryImpl if nothing
    // has requested that repository yet.
    single {
        ActivateBiometricUseCase(
            get<AuthenticationRepository>(),
            get<UserRepository>(),
            get(named("IoDispatchers"))
        )
    }

    single {
        CheckIsBiometricActivatedV2UseCase(
            get<AuthenticationRepository>(),
            get<BiometricHelper>()
        )
    }

    //ViewModel

    factory {
        // Declared with factory, so each resolution creates a new ViewModel, while the use cases
        // it receives are the shared singletons declared above.
        LoginEmployeeIdViewModel(
            get<CheckUsernameUseCase>(),
            get<CheckIsBiometricActivatedV2UseCase>(),
            get<GetDataAgentUseCase>(),
            get<SaveUserKeycloakUseCase>(),
            get<CheckOtpLoginLockedUseCase>(),
            get<LoginStatusEventTracker>(),
            get<AppGeneralEventTracker>()
        )
    }

    factory {
        LoginPasswordViewModel(
            get<CheckIs2faEnabledUseCase>(),
            get<LoginPasswordUseCase>(),
            get<LoginGenerateOtpUseCase>(),
            get<SaveTokenKeycloakUseCase>(),
            get<GetDataAgentUseCase>(),
            get<LogoutKeycloakUseCase>(),
            get<SaveUserKeycloakUseCase>(),
            get<AppGeneralEventTracker>(),
            get<LoginRevampEventTracker>(),
            get<LoginStatusEventTracker>(),
        )
    }

    // Takes the login-specific OTP use cases, the GenerateOtpUseCase and VerifyOtpUseCase pair,
    // and both lock checks. Its thirteen arguments must stay in constructor order.
    factory {
        OtpViewModel(
            get<LoginGenerateOtpUseCase>(),
            get<LoginWithOtpUseCase>(),
            get<SaveTokenKeycloakUseCase>(),
            get<GetDataAgentUseCase>(),
            get<SaveUserKeycloakUseCase>(),
            get<LogoutKeycloakUseCase>(),
            get<CheckOtpLockedUseCase>(),
            get<CheckOtpLoginLockedUseCase>(),
            get<GenerateOtpUseCase>(),
            get<VerifyOtpUseCase>(),
            get<LoginRevampEventTracker>(),
            get<LoginStatusEventTracker>(),
            get<AppGeneralEventTracker>(),
        )
    }

    factory {
        CreatePasswordViewModel(
            get<CreatePasswordUseCase>(),
            get<LoginStatusEventTracker>()
        )
    }

    // Shares the CheckOtpLockedUseCase singleton with OtpViewModel, so both read the same
    // OtpPreferences-backed lock state.
    factory {
        ChangePasswordViewModel(get<CheckOtpLockedUseCase>())
    }


}

/**
 * Returns the same Module object on every call rather than building a new one. It is the only way
 * code outside this file can reach the module.
 */
fun getAuthModule(): Module = authModule
