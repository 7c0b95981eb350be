/*
 * Persists the state of an OTP login step (code, attempt count, length, expiry, send or end time
 * and phone number) under six keys. It uses typed SharedPreferencesUtils getters and setters, each
 * pair sharing one key. Every setter accepts null and hands it to the helper unchanged. clear
 * passes null for all six keys in turn, so its effect depends on how the helpers treat null.
 */
package com.elnera.common.userdata.impl

import android.content.SharedPreferences
import com.elnera.common.userdata.OtpLoginPreferences
import com.elnera.common.utils.SharedPreferencesUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OtpLoginPreferencesImpl(
    private val preferences: SharedPreferences
) : OtpLoginPreferences {

    override fun getPhoneNumber(): String? = SharedPreferencesUtils.getStringWithPrefix(preferences, Keys.PHONE_NUMBER)
    /**
     * Reads through the plain getLong helper with no caller-supplied default, so the value for an
     * unset key comes from that helper.
     */
    override fun getOtpExpiry(): Long = SharedPreferencesUtils.getLong(preferences, Keys.OTP_EXPIRY)
    override fun getOtpCode(): String? = SharedPreferencesUtils.getStringWithPrefix(preferences, Keys.OTP_CODE)
    /**
     * Covers every key declared in Keys; a key added later must also be added here or it survives
     * a clear.
     */
    override fun clear() {
        SharedPreferencesUtils.setString(preferences, Keys.OTP_CODE, null)
        SharedPreferencesUtils.setLong(preferences, Keys.OTP_END_TIME, null)
        SharedPreferencesUtils.setInt(preferences, Keys.OTP_ATTEMPTS, null)
        SharedPreferencesUtils.setInt(preferences, Keys.OTP_LENGTH, null)
        SharedPreferencesUtils.setLong(preferences, Keys.OTP_EXPIRY, null)
        SharedPreferencesUtils.setString(preferences, Keys.PHONE_NUMBER, null)
    }
    override fun setOtpAttempts(value: Int?) { SharedPreferencesUtils.setInt(preferences, Keys.OTP_ATTEMPTS, value) }
    override fun setOtpExpiry(expiry: Long?) { SharedPreferencesUtils.setLong(preferences, Keys.OTP_EXPIRY, expiry) }
    /**
     * Reads the key that setOtpSentTime writes; when it is unset, the caller's default goes to
     * getLongWithDefault as the fallback.
     */
    override fun getRemainingTime(default: Long): Long =
        SharedPreferencesUtils.getLongWithDefault(preferences, Keys.OTP_END_TIME, default)
    override fun setPhoneNumber(value: String?) { SharedPreferencesUtils.setString(preferences, Keys.PHONE_NUMBER, value) }
    override fun getOtpAttempts(): Int = SharedPreferencesUtils.getInt(preferences, Keys.OTP_ATTEMPTS)
    override fun getOtpLength(): Int = SharedPreferencesUtils.getInt(preferences, Keys.OTP_LENGTH)
    override fun setOtpCode(value: String?) { SharedPreferencesUtils.setString(preferences, Keys.OTP_CODE, value) }
    override fun setOtpLength(value: Int?) { SharedPreferencesUtils.setInt(preferences, Keys.OTP_LENGTH, value) }
    /**
     * Stores under the same key that getRemainingTime reads, so the time written here is what that
     * method returns later.
     */
    override fun setOtpSentTime(time: Long?) { SharedPreferencesUtils.setLong(preferences, Keys.OTP_END_TIME, time) }

    companion object {
        private const val PREFIX = "otp_"
    }

    private object Keys {
        /**
         * The prefix is placed mid-name, so this becomes "username_otp_login". The expiry key
         * takes no prefix. Every name here ends in "_login", which keeps these values apart from
         * the non-login OTP keys even if both use one preferences file.
         */
        const val OTP_CODE = "username_${PREFIX}login"
        const val OTP_ATTEMPTS = "attempt_retry_${PREFIX}login"
        const val OTP_LENGTH = "max_retry_${PREFIX}login"
        const val OTP_EXPIRY = "pref_locked_time_login"
        const val OTP_END_TIME = "pref_${PREFIX}end_time_login"
        const val PHONE_NUMBER = "pref_${PREFIX}phone_login"
    }
}
