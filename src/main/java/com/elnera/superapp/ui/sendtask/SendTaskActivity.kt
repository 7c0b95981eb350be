/*
 * Shows a list of tasks that can be sent in bulk and sends the checked ones. The view model's
 * state fills the adapter and decides whether the send button is enabled; when the config's cash
 * feature override is on, that decision also depends on the working-hours status. Pressing send
 * calls `viewModel.sendTask` on a background dispatcher with the checked rows and the network
 * state. Results come back as NYBus events, which are received only between `onStart` and
 * `onStop`: per-task status updates go to the adapter, and progress events are summed. Once
 * progress reaches 100 percent, the result screen opens with request code 0, and a RESULT_OK from
 * it closes this screen.
 */
package com.elnera.superapp.ui.sendtask

import android.content.Intent
import com.elnera.common.extensions.showMockLocationWarning
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseActivity
import com.elnera.common.domain.model.WorkingHoursStatus
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.LocationHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.repayment.helper.Debouncer
import com.elnera.superapp.databinding.ActivitySendTaskBinding
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.helper.HomeDraftEventTracker
import com.elnera.superapp.helper.OnTimedClickListener
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.sendtask.vm.SendTaskVm
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.SendingTaskRow
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class SendTaskActivity : BaseActivity<ActivitySendTaskBinding>() {

    private lateinit var adapter: SendTaskAdapter
    /**
     * `totalCount` is the number of rows checked when send was pressed, and `sentCount` is the
     * running sum of event progress. Together they fill the "sent X of Y" message.
     */
    private var totalCount = 0
    private var sentCount = 0
    /**
     * `progressSum` adds up event progress toward `totalProgress`, which is the latest non-zero
     * max. It is reset to 0 once completion is reached.
     */
    private var progressSum = 0.0
    private var totalProgress = 0.0
    private val viewModel: SendTaskVm by viewModel()
    private val appGeneralEventTracker: AppGeneralEventTracker by inject()
    private val homeDraftEventTracker: HomeDraftEventTracker by inject()
    private val userManagerPreferences: UserManagerPreferences by inject()
    private val configManager: ConfigManager by inject()
    /**
     * Created with 500; it wraps the launch of the result screen in `receiveProgressStatus`.
     */
    private val debouncer = Debouncer(500L)

    /**
     * Chooses the send button state and closing banner from the working-hours status;
     * `isButtonEnable` is whether the task list is non-empty.
     */
    private fun observeWorkingHours(isButtonEnable: Boolean) {
        viewModel.workingHoursStatus.observe(this) { display ->
            display?.let {
                when (display.status) {
                    WorkingHoursStatus.TWO_HOURS_BEFORE_END_OF_WORK -> {
                        setSendEnabled(isButtonEnable)
                        showClosingMessage(R.string.two_hours_before_end_of_work_message,
                            display.time.orEmpty())
                    }
                    WorkingHoursStatus.OUTSIDE_WORKING_HOURS -> {
                        // Outside working hours, sending stays possible only when `access7pm` is
                        // true; a null or false value disables the button even if tasks exist.
                        setSendEnabled(isButtonEnable.takeIf { display.access7pm.isTrue() } ?: false)
                        showClosingMessage(R.string.outside_working_hours_message,
                            display.time.orEmpty())
                        // This overrides the `setVisible` in `showClosingMessage`, so users with
                        // `access7pm` access do not see the banner.
                        binding.llClosing.isVisible = display.access7pm.isNullOrFalse()
                    }
                    else -> {
                        setSendEnabled(isButtonEnable)
                        binding.llClosing.setGone()
                    }
                }
            }
        }
    }

    override fun getViewBinding(): ActivitySendTaskBinding {
        return ActivitySendTaskBinding.inflate(layoutInflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the `startActivityForResult` call made when sending completes.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in `onStop` limits both `@Subscribe` handlers to the
        // time the screen is started.
        NYBus.get().register(this)
        homeDraftEventTracker.trackBulkTaskPageOpened(
            employeeId = userManagerPreferences.getUserId(),
            agentName = userManagerPreferences.getFullName(),
            branchName = userManagerPreferences.getBranchName(),
        )
    }

    override fun onStop() {
        super.onStop()
        NYBus.get().unregister(this)
    }

    @Subscribe(threadType = NYThread.MAIN)
    fun receiveProgressStatus(event: UpdateStatusEvent) {
        adapter.updateTaskStatus(event.taskId, event.sentStatus, event.taskStatus, event.message)
    }

    override fun setupView() {
        // Loading starts before the adapter exists; the results arrive through `stateLiveData`.
        // The adapter must be created before `observeViewState` runs, because the observer uses
        // the lateinit adapter.
        viewModel.getCompletedTasks()
        requestLocation()
        setupRecyclerView()
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        observeViewState()
    }

    @Subscribe(threadType = NYThread.MAIN)
    fun receiveProgressStatus(event: ProgressWithTextEvent) {
        sentCount += event.progress
        // A max of 0 keeps the previously known total instead of replacing it.
        if (event.max != 0) {
            totalProgress = event.max.toDouble()
        }
        progressSum += event.progress
        val progressValue = (progressSum / totalProgress * 100).toInt()

        binding.loadingScreen.progressBar.message = getString(R.string.txt_sending_task, sentCount, totalCount)
        binding.loadingScreen.progressBar.updateProgress(event.progress, event.max)

        // At 100 percent or more, the sum resets so a later batch starts again from zero.
        if (progressValue >= 100) {
            progressSum = 0.0

            binding.layoutLoading.isVisible = true
            val sendTaskResultScreen = Intent(this, SendTaskResultActivity::class.java)
            // The checked rows are passed as a Parcelable list under the key "data".
            sendTaskResultScreen.putParcelableArrayListExtra("data", ArrayList(adapter.getCheckedItems()))
            debouncer.debounce { startActivityForResult(sendTaskResultScreen, 0) }
        }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            adapter.submitList(state.tasks)
            binding.loading.isVisible = state.isLoading
            binding.rvTask.isVisible = state.tasks.isNotEmpty()
            binding.imgEmpty.isVisible = state.tasks.isEmpty()
            binding.tvEmpty.isVisible = state.tasks.isEmpty()
            // With the override on, the working-hours observer decides the button state;
            // otherwise, the button is enabled only when tasks exist.
            if (configManager.isCashFeatureOverride) {
                observeWorkingHours(state.tasks.isNotEmpty())
            } else {
                setSendEnabled(state.tasks.isNotEmpty())
            }
            // This runs after `setSendEnabled` in the else branch and replaces the text color set
            // there; here the color depends only on whether the list is empty.
            binding.btnSend.setTextColor(
                ContextCompat.getColor(this,
                    if (state.tasks.isEmpty()) R.color.colorGrayABA0AB
                    else R.color.white))
        }

        binding.btnSend.setOnClickListener(OnTimedClickListener {
            appGeneralEventTracker.trackSendTaskStart();
            // The counts are reset on each press. If nothing is checked, the handler returns
            // before the loading overlay is shown.
            totalCount = adapter.getCheckedItems().size
            sentCount = 0
            if (totalCount <= 0) return@OnTimedClickListener
            binding.layoutLoading.isVisible = true
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPurpleDDD)
            // `sendTask` runs on `Dispatchers.Default`. Its progress reaches the UI through the
            // bus handlers, which are delivered on the main thread.
            lifecycleScope.launch(Dispatchers.Default) {
                val dataTask = adapter.getCheckedItems()
                val hasNetwork = this@SendTaskActivity.isNetworkAvailable()
                viewModel.sendTask(dataTask, hasNetwork)
            }
            homeDraftEventTracker.trackBulkTaskSent(
                employeeId = userManagerPreferences.getUserId(),
                agentName = userManagerPreferences.getFullName(),
                branchName = userManagerPreferences.getBranchName(),
            )
        })
    }

    /**
     * Sets the enabled flag, text color and background together, so the button's look always
     * matches whether it can be pressed.
     */
    private fun setSendEnabled(isEnabled: Boolean) {
        binding.btnSend.isEnabled = isEnabled
        binding.btnSend.setTextColor(resources.getColor(
            if (isEnabled) R.color.colorWhite01 else R.color.neutral04, null))
        binding.btnSend.setBackgroundResource(
            if (isEnabled) R.drawable.funds_button_primary
            else R.drawable.funds_button_gray
        )
    }

    private fun setupRecyclerView() {
        adapter = SendTaskAdapter()
        binding.rvTask.layoutManager = LinearLayoutManager(this)
        binding.rvTask.adapter = adapter
        adapter.setItemClickCallback(object : SendTaskAdapter.OnItemClickCallback {
            override fun onItemClicked(data: SendingTaskRow) {
                // Only selecting a row is tracked; unchecking a row sends no event.
                if (data.isChecked) {
                    homeDraftEventTracker.trackTaskSelected(
                        employeeId = userManagerPreferences.getUserId(),
                        agentName = userManagerPreferences.getFullName(),
                        branchName = userManagerPreferences.getBranchName(),
                    )
                }
            }
        })
    }

    /**
     * Shows the closing banner with the string resource filled in with `args`, such as the time
     * from the working-hours status.
     */
    private fun showClosingMessage(@StringRes messageRes: Int, args: String?) {
        binding.llClosing.setVisible()
        binding.tvClosing.text = getString(messageRes, args)
    }

    private fun requestLocation() {
        // When the current location is reported as mocked, a warning is shown; otherwise, the
        // location is not used here.
        LocationHelper.getCurrentLocation(this, { location ->
            if (LocationHelper.isLocationMocked(location)) {
                showMockLocationWarning()
            }
        })
    }

    companion object
}
