/*
 * The ViewModel reads user details from stored preferences through lazy delegates. Each lazy waits
 * until its value is first accessed, then keeps that result for the ViewModel's lifetime. Later
 * changes to the preferences are not seen.
 */
package com.elnera.superapp.ui.fragmenthome.vm

import com.elnera.common.base.BaseViewModel
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.superapp.helper.HomeDraftEventTracker

class PerformanceStatisticVm(
    private val userManagerPreferences: UserManagerPreferences,
    private val homeDraftEventTracker: HomeDraftEventTracker
) : BaseViewModel() {

    private val userCodeLazy = lazy { readUserCode() }
    private val fullNameLazy = lazy { readFullName() }
    private val secondaryLabelLazy = lazy { readSecondaryLabel() }

    private fun readUserCode(): Int = userManagerPreferences.getUserId()

    private fun readFullName(): String = userManagerPreferences.getFullName()

    /**
     * The secondary label holds the stored phone number.
     */
    private fun readSecondaryLabel(): String = userManagerPreferences.getPhone()
}
