/*
 * A scheduling screen: it prefills two text fields from intent extras, shows today's date once the
 * view model signals, and lets the user pick one of a fixed set of half-hour slots from a bottom
 * sheet. Saving validates the fields and hands the slot's start and end times to the view model
 * for an eligibility check. The resulting view state decides whether to confirm and submit with a
 * prefilled survey, submit without one, or show an error. Each submission calls the view model and
 * then finishes with RESULT_OK, without waiting for the call's outcome.
 */
package com.elnera.uk.ui.schedule

import android.app.Activity
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.common.custom.CustomSnackBar
import com.elnera.common.extensions.filterChars
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.uk.R
import com.elnera.uk.databinding.ActivityUkScheduleBinding
import com.elnera.uk.domain.model.PreFilledSurvey
import com.elnera.uk.domain.model.UkScheduleDomain
import com.elnera.ukpublic.helper.UkEventTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

class UkScheduleActivity : BaseActivity<ActivityUkScheduleBinding>() {

    private val viewModel by viewModel<UkScheduleVm>()

    private val eventTracker by inject<UkEventTracker>()

    private val pageJourneyTracker by inject<TaskPageJourneyEventTracker>()

    /**
     * Read lazily on first use in populateFields; a missing extra becomes an empty string, so the
     * field is left untouched.
     */
    private val nik by lazy { readNikExtra() }

    private val fullName by lazy { readFullNameExtra() }

    override fun getViewBinding(): ActivityUkScheduleBinding = ActivityUkScheduleBinding.inflate(layoutInflater)

    /**
     * The toolbar's up arrow goes through the normal back handling; returning true marks the
     * navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The branch check is sent last, once the fields, observers, toolbar and click listeners are
     * all in place to react to what it produces.
     */
    override fun setupView() {
        populateFields()
        observeViewModel()
        setupToolbar()
        setupListeners()
        viewModel.onViewEvent(UkScheduleVm.ViewEvent.OnCheckUserBranchExistence)
    }

    /**
     * Each field is set only when its extra is non-empty, so an absent extra keeps the layout's
     * own text.
     */
    private fun populateFields() = with(binding) {
        if (nik.isNotNullOrEmpty()) thirdInput.setText(nik)
        if (fullName.isNotNullOrEmpty()) secondInput.setText(fullName)
    }

    private fun readNikExtra(): String = intent.getStringExtra("taskNIK") ?: ""

    private fun observeViewModel() = with(viewModel) {
        viewEffect.observe(this@UkScheduleActivity, ::handleViewEffect)
        stateLiveData.observe(this@UkScheduleActivity, ::handleViewState)
    }

    /**
     * A null isSuccess means no outcome yet, so only the progress dialog reacts; any non-null
     * outcome re-enables the save button that onSaveClicked disabled.
     */
    private fun handleViewState(state: UkScheduleVm.ViewState) {
        if (state.isLoading) showProgressDialogBar(getString(R.string.r))
        else dismissProgressDialogBar()
        state.isSuccess?.let { success ->
            binding.actionButton.isEnabled = true
            if (success) {
                showMessageDialog(getString(R.string.M), onPrimaryButtonClicked = {
                    confirmSubmitWithSurvey(state)
                })
            } else {
                // With a network and a status of 400 or more, the view model's message is shown,
                // e.g. "500" gives 500 >= 400. Otherwise an eligible user is still submitted
                // directly without a survey.
                if (isNetworkAvailable() && state.statusCode.toIntOrZero() >= 400) {
                    showMessageDialog(state.errorMessage ?: "")
                } else if (state.isEligible) {
                    // Missing slot times fall back to these defaults before submitting.
                    val startTime = state.startTime ?: "9.00"
                    val endTime = state.endTime ?: "9.30"
                    submitWithoutSurvey(startTime, endTime)
                } else {
                    // Message priority is isModal first, then a non-empty error message, then the
                    // generic string.
                    showMessageDialog(
                        when {
                            state.isModal -> getString(R.string.g)
                            state.errorMessage.isNotNullOrEmpty() -> state.errorMessage ?: ""
                            else -> getString(R.string.l)
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs only from the success dialog's primary button; the survey path is taken when the state
     * carries a prefilled survey, otherwise the plain one. Both finish the activity.
     */
    private fun confirmSubmitWithSurvey(state: UkScheduleVm.ViewState) {
        val preFilledSurvey = state.preFilledSurvey
        if (preFilledSurvey != null) {
            val startTime = state.startTime ?: "9.00"
            val endTime = state.endTime ?: "9.30"
            submitWithSurvey(
                startTime = startTime,
                endTime = endTime,
                preFilledSurvey = preFilledSurvey
            )
        } else {
            val startTime = state.startTime ?: "9.00"
            val endTime = state.endTime ?: "9.30"
            submitWithoutSurvey(startTime, endTime)
        }
    }

    private fun handleViewEffect(event: SingleEvent<UkScheduleVm.ViewEffect>) {
        // A null content is ignored, so a repeated delivery of the same event does nothing.
        when (val effect = event.getContentIfNotHandled()) {
            is UkScheduleVm.ViewEffect.ShowErrorBranchNotFoundMessage -> {
                // The missing-branch dialog closes the screen with RESULT_OK from its button.
                showMessageDialog(getString(R.string.d), onPrimaryButtonClicked = {
                    finishWithResult()
                })
            }

            is UkScheduleVm.ViewEffect.ShowDataInitial -> showCurrentDate()
            is UkScheduleVm.ViewEffect.ShowErrorMessage ->
                showToastFromActivity("Gagal melakukan update data, silakan coba kembali")

            null -> Unit
        }
    }

    /**
     * Builds text such as "<day name>, <long date>" from today's local date, with both parts
     * formatted by DisplayHelper.
     */
    private fun showCurrentDate() = with(binding) {
        val now = LocalDate.now()
        val date = DisplayHelper.formatLongDate(now)
        val day = DisplayHelper.dayName(now)
        firstInput.setText("$day, $date")
    }

    private fun submitWithSurvey(
        startTime: String,
        endTime: String,
        preFilledSurvey: PreFilledSurvey
    ) = with(binding) {
        // Values are taken from the editable fields rather than the extras, so any edits by the
        // user are what gets submitted.
        val fullName = secondInput.text.toString()
        val nik = thirdInput.text.toString()
        viewModel.createSurveyTaskPreFilled(
            startTime = startTime,
            endTime = endTime,
            fullName = fullName,
            nik = nik,
            preFilledSurvey = preFilledSurvey
        )
        // Finishes right after handing off the request, so the screen never sees whether it
        // succeeded.
        finishWithResult()
    }

    private fun submitWithoutSurvey(
        startTime: String,
        endTime: String
    ) {
        // The connectivity reading is taken at the moment of submitting and passed along with the
        // form values.
        viewModel.createSurveyTask(
            fullName = binding.secondInput.text.toString(),
            startTime = startTime,
            endTime = endTime,
            nik = binding.thirdInput.text.toString(),
            isNetworkAvailable = isNetworkAvailable()
        )
        finishWithResult()
    }

    private fun setupListeners() = with(binding) {
        // One slot list is built per setup and shared by every opening of the bottom sheet.
        val ukTimes = createTimeSlots()
        fourthInput.setOnClickListener {
            showSelectBottomSheet(ukTimes)
        }

        actionButton.setOnClickListener {
            onSaveClicked()
        }

        // The filter ignores positions and the destination; whatever filterChars returns replaces
        // each inserted chunk of the name field.
        secondInput.filters = arrayOf(InputFilter { charSequence, start, end, dest, dstart, dend -> charSequence.filterChars() })
    }

    private fun onSaveClicked() = with(binding) {
        // Both tracking events fire on every tap, before validation, so rejected attempts are
        // tracked too.
        pageJourneyTracker.trackJourney(TaskPageJourneyEventTracker.PageParam.UK, TaskPageJourneyEventTracker.ActionParam.KLIK_SIMPAN)

        val selectedDateText = binding.fourthInput.text.toString()
        eventTracker.trackTaskScheduleSaved()
        // Checks run in order and only the first failure is shown; e.g. a filled name with "12345"
        // in the third field passes the empty check but fails the 16-character minimum.
        when {
            secondInput.text.toString().isEmpty() ->
                CustomSnackBar.make(
                    viewGroup = window.decorView.rootView as ViewGroup,
                    isSuccess = false,
                    message = "Nama mitra wajib diisi"
                ).show()

            thirdInput.text.toString().isEmpty() -> CustomSnackBar.make(
                viewGroup = window.decorView.rootView as ViewGroup,
                isSuccess = false,
                message = "NIK mitra wajib diisi"
            ).show()

            thirdInput.text.toString().length < 16 -> CustomSnackBar.make(
                viewGroup = window.decorView.rootView as ViewGroup,
                isSuccess = false,
                message = "NIK tidak valid"
            ).show()

            selectedDateText.isEmpty() -> CustomSnackBar.make(
                viewGroup = window.decorView.rootView as ViewGroup,
                isSuccess = false,
                message = "Tentukan jam UK terlebih dahulu"
            ).show()

            else -> {
                // Disabled until handleViewState receives an outcome, which stops repeated
                // eligibility requests.
                binding.actionButton.isEnabled = false
                val nik = thirdInput.text.toString()
                // Slot label has the form "start – end"
                val selectUkTime = selectedDateText.split(" \u2013 ")
                // For "09.30 – 10.00" this gives start "09.30" and end "10.00"; the field is only
                // filled from slot labels, so both parts exist.
                val startTime = selectUkTime[0]
                val endTime = selectUkTime[1]

                viewModel.getEligiblePrefilled(nik, startTime, endTime)
            }
        }
    }

    private fun setupToolbar() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar?.let { bar ->
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setHomeButtonEnabled(true)
        }
    }

    private fun showSelectBottomSheet(
        list: List<UkScheduleDomain>
    ) {
        // The sheet's view, adapter and dialog are created anew on every opening.
        val view = LayoutInflater.from(this).inflate(R.layout.n, null)
        val bottomSheetTitle: TextView = view.findViewById(R.id.m2)
        val rvBottomSheet: RecyclerView = view.findViewById(R.id.Z0)

        bottomSheetTitle.text = getString(R.string.N)

        val currentSelected = binding.fourthInput.text.toString()

        // A slot is marked selected when the field has text and its label contains it, ignoring case.
        // Fresh copies are made, so the shared slot list stays unselected between openings.
        val selectedList = list.map { item: UkScheduleDomain ->
            if (currentSelected.isNotEmpty() && item.label.contains(currentSelected, true)) {
                UkScheduleDomain(
                    id = item.id,
                    label = item.label,
                    isChecked = true
                )
            } else {
                UkScheduleDomain(
                    id = item.id,
                    label = item.label,
                    isChecked = false
                )
            }
        }.sortedBy { it.id }

        rvBottomSheet.layoutManager = LinearLayoutManager(this)
        val adapter = BottomSheetUkScheduleAdapter().apply { setHasStableIds(true) }
        rvBottomSheet.adapter = adapter

        adapter.setItems(selectedList)

        val bottomSheetDialog = BottomSheetDialog(
            this,
            R.style.a
        )

        if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()

        adapter.setOnItemClickCallback(object : BottomSheetUkScheduleAdapter.OnItemClickCallback {
            override fun onItemClick(model: UkScheduleDomain) {
                // The chosen label is written verbatim into the field, the exact form
                // onSaveClicked later splits.
                binding.fourthInput.setText(model.label)
                bottomSheetDialog.dismiss()
            }
        })

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Seventeen fixed half-hour slots from 09.00 to 17.30, with ids matching their order; each
     * label joins start and end with a spaced en dash.
     */
    private fun createTimeSlots(): List<UkScheduleDomain> {
        val list = mutableListOf<UkScheduleDomain>()
        list.add(UkScheduleDomain(0, "09.00 \u2013 09.30", false))
        list.add(UkScheduleDomain(1, "09.30 \u2013 10.00", false))
        list.add(UkScheduleDomain(2, "10.00 \u2013 10.30", false))
        list.add(UkScheduleDomain(3, "10.30 \u2013 11.00", false))
        list.add(UkScheduleDomain(4, "11.00 \u2013 11.30", false))
        list.add(UkScheduleDomain(5, "11.30 \u2013 12.00", false))
        list.add(UkScheduleDomain(6, "12.00 \u2013 12.30", false))
        list.add(UkScheduleDomain(7, "12.30 \u2013 13.00", false))
        list.add(UkScheduleDomain(8, "13.00 \u2013 13.30", false))
        list.add(UkScheduleDomain(9, "13.30 \u2013 14.00", false))
        list.add(UkScheduleDomain(10, "14.00 \u2013 14.30", false))
        list.add(UkScheduleDomain(11, "14.30 \u2013 15.00", false))
        list.add(UkScheduleDomain(12, "15.00 \u2013 15.30", false))
        list.add(UkScheduleDomain(13, "15.30 \u2013 16.00", false))
        list.add(UkScheduleDomain(14, "16.00 \u2013 16.30", false))
        list.add(UkScheduleDomain(15, "16.30 \u2013 17.00", false))
        list.add(UkScheduleDomain(16, "17.00 \u2013 17.30", false))
        return list
    }

    /**
     * The branch-not-found dialog and both submit paths all close through here with RESULT_OK.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun readFullNameExtra(): String {
        // Same empty-string default as readNikExtra, so populateFields skips the name field when
        // the extra is absent.
        return intent.getStringExtra("fullName") ?: ""
    }
}
