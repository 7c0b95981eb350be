/*
 * Declares the local auth contract: current-user lookup and saving, tokens, password, and
 * onboarding and biometric flags. AuthLocalDataSourceImpl serves it from Room and several
 * preference stores.
 */
package com.elnera.superapp.data.local.datasource

import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.superapppublic.data.local.entity.User
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.security.GeneralSecurityException

// Auth local data source interface
@Instrumented
interface AuthLocalDataSource {
    suspend fun getCurrentUser(): User?
    fun getAccessToken(): String
    fun setOnBoardingShown(shown: Boolean)
    fun getUserType(): Int
    fun getIdToken(): String
    fun setOnBoardingCompleted(shown: Boolean)
    fun getLastUserId(): String?
    fun getFullName(): String

    /**
     * Callers must handle both IOException and GeneralSecurityException when the stored password
     * cannot be read or decrypted.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun getPassword(): String

    fun getUserLevel(): Int

    fun saveTokens(
        token: String,
        refreshToken: String,
        idToken: String
    )

    fun getUserManagerPreferences(): UserManagerPreferences

    fun isOnBoardingShown(): Boolean?
    fun isBiometricEnabled(): Boolean?
    suspend fun getAreaIdForUser(): Int?
    suspend fun getBranchIdForUser(): Int?
    suspend fun saveUserKeycloak(user: User)
}
