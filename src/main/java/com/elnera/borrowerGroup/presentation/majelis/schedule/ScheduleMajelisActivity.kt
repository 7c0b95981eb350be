/*
 * Lets the user set a group's meeting day, meeting time and moderator, starting from values passed
 * in the launching intent. ScheduleMajelisVm owns the edited values. setupView sends it Init
 * before anything else, and each later pick or save arrives as a ViewEvent. Two flows come back
 * from the view model: stateLiveData redraws the three dropdowns and the save button, and
 * viewEffect drives the loading dialog, the failure toast, and the final RESULT_OK intent that
 * carries the chosen values back to the caller.
 */
package com.elnera.borrowerGroup.presentation.majelis.schedule

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityScheduleMajelisBinding
import com.elnera.common.base.BaseActivity
import com.elnera.common.domain.model.ItemDropdownDomain
import com.elnera.common.extensions.getParcelableOrNull
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.ui.SheetDropdownDivider
import com.elnera.superapppublic.ui.TimeDropdownBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleMajelisActivity : BaseActivity<ActivityScheduleMajelisBinding>() {

    private val viewModel: ScheduleMajelisVm by viewModel()

    /**
     * A missing extra yields 0, which Init passes on unchanged.
     */
    private val groupId by lazy {
        intent.getIntExtra("groupId", 0)
    }

    /**
     * A missing extra becomes an empty string. The click guards and renderFields treat empty as
     * not yet set.
     */
    private val scheduleDay by lazy {
        intent.getStringExtra("scheduleDay").orEmpty()
    }
    private val scheduledTime by lazy {
        intent.getStringExtra("scheduledTime").orEmpty()
    }
    private val moderatorName by lazy {
        intent.getStringExtra("moderatorName").orEmpty()
    }

    private val tracker by inject<MitraPageJourneyEventTracker>()

    override fun getViewBinding(): ActivityScheduleMajelisBinding {
        return ActivityScheduleMajelisBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // Init goes first so that the view model holds the starting values before any listener or
        // observer can send it events or read its state.
        viewModel.handleEvent(
            ScheduleMajelisVm.ViewEvent.Init(groupId, moderatorName, scheduleDay, scheduledTime)
        )
        // Registered on each creation, so a day sheet shown again after a rotation still sets
        // the day.
        supportFragmentManager.setFragmentResultListener(SheetDropdownDivider.REQUEST_KEY, this) { _, result ->
            result.getParcelableOrNull<ItemDropdownDomain>(SheetDropdownDivider.KEY_ITEM)?.let { item ->
                viewModel.handleEvent(
                    ScheduleMajelisVm.ViewEvent.OnSelectScheduleDay(item.label)
                )
            }
        }
        renderFields()
        bindClickListeners()
        observeState()
        observeViewEffects()
    }

    private fun bindClickListeners() = with(binding) {
        appbar.icon.setOnClickListener {
            finish()
        }

        // Day and time can only be picked while at least one of them is still unset
        dropdownDay.setOnClickListener {
            // The guard reads the launch extras, not the view model state. Both dropdowns stay
            // editable while either extra is empty, even after the user has picked values. For
            // example, with scheduleDay "Senin" and no time, both the day and time dropdowns
            // remain open.
            if (scheduleDay.isNotEmpty() && scheduledTime.isNotEmpty()) return@setOnClickListener

            tracker.trackMitraJourney(
                MitraPageJourneyEventTracker.PageParam.UBAH_JADWAL_DAN_KETUA,
                MitraPageJourneyEventTracker.ActionParam.SELECT_GATHERING_DAY
            )

            // Each entry of the schedule_days array becomes one sheet item, in array order.
            val listItem = resources.getStringArray(R.array.schedule_days).map { day ->
                ItemDropdownDomain(
                    text = day,
                )
            }

            SheetDropdownDivider
                .newInstance(
                    title = getString(R.string.schedule_day_sheet_title),
                    items = listItem,
                )
                .also { it.show(supportFragmentManager, it.tag) }
        }

        dropdownTime.setOnClickListener {
            if (scheduledTime.isNotEmpty() && scheduleDay.isNotEmpty()) return@setOnClickListener

            tracker.trackMitraJourney(
                MitraPageJourneyEventTracker.PageParam.UBAH_JADWAL_DAN_KETUA,
                MitraPageJourneyEventTracker.ActionParam.SELECT_GATHERING_HOURS
            )

            // The chosen time reaches the view model through this listener, not through a fragment
            // result.
            TimeDropdownBottomSheet(object : TimeDropdownBottomSheet.Listener {
                override fun onTimeSelected(time: String) {
                    viewModel.handleEvent(ScheduleMajelisVm.ViewEvent.OnSelectScheduleTime(time))
                }
            }).also { it.show(supportFragmentManager, it.tag) }
        }

        dropdownModerator.setOnClickListener {
            // The moderator can be picked only when no name came with the launch intent.
            if (moderatorName.isNotEmpty()) return@setOnClickListener

            tracker.trackMitraJourney(
                MitraPageJourneyEventTracker.PageParam.UBAH_JADWAL_DAN_KETUA,
                MitraPageJourneyEventTracker.ActionParam.SELECT_KETUA_MAJELIS
            )

            MitraDropdownBottomSheet().also { it.show(supportFragmentManager, it.tag) }
        }

        button.setOnClickListener {
            tracker.trackMitraJourney(
                MitraPageJourneyEventTracker.PageParam.UBAH_JADWAL_DAN_KETUA,
                MitraPageJourneyEventTracker.ActionParam.SAVE
            )
            // The outcome of saving arrives later through observeViewEffects, not here.
            viewModel.handleEvent(ScheduleMajelisVm.ViewEvent.OnSaveClicked)
        }
    }

    private fun renderFields() = with(binding) {
        appbar.titleText.text = getString(R.string.schedule_majelis_title)
        dropdownDay.setDropdownText(scheduleDay, showSelectedStyle = true)
        dropdownTime.setDropdownText(scheduledTime, showSelectedStyle = true)
        dropdownModerator.setDropdownText(moderatorName, showSelectedStyle = true)
        // This runs after setDropdownText, so the placeholder colour and background override the
        // selected style. If either day or time is missing, both fields look unset. For example,
        // day "Senin" with no time still shows "Senin", but in placeholder style.
        if (scheduleDay.isEmpty() || scheduledTime.isEmpty()) {
            dropdownDay.applyPlaceholderStyle()
            dropdownTime.applyPlaceholderStyle()
        }
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.also { state ->
                when (state) {
                    is ScheduleMajelisVm.ViewEffect.ShowFailure -> {
                        // dialog is null-checked, so a failure without a visible loading dialog
                        // only shows the toast.
                        progressBar.dialog?.dismiss()
                        showToastFromActivity(state.message)
                    }

                    ScheduleMajelisVm.ViewEffect.ShowDialogLoading -> {
                        progressBar.show(this)
                    }

                    ScheduleMajelisVm.ViewEffect.Success -> {
                        progressBar.dialog?.dismiss()
                        Intent().apply {
                            // The moderator is returned under "borrowerName", not the
                            // "moderatorName" key that was read on launch. The caller must read
                            // that key.
                            putExtra("borrowerName", viewModel.state.moderatorName)
                            putExtra("scheduleDay", viewModel.state.scheduleDay)
                            putExtra("scheduledTime", viewModel.state.scheduleTime)
                        }.also {
                            // The result is set before finish so that it reaches the caller.
                            setResult(Activity.RESULT_OK, it)
                        }
                        finish()
                    }
                }
            }
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) { state ->
            with(binding) {
                // Passing false updates the text and colour but keeps whatever background is
                // already set. A null or empty state value leaves the previously shown text in
                // place, because setDropdownText returns early.
                dropdownDay.setDropdownText(state.scheduleDay.orEmpty(), false)
                dropdownTime.setDropdownText(state.scheduleTime.orEmpty(), false)
                dropdownModerator.setDropdownText(state.moderatorName.orEmpty(), false)
                // Save availability comes only from the view model.
                button.isEnabled = state.isSaveEnabled
            }
        }
    }

    private fun TextView.applySelectedStyle() {
        setTextColor(getColor(R.color.dropdown_text_primary))
        background = ContextCompat.getDrawable(this@ScheduleMajelisActivity, R.drawable.bg_dropdown_selected)
    }

    private fun TextView.applyPlaceholderStyle() {
        setTextColor(getColor(R.color.dropdown_text_secondary))
        background = ContextCompat.getDrawable(this@ScheduleMajelisActivity, R.drawable.bg_dropdown_placeholder)
    }

    private fun TextView.setDropdownText(value: String, showSelectedStyle: Boolean = false) {
        // An empty value changes nothing, so the field keeps its existing text, colour and
        // background.
        if (value.isEmpty()) return
        setTextColor(getColor(R.color.dropdown_text_primary))
        text = value
        if (showSelectedStyle) applySelectedStyle()
    }
}
