/*
 * Runs a form screen for creating or editing one socialization schedule: an area name, a date from
 * a calendar sheet and a time range from a wheel picker. Each field change is sent to the view
 * model as a validation event, and the save button's enabled state follows the state it publishes
 * back. One-off effects from the view model fill existing data, show errors or close the screen.
 * Back, up and save all go through the view model, which decides when the screen finishes. The
 * date and time sheets share one flag, so only one sheet can be open at a time.
 */
package com.elnera.sosialisasi.presentation.createtask

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.common.custom.CustomSnackBar
import com.elnera.common.databinding.BottomSheetCalendarBinding
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.OnSnapPositionChangeListener
import com.elnera.common.helper.attachSnapListener
import com.elnera.common.ui.widget.CalendarBottomSheetWidget
import com.elnera.sosialisasi.R
import com.elnera.sosialisasi.data.local.domain.SosialisasiCreateDomain
import com.elnera.sosialisasi.databinding.ActivitySosialisasiCreateTaskBinding
import com.elnera.sosialisasi.presentation.createtask.SosialisasiCreateTaskViewModel.ViewEffect
import com.elnera.sosialisasi.presentation.createtask.SosialisasiCreateTaskViewModel.ViewEvent
import com.elnera.superapppublic.databinding.BottomSheetWheelPickerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

class SosialisasiCreateTaskActivity : BaseActivity<ActivitySosialisasiCreateTaskBinding>() {

    private val viewModel: SosialisasiCreateTaskViewModel by viewModel()
    private val tracker: TaskPageJourneyEventTracker by inject()

    /**
     * A missing extra yields an empty string, which is still passed to the view model on start.
     */
    private val documentId: String by lazy {
        intent.getStringExtra("documentId") ?: ""
    }
    /**
     * Holds the last confirmed calendar date so the sheet reopens on it; while null the sheet
     * opens on today.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Shared guard for both bottom sheets, set on open and cleared only in each dialog's dismiss
     * listener, so double taps cannot stack sheets.
     */
    private var isSheetShowing = false
    /**
     * Index of the chosen time option, remembered between picker openings; the picker subtracts
     * two from it to scroll, so the starting 2 scrolls to row 0.
     */
    private var selectedIndex = 2

    /**
     * One adapter is reused by every picker opening, and its items are replaced each time.
     */
    private val wheelAdapter: SosialisasiWheelPickerAdapter by lazy { createWheelAdapter() }

    /**
     * Back is not handled here; the view model answers with a FinishScreen effect when the screen
     * should close.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.handleEvent(ViewEvent.OnBackButtonClicked)
        }
    }

    override fun getViewBinding(): ActivitySosialisasiCreateTaskBinding {
        return ActivitySosialisasiCreateTaskBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    /**
     * The toolbar up arrow takes the same path as system back.
     */
    override fun onSupportNavigateUp(): Boolean {
        viewModel.handleEvent(ViewEvent.OnBackButtonClicked)
        return true
    }

    /**
     * The start event is sent before an argument-free validation, so the button state is computed
     * before any input; a missing taskId arrives as -1.
     */
    override fun setupView() {
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        setupActionBar()
        val taskId = intent.getIntExtra("taskId", -1)
        viewModel.handleEvent(ViewEvent.OnActivityStarted(taskId, documentId))
        viewModel.handleEvent(ViewEvent.OnValidateForm())
        setupListeners(taskId)
        observeViewModel()
    }

    private fun setupListeners(taskId: Int) {
        // Validates on every edit with only the area name filled in, including edits made by
        // setText in showExistingData.
        binding.editTextOne.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.handleEvent(
                        ViewEvent.OnValidateForm(
                            areaName = binding.editTextOne.text.toString()
                        )
                    )
                }
            }
        )

        binding.editTextTwo.setOnClickListener {
            showCalendarSheet()
        }

        binding.editTextThree.setOnClickListener {
            showTimePicker()
        }

        // Tracking fires on every tap, even when validation below then fails.
        binding.submitButton.setOnClickListener {
            tracker.trackJourney(
                TaskPageJourneyEventTracker.PageParam.SOSIALISASI,
                TaskPageJourneyEventTracker.ActionParam.KLIK_SIMPAN
            )
            val areaName = binding.editTextOne.text.toString()
            val scheduleDate = binding.editTextTwo.text.toString()
            val scheduleTime = binding.editTextThree.text.toString()

            // Fields are checked in order, and only the first empty one gets a snackbar; save is
            // sent only when all three are filled.
            if (areaName.isEmpty()) {
                CustomSnackBar.make(window.decorView.rootView as ViewGroup, false, "Nama daerah wajib diisi").show()
            } else if (scheduleDate.isEmpty()) {
                CustomSnackBar.make(window.decorView.rootView as ViewGroup, false, "Tentukan hari sosialisasi terlebih dahulu").show()
            } else if (scheduleTime.isEmpty()) {
                CustomSnackBar.make(window.decorView.rootView as ViewGroup, false, "Tentukan jam sosialisasi terlebih dahulu").show()
            } else {
                // Splits on the spaced dash that showExistingData and the picker text use, so "A –
                // B" gives A and B; without the separator, startTime is the whole text and the
                // index-1 lookup throws, leaving endTime empty.
                val startTime = try { scheduleTime.split(" – ")[0] } catch (e: Exception) { "" }
                val endTime = try { scheduleTime.split(" – ")[1] } catch (e: Exception) { "" }

                // Draws a uniform value from 1 up to Int.MAX_VALUE for each save tap and passes it
                // as the event's randomId.
                val tesId = (1..Int.MAX_VALUE).random()
                viewModel.handleEvent(
                    ViewEvent.OnButtonSaveClicked(
                        taskId = taskId,
                        randomId = tesId,
                        areaName = areaName,
                        scheduleDate = scheduleDate,
                        startTime = startTime,
                        endTime = endTime
                    )
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state ->
            binding.submitButton.isEnabled = state.isBtnSaveEnabled
        }

        // Only effect content not already handled is dispatched, and each effect type maps to a
        // single UI action.
        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is ViewEffect.ShowExistingData -> showExistingData(effect.data)
                    is ViewEffect.ShowErrorMessage -> showToastFromActivity(effect.message)
                    is ViewEffect.FinishScreen -> finishWithResult(effect.isFinished)
                }
            }
        }
    }

    /**
     * A failed finish sets no result, so the caller receives the default RESULT_CANCELED.
     */
    private fun finishWithResult(success: Boolean) {
        if (success) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Starts the picker at the remembered index; confirming writes the text, stores the new index
     * and revalidates with the time only.
     */
    private fun showTimePicker() {
        val data = resources.getStringArray(R.array.time_options).toList()
        showWheelPickerBottomSheet(
            title = getString(R.string.title_select_time),
            values = data,
            selectedIndex = selectedIndex.toIntOrZero()
        ) { selected, newIndex ->
            binding.editTextThree.setText(selected)
            selectedIndex = newIndex
            viewModel.handleEvent(ViewEvent.OnValidateForm(scheduleTime = selected))
        }
    }

    /**
     * Dismissing without the confirm button leaves the field, selectedDate and validation
     * unchanged.
     */
    private fun showCalendarSheet() {
        if (isSheetShowing) return
        isSheetShowing = true

        val sheetBinding = BottomSheetCalendarBinding.inflate(layoutInflater, null, false)
        val today = LocalDate.now()
        val dialog = CalendarBottomSheetWidget(sheetBinding, this).apply {
            setSelectedDate(this@SosialisasiCreateTaskActivity.selectedDate ?: today)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.setContentView(sheetBinding.root)
        // The background can be set only once the dialog is shown, because the Material sheet
        // container exists only then.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.drawable.bg_bottom_sheet)
        }

        sheetBinding.buttonSecondary.setOnClickListener {
            // LocalDate.toString gives ISO-8601 year-month-day text, and the same text goes to
            // validation.
            binding.editTextTwo.setText(dialog.getSelectedDate().toString())
            selectedDate = dialog.getSelectedDate()
            viewModel.handleEvent(ViewEvent.OnValidateForm(scheduleDate = dialog.getSelectedDate().toString()))
            dialog.dismiss()
        }

        dialog.setOnDismissListener { isSheetShowing = false }
        dialog.show()
    }

    /**
     * Null data does nothing. The stored date and picker index are not updated, so the sheets
     * still open at their earlier positions.
     */
    private fun showExistingData(data: SosialisasiCreateDomain?) {
        data?.let {
            val scheduleTime = "${it.startTime} – ${it.endTime}"
            binding.editTextOne.setText(it.areaName)
            binding.editTextTwo.setText(it.scheduleDate)
            binding.editTextThree.setText(scheduleTime)
        }
    }

    /**
     * Shows a snapping wheel and hands the chosen item and its index to onValueSelected when the
     * confirm button is pressed.
     */
    private fun showWheelPickerBottomSheet(
        title: String,
        values: List<String>,
        selectedIndex: Int,
        onValueSelected: (String, Int) -> Unit
    ) {
        if (isSheetShowing) return
        isSheetShowing = true

        val binding = BottomSheetWheelPickerBinding.inflate(layoutInflater, null, false)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)

        // The wheel shows two padding rows above the selected item
        var selectedIndex = selectedIndex - 2

        // Snapping moves the wheel to one item whenever scrolling stops.
        val snapper = LinearSnapHelper()

        binding.wheelList.adapter = wheelAdapter
        wheelAdapter.setItems(values)
        // Each snap replaces the local index with the snapped adapter position as it is.
        binding.wheelList.attachSnapListener(
            snapper,
            onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChanged(position: Int) {
                    selectedIndex = position
                }
            }
        )
        // Posted so that scrolling runs after the list is laid out; the two rows are added back
        // only after the scroll. For example, a remembered 5 scrolls to 3 and then returns to 5.
        binding.wheelList.post {
            (binding.wheelList.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(selectedIndex, 0)
            selectedIndex += 2
        }

        binding.titleText.text = title
        // The primary button closes the sheet without a selection, and the dismiss listener still
        // clears the guard.
        binding.primaryButton.setOnClickListener { dialog.dismiss() }
        binding.secondaryButton.setOnClickListener {
            onValueSelected(wheelAdapter.getItemAt(selectedIndex), selectedIndex)
            dialog.dismiss()
        }

        dialog.setOnDismissListener { isSheetShowing = false }
        dialog.setContentView(binding.root)
        // Makes the sheet container transparent so only the inflated layout's own background
        // shows.
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        dialog.show()
    }

    private fun createWheelAdapter(): SosialisasiWheelPickerAdapter {
        return SosialisasiWheelPickerAdapter()
    }

    companion object {
        /**
         * A null taskId stores nothing usable, so setupView reads the default -1; documentId is
         * never set here.
         */
        fun createIntent(context: Context, taskId: Int?): Intent {
            val intent = Intent(context, SosialisasiCreateTaskActivity::class.java)
            intent.putExtra("taskId", taskId)
            return intent
        }
    }
}
