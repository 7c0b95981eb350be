/*
 * Declares five boolean flags for first-run steps (splash, onboarding, tutorial, permission and
 * welcome), each with a setter and a matching getter. No clear or reset operation is declared.
 */
package com.elnera.common.userdata

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface OnBoardingFlagPreferences {
    fun setSplashShown(isShown: Boolean)
    fun isSplashShown(): Boolean
    fun setOnBoardingCompleted(isCompleted: Boolean)
    fun isOnBoardingCompleted(): Boolean
    fun setTutorialCompleted(isCompleted: Boolean)
    fun isTutorialCompleted(): Boolean
    fun setPermissionGranted(isGranted: Boolean)
    fun isPermissionGranted(): Boolean
    fun setWelcomeShown(isShown: Boolean)
    fun isWelcomeShown(): Boolean
}
