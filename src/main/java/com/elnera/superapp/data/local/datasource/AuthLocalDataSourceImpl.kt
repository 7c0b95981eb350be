/*
 * Keeps the signed-in user's local state using Room DAOs for users, tasks, surveys and uks, plus
 * several preference stores, and serves it through two auth data source interfaces.
 * saveUserKeycloak is the write path. On a user switch it clears the previous user's tasks,
 * surveys and uks, then stores the user row, drops stale biometric data and copies profile fields
 * into UserManagerPreferences. getCurrentUser reads back the id saved there to find the Room row.
 * Most getters pass through to a single preference call.
 */
package com.elnera.superapp.data.local.datasource

import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.BiometricPreferences
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.OnBoardingFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.local.room.UserDao
import com.elnera.superapp.utils.EncryptionKey
import com.elnera.superapppublic.data.local.datasource.AuthLocalDataSourcePublic
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.local.room.UkDao
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.UUID

// Implementation of Auth local data source
@Instrumented
class AuthLocalDataSourceImpl(
    private val userDao: UserDao,
    private val taskDao: TaskDao,
    private val surveyDao: SurveyDao,
    private val ukDao: UkDao,
    private val userPreferences: CommonPreferences,
    private val dateHelperWrapper: DateHelperWrapper,
    private val encryptionKey: EncryptionKey,
    private val userManagerPreferences: UserManagerPreferences,
    private val onBoardingFlagPreferences: OnBoardingFlagPreferences,
    private val biometricPreferences: BiometricPreferences
) : AuthLocalDataSource, AuthLocalDataSourcePublic {


    /**
     * Uses the id that saveUserKeycloak stored with setUserId, read through getUserType, as the
     * Room key; returns null when no row matches.
     */
    override suspend fun getCurrentUser(): User? {
        val userId = getUserType()
        return userDao.getUserById(userId)
    }

    /**
     * Returns the device id from common preferences, or an empty string when none is stored.
     */
    override fun getAccessToken(): String {
        return userPreferences.getDeviceId() ?: ""
    }

    /**
     * Writes the same onboarding-completed flag as setOnBoardingCompleted, so either call has the
     * same effect.
     */
    override fun setOnBoardingShown(shown: Boolean) {
        onBoardingFlagPreferences.setOnBoardingCompleted(shown)
    }

    override fun getUserType(): Int {
        return userManagerPreferences.getUserId()
    }

    /**
     * Returns the branch name that saveUserKeycloak stores.
     */
    override fun getIdToken(): String {
        return userManagerPreferences.getBranchName()
    }

    /**
     * Writes the home onboarding flag that isBiometricEnabled reads.
     */
    override fun setOnBoardingCompleted(shown: Boolean) {
        onBoardingFlagPreferences.setOnBoardingCompleted(shown)
    }

    /**
     * Returns the FCM token from common preferences; a null value passes straight through.
     */
    override fun getLastUserId(): String? {
        return userPreferences.getFcmToken()
    }

    override fun getFullName(): String {
        return userManagerPreferences.getFullName()
    }

    /**
     * Decrypts the value stored under the password key with the "KEY_PASSWORD" alias; may throw
     * if decryption fails.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getPassword(): String {
        // Decrypt the stored password
        return encryptionKey.decrypt(userManagerPreferences.getPassword(), "KEY_PASSWORD")
    }


    /**
     * Does nothing when no current user is found; otherwise it sets a new expiry string and writes
     * the row back through suspendInsert.
     */
    suspend fun updatePasswordExpiryDate() {
        val user = getCurrentUser() ?: return
        user.passwordExpiryDate = dateHelperWrapper.createOffsetDateTime(0, 3, 0).toString()
        userDao.suspendInsert(user)
    }


    override fun getUserLevel(): Int {
        return userManagerPreferences.getUserStatus()
    }

    override fun saveTokens(token: String, refreshToken: String, idToken: String) {
        // Save tokens to shared preferencesHelper
        userManagerPreferences.setAccessToken(token)
        userManagerPreferences.setRefreshToken(refreshToken)
        userManagerPreferences.setIdToken(idToken)
        // Every token save also resets terms-accepted to false.
        userManagerPreferences.setTermsAccepted(false)
    }

    override fun getUserManagerPreferences(): UserManagerPreferences {
        return userManagerPreferences
    }

    /**
     * Reports the permission-granted flag, not the onboarding flag written by setOnBoardingShown.
     */
    override fun isOnBoardingShown(): Boolean {
        return onBoardingFlagPreferences.isPermissionGranted()
    }

    override fun isBiometricEnabled(): Boolean {
    return  onBoardingFlagPreferences.isOnBoardingCompleted()

    }

    /**
     * The elvis fallback turns a null active-user count into -1, so this never actually returns
     * null.
     */
    override suspend fun getAreaIdForUser(): Int? {
        return userDao.countActiveUsers() ?: -1
    }

    /**
     * Same pattern with the total user count: a null count becomes -1.
     */
    override suspend fun getBranchIdForUser(): Int? {
        return userDao.countUsers() ?: -1

    }

    override suspend fun saveUserKeycloak(user: User) {
        // This must be read before setUserType overwrites it below, or the check would always
        // match the incoming user. Example: stored 5 and incoming 7 clears data; stored 0 or
        // stored 5 again keeps it.
        val currentUserId: Int? = userManagerPreferences.getUserType()

        // Clear local tasks, surveys and uks if a different user logs in
        if (user.id != currentUserId && currentUserId != 0) {
            // A null stored id also passes the 0 test, so data is cleared unless the incoming id
            // is null as well.
            taskDao.deleteAllTasks()
            surveyDao.deleteAllSurveys()
            ukDao.clearUks()
        }

        // Save user to Room

        userDao.suspendInsert(user)

        // Check if user is different from the stored biometric user
        val currentBiometricUser: String? = biometricPreferences.getBiometricKey()
        // Compares against the username the biometric key belongs to; two null values count as
        // equal and keep the biometric data.
        if (user.username != currentBiometricUser){
            // If user is different, remove biometric data old user
            biometricPreferences.setBiometricEnabled(false)
            biometricPreferences.clearBiometricData()
        }

        // Save user data to SharedPreferences
        userManagerPreferences.setUserType(user.id)
        // The same id goes into both user type and user id, and later logins and getCurrentUser
        // read it back.
        userManagerPreferences.setUserId(user.id.toIntOrZero())
        // Missing profile fields are saved as empty strings, so no value from the previous user
        // survives.
        userManagerPreferences.setRole(user.role ?: "")
        userManagerPreferences.setUsername(user.username ?: "")
        userManagerPreferences.setBranchName(user.branchName ?: "")
        userManagerPreferences.setAvatarUrl(user.picUrl ?: "")
        userManagerPreferences.setEmployeeId(user.employeeId ?: "")
        userManagerPreferences.setFullName(user.fullname ?: "")
        // A new random UUID is generated on every save, even when the same user logs in again.
        userManagerPreferences.setUserUuid(UUID.randomUUID().toString())
        userManagerPreferences.setAreaName(user.areaName ?: "")
        userManagerPreferences.setRegionName(user.regionName ?: "")
        // Stores the current time string under the common preferences refresh-token key.
        userPreferences.setRefreshToken(dateHelperWrapper.getNowString())
    }


}
