package com.elnera.borrowerGroup.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts [text] on the system clipboard under [label]. */
fun copyToClipboard(context: Context, label: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/** Puts [text] on the system clipboard under [label]. */
fun Context.copyText(label: String, text: String) = copyToClipboard(this, label, text)
