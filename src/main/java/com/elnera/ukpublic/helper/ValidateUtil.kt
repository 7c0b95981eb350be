/*
 * Checks the text of an EditText, sets the field's error when the check fails and clears it when
 * it passes. Each method returns true on a pass. Messages come from string resources or from
 * literal Indonesian text.
 */
package com.elnera.ukpublic.helper

import android.content.Context
import android.util.Patterns
import android.widget.EditText
import com.elnera.ukpublic.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object ValidateUtil {

    private fun isValidEmail(target: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    fun validateEmail(context: Context, txtEdit: EditText): Boolean {
        // The !! throws if the field's text is null.
        val email = txtEdit.text?.toString()!!
        if (!isValidEmail(email)) {
            txtEdit.error = context.getString(R.string.c)
            return false
        }
        txtEdit.error = null
        return true
    }

    fun validateIdNumber(isKk: Boolean, txtEdit: EditText, length: Int): Boolean {
        // The check passes only at exactly 16 characters. length appears only in the message.
        if (txtEdit.text.toString().length != 16) {
            val idLabel = if (isKk) "KK" else "KTP"
            txtEdit.error = "Nomor $idLabel yang Anda masukan kurang dari $length"
            return false
        }
        return true.also {
            txtEdit.error = null
        }
    }

    fun validateNpwp(txtEdit: EditText, lengthNpwp: Int): Boolean {
        // An empty field passes. Any non-empty value must have exactly 15 characters.
        if ((txtEdit.text?.toString()?.length ?: 0) > 0) {
            if (txtEdit.text?.toString()?.length != 15) {
                txtEdit.error = "Nomor Npwp yang Anda masukan kurang dari $lengthNpwp"
                return false
            }
        }

        txtEdit.error = null
        return true
    }

    fun validateNotEmpty(context: Context, txtEdit: EditText): Boolean {
        // The !! throws if the text is null rather than returning false.
        if (txtEdit.text?.toString()?.isEmpty()!!) {
            txtEdit.error = context.getString(R.string.a)
            return false
        }
        txtEdit.error = null
        return true
    }

    fun validateDigitsOnly(context: Context, txtEdit: EditText): Boolean {
        // Empty text passes because the loop never runs. A space, sign or decimal point fails the
        // check.
        txtEdit.text.forEach {
            if (!it.isDigit()) {
                txtEdit.error = context.getString(R.string.b)
                return false
            }
        }

        txtEdit.error = null
        return true
    }
}
