/*
 * Sets a TextView's text from HTML in legacy mode, and null shows as empty text.
 */
package com.elnera.ui.extention

import android.text.Html
import android.widget.TextView

fun TextView.setHtmlText(html: String?) {
    text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
}
