package com.elnera.common.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elnera.common.base.DefaultToolbarData
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Interface ini memungkinkan pembuatan Intent
 * untuk Graduation Loan module tanpa mengetahui implementasi aslinya.
 */
@Instrumented
interface GraduationLoanNavigationContract {
    /**
     * Membuat intent untuk membuka Graduation Loan module
     * @param context Android Context
     * @param toolbarData Optional toolbar configuration
     * @param extras Optional additional extras to pass to the activity
     * @return Intent untuk membuka Graduation Loan activity
     */
    fun createGraduationLoanIntent(
        context: Context,
        toolbarData: DefaultToolbarData? = null,
        extras: Bundle? = null
    ): Intent
}
