package com.elnera.superapp.helper

import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Helper class for creating task detail sheets
 */
@Instrumented
class DetailTaskHelper(
    private val homeVisit: SheetDetailTaskFactory,
    private val ukVal: SheetDetailTaskFactory,
    private val komLap: SheetDetailTaskFactory,
    private val socialization: SheetDetailTaskFactory,
    private val disbursement: SheetDetailTaskFactory,
    private val repayment: SheetDetailTaskFactory,
    private val sv: SheetDetailTaskFactory,
    private val monus: SheetDetailTaskFactory,
    private val uk: SheetDetailTaskFactory,
    private val majelisVisit: SheetDetailTaskFactory
) {
    /**
     * Creates appropriate detail bottom sheet based on task type
     * @param data The task to show details for
     * @param readOnly Whether the sheet is read-only (default: true)
     * @return The bottom sheet dialog fragment, or null if task type not supported
     */
    fun createDetailSheet(data: TaskView, readOnly: Boolean = true): BottomSheetDialogFragment? {
        // Each TaskType is routed to exactly one factory, and readOnly is passed through
        // unchanged. Any type not listed falls to else and yields no sheet, so a new type must be
        // added here before it can open.
        return when (data.type) {
            // HOME_VISIT and HV share one factory, so both open the same sheet.
            TaskType.HOME_VISIT, TaskType.HV -> homeVisit.createSheet(data, readOnly)
            TaskType.UK_VALIDATION -> ukVal.createSheet(data, readOnly)
            TaskType.KOMITE_LAPANG -> komLap.createSheet(data, readOnly)
            TaskType.SOSIALISASI -> socialization.createSheet(data, readOnly)
            // UK and RE_UK share the uk factory. UK_VALIDATION is a separate case with its own
            // factory.
            TaskType.UK, TaskType.RE_UK -> uk.createSheet(data, readOnly)
            TaskType.DISBURSEMENT -> disbursement.createSheet(data, readOnly)
            TaskType.REPAYMENT -> repayment.createSheet(data, readOnly)
            TaskType.SV -> sv.createSheet(data, readOnly)
            // MU_1 and MU both go to the monus factory.
            TaskType.MU_1, TaskType.MU -> monus.createSheet(data, readOnly)
            TaskType.MAJELIS_VISIT -> majelisVisit.createSheet(data, readOnly)
            else -> null
        }
    }
}
