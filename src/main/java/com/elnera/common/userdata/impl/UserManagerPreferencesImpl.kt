/*
 * Persists the signed-in user's identity, tokens, profile, branch details and state flags as
 * entries in the injected SharedPreferences, mostly through SharedPreferencesUtils. Each setter
 * that has a matching field writes both the field and the stored entry. Every getter except
 * getPreviousUserId reads the stored entry, so a later read reflects the preferences rather than
 * this instance's memory. String getters turn a null result into "". Three reset methods remove
 * different key groups (clear, resetUserProfile and clearUserSession), each through one editor
 * closed by apply().
 */
package com.elnera.common.userdata.impl

import android.content.SharedPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SharedPreferencesUtils

/**
 * Every key below lives in the one SharedPreferences passed in, so two instances over the same
 * preferences see each other's stored writes but not each other's fields.
 */
class UserManagerPreferencesImpl(private val preferences: SharedPreferences) :
    UserManagerPreferences {
    /**
     * Keys under which each value is stored; renaming a string leaves values already saved under
     * the old key unreachable by these methods.
     */
    companion object {
        private const val PREF_USER_UUID = "pref_user_uuid"
        private const val PREF_ID_TOKEN = "pref_current_user_id_token"
        private const val PREF_TOKEN = "pref_current_user_token"
        private const val PREF_TOKEN_REFRESH = "pref_current_user_token_refresh"
        private const val PREF_USER_ID = "pref_current_user_id"
        private const val PREF_BRANCH_ID = "pref_current_branch_id"
        private const val PREF_BRANCH_NAME = "pref_current_branch_name"
        private const val PREF_AREA_NAME = "pref_current_area_name"
        private const val PREF_FULL_NAME = "pref_current_full_name"
        private const val PREF_REGION_NAME = "pref_current_region_name"
        private const val PREF_ROLE = "pref_current_role"
        private const val PREF_AVATAR_URL = "pref_current_pic_url"
        private const val PREF_USERNAME = "pref_current_username"
        private const val PREF_PASSWORD = "pref_current_password"
        private const val PREF_EMPLOYEE_ID = "pref_current_employee_id"
        private const val PREF_PREVIOUS_USER_ID = "pref_previous_user_id"
        private const val PREF_FORCE_FETCH_COMPLETED = "pref_completed_force_fetching_after_login"
        private const val PREF_BLUR_THRESHOLD = "pref_current_blur_threshold"
        private const val PREF_DEFAULT_MISC_DATA_DOWNLOADED = "pref_current_is_done_set_default_downloaded_misc_data_v2"
        private const val PREF_EXPIRED_TOKEN = "pref_expired_token"
        private const val PREF_NICKNAME = "pref_current_nickname"
        private const val PREF_PHONE = "pref_current_phone"
        private const val PREF_EMAIL = "pref_current_email"
        private const val PREF_LANGUAGE = "pref_current_language"
        private const val PREF_USER_STATUS = "pref_current_user_status"
        private const val PREF_TERMS_ACCEPTED = "pref_terms_accepted"
        private const val PREF_FIRST_LOGIN = "pref_first_login"
        private const val PREF_LOGGED_IN = "pref_logged_in"
        private const val PREF_USER_TYPE = "pref_current_user_type"
        private const val PREF_BRANCH_CODE = "pref_current_branch_code"
    }

    // In-memory copies of the values last written through this instance
    private var currentUserId: Int = 0
    private var currentUserToken: String = ""
    private var currentBranchName: String = ""
    private var currentAreaName: String = ""
    private var currentRegionName: String = ""
    private var currentUserUuid: String = ""
    private var expiredToken: Boolean = false
    private var defaultMiscDataDownloaded: Boolean = false
    private var forceFetchCompleted: Boolean = false
    private var currentUsername: String = ""
    private var currentRole: String = ""
    private var currentAvatarUrl: String = ""
    /**
     * Nullable, so an explicit setPreviousUserId(null) and the untouched start look the same, and
     * in both cases getPreviousUserId falls back to the stored entry.
     */
    private var previousUserId: Int? = null
    private var currentEmployeeId: String = ""
    private var currentFullName: String = ""
    private var blurThreshold: Int = 0
    private var currentIdToken: String = ""
    private var currentRefreshToken: String = ""

    override fun setUserUuid(value: String) {
        currentUserUuid = value
        SharedPreferencesUtils.setString(preferences, PREF_USER_UUID, value)
    }

    /**
     * getUserId reads the stored entry, not currentUserId, so it also sees a value written by
     * another instance over the same preferences.
     */
    override fun setUserId(userId: Int) {
        currentUserId = userId
        SharedPreferencesUtils.setInt(preferences, PREF_USER_ID, userId)
    }

    /**
     * Returns whatever SharedPreferencesUtils.getInt yields for this key, including its fallback
     * when nothing was stored.
     */
    override fun getUserId(): Int {
        return SharedPreferencesUtils.getInt(preferences, PREF_USER_ID)
    }

    override fun setUserToken(value: String) {
        currentUserToken = value
        SharedPreferencesUtils.setString(preferences, PREF_TOKEN, value)
    }

    /**
     * A null from getStringWithPrefix becomes "", so callers cannot tell a missing token from one
     * saved as an empty string.
     */
    override fun getUserToken(): String {
        return SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_TOKEN) ?: ""
    }

    /**
     * Removes only the access token; the refresh token, the id token and the currentUserToken
     * field keep their values.
     */
    override fun clearUserToken() {
        preferences.edit().apply {
            remove(PREF_TOKEN)
            apply()
        }
    }

    override fun setRefreshToken(value: String) {
        currentRefreshToken = value
        SharedPreferencesUtils.setString(preferences, PREF_TOKEN_REFRESH, value)
    }

    override fun getRefreshToken(): String {
        return SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_TOKEN_REFRESH) ?: ""
    }

    /**
     * Removes only the refresh token; the access token and id token stay stored.
     */
    override fun clearRefreshToken() {
        preferences.edit().apply {
            remove(PREF_TOKEN_REFRESH)
            apply()
        }
    }

    /**
     * No getter here reads the id token; of the reset methods only clearUserSession removes it.
     */
    override fun setIdToken(value: String) {
        currentIdToken = value
        SharedPreferencesUtils.setString(preferences, PREF_ID_TOKEN, value)
    }

    override fun setUsername(value: String) {
        currentUsername = value
        SharedPreferencesUtils.setString(preferences, PREF_USERNAME, value)
    }

    override fun getUsername(): String {
        return SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_USERNAME) ?: ""
    }

    /**
     * This class never writes PREF_PASSWORD; it only reads it here and removes it in clear.
     */
    override fun getPassword(): String {
        return SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_PASSWORD) ?: ""
    }

    override fun setRole(value: String) {
        currentRole = value
        SharedPreferencesUtils.setString(preferences, PREF_ROLE, value)
    }

    override fun getRole(): String {
        return SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_ROLE) ?: ""
    }

    override fun setEmployeeId(value: String) {
        currentEmployeeId = value
        SharedPreferencesUtils.setString(preferences, PREF_EMPLOYEE_ID, value)
    }

    override fun getEmployeeId(): String {
        return SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_EMPLOYEE_ID) ?: ""
    }

    override fun setFullName(value: String) {
        currentFullName = value
        SharedPreferencesUtils.setString(preferences, PREF_FULL_NAME, value)
    }

    override fun getFullName(): String {
        return SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_FULL_NAME) ?: ""
    }

    override fun setAvatarUrl(value: String) {
        currentAvatarUrl = value
        SharedPreferencesUtils.setString(preferences, PREF_AVATAR_URL, value)
    }

    override fun getAvatarUrl(): String {
        return SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_AVATAR_URL) ?: ""
    }

    override fun setBranchName(value: String) {
        currentBranchName = value
        SharedPreferencesUtils.setString(preferences, PREF_BRANCH_NAME, value)
    }

    override fun getBranchName(): String {
        return SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_BRANCH_NAME) ?: ""
    }

    override fun setAreaName(value: String) {
        currentAreaName = value
        SharedPreferencesUtils.setString(preferences, PREF_AREA_NAME, value)
    }

    /**
     * Area and region names have setters but no getters here; clear removes both together with the
     * branch name.
     */
    override fun setRegionName(value: String) {
        currentRegionName = value
        SharedPreferencesUtils.setString(preferences, PREF_REGION_NAME, value)
    }

    /**
     * Hands a possibly null id to SharedPreferencesUtils.setInt, so what ends up stored for null
     * is decided there.
     */
    override fun setPreviousUserId(userId: Int?) {
        previousUserId = userId
        SharedPreferencesUtils.setInt(preferences, PREF_PREVIOUS_USER_ID, userId)
    }

    /**
     * The field starts at null, so the stored value is read until setPreviousUserId
     * stores a non-null id on this instance.
     */
    override fun getPreviousUserId(): Int? {
        // The stored value is only read when no id is held in memory
        return previousUserId ?: SharedPreferencesUtils.getInt(preferences, PREF_PREVIOUS_USER_ID)
    }

    override fun setBlurThreshold(value: Int) {
        blurThreshold = value
        SharedPreferencesUtils.setInt(preferences, PREF_BLUR_THRESHOLD, value)
    }

    override fun getBlurThreshold(): Int {
        return SharedPreferencesUtils.getInt(preferences, PREF_BLUR_THRESHOLD)
    }

    /**
     * Neither this flag nor the misc-data flag is removed by clear, resetUserProfile or
     * clearUserSession, so both outlast every reset this class offers.
     */
    override fun setForceFetchCompleted(b: Boolean) {
        forceFetchCompleted = b
        SharedPreferencesUtils.setBoolean(preferences, PREF_FORCE_FETCH_COMPLETED, b)
    }

    override fun isForceFetchCompleted(): Boolean {
        return SharedPreferencesUtils.getBoolean(preferences, PREF_FORCE_FETCH_COMPLETED)
    }

    override fun setDefaultMiscDataDownloaded(b: Boolean) {
        defaultMiscDataDownloaded = b
        SharedPreferencesUtils.setBoolean(preferences, PREF_DEFAULT_MISC_DATA_DOWNLOADED, b)
    }

    override fun isDefaultMiscDataDownloaded(): Boolean {
        return SharedPreferencesUtils.getBoolean(preferences, PREF_DEFAULT_MISC_DATA_DOWNLOADED)
    }

    /**
     * clear removes this flag, but clearUserSession, which drops the tokens themselves, leaves it
     * in place.
     */
    override fun setTokenExpired(expired: Boolean) {
        expiredToken = expired
        SharedPreferencesUtils.setBoolean(preferences, PREF_EXPIRED_TOKEN, expired)
    }

    override fun isTokenExpired(): Boolean {
        return SharedPreferencesUtils.getBoolean(preferences, PREF_EXPIRED_TOKEN)
    }

    /**
     * Batches every removal into one editor and one apply(), so they land together. Tokens, user
     * id, logged-in flag, nickname, phone, email, language, branch code and the two fetch flags
     * stay stored. No in-memory field is reset, so after setPreviousUserId(7) then clear(),
     * getPreviousUserId still returns 7 from memory although the stored entry is gone.
     */
    override fun clear() {
        preferences.edit().apply {
            // Clear Personal User Data
            remove(PREF_FULL_NAME)
            remove(PREF_USERNAME)
            remove(PREF_PASSWORD)
            remove(PREF_ROLE)
            remove(PREF_AVATAR_URL)
            remove(PREF_EMPLOYEE_ID)
            remove(PREF_PREVIOUS_USER_ID)

            // Clear User State
            remove(PREF_USER_UUID)
            // These two keys are literal strings with no companion constant; no other method in
            // this class reads or writes them.
            remove("pref_current_is_face_registered")
            remove("pref_current_face_registered_date")

            // Clear Branch Data
            remove(PREF_BRANCH_ID)
            remove(PREF_BRANCH_NAME)
            remove(PREF_AREA_NAME)
            remove(PREF_REGION_NAME)

            // Clear user state
            remove(PREF_BLUR_THRESHOLD)
            remove(PREF_EXPIRED_TOKEN)

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background; commit() would be needed to block until the write lands.
            apply()
        }
    }

    // Members of the UserManagerPreferences interface; the access token is the user token.
    override fun getNickname(): String = SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_NICKNAME) ?: ""
    /**
     * These one-line members write straight through SharedPreferencesUtils and keep no field, so
     * only the stored entry holds their value.
     */
    override fun setNickname(nickname: String) = SharedPreferencesUtils.setString(preferences, PREF_NICKNAME, nickname)
    override fun getPhone(): String = SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_PHONE) ?: ""
    override fun setPhone(phone: String) = SharedPreferencesUtils.setString(preferences, PREF_PHONE, phone)
    override fun getEmail(): String = SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_EMAIL) ?: ""
    override fun setEmail(email: String) = SharedPreferencesUtils.setString(preferences, PREF_EMAIL, email)
    override fun getLanguage(): String = SharedPreferencesUtils.getStringWithPrefix(preferences, PREF_LANGUAGE) ?: ""
    override fun setLanguage(language: String) = SharedPreferencesUtils.setString(preferences, PREF_LANGUAGE, language)
    /**
     * Reads PREF_TOKEN, so clearUserToken and clearUserSession empty this value as well.
     */
    override fun getAccessToken(): String = getUserToken()
    /**
     * Goes through setUserToken, so currentUserToken is updated too.
     */
    override fun setAccessToken(accessToken: String) = setUserToken(accessToken)
    /**
     * Unlike getUserType there is no contains check, so a missing status comes back as getInt's
     * fallback rather than null.
     */
    override fun getUserStatus(): Int = SharedPreferencesUtils.getInt(preferences, PREF_USER_STATUS)
    override fun setUserStatus(userStatus: Int) = SharedPreferencesUtils.setInt(preferences, PREF_USER_STATUS, userStatus)
    override fun setTermsAccepted(isTermsAccepted: Boolean) =
        SharedPreferencesUtils.setBoolean(preferences, PREF_TERMS_ACCEPTED, isTermsAccepted)
    override fun isTermsAccepted(): Boolean = SharedPreferencesUtils.getBoolean(preferences, PREF_TERMS_ACCEPTED)
    override fun setFirstLogin(isFirstLogin: Boolean) =
        SharedPreferencesUtils.setBoolean(preferences, PREF_FIRST_LOGIN, isFirstLogin)
    override fun isFirstLogin(): Boolean = SharedPreferencesUtils.getBoolean(preferences, PREF_FIRST_LOGIN)
    override fun setLoggedIn(isLoggedIn: Boolean) = SharedPreferencesUtils.setBoolean(preferences, PREF_LOGGED_IN, isLoggedIn)
    override fun isLoggedIn(): Boolean = SharedPreferencesUtils.getBoolean(preferences, PREF_LOGGED_IN)
    /**
     * getUserType reports null only when the key is absent, so whether a null written here reads
     * back as null depends on how setInt stores it.
     */
    override fun setUserType(userType: Int?) = SharedPreferencesUtils.setInt(preferences, PREF_USER_TYPE, userType)
    /**
     * The contains check makes a missing key yield null instead of getInt's fallback; after
     * resetUserProfile removes PREF_USER_TYPE this returns null.
     */
    override fun getUserType(): Int? =
        if (preferences.contains(PREF_USER_TYPE)) SharedPreferencesUtils.getInt(preferences, PREF_USER_TYPE) else null
    /**
     * No getter or reset method here touches PREF_BRANCH_CODE, so the code survives clear,
     * resetUserProfile and clearUserSession.
     */
    override fun setBranchCode(code: String) = SharedPreferencesUtils.setString(preferences, PREF_BRANCH_CODE, code)

    /** Removes the profile fields; the session and branch stay. */
    override fun resetUserProfile() {
        // Username, employee id, previous user id and language are not in this list, so they
        // survive; in-memory fields are left untouched.
        preferences.edit().apply {
            listOf(PREF_FULL_NAME, PREF_NICKNAME, PREF_AVATAR_URL, PREF_PHONE, PREF_EMAIL, PREF_ROLE,
                PREF_USER_STATUS, PREF_USER_TYPE).forEach { remove(it) }
            apply()
        }
    }

    /** Removes the tokens and the logged-in flag. */
    override fun clearUserSession() {
        // The token fields keep their values in memory, but getUserToken and getRefreshToken read
        // the stored entries, so both return "" once the removal applies unless
        // getStringWithPrefix has its own fallback. The expired-token flag is not removed here.
        preferences.edit().apply {
            listOf(PREF_TOKEN, PREF_TOKEN_REFRESH, PREF_ID_TOKEN, PREF_LOGGED_IN).forEach { remove(it) }
            apply()
        }
    }
}
