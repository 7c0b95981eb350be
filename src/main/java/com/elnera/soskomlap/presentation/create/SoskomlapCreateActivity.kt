/*
 * Collects a group name and a time range and hands them to SoskomlapCreateViewModel. setupView
 * sets up the toolbar, shows today's date, fills the spinner from the time_ranges string array,
 * and wires the save button and the effect observer. A click packs the typed name, the selected
 * item's start and end times and the spinner position into an OnSaveButtonClicked event. The
 * ViewModel answers with ShowToast, shown as a toast, or FinishScreen, which closes the screen.
 */
package com.elnera.soskomlap.presentation.create

import android.app.Activity
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.model.SpinnerTimeDomain
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.ui.SpinnerAdapterTimeWithKey
import com.elnera.soskomlap.R
import com.elnera.soskomlap.databinding.ActivitySoskomlapCreateBinding
import com.elnera.soskomlap.presentation.create.SoskomlapCreateViewModel.ViewEffect.FinishScreen
import com.elnera.soskomlap.presentation.create.SoskomlapCreateViewModel.ViewEffect.ShowToast
import com.elnera.soskomlap.presentation.create.SoskomlapCreateViewModel.ViewEvent.OnSaveButtonClicked
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

@Deprecated("")
class SoskomlapCreateActivity : BaseActivity<ActivitySoskomlapCreateBinding>() {

    override fun getViewBinding(): ActivitySoskomlapCreateBinding =
        ActivitySoskomlapCreateBinding.inflate(layoutInflater)

    private val viewModel: SoskomlapCreateViewModel by viewModel()

    /**
     * Assigned in setupTimeSpinner and read on every save click, so it must be set before the
     * button can be pressed; setupView does this first.
     */
    private lateinit var timeArrayAdapter: SpinnerAdapterTimeWithKey


    /**
     * RESULT_OK tells the launching screen that the save ran, since FinishScreen is only sent
     * after both insert calls.
     */
    private fun closeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Each entry is "start \u2013 end"; entries that cannot be split become the "Pilih" placeholder
    private fun parseTimeDomains(): List<SpinnerTimeDomain> {
        return resources.getStringArray(R.array.time_ranges).map {
            try {
                // For example "08:00 – 09:00" yields start "08:00" and end "09:00"; a string
                // without the separator gives a one-element list, so split[1] throws.
                val split = it.split(" \u2013 ")
                SpinnerTimeDomain(
                    startTime = split[0],
                    endTime = split[1],
                    textTime = it
                )
            } catch (e: Exception) {
                SpinnerTimeDomain(textTime = "Pilih")
            }
        }
    }

    private fun setupSaveButton() = with(binding) {
        button.setOnClickListener {
            val groupName = firstInput.text.toString()
            // The position is sent too because the ViewModel rejects position 0 as no time chosen,
            // whatever that item holds.
            val selectedPosition = spinner.selectedItemPosition
            val selectedItem = timeArrayAdapter.getItem(selectedPosition)
            viewModel.onEvent(
                OnSaveButtonClicked(
                    groupName,
                    selectedItem.startTime ?: "",
                    selectedItem.endTime ?: "",
                    selectedPosition
                )
            )
        }
    }

    private fun setupTimeSpinner() {

        timeArrayAdapter =
            SpinnerAdapterTimeWithKey(this@SoskomlapCreateActivity, parseTimeDomains())

        binding.spinner.adapter = timeArrayAdapter

    }

    private fun observeViewEffect() {
        viewModel.viewEffect.observe(this@SoskomlapCreateActivity) { it ->
            it.getContentIfNotHandled()?.let {
                when (it) {
                    is FinishScreen -> closeScreen()
                    is ShowToast -> showToast(it.message)
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun showToast(message: String) {
        showToastFromActivity(message)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun setupView() {

        setupToolbar()

        // Display only: the ViewModel takes its own LocalDate.now() when saving, so this text is
        // never sent with the event.
        val today = LocalDate.now()
        val dateString = DisplayHelper.formatLongDate(today)
        binding.secondInput.setText(DisplayHelper.dayName(today) + ", " + dateString)

        setupTimeSpinner()

        setupSaveButton()

        observeViewEffect()
    }

}
