/*
 * Persists onboarding-related boolean flags, pairing each is-method with a set-method on the same
 * key in Keys. Reads go through getBooleanWithDefault with true as the default, so on a fresh
 * install, before anything is written, every flag already reports true. Writes use
 * SharedPreferencesUtils.setBoolean and also copy the value into a private field.
 */
package com.elnera.common.userdata.impl

import android.content.SharedPreferences
import com.elnera.common.userdata.OnBoardingFlagPreferences
import com.elnera.common.utils.SharedPreferencesUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OnBoardingFlagPreferencesImpl(private val preferences: SharedPreferences) :
    OnBoardingFlagPreferences {

    private var tutorialFlag: Boolean = true
    private var openingFlag: Boolean = true
    private var permissionFlag: Boolean = true
    private var permissionGranted: Boolean = true
    private var welcomeShown: Boolean = true
    private var onBoardingFlag: Boolean = true

    /**
     * With no stored value this returns true, the default passed here; after setSplashShown(false)
     * it returns false, because both use the same key.
     */
    override fun isSplashShown(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.UK_ONBOARDING_FLAG, true)

    override fun setSplashShown(shown: Boolean) {
        openingFlag = shown
        SharedPreferencesUtils.setBoolean(preferences, Keys.UK_ONBOARDING_FLAG, shown)
    }

    /**
     * Reads the key that setOnBoardingCompleted writes; an unwritten key reads as true.
     */
    override fun isOnBoardingCompleted(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.MAIN_REVAMP_ONBOARDING_FLAG, true)

    override fun setOnBoardingCompleted(completed: Boolean) {
        tutorialFlag = completed
        SharedPreferencesUtils.setBoolean(preferences, Keys.MAIN_REVAMP_ONBOARDING_FLAG, completed)
    }

    /**
     * Reads the key that setTutorialCompleted writes, with the same true default.
     */
    override fun isTutorialCompleted(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.REPAYMENT_ONBOARDING_FLAG, true)

    override fun setTutorialCompleted(completed: Boolean) {
        onBoardingFlag = completed
        SharedPreferencesUtils.setBoolean(preferences, Keys.REPAYMENT_ONBOARDING_FLAG, completed)
    }

    /**
     * Shares its key with setPermissionGranted; until that is called this reports true.
     */
    override fun isPermissionGranted(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.SCHEDULE_ONBOARDING_FLAG, true)

    override fun setPermissionGranted(granted: Boolean) {
        permissionGranted = granted
        SharedPreferencesUtils.setBoolean(preferences, Keys.SCHEDULE_ONBOARDING_FLAG, granted)
    }

    /**
     * Shares its key with setWelcomeShown; unset means true.
     */
    override fun isWelcomeShown(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.DISBURSE_ONBOARDING_FLAG, true)

    override fun setWelcomeShown(shown: Boolean) {
        welcomeShown = shown
        SharedPreferencesUtils.setBoolean(preferences, Keys.DISBURSE_ONBOARDING_FLAG, shown)
    }


    companion object {
        /**
         * Gives stored names such as "pref_onboarding_uk" and "pref_onboarding_disb".
         */
        private const val PREFIX = "pref_onboarding_"
    }

    /**
     * These are persisted names; renaming one resets that flag to its true default for existing
     * users.
     */
    private object Keys {
        const val SCHEDULE_ONBOARDING_FLAG = "${PREFIX}schedule"
        const val MAIN_REVAMP_ONBOARDING_FLAG = "${PREFIX}main_revamp"
        const val DISBURSE_ONBOARDING_FLAG = "${PREFIX}disb"
        const val REPAYMENT_ONBOARDING_FLAG = "${PREFIX}repayment"
        const val UK_ONBOARDING_FLAG = "${PREFIX}uk"
    }
}
