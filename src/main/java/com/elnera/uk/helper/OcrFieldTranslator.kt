package com.elnera.uk.helper

import java.util.Locale

/**
 * Picks a fixed label from the first two lowercase letters. Null or unmatched text gives
 * "Lainnya".
 */
fun translateReligion(it: String?): String {
    var region = it ?: ""
    return when {

        region.toLowerCase(Locale.getDefault()).startsWith("is") -> "Islam"

        // "kr" and "pr" give the same label.
        region.toLowerCase(Locale.getDefault()).startsWith("kr") -> "Protestan"
        region.toLowerCase(Locale.getDefault()).startsWith("pr") -> "Protestan"

        region.toLowerCase(Locale.getDefault()).startsWith("ka") -> "Katolik"

        region.toLowerCase(Locale.getDefault()).startsWith("hi") -> "Hindu"

        region.toLowerCase(Locale.getDefault()).startsWith("bu") -> "Budha"

        region.toLowerCase(Locale.getDefault()).startsWith("ko") -> "Kong Hu Chu"

        else -> "Lainnya"
    }
}

/**
 * Only "ka" and "ce" are recognised; anything else, including null, gives an empty string.
 */
fun translateMaritalStatus(it: String?): String {
    val marital = it ?: ""
    return when {

        marital.toLowerCase(Locale.getDefault()).startsWith("ka") -> "Menikah"

        marital.toLowerCase(Locale.getDefault()).startsWith("ce") -> "Janda"

        else -> ""
    }
}
