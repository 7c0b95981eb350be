/*
 * Declares factories for Super App navigation targets. Two of them return
 * BottomSheetDialogFragment instances, and the others build an Intent from a Context plus
 * arguments specific to each target.
 */
package com.elnera.common.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.elnera.common.data.local.enums.TaskType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Interface ini memungkinkan pembuatan Intent
 * untuk Super App module tanpa mengetahui implementasi aslinya.
 */
@Instrumented
interface SuperAppNavigationContract {
    fun createHelpBottomSheet(): BottomSheetDialogFragment
    fun createInfoBottomSheet(): BottomSheetDialogFragment

    /**
     * status defaults to false, so callers may omit it, while className and tabExtra may be null.
     */
    fun createParcelableIntent(context: Context, className: String?, tabExtra: Parcelable?, status: Boolean = false): Intent
    fun createWebIntent(context: Context, url: String?, title: String?): Intent
    fun createTabIntent(context: Context, tabExtra: Int): Intent
    /**
     * pageFrom and id may be null, but jobName is required.
     */
    fun createTaskIntent(context: Context, pageFrom: String?, id: Int?, jobName: String): Intent
    fun createProfileIntent(context: Context): Intent
    fun createDashboardIntent(context: Context): Intent
    fun createSupportIntent(context: Context): Intent
    /**
     * Takes the same parameter list as createTaskListIntent, and liveKitArea and selectedProductId
     * are its only nullable arguments.
     */
    fun createTaskDetailIntent(context: Context, taskId: Int, tabExtra: Int, category: String, pageFrom: TaskType, jobName: String, liveKitSubject: String, liveKitArea: String?, selectedProductId: Int?): Intent
    fun createTaskListIntent(context: Context, taskId: Int, tabExtra: Int, category: String, pageFrom: TaskType, jobName: String, liveKitSubject: String, liveKitArea: String?, selectedProductId: Int?): Intent
    fun createNotificationsIntent(context: Context): Intent
    fun createSettingsIntent(context: Context): Intent
}
