/*
 * Persists OTP state (code, attempt count, length, expiry, send or end time and phone number) in
 * six keys. Each getter and setter pair meets on one key through the typed SharedPreferencesUtils
 * helpers. Setters take nullable values and pass them on unchanged. clear sends null for each key,
 * leaving the outcome to the helpers.
 */
package com.elnera.common.userdata.impl

import android.content.SharedPreferences
import com.elnera.common.userdata.OtpPreferences
import com.elnera.common.utils.SharedPreferencesUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OtpPreferencesImpl(
    private val preferences: SharedPreferences
) : OtpPreferences {

    override fun getPhoneNumber(): String? = SharedPreferencesUtils.getStringWithPrefix(preferences, Keys.PHONE_NUMBER)
    /**
     * Uses getLong without a default argument, so an unset key returns whatever that helper falls
     * back to.
     */
    override fun getOtpExpiry(): Long = SharedPreferencesUtils.getLong(preferences, Keys.OTP_EXPIRY)
    override fun getOtpCode(): String? = SharedPreferencesUtils.getStringWithPrefix(preferences, Keys.OTP_CODE)
    /**
     * Nulls exactly the six keys in Keys, in the order listed; any new key needs its own line here
     * to be covered.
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
     * Returns the value last stored by setOtpSentTime, since both use the end-time key, or the
     * given default when nothing is stored.
     */
    override fun getRemainingTime(default: Long): Long =
        SharedPreferencesUtils.getLongWithDefault(preferences, Keys.OTP_END_TIME, default)
    override fun setPhoneNumber(value: String?) { SharedPreferencesUtils.setString(preferences, Keys.PHONE_NUMBER, value) }
    override fun getOtpAttempts(): Int = SharedPreferencesUtils.getInt(preferences, Keys.OTP_ATTEMPTS)
    override fun getOtpLength(): Int = SharedPreferencesUtils.getInt(preferences, Keys.OTP_LENGTH)
    override fun setOtpCode(value: String?) { SharedPreferencesUtils.setString(preferences, Keys.OTP_CODE, value) }
    override fun setOtpLength(value: Int?) { SharedPreferencesUtils.setInt(preferences, Keys.OTP_LENGTH, value) }
    override fun setOtpSentTime(time: Long?) { SharedPreferencesUtils.setLong(preferences, Keys.OTP_END_TIME, time) }

    companion object {
        private const val PREFIX = "otp_"
    }

    /**
     * Only the end-time and phone keys use the prefix, giving "pref_otp_end_time" and
     * "pref_otp_phone"; the other four are literal names. All are stored names, so renaming one
     * orphans existing values.
     */
    private object Keys {
        const val OTP_CODE = "username_otp"
        const val OTP_ATTEMPTS = "attempt_retry_otp"
        const val OTP_LENGTH = "max_retry_otp"
        const val OTP_EXPIRY = "pref_locked_time"
        const val OTP_END_TIME = "pref_${PREFIX}end_time"
        const val PHONE_NUMBER = "pref_${PREFIX}phone"
    }
}
