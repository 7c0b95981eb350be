/*
 * Shows a short toast with the default error message, read from the given context's resources.
 */
package com.elnera.superapp.ui.fragmentbantuan

import android.content.Context
import android.widget.Toast

import com.elnera.superapp.release.R

fun showDefaultErrorToast(context: Context) {
    Toast.makeText(
        context, context.getString(R.string.default_err_message), Toast.LENGTH_SHORT
    ).show()
}
