/*
 * Parcelable value holding a password, phone number, expiry and limit flag, so it can travel
 * inside an Intent or Bundle.
 */
package com.elnera.superapp.ui.auth.otp

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class OtpInputLogin(
    val password: String,
    val phoneNumber: String,
    val expireAt: Long,
    val isReachLimit: Boolean
) : Parcelable
