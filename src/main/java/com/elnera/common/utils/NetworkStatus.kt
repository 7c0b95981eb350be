/*
 * Pairs each connectivity state with a string resource and a drawable resource for display.
 */
package com.elnera.common.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnera.common.R

enum class NetworkStatus(@StringRes val message: Int, @DrawableRes val drawableId: Int) {
    ONLINE(R.string.F, R.drawable.a0),
    OFFLINE(R.string.C, R.drawable.Z),
}
