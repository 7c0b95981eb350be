/*
 * Reads a string resource through the application singleton. When the id is not found, it logs the
 * error and returns an empty string.
 */
package com.elnera.superapp.extensions

import android.content.res.Resources
import com.elnera.superapp.SuperApp

fun getStringResource(id: Int): String {
    return try {
        SuperApp.INSTANCE.resources.getString(id)
    } catch (e: Resources.NotFoundException) {
        SuperApp.INSTANCE.logThrowable(e)
        ""
    }
}
