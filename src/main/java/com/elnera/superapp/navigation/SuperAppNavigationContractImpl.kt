/*
 * Maps each SuperAppNavigationContract entry point to a concrete screen, building Intents or
 * bottom-sheet instances for callers that only know the contract. The methods put fixed extra keys
 * that the target screens read, so renaming a key here must be matched there. The injected
 * ConfigManager is read only in createTaskIntent, where it switches between a WebView and the
 * native detail screen; the other methods ignore it.
 */
package com.elnera.superapp.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.elnera.borrowerGroup.presentation.mitra.detail.DetailMitraRevampActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.gradloan.presentation.disbursement.BottomSheetGraduationLoanLocation
import com.elnera.gradloan.presentation.disbursement.main.GraduationLoanDisbursementMainActivity
import com.elnera.superapp.ui.bottomsheettask.BottomSheetChangeLocation
import com.elnera.superapp.ui.changeschedule.ChangeTaskScheduleActivity
import com.elnera.superapp.ui.fragmenthome.inbox.InboxActivity
import com.elnera.superapp.ui.maps.LocationMapActivity
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.superapp.ui.onboarding.OnBoardingDisbActivity
import com.elnera.superapp.ui.onboarding.OnBoardingRepaymentActivity
import com.elnera.superapp.ui.sendtask.SendTaskActivity
import com.elnera.superapp.ui.webview.WebViewActivity
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.parseProductType
import com.elnera.uk.ui.map.UkMapActivity
import com.elnera.uk.ui.schedule.UkScheduleActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class SuperAppNavigationContractImpl(
    private val configManager: ConfigManager
) : SuperAppNavigationContract {
    override fun createDashboardIntent(context: Context): Intent =
        Intent(context, NavigationActivity::class.java)

    override fun createProfileIntent(context: Context): Intent =
        Intent(context, SendTaskActivity::class.java)

    override fun createHelpBottomSheet(): BottomSheetDialogFragment =
        BottomSheetChangeLocation()

    override fun createParcelableIntent(
        context: Context,
        title: String?,
        parcelable: Parcelable?,
        isUk: Boolean
    ): Intent {
        // isUk picks UkMapActivity, with its extras built inline under "title" and "LatLng";
        // otherwise LocationMapActivity.createIntent chooses its own keys.
        return if (isUk)
            Intent(context, UkMapActivity::class.java).apply {
                putExtra("title", title)
                putExtra("LatLng", parcelable)
            }
        else LocationMapActivity.createIntent(context, title, parcelable)
    }

    override fun createTabIntent(context: Context, tabIndex: Int): Intent =
        Intent(context, GraduationLoanDisbursementMainActivity::class.java).apply {
            // The tab index is stored under the "taskId" key, so the receiving screen reads it
            // under that key, not under a tab-named extra.
            putExtra("taskId", tabIndex)
        }

    override fun createTaskIntent(
        context: Context,
        customerNumber: String?,
        loanId: Int?,
        productType: String,
    ): Intent {
        // The flag is read on every call rather than cached here, so its current value decides the
        // screen each time this intent is built.
        return if (configManager.isKeyFeatureOverride) {
            // When feature override is enabled, embed in WebView
            val url = "${configManager.fontScale}?isEmbed=true&customerNumber=${customerNumber ?: ""}"
            // The URL uses configManager.fontScale as its base and appends fixed query parameters;
            // a null customerNumber gives an empty value, e.g. null yields "...&customerNumber="
            // while "C01" yields "...&customerNumber=C01".
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
            }
        } else {
            // Normal native navigation
            Intent(context, DetailMitraRevampActivity::class.java).apply {
                putExtra("customerNumber", customerNumber)
                putExtra("loanId", loanId)
                // productType is converted with parseProductType before it is stored, so the extra
                // holds the parsed value rather than the raw string.
                putExtra("productType", productType.parseProductType())
            }
        }
    }

    override fun createSettingsIntent(context: Context): Intent =
        Intent(context, OnBoardingDisbActivity::class.java)

    override fun createWebIntent(context: Context, taskNIK: String?, fullName: String?): Intent =
        Intent(context, UkScheduleActivity::class.java).apply {
            putExtra("taskNIK", taskNIK)
            putExtra("fullName", fullName)
        }

    override fun createTaskDetailIntent(
        context: Context,
        taskId: Int,
        taskSeq: Int,
        taskName: String,
        taskType: TaskType,
        taskDateTime: String,
        taskNIK: String,
        customerNumber: String?,
        loanId: Int?
    ): Intent {
        // A null customerNumber is passed as an empty string, so the schedule screen never
        // receives null for it; loanId stays nullable.
        return ChangeTaskScheduleActivity.createIntent(
            context,
            taskId,
            taskSeq,
            taskName,
            taskType,
            taskDateTime,
            taskNIK,
            customerNumber ?: "",
            loanId
        )
    }

    override fun createInfoBottomSheet(): BottomSheetDialogFragment =
        BottomSheetGraduationLoanLocation()

    override fun createTaskListIntent(
        context: Context,
        taskId: Int,
        taskSeq: Int,
        taskName: String,
        taskType: TaskType,
        taskDateTime: String,
        taskNIK: String,
        customerNumber: String?,
        loanId: Int?
    ): Intent {
        // Builds exactly the same intent as createTaskDetailIntent for the same arguments,
        // including the empty-string fallback for customerNumber.
        return ChangeTaskScheduleActivity.createIntent(
            context,
            taskId,
            taskSeq,
            taskName,
            taskType,
            taskDateTime,
            taskNIK,
            customerNumber ?: "",
            loanId
        )
    }

    override fun createNotificationsIntent(context: Context): Intent {
        return Intent(context, OnBoardingRepaymentActivity::class.java)
    }

    override fun createSupportIntent(context: Context): Intent =
        Intent(context, InboxActivity::class.java).apply {
            putExtra("isRedirect", true)
            // Assigning flags replaces any earlier flags; with FLAG_ACTIVITY_CLEAR_TOP an
            // InboxActivity already in the task has the activities above it finished instead of a
            // second copy being stacked on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
}
