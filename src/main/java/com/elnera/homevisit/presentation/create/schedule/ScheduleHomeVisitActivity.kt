/*
 * Reads a CandidateDomain from the "data" extra, sends it to the view model as Init, then shows
 * the view model's state and reacts to its one-off effects. The user picks a time in a bottom
 * sheet whose snapping list is backed by the shared scheduleAdapter. Confirming sends
 * SetScheduleTime, and the submit button sends SaveTask. selectedIndex links the snap listener to
 * the confirm button. The submit button's enabled flag is set in three places: the click handler,
 * the state observer and the effect handlers.
 */
package com.elnera.homevisit.presentation.create.schedule

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.databinding.BottomSheetTimeBinding
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.OnSnapPositionChangeListener
import com.elnera.common.helper.ScheduleHelper
import com.elnera.common.helper.attachSnapListener
import com.elnera.common.ui.adapter.ChangeTimeRescheduleAdapter
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.ActivityScheduleHomeVisitBinding
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.homevisit.presentation.create.schedule.ScheduleHomeVisitViewModel.ViewEffect
import com.elnera.homevisit.presentation.create.schedule.ScheduleHomeVisitViewModel.ViewEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class ScheduleHomeVisitActivity : BaseActivity<ActivityScheduleHomeVisitBinding>() {

    private val viewModel: ScheduleHomeVisitViewModel by viewModel()
    private val tracker: TaskPageJourneyEventTracker by inject()

    /**
     * Lazy, so the state observer and every bottom sheet share one adapter instance. Slots
     * submitted before the sheet opens are already there.
     */
    private val scheduleAdapter: ChangeTimeRescheduleAdapter by lazy {
        createAdapter()
    }

    /**
     * Stays null until the list snaps to an item. If it is still null on confirm,
     * scheduleAdapter.defaultIndex is used.
     */
    private var selectedIndex: Int? = null

    override fun getViewBinding(): ActivityScheduleHomeVisitBinding {
        return ActivityScheduleHomeVisitBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // On API 33 and later the typed getParcelableExtra is used. Older versions cast the
        // untyped result with as?, so an extra of another type gives null. Any thrown exception is
        // logged and also gives null.
        val candidate: CandidateDomain? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("data", CandidateDomain::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("data") as? CandidateDomain
            }
        } catch (e: Exception) {
            Timber.e("Got exception at Intent.getParcelableOrNull. ${e.printStackTrace()}")
            null
        }

        // The activity requires a CandidateDomain under "data"; a null here throws
        // NullPointerException.
        val safeCandidate = candidate!!
        // Init goes out before the observers attach. LiveData still hands its latest value to an
        // observer when it starts observing.
        viewModel.handleEvent(
            ViewEvent.Init(
                data = safeCandidate,
            )
        )
        setAppBarTitle()
        setupClickListeners()
        observeState()
        observeViewEffect()
    }

    private fun setupClickListeners() {
        binding.apply {
            firstText.setOnClickListener {
                showTimePickerSheet()
            }

            submitButton.setOnClickListener {
                tracker.trackJourney(TaskPageJourneyEventTracker.PageParam.HOME_VISIT, TaskPageJourneyEventTracker.ActionParam.KLIK_SIMPAN)
                // Disabled so repeated taps cannot send SaveTask again. showErrorMessage or
                // finishWithMessage turns it back on, and so does any state emission with a
                // non-empty scheduleTime.
                submitButton.isEnabled = false
                viewModel.handleEvent(ViewEvent.SaveTask)
            }

            appBar.icon.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun setAppBarTitle() {
        binding.appBar.titleText.text = getString(R.string.O)
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) {
            binding.apply {
                fourthText.text = it.borrowerName
                thirdText.text = it.date
                secondText.text = it.groupName

                // For example, a scheduleTime of "" disables submit until a time is confirmed in
                // the sheet.
                submitButton.isEnabled = it.scheduleTime.isNotEmpty()

                // When taskSchedule is null, the adapter keeps the slots it already has.
                it.taskSchedule?.let { pair ->
                    val scheduleList = ScheduleHelper.buildTimeSlots(
                        pair.first,
                        pair.second,
                    )
                    // Replaces the adapter's slots with a fresh list built from the pair's two
                    // values.
                    scheduleAdapter.submitList(scheduleList)
                }
            }
        }
    }

    private fun observeViewEffect() {
        viewModel.viewEffect.observe(this) { event ->
            when (val effect = event?.getContentIfNotHandled()) {
                ViewEffect.Fetching -> {
                    // The progress dialog stays up until a ShowMessage or FinishWithMessage effect
                    // dismisses it.
                    progressBar.show(this)
                }

                is ViewEffect.ShowMessage -> {
                    showErrorMessage(effect.message)
                }

                is ViewEffect.FinishWithMessage -> {
                    finishWithMessage(effect.message)
                }

                null -> {}
            }
        }
    }

    /**
     * RESULT_OK tells the caller the task was saved. A null message skips the toast but still
     * closes the screen.
     */
    private fun finishWithMessage(message: String?) {
        binding.submitButton.isEnabled = true
        message?.let { showToastFromActivity(it) }
        progressBar.dialog?.dismiss()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The screen stays open and submit is enabled again, so the user can try once more.
     */
    private fun showErrorMessage(message: String) {
        binding.submitButton.isEnabled = true
        progressBar.dialog?.dismiss()
        showToastFromActivity(message)
    }

    /**
     * Each call builds a new sheet and binding but reuses the same scheduleAdapter and
     * selectedIndex.
     */
    private fun showTimePickerSheet() {
        val bottomSheetBinding = BottomSheetTimeBinding.inflate(
            layoutInflater, null, false
        )

        val snapHandler = LinearSnapHelper()
        bottomSheetBinding.rvTime.adapter = scheduleAdapter
        bottomSheetBinding.rvTime.attachSnapListener(
            snapHelper = snapHandler,
            onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChanged(position: Int) {
                    // Keeps the snapped position for the confirm button and tells the adapter
                    // which item to highlight.
                    selectedIndex = position
                    scheduleAdapter.setSelectedIndex(position)
                }
            },
        )

        val dialog = BottomSheetDialog(this, R.style.d)
        dialog.setContentView(bottomSheetBinding.root)

        // Customize bottom sheet appearance
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
            android.R.color.transparent
        )

        bottomSheetBinding.textView.text = getString(
            R.string.G, DisplayHelper.describeTaskType(TaskType.HOME_VISIT)
        )

        bottomSheetBinding.apply {
            buttonFirst.setOnClickListener {
                dialog.dismiss()
            }

            buttonSecond.setOnClickListener {
                binding.apply {
                    // The label is read before the fallback on the next lines, so getScheduleLabel
                    // may get null. If the user confirms without scrolling, the label comes from
                    // getScheduleLabel(null), then selectedIndex becomes defaultIndex and
                    // getSchedule(defaultIndex) gives the time.
                    firstText.text = scheduleAdapter.getScheduleLabel(selectedIndex)
                    firstText.setTextColor(
                        ContextCompat.getColor(dialog.context, R.color.b)
                    )
                    selectedIndex = selectedIndex ?: scheduleAdapter.defaultIndex
                }
                // Sends the chosen slot's textTime. The state that follows has a non-empty
                // scheduleTime, which enables submit.
                viewModel.handleEvent(
                    ViewEvent.SetScheduleTime(
                        scheduleAdapter.getSchedule(selectedIndex).textTime,
                    )
                )
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Starts with no slots; the state observer fills it once taskSchedule is non-null.
     */
    private fun createAdapter(): ChangeTimeRescheduleAdapter {
        return ChangeTimeRescheduleAdapter()
    }
}
