/*
 * Records a "Login Status" analytics event whose Flow names one of the FlowParam steps and whose
 * Success and Reason describe its outcome. trackLoginStatus passes trackEvent a block that
 * fillStatusEvent fills on its AnalyticsEvent receiver.
 */
package com.elnera.analytics.tracker.status

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoginStatusEventTracker(
    private val analyticsManager: AnalyticsManager
) {
    /**
     * reason defaults to empty text, which is still sent under Reason. A failure reported without
     * a reason therefore differs from a success only in the Success flag.
     */
    fun trackLoginStatus(
        flow: FlowParam,
        success: Boolean,
        reason: String = ""
    ) {
        analyticsManager.trackEvent("Login Status") {
            fillStatusEvent(flow, success, reason, this)
        }
    }

    private fun fillStatusEvent(
        flow: FlowParam,
        success: Boolean,
        reason: String,
        event: AnalyticsEvent
    ) {
        event.put("Flow", AnalyticsEvent.Param.StringParam(flow.value))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }

    @Instrumented
    enum class FlowParam(val value: String) {
        // login flow
        INPUT_USERNAME("Input Username"),
        INPUT_PASSWORD("Input Password"),
        INPUT_PASSWORD_2FA("Input Password 2FA"),

        // otp login
        REQUEST_OTP_LOGIN("Request OTP Login"),
        VERIFY_OTP_LOGIN("Verify OTP Login"),

        // otp F/P
        VERIFY_OTP_FP("Verify OTP Forgot Password"),
        REQUEST_OTP_FP("Request OTP Forgot Password"),

        // create F/P
        CREATE_PASSWORD("Create Password"),

        /**
         * As with every constant here, the value text "Biometric Login", not the name, is what
         * gets recorded.
         */
        BIOMETRIC_LOGIN("Biometric Login")
    }

}
