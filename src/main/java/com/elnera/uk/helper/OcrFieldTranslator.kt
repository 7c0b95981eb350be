/*
 * Maps OCR-read religion and marital-status text to fixed labels by their first two letters,
 * ignoring case. Branches are tried in the order listed.
 */
package com.elnera.uk.helper

import java.util.Locale

fun translateReligion(ocrReligion: String?): String {
    var religion = ocrReligion ?: ""
    return when {

        // Null becomes empty, which matches no prefix and falls to Lainnya. For example, "KRISTEN"
        // lowercases to "kristen" and gives Protestan.
        religion.lowercase(Locale.getDefault()).startsWith("is") -> "Islam"

        religion.lowercase(Locale.getDefault()).startsWith("kr") -> "Protestan"
        religion.lowercase(Locale.getDefault()).startsWith("pr") -> "Protestan"

        religion.lowercase(Locale.getDefault()).startsWith("ka") -> "Katolik"

        religion.lowercase(Locale.getDefault()).startsWith("hi") -> "Hindu"

        religion.lowercase(Locale.getDefault()).startsWith("bu") -> "Budha"

        religion.lowercase(Locale.getDefault()).startsWith("ko") -> "Kong Hu Chu"

        else -> "Lainnya"
    }
}

fun translateMaritalStatus(ocrMaritalStatus: String?): String {
    val marital = ocrMaritalStatus ?: ""
    return when {

        // Only the prefixes ka and ce are recognised; anything else, including null, yields an
        // empty string.
        marital.lowercase(Locale.getDefault()).startsWith("ka") -> "Menikah"

        marital.lowercase(Locale.getDefault()).startsWith("ce") -> "Janda"

        else -> ""
    }
}
