/*
 * Opens OtpActivity with the username, caller and login data under the extra keys the activity
 * reads, and turns its result into an OtpResultContract. Any result code other than RESULT_OK,
 * such as the user backing out, gives null. For an OK result, a missing access_token or username
 * becomes an empty string.
 */
package com.elnera.superapp.ui.auth.otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.elnera.common.extensions.toLongOrZero
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class OtpContract : ActivityResultContract<OtpInput, OtpResultContract?>() {
    override fun createIntent(context: Context, input: OtpInput): Intent {
        val intent = Intent(context, OtpActivity::class.java)
        intent.putExtra("username", input.username)
        intent.putExtra("from_activity", input.fromActivity)
        intent.putExtra("request_from_login", input.inputLogin)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): OtpResultContract? {
        if (resultCode != Activity.RESULT_OK) return null

        // A lockout result carries no access_token, so the token is empty in that case.
        val token = intent?.getStringExtra("access_token").orEmpty()
        val username = intent?.getStringExtra("username").orEmpty()
        val otpLocked = intent?.getLongExtra("otp_locked", 0L).toLongOrZero()

        return OtpResultContract(token, username, otpLocked)
    }

    companion object
}
