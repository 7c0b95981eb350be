/*
 * Declares storage for an OTP login attempt's phone, code, length, attempt count, expiry and send
 * time. Setters accept null while the numeric getters return non-null values.
 */
package com.elnera.common.userdata

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface OtpLoginPreferences {
    fun setPhoneNumber(phoneNumber: String?)
    fun getPhoneNumber(): String?

    fun setOtpExpiry(expiry: Long?)
    fun getOtpExpiry(): Long

    fun setOtpAttempts(attempts: Int?)
    fun getOtpAttempts(): Int

    fun setOtpLength(length: Int?)
    fun getOtpLength(): Int

    fun setOtpCode(code: String?)
    fun getOtpCode(): String?

    fun setOtpSentTime(time: Long?)
    /**
     * Takes the expiry as an argument, so the caller chooses which expiry the remaining time is
     * measured against.
     */
    fun getRemainingTime(expiry: Long): Long

    fun clear()
}
