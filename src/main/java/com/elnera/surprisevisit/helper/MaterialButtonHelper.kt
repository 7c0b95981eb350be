/*
 * Extension functions switch a MaterialButton between an enabled and a disabled look and state;
 * both set the same text colour and differ only in background, clickability and enabled flag.
 */
package com.elnera.surprisevisit.helper

import androidx.core.content.ContextCompat
import com.elnera.surprisevisit.R
import com.google.android.material.button.MaterialButton

fun MaterialButton.enableButton() {
    this.setBackgroundResource(R.drawable.bg_button_enabled)
    this.setTextColor(ContextCompat.getColor(this.context, R.color.button_text))
    this.isClickable = true
    this.isEnabled = true
}

fun MaterialButton.disableButton() {
    this.setBackgroundResource(R.drawable.bg_button_disabled)
    this.setTextColor(ContextCompat.getColor(this.context, R.color.button_text))
    this.isClickable = false
    this.isEnabled = false
}
