/*
 * Covers the signed-in user and session: loading and saving the user and profile, password, OTP
 * and stored-credential handling, password change, and local preferences for push, analytics and
 * last sync time. Most reads return an Either with a SuperAppFailure on the left, while the
 * setters, saveUser and saveCredentials return nothing and report no failure.
 */
package com.elnera.superapp.domain.repository

import androidx.lifecycle.LiveData
import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.model.UserDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.security.GeneralSecurityException
import org.threeten.bp.LocalDateTime

/**
 * [UserRepository] is an interface that handles user and session data.
 */
@Instrumented
interface UserRepository {

    suspend fun getCurrentUser(): Either<SuperAppFailure, User?>

    fun isPushEnabled(): Either<SuperAppFailure, Boolean>

    fun setPushEnabled(enabled: Boolean)

    fun isAnalyticsEnabled(): Either<SuperAppFailure, Boolean>

    fun setAnalyticsEnabled(enabled: Boolean)

    fun getLastSyncTime(): Either<SuperAppFailure, LocalDateTime?>

    /**
     * Failures can surface two ways, as a Left or as a thrown IOException or
     * GeneralSecurityException, so callers need both handling paths.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun getSecureToken(): Either<SuperAppFailure, String>

    fun getUserName(): String

    suspend fun loginWithPassword(
        username: String,
        password: String
    ): Either<SuperAppFailure, TokenKeycloakResponse>

    /**
     * The return type is doubly nullable: the LiveData itself may be null, and so may the User it
     * holds.
     */
    fun observeUser(userId: Int): LiveData<User?>?

    suspend fun changePassword(
        token: String,
        refreshToken: String
    ): Either<SuperAppFailure, Unit>

    suspend fun getUserProfile(): Either<SuperAppFailure, BaseDomain<UserDomain>>

    fun checkUserExists(email: String, username: String, phone: String): Either<SuperAppFailure, Boolean>

    suspend fun saveUser(user: UserDomain)

    suspend fun loginWithOtp(
        username: String,
        otp: String
    ): Either<SuperAppFailure, TokenKeycloakResponse>

    fun saveCredentials(username: String, password: String)
}
