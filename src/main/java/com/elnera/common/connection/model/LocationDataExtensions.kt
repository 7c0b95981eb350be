/*
 * Treats a null location, or one at exactly 0.0, 0.0, as unset.
 */
@file:JvmName("LocationDataKt")

package com.elnera.common.connection.model

val LocationData?.isNullOrZero
    get() = this == null || (latitude == 0.0 && longitude == 0.0)
