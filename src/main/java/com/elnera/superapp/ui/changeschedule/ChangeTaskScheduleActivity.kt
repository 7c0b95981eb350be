/*
 * Lets the user reschedule a task. It reads the task extras, hands the task type, id and document
 * id to the view model, and starts schedule observation. The user picks a date in a calendar
 * sheet, which pushes the date to the view model. Each emitted date and schedule pair refills the
 * shared time adapter and re-arms the save button. Save fetches the last location, checks the
 * form, and sends an UpdateTaskSchedule. The selectedDate, selectedTimeIndex and timeAdapter
 * fields are shared between the sheets and the save handler, and the update and delete result
 * observers finish the screen with a result code.
 */
package com.elnera.superapp.ui.changeschedule

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.databinding.BottomSheetCalendarBinding
import com.elnera.common.databinding.BottomSheetTimeBinding
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.OnSnapPositionChangeListener
import com.elnera.common.helper.ScheduleHelper
import com.elnera.common.helper.SnackBarHelper
import com.elnera.common.helper.attachSnapListener
import com.elnera.common.ui.adapter.ChangeTimeRescheduleAdapter
import com.elnera.common.ui.widget.CalendarBottomSheetWidget
import com.elnera.superapp.connection.model.UpdateTaskSchedule
import com.elnera.superapp.databinding.ActivityChangeTaskScheduleBinding
import com.elnera.superapp.databinding.BottomSheetDeleteTaskBinding
import com.elnera.superapp.databinding.BottomSheetReasonBinding
import com.elnera.superapp.release.R
import com.elnera.superapppublic.config.ConfigManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import timber.log.Timber

@Instrumented
class ChangeTaskScheduleActivity :
    BaseLocationV2Activity<ActivityChangeTaskScheduleBinding>() {
    /**
     * Injected from Koin; fires the journey event when save is tapped.
     */
    private val journeyTracker: TaskPageJourneyEventTracker by inject()
    /**
     * Owns schedule loading, the chosen date, and the update and delete requests whose results
     * this screen observes.
     */
    private val viewModel: ChangeTaskScheduleViewModel by viewModel()
    private val configManager: ConfigManager by inject()
    /**
     * A single adapter instance is shared by the time sheet and the save handler, so getSchedule
     * reads the slots last submitted from scheduleList.
     */
    private val timeAdapter: ChangeTimeRescheduleAdapter by lazy { ChangeTimeRescheduleAdapter() }
    /**
     * Read lazily from the intent, after the intent exists; a missing or unreadable extra yields
     * TaskType.NONE.
     */
    private val taskType: TaskType by lazy { readTaskTypeExtra(this) }
    /**
     * Stays null until the time sheet snaps to a slot or its confirm button applies the default.
     * While null, isFormIncomplete reports the form as incomplete.
     */
    private var selectedTimeIndex: Int? = null
    /**
     * Remembers the last confirmed calendar date so the picker reopens on it instead of today.
     */
    private var selectedDate: LocalDate? = null

    override fun setupView() {
        // A missing taskId or targetId extra falls back to 0.
        val taskId: Int = intent.getIntExtra("taskId", 0)
        // ifEmpty turns an empty name or NIK into "-", while an absent extra stays null and leaves
        // the label empty.
        val taskName: String? = intent.getStringExtra("taskName")?.ifEmpty { "-" }
        val taskNIK: String? = intent.getStringExtra("taskNIK")?.ifEmpty { "-" }
        val documentId: String = intent.getStringExtra("documentId") ?: ""
        val targetId: Int = intent.getIntExtra("targetId", 0)

        // Type, id and document id are handed to the view model before observeScheduleList is
        // called.
        viewModel.setTaskType(taskType)
        viewModel.setTaskId(taskId)
        viewModel.setDocumentId(documentId)
        viewModel.observeScheduleList()

        viewModel.setSelectedIndex(targetId)

        // Observers are registered before any date is chosen, so the first setScheduleDate from
        // the calendar already reaches scheduleList.
        observeViewModel()

        with(binding) {
            tvTitleToolbar.text = getString(R.string.schedule_task_toolbar, DisplayHelper.describeTaskType(taskType))
            tvDateTitle.text = getString(R.string.choose_date_task_schedule, DisplayHelper.describeTaskType(taskType))
            tvTimeTitle.text = getString(R.string.choose_time_task_schedule, DisplayHelper.describeTaskType(taskType))
            tvReasonTitle.text = getString(R.string.reason_for_rescheduling, DisplayHelper.describeTaskType(taskType))

            btnBack.setOnClickListener { onBackPressed() }

            tvNikValue.text = taskNIK
            tvMitraNameValue.text = taskName

            tvDateValue.setOnClickListener { showDatePicker() }
            tvTimeValue.setOnClickListener { showTimeDialog() }
            tvReasonValue.setOnClickListener { showReasonDialog() }
            btnRemoveTask.setOnClickListener { showDeleteDialog() }
            // The delete button appears only when isDraftDeletionEnabled allows it for this task
            // type.
            btnRemoveTask.visibility = if (isDraftDeletionEnabled()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Both conditions must hold. For example, with the global flag on and the disabled list
     * holding "UK", a UK task returns false and the delete button stays hidden.
     */
    private fun isDraftDeletionEnabled(): Boolean {
        val config = configManager.draftDeleteConfig
        return config.defaultDraftDeletionEnabled && !config.disabledTaskTypesForDraftDeletion.contains(
            taskType.name
        )
    }

    /**
     * Only these three types need a reason; every other type submits the no_reason string instead.
     */
    private fun isReasonRequired(): Boolean =
        taskType == TaskType.UK || taskType == TaskType.REPAYMENT || taskType == TaskType.UK_VALIDATION

    /**
     * A reason counts as missing when the label still shows the choose_reason placeholder and this
     * type requires one. For example, a REPAYMENT task with a time picked but no reason is still
     * incomplete.
     */
    private fun isFormIncomplete(): Boolean {
        val isReasonMissing = binding.tvReasonValue.text.toString() == getString(R.string.choose_reason) && isReasonRequired()
        val isTimeMissing = selectedTimeIndex == null
        return isReasonMissing || isTimeMissing
    }

    /**
     * Runs from the reason and time sheets' dismiss listeners, so the button state is refreshed
     * only when one of those sheets closes.
     */
    private fun updateSubmitButton() {
        binding.btnSave.isEnabled = !isFormIncomplete()
        val textColor = if (isFormIncomplete()) R.color.colorGrayABA0AB else R.color.white
        binding.btnSave.setTextColor(ContextCompat.getColor(this, textColor))
    }

    private fun observeViewModel() {
        // Empty dates or null lists are ignored, so the save button has no handler until the first
        // real date and schedule pair arrives.
        viewModel.scheduleList.observe(this) { (date, scheduleList) ->
            if (date.isNotEmpty() && scheduleList != null) {
                // Turns the raw schedule for the chosen date into the slot list the time sheet
                // scrolls through.
                val uiList = ScheduleHelper.buildTimeSlots(date, scheduleList)
                timeAdapter.submitList(uiList)

                // The listener is replaced on every emission, so the date it captures is always
                // the latest one.
                binding.btnSave.setOnClickListener {
                    journeyTracker.trackJourney(
                        TaskPageJourneyEventTracker.PageParam.TUGAS_PENDING,
                        TaskPageJourneyEventTracker.ActionParam.KLIK_SIMPAN
                    )
                    // Save runs inside the location callback. A null last location makes the tap
                    // do nothing, and a failed lookup shows the location error.
                    LocationHelper.fetchLastLocation(this,
                        { location ->
                            location?.let {
                                // Checks are ordered: a past date is rejected before completeness
                                // is checked.
                                if (isBeforeToday(date)) {
                                    SnackBarHelper.bindMessageView(
                                        false,
                                        binding.snackbarTopError.root,
                                        "Tidak dapat mengubah jadwal sebelum hari ini"
                                    )
                                } else if (isFormIncomplete()) {
                                    SnackBarHelper.bindMessageView(
                                        false,
                                        binding.snackbarTopError.root,
                                        "Mohon lengkapi data terlebih dahulu"
                                    )
                                } else {
                                    // isFormIncomplete returned false, so selectedTimeIndex is
                                    // non-null here.
                                    val selectSchedule = timeAdapter.getSchedule(selectedTimeIndex)
                                    val updateData = UpdateTaskSchedule(
                                        startDateTime = selectSchedule.startDateTime,
                                        endDateTime = selectSchedule.endDateTime,
                                        scheduledLocation = LocationData(
                                            latitude = it.latitude,
                                            longitude = it.longitude
                                        ),
                                        rescheduleReason = binding.tvReasonValue.text.toString()
                                            .takeIf { isReasonRequired() } ?: getString(R.string.no_reason)
                                    )
                                    viewModel.updateSchedule(updateData)
                                    // The progress bar stays visible until the updateResult
                                    // observer hides it.
                                    binding.progressBar.setVisible()
                                }
                            }
                        },
                        { error ->
                            SnackBarHelper.bindMessageView(
                                false,
                                binding.snackbarTopError.root,
                                getString(R.string.failure_get_location)
                            )
                        },
                    )
                }
            }
        }

        // A null result is ignored. In the pair, first means success and second is the error
        // message shown otherwise.
        viewModel.updateResult.observe(this) { result ->
            result?.let {
                binding.progressBar.setGone()
                if (it.first) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    SnackBarHelper.bindMessageView(false, binding.snackbarTopError.root, it.second)
                }
            }
        }

        // The progress bar is hidden on both outcomes, but only success closes the screen; a
        // failed delete leaves it open with no message.
        viewModel.deleteResult.observe(this) { result ->
            binding.progressBar.setGone()
            if (result.first) {
                // Result code reported to the caller when the task was deleted
                setResult(5321)
                finish()
            }
        }
    }

    /**
     * LocalDate.parse expects the ISO yyyy-MM-dd form that the calendar sends. Yesterday's date
     * returns true, and today returns false. An unparseable string returns false, so save goes on
     * to the completeness check.
     */
    private fun isBeforeToday(date: String): Boolean = try {
        val inputDate = LocalDate.now()
        LocalDate.parse(date).isBefore(inputDate)
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    private fun showDatePicker() {
        val calendarBinding = BottomSheetCalendarBinding.inflate(layoutInflater, null, false)
        // This local value shadows the field and serves only as the today fallback.
        val selectedDate = LocalDate.now()

        CalendarBottomSheetWidget(calendarBinding, this).apply {
            setSelectedDate(this@ChangeTaskScheduleActivity.selectedDate ?: selectedDate)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            setContentView(calendarBinding.root)
            // The rounded background is applied once the sheet is shown, when the
            // design_bottom_sheet container can be found.
            setOnShowListener {
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(R.drawable.rounded_top)
            }

            // Confirming stores the date, sends its ISO string to the view model (which triggers a
            // new scheduleList emission), shows the formatted label, and reveals the time and
            // reason fields.
            calendarBinding.buttonSecondary.setOnClickListener {
                this@ChangeTaskScheduleActivity.selectedDate = this.getSelectedDate()
                this@ChangeTaskScheduleActivity.viewModel.setScheduleDate(
                    this.getSelectedDate().toString()
                )
                binding.tvDateValue.text = this.getFormattedDate()
                binding.tvDateValue.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.colorBlack44
                    )
                )
                binding.tvTimeValue.setVisible()
                binding.tvTimeTitle.setVisible()

                // The reason row appears only for types that require a reason, matching the rule
                // in isFormIncomplete.
                binding.tvReasonTitle.visibility =
                    if (isReasonRequired()) View.VISIBLE else View.GONE
                binding.tvReasonValue.visibility =
                    if (isReasonRequired()) View.VISIBLE else View.GONE

                dismiss()
            }

            show()
        }
    }

    private fun showDeleteDialog() {
        // Confirming delete hands off to the view model; the deleteResult observer closes the
        // screen.
        val sheetBinding = BottomSheetDeleteTaskBinding.inflate(LayoutInflater.from(this))

        val dialog = BottomSheetDialog(this, R.style.BottomSheetRevampStyle)

        dialog.setContentView(sheetBinding.root)

        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        sheetBinding.btnBack.setOnClickListener {
            dialog.dismiss()
        }

        sheetBinding.btnDelete.setOnClickListener {
            // The progress bar is shown before the request and hidden by the deleteResult
            // observer.
            binding.progressBar.setVisible()
            viewModel.deleteTaskInServer()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showReasonDialog() {
        val sheetBinding = BottomSheetReasonBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this, R.style.BottomSheetRevampStyle)
        dialog.setContentView(sheetBinding.root)

        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        // The title, like the other labels, includes the task type text from DisplayHelper.
        sheetBinding.dialogTitle.text = getString(R.string.choose_reason_with_task_type, DisplayHelper.describeTaskType(taskType))

        // Picking a reason writes it into the label that isFormIncomplete compares against the
        // placeholder, then closes the sheet.
        sheetBinding.rvReason.adapter = ReasonAdapter(
            object : ReasonAdapter.ReasonItemListener {
                override fun onReasonSelected(item: String) {
                    binding.tvReasonValue.text = item
                    binding.tvReasonValue.setTextColor(
                        ContextCompat.getColor(
                            dialog.context,
                            R.color.colorBlack44
                        )
                    )
                    dialog.dismiss()
                }
            }
        ).apply {
            submitList(
                resources.getStringArray(R.array.alasan_reschedule_without_pilih)
                    .toList()
            )
        }

        // Runs on any dismissal, whether a reason was chosen or the sheet was just closed.
        dialog.setOnDismissListener {
            updateSubmitButton()
        }

        dialog.show()
    }

    private fun showTimeDialog() {
        val sheetBinding = BottomSheetTimeBinding.inflate(layoutInflater, null, false)
        val snapHelper = LinearSnapHelper()
        // Binds the shared adapter, so the slots shown are those from the latest scheduleList
        // emission.
        sheetBinding.rvTime.adapter = timeAdapter
        // Each snap writes the centred slot position straight into selectedTimeIndex and
        // highlights it. Closing with buttonFirst therefore keeps any index set by snapping.
        sheetBinding.rvTime.attachSnapListener(
            snapHelper = snapHelper,
            onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChanged(position: Int) {
                    selectedTimeIndex = position
                    timeAdapter.setSelectedIndex(position)
                }
            },
        )

        val dialog = BottomSheetDialog(this, R.style.BottomSheetRevampStyle)
        dialog.setContentView(sheetBinding.root)
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        sheetBinding.textView.text = getString(R.string.set_hours, DisplayHelper.describeTaskType(taskType))
        sheetBinding.buttonFirst.setOnClickListener {
            dialog.dismiss()
        }
        sheetBinding.buttonSecond.setOnClickListener {
            // The label is looked up with the current index before the default is applied.
            binding.tvTimeValue.text = timeAdapter.getScheduleLabel(selectedTimeIndex)
            binding.tvTimeValue.setTextColor(
                ContextCompat.getColor(
                    dialog.context,
                    R.color.colorBlack44
                )
            )

            // If no snap happened, the adapter's defaultIndex becomes the selection, so the form
            // counts as having a time.
            if (selectedTimeIndex == null) {
                selectedTimeIndex = timeAdapter.defaultIndex
            }

            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            updateSubmitButton()
        }

        dialog.show()
    }

    /**
     * The extra keys written here must match those read in setupView and readTaskTypeExtra.
     */
    companion object {
        @Suppress("LongParameterList")
        fun createIntent(
            context: Context,
            userId: Int,
            taskId: Int,
            taskName: String,
            taskType: TaskType,
            taskDateTime: String,
            taskNIK: String,
            documentId: String,
            targetId: Int?,
        ): Intent =
            Intent(context, ChangeTaskScheduleActivity::class.java).apply {
                putExtra("userId", userId)
                putExtra("taskId", taskId)
                putExtra("taskName", taskName)
                // The enum is stored as a Serializable and read back with getSerializableOrNull.
                putExtra("taskType", taskType)
                putExtra("taskDateTime", taskDateTime)
                putExtra("taskNIK", taskNIK)
                putExtra("documentId", documentId)
                putExtra("targetId", targetId)
            }
    }

    override fun getViewBinding(): ActivityChangeTaskScheduleBinding = ActivityChangeTaskScheduleBinding.inflate(layoutInflater)

    /**
     * Stops the view model's schedule observation and detaches this screen's scheduleList
     * observers.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopObservingSchedules()
        viewModel.scheduleList.removeObservers(this)
    }

    /**
     * Takes the activity explicitly so the lazy taskType delegate can call it.
     */
    private fun readTaskTypeExtra(activity: ChangeTaskScheduleActivity): TaskType {
        return activity.intent
            .getSerializableOrNull(
                key = "taskType",
                clazz = TaskType::class.java,
            )
            ?: TaskType.NONE
    }
}

/**
 * Uses the typed getSerializableExtra on API 33 and above, and a safe cast before that. A wrong
 * type gives null, and any thrown exception is logged and also gives null.
 */
private fun Intent.getSerializableOrNull(key: String, clazz: Class<TaskType>): TaskType? =
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            getSerializableExtra(key) as? TaskType
        }
    } catch (e: Exception) {
        Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
        null
    }
