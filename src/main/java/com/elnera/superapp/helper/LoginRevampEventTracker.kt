/*
 * Reports events from the login, OTP and create-password screens through one AnalyticsManager.
 * Each event carries a single parameter built from one of the nested enums. The enums hold the
 * exact strings that are sent, so callers pass typed values rather than raw text. FlowParam and
 * ResubmitMethodParam also offer a lenient fromValue that maps null or unknown input to UNKNOWN.
 */
package com.elnera.superapp.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoginRevampEventTracker(
    private val collectiveAnalyticsManager: AnalyticsManager
) {
    /**
     * The same SourceParam enum also feeds help_contact_clicked and login_failed, so the source
     * strings stay consistent across those events.
     */
    fun trackLoginPageOpened(source: SourceParam) {
        collectiveAnalyticsManager.trackEvent("login_page") {
            put("source", AnalyticsEvent.Param.StringParam(source.value))
        }
    }

    fun trackHelpContactClicked(source: SourceParam) {
        collectiveAnalyticsManager.trackEvent("help_contact_clicked") {
            put("source", AnalyticsEvent.Param.StringParam(source.value))
        }
    }

    /**
     * With OTP_ATTEMPT the session number is appended, so session 2 gives otp_attempt_2. If
     * session is left null, the message becomes otp_attempt_null, because string templates print
     * null literally. Any other message ignores session.
     */
    fun trackErrorPopup(message: MessageParam, session: Int? = null) {
        // Only OTP attempts carry the session number as a suffix
        val suffix = if (message == MessageParam.OTP_ATTEMPT) "_$session" else ""
        collectiveAnalyticsManager.trackEvent("error_popup") {
            put("message", AnalyticsEvent.Param.StringParam(message.value + suffix))
        }
    }

    fun trackLoginFailed(source: SourceParam) {
        collectiveAnalyticsManager.trackEvent("login_failed") {
            put("source", AnalyticsEvent.Param.StringParam(source.value))
        }
    }

    /**
     * is_biometric is sent as a boolean parameter, unlike the string parameters of every other
     * event here.
     */
    fun trackLoginSuccess(isBiometric: Boolean) {
        collectiveAnalyticsManager.trackEvent("login_success") {
            put("is_biometric", AnalyticsEvent.Param.BooleanParam(isBiometric))
        }
    }

    // ── OTP Page ──────────────────────────────────────────────────────────────

    fun trackOtpPageOpened(flow: FlowParam) {
        collectiveAnalyticsManager.trackEvent("otp_page") {
            put("flow", AnalyticsEvent.Param.StringParam(flow.value))
        }
    }

    /**
     * Uses the same otp_page event name as trackOtpPageOpened. The two are told apart only by
     * which parameter is present: flow or resubmit_method.
     */
    fun trackOtpPageResubmit(method: ResubmitMethodParam) {
        collectiveAnalyticsManager.trackEvent("otp_page") {
            put("resubmit_method", AnalyticsEvent.Param.StringParam(method.value))
        }
    }

    // ── Create Password Page ──────────────────────────────────────────────────

    fun trackCreatePasswordPageOpened(flow: FlowParam) {
        collectiveAnalyticsManager.trackEvent("create_password_page") {
            put("flow", AnalyticsEvent.Param.StringParam(flow.value))
        }
    }

    fun trackCreatePasswordSuccess(flow: FlowParam) {
        collectiveAnalyticsManager.trackEvent("create_password_success") {
            put("flow", AnalyticsEvent.Param.StringParam(flow.value))
        }
    }

    // ── Enums ─────────────────────────────────────────────────────────────────

    enum class MessageParam(val value: String) {
        OTP_ATTEMPT("otp_attempt"),
        NO_INTERNET("no_internet"),
    }

    enum class SourceParam(val value: String) {
        USERNAME("username"),
        PASSWORD("password"),
        SUPPORT_BUTTON("support_button"),
        RESET_PASSWORD("reset_password"),
        CREATE_PASSWORD("create_password"),
        WRONG_PASSWORD("wrong_password"),
        GENERAL_ERROR("general_error"),
        SUSPENDED("suspended"),
        USERNAME_NOT_FOUND("username_not_found"),
        LOGIN("login"),
        OTP("otp"),
    }

    enum class FlowParam(val value: String) {
        CREATE_PASSWORD("create_password"),
        RESET_PASSWORD("reset_password"),
        TWO_FACTOR_AUTH("2FA"),
        UNKNOWN("UNKNOWN");

        companion object {
            /**
             * valueOf matches the constant name and is case-sensitive. "RESET_PASSWORD" gives
             * RESET_PASSWORD, while "reset_password" throws and is mapped to UNKNOWN, as is null.
             */
            fun fromValue(value: String?): FlowParam {
                return try {
                    if (value == null) UNKNOWN else valueOf(value)
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }
            }
        }
    }

    enum class ResubmitMethodParam(val value: String) {
        SMS("SMS"),
        /**
         * The sent value is the mixed-case WhatsApp, but fromValue still expects the constant name
         * WHATSAPP.
         */
        WHATSAPP("WhatsApp"),
        UNKNOWN("UNKNOWN");

        companion object {
            fun fromValue(value: String?): ResubmitMethodParam {
                return try {
                    if (value == null) UNKNOWN else valueOf(value)
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }
            }
        }
    }

}
