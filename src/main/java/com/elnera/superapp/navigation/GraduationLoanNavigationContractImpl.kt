/*
 * Implements the graduation loan navigation contract by handing the whole intent build to
 * GradLoanUkValActivity; nothing is added or checked here.
 */
package com.elnera.superapp.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.elnera.common.base.DefaultToolbarData
import com.elnera.common.navigation.GraduationLoanNavigationContract
import com.elnera.gradloan.presentation.ukval.GradLoanUkValActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class GraduationLoanNavigationContractImpl : GraduationLoanNavigationContract {
    override fun createGraduationLoanIntent(
        context: Context,
        toolbarData: DefaultToolbarData?,
        bundle: Bundle?
    ): Intent {
        // Toolbar data and bundle are forwarded unchanged, null values included, so any defaults
        // come from createIntent.
        return GradLoanUkValActivity.createIntent(context, toolbarData, bundle)
    }
}
