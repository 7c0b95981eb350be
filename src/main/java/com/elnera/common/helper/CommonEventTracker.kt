package com.elnera.common.helper

/**
 * Analytics hook of the base screens: reports a back click.
 */
interface CommonEventTracker {
    fun trackEvent()
}
