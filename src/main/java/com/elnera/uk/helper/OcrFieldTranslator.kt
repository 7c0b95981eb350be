package com.elnera.uk.helper

import java.util.Locale

/**
 * Picks a fixed label from the first two lowercase letters. Null or unmatched text gives
 * "Lainnya".
 */
fun translateReligion(it: String?): String {
    var region = it ?: ""
    return when {

        region.lowercase(Locale.getDefault()).startsWith("is") -> "Islam"

        // "kr" and "pr" give the same label.
        region.lowercase(Locale.getDefault()).startsWith("kr") -> "Protestan"
        region.lowercase(Locale.getDefault()).startsWith("pr") -> "Protestan"

        region.lowercase(Locale.getDefault()).startsWith("ka") -> "Katolik"

        region.lowercase(Locale.getDefault()).startsWith("hi") -> "Hindu"

        region.lowercase(Locale.getDefault()).startsWith("bu") -> "Budha"

        region.lowercase(Locale.getDefault()).startsWith("ko") -> "Kong Hu Chu"

        else -> "Lainnya"
    }
}

/**
 * Only "ka" and "ce" are recognised; anything else, including null, gives an empty string.
 */
fun translateMaritalStatus(it: String?): String {
    val marital = it ?: ""
    return when {

        marital.lowercase(Locale.getDefault()).startsWith("ka") -> "Menikah"

        marital.lowercase(Locale.getDefault()).startsWith("ce") -> "Janda"

        else -> ""
    }
}
