/*
 * Screen for changing a group's meeting day and time. The launch data travels as a parcelable
 * extra, which is handed to the view model as an init event. The view model owns all state: the
 * activity redraws from each ViewState and reacts to one-shot ViewEffects by showing a toast or
 * finishing. Day picks come from a bottom sheet and time picks from a wheel picker, and both are
 * sent back as events, so the UI never edits state directly.
 */
package com.elnera.borrowerGroup.presentation.majelis.management.schedule

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityScheduleUpdateBinding
import com.elnera.borrowerGroup.domain.model.GroupType
import com.elnera.borrowerGroup.presentation.majelis.management.schedule.ScheduleUpdateActivity.Companion.ScheduleUpdateDomain
import com.elnera.borrowerGroup.presentation.majelis.management.schedule.ScheduleUpdateViewModel.ViewEffect
import com.elnera.borrowerGroup.presentation.majelis.management.schedule.ScheduleUpdateViewModel.ViewEvent
import com.elnera.borrowerGroup.presentation.majelis.management.schedule.ScheduleUpdateViewModel.ViewState
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.getParcelableOrNull
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.superapppublic.ui.WheelPickerBottomSheet
import com.elnera.ui.bottomsheet.FunDsBottomSheetOption
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleUpdateActivity : BaseActivity<ActivityScheduleUpdateBinding>() {

    companion object {
        /**
         * Bundle of launch values carried in the intent extra so it can be read back as one
         * object.
         */
        @Parcelize
        data class ScheduleUpdateDomain(
            val groupId: Int,
            val scheduleDay: String,
            val scheduleTime: String,
            val changeScheduleQuota: Int,
            val expiredDayQuota: Int,
            val groupType: GroupType,
        ): Parcelable

        /**
         * A null type falls back to GroupType.NORMAL, so the screen always receives a concrete
         * group type.
         */
        fun createIntent(
            context: Context,
            groupId: Int,
            scheduleDay: String,
            scheduleTime: String,
            changeScheduleQuota: Int,
            expiredDayQuota: Int,
            type: GroupType? = null,
        ) : Intent {
            return Intent(context, ScheduleUpdateActivity::class.java)
                .also {
                    // The key "data" must match the key read in loadDomainFromIntent, or the
                    // screen starts with a null domain.
                    it.putExtra(
                        "data",
                        ScheduleUpdateDomain(
                            groupId = groupId,
                            scheduleDay = scheduleDay,
                            scheduleTime = scheduleTime,
                            changeScheduleQuota = changeScheduleQuota,
                            expiredDayQuota = expiredDayQuota,
                            groupType = type ?: GroupType.NORMAL)
                    )
                }
        }
    }

    private val viewModel: ScheduleUpdateViewModel by viewModel()

    /**
     * Lazy, so the picker is built on the first time-field tap and reused afterwards.
     */
    private val wheelPicker by lazy {
        WheelPickerBottomSheet(this)
    }

    /**
     * Null until the first render, so a day tap before then does nothing; every later render
     * replaces it.
     */
    private var bottomSheet: FunDsBottomSheetOption? = null

    private fun setupToolbar() {
        binding.appBar.apply {
            root.elevation = 0f
            icon.setOnClickListener(::onBackClicked)

            titleText.text = resources.getString(R.string.w0)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun loadDomainFromIntent() {
        // The domain may be null if the extra is missing, and it is passed on as is.
        val domain = intent.getParcelableOrNull<ScheduleUpdateDomain>("data")
        viewModel.dispatch(ViewEvent.OnInit(domain))
    }

    private fun observeViewModel() {
        viewModel.viewEffect.observe(this@ScheduleUpdateActivity, ::handleViewEffect)
        viewModel.stateLiveData.observe(this@ScheduleUpdateActivity, ::renderState)
    }

    private fun handleViewEffect(event: SingleEvent<ViewEffect>) {
        // Only non-null content is handled, so a null result from the event is skipped.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is ViewEffect.Finish -> {
                    // Only a successful finish sets RESULT_OK; otherwise the caller gets the
                    // activity's default result.
                    if (it.isSuccess) {
                        setResult(RESULT_OK)
                    }

                    finish()
                }
                is ViewEffect.ShowMessage -> showToastFromActivity(it.message ?: resources.getString(R.string.q))
            }
        }
    }

    private fun renderState(state: ViewState) {
        // Saving needs both no request in flight and a change reported by the view model.
        binding.button.isEnabled = !state.isLoading && viewModel.hasChanges()

        if (state.isLoading) {
            showProgressDialogBar("")
        } else {
            dismissProgressDialogBar()
        }

        binding.firstSelection.apply {
            // For NORMAL groups the field is enabled only while the quota is above zero, and the
            // quotas are shown as a description. Other types are always enabled, so a quota of 0
            // disables NORMAL but not others.
            isEnabled = state.changeScheduleQuota > 0
            setValue(DisplayHelper.capitalizeWords(state.scheduleDay))
            when (state.groupType) {
                GroupType.NORMAL -> {
                    isEnabled = state.changeScheduleQuota > 0
                    setDescription(
                        resources.getString(
                            R.string.G,
                            viewModel.state.changeScheduleQuota,
                            viewModel.state.expiredDayQuota
                        )
                    )
                }
                else -> {
                    isEnabled = true
                }
            }
        }

        // Stored times use hyphens but are shown with en dashes, e.g. "08:00-09:00" becomes
        // "08:00–09:00".
        binding.secondSelection.setValue(state.scheduleTime.toEnDash())

        // update bottom-sheet selection
        val scheduleDays = resources.getStringArray(R.array.f).toList()

        val titleInput = resources.getString(R.string.i)
        // Case-insensitive match against the day list; no match gives -1, which is passed on as
        // the selected index.
        val idx = scheduleDays.indexOfFirst { it.equals(state.scheduleDay, ignoreCase = true) }
        // Rebuilt on every render so its highlighted option follows the current state; a tap
        // dispatches the day string from the array.
        bottomSheet = FunDsBottomSheetOption(
            this,
            title = titleInput,
            options = scheduleDays,
            selectedIndex = idx,
            onClick = { position ->
                viewModel.dispatch(ViewEvent.OnScheduleDayChanged(scheduleDays[position]))
            }
        )
    }

    private fun setupSelections() {
        binding.firstSelection.apply {
            setTitle(text = resources.getString(R.string.i))
            setOnInputClickListener(::onDayFieldClicked)

            // Starts disabled; the first render decides whether it becomes usable.
            isEnabled = false
        }
        binding.secondSelection.apply {
            setTitle(text = resources.getString(R.string.j))
            setOnInputClickListener(::onTimeFieldClicked)
        }
    }

    private fun onTimeFieldClicked() {
        showTimePicker()
    }

    private fun onDayFieldClicked() {
        bottomSheet?.show()
    }

    private fun onSaveClicked(view: View) {
        viewModel.dispatch(ViewEvent.OnSaveClicked)
    }

    private fun showTimePicker() {
        val times = resources.getStringArray(R.array.a).toList()
        // Converted to en dashes so it can match the list entries; with no match the wheel opens
        // at index 0.
        val target = viewModel.state.scheduleTime.toEnDash()
        val idx = times.indexOfFirst { it.equals(target, ignoreCase = true) }
        // The chosen item is turned back to hyphens before dispatch, matching the stored format.
        wheelPicker.show(
            title = getString(R.string.F),
            items = times,
            element = if (idx != -1) idx else 0
        ) { selectedItem, index ->
            viewModel.dispatch(ViewEvent.OnScheduleTimeChanged(selectedItem.normalizeDashes()))
        }
    }

    /**
     * Replaces only the ASCII hyphen.
     */
    private fun String.toEnDash(): String = this.replace("-", "–")

    /**
     * Maps en dash, em dash and minus sign to a hyphen, reversing toEnDash.
     */
    private fun String.normalizeDashes(): String = this.replace("[–—−]".toRegex(), "-")

    /**
     * Selections are set up before the domain is loaded, so a render can override the initial
     * disabled state of the day field.
     */
    override fun setupView() {
        setupToolbar()
        setupSelections()
        observeViewModel()
        loadDomainFromIntent()

        binding.button.setOnClickListener(::onSaveClicked)
    }

    override fun getViewBinding(): ActivityScheduleUpdateBinding {
        return ActivityScheduleUpdateBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Dismisses the sheet so its dialog is not left showing for a destroyed activity.
        bottomSheet?.dismiss()
        super.onDestroy()
    }
}
