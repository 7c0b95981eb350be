/*
 * Declares the signed-in user's stored profile, credentials and per-user flags: identity and
 * contact fields, tokens, role and status, branch and area data, and settings such as the blur
 * threshold. All getters return non-null values except getUserType and getPreviousUserId. Several
 * reset operations are declared (resetUserProfile, clearUserSession, clear, clearUserToken and
 * clearRefreshToken), and the interface does not state which fields each one removes.
 */
package com.elnera.common.userdata

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface UserManagerPreferences {
    fun getFullName(): String
    fun setFullName(name: String)

    fun getNickname(): String
    fun setNickname(nickname: String)

    fun getAvatarUrl(): String
    fun setAvatarUrl(avatarUrlProfile: String)

    fun getUserId(): Int
    fun setUserId(userId: Int)

    fun getPhone(): String
    fun setPhone(phone: String)

    fun getEmail(): String
    fun setEmail(email: String)

    /**
     * Declared separately from CommonPreferences.getLanguage, so the two interfaces carry their
     * own language value.
     */
    fun getLanguage(): String
    fun setLanguage(language: String)

    fun setUserToken(userToken: String)

    fun getAccessToken(): String
    fun setAccessToken(accessToken: String)

    fun getRefreshToken(): String
    fun setRefreshToken(refreshToken: String)

    fun getRole(): String
    fun setRole(role: String)

    fun getUserStatus(): Int
    fun setUserStatus(userStatus: Int)

    fun setTermsAccepted(isTermsAccepted: Boolean)
    fun isTermsAccepted(): Boolean

    fun setFirstLogin(isFirstLogin: Boolean)
    fun isFirstLogin(): Boolean

    fun setLoggedIn(isLoggedIn: Boolean)
    fun isLoggedIn(): Boolean

    fun setUserType(userType: Int?)
    fun getUserType(): Int?

    fun resetUserProfile()
    fun clearUserSession()

    fun setBranchName(name: String)

    /**
     * Branch code can be written but has no getter, unlike branch name.
     */
    fun setBranchCode(code: String)

    fun clear()

    fun setUserUuid(value: String)
    fun getUserToken(): String
    fun clearUserToken()
    fun clearRefreshToken()
    fun setIdToken(value: String)
    fun setUsername(value: String)
    fun getUsername(): String
    /**
     * getPassword has no matching setter in this interface.
     */
    fun getPassword(): String
    fun setEmployeeId(value: String)
    fun getEmployeeId(): String
    fun getBranchName(): String
    /**
     * Area and region names can be written here but have no getters.
     */
    fun setAreaName(value: String)
    fun setRegionName(value: String)
    fun setPreviousUserId(userId: Int?)
    fun getPreviousUserId(): Int?
    fun setBlurThreshold(value: Int)
    fun getBlurThreshold(): Int
    fun setForceFetchCompleted(b: Boolean)
    fun isForceFetchCompleted(): Boolean
    fun setDefaultMiscDataDownloaded(b: Boolean)
    fun isDefaultMiscDataDownloaded(): Boolean
    fun setTokenExpired(expired: Boolean)
    fun isTokenExpired(): Boolean
}
