/*
 * Listens for SMS Retriever broadcasts, pulls a six-digit code out of a successfully retrieved
 * message and passes it to whichever Listener was last registered. The listener lives in the
 * companion object, so it is shared by every receiver instance the system creates and must be set
 * before a message arrives and cleared with null when its screen goes away.
 */
package com.elnera.superapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.regex.Pattern

import timber.log.Timber

@Instrumented
class OtpReceiver : BroadcastReceiver() {

    interface Listener {
        fun onCodeReceived(code: String)
    }

    companion object {
        private var listener: Listener? = null

        fun setListener(listener: Listener?) {
            this.listener = listener
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            if (extras != null) {
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status
                status?.let {
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // Get the OTP message
                            val smsMessage =
                                extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                            Timber.d("\ud83d\udce9 Received SMS")

                            // Extract the 6-digit OTP
                            val otp = Pattern.compile("\\d{6}").matcher(smsMessage ?: "")
                            val otpCode = if (otp.find()) {
                                otp.group()
                            } else {
                                null
                            }

                            otpCode?.let {
                                listener?.onCodeReceived(it)
                            }
                        }
                        // Timeouts are only logged; status codes other than success and timeout
                        // fall through with no action.
                        CommonStatusCodes.TIMEOUT -> {
                            Timber.e("\u23f1 SMS retrieval timed out.")
                        }
                    }
                }
            }
        }
    }
}
