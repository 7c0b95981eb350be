/*
 * Shows the user's draft tasks in a list and lets the user open one to change its schedule. User
 * actions go to DraftVm as ViewEvents. Its state LiveData drives renderResult, and its one-shot
 * ViewEffects either start the change-schedule screen or show a success snackbar. The result of
 * that screen is turned back into a ViewEvent so the view model can react. Page opens and draft
 * selections are sent to the event tracker with the user's id, name and branch.
 */
package com.elnera.superapp.ui.draft

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.helper.SingleEvent
import com.elnera.common.helper.SnackBarHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.ResultState
import com.elnera.superapp.databinding.ActivityDraftBinding
import com.elnera.superapp.helper.HomeDraftEventTracker
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.changeschedule.ChangeTaskScheduleActivity
import com.elnera.superapp.ui.draft.vm.DraftVm
import com.elnera.superapp.ui.draft.vm.DraftVm.ViewEffect
import com.elnera.superapp.ui.draft.vm.DraftVm.ViewState
import com.elnera.superapppublic.domain.model.TaskView
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class DraftActivity : BaseActivity<ActivityDraftBinding>(), DraftAdapter.DraftItemListener {

    /**
     * The adapter is lazy, so it is built on first use in setupView, with this activity as its
     * item listener.
     */
    private val adapter: DraftAdapter by lazy { DraftAdapter(this) }
    private val viewModel: DraftVm by viewModel()
    private val draftEventTracker: HomeDraftEventTracker by inject()
    private val userPreferences: UserManagerPreferences by inject()

    override fun getViewBinding(): ActivityDraftBinding {
        return ActivityDraftBinding.inflate(layoutInflater)
    }

    /**
     * The tap is only forwarded; the view model may answer with
     * NavigateToChangeTaskScheduleScreen, which handleViewEffect handles.
     */
    override fun onItemClick(item: TaskView) {
        viewModel.handleEvent(DraftVm.ViewEvent.OnDraftItemClicked(item))
    }

    private fun startChangeTaskSchedule(
        userId: Int,
        taskId: Int,
        name: String,
        taskType: TaskType,
        taskDate: String,
        nik: String,
        noPendaftaran: String? = ""
    ) {
        // The screen is opened for a result so that onActivityResult can tell a changed schedule
        // from a deleted task. A null noPendaftaran is sent as an empty string.
        startActivityForResult(
            ChangeTaskScheduleActivity.createIntent(
                this@DraftActivity,
                userId,
                taskId,
                name,
                taskType,
                taskDate,
                nik,
                noPendaftaran.orEmpty(),
                0
            ), REQ_CHANGE_TASK_SCHEDULE
        )
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this, { viewState ->
            viewState?.let {
                renderState(it)
            }
        })

        viewModel.viewEffect.observe(this@DraftActivity, { event ->
            handleViewEffect(event)
        })
    }

    private fun renderState(viewState: ViewState) {
        renderResult(viewState.getDraftTasksResult)
    }

    private fun handleViewEffect(event: SingleEvent<ViewEffect>) {
        // Each effect is read through getContentIfNotHandled, and a null result falls to the empty
        // branch, so nothing is tracked, opened or shown.
        when (val viewEffect = event.getContentIfNotHandled()) {
            is ViewEffect.NavigateToChangeTaskScheduleScreen -> {
                with(userPreferences) {
                    draftEventTracker.trackDraftTaskSelected(
                        getUserId(),
                        getFullName(),
                        getBranchName()
                    )
                }
                startChangeTaskSchedule(
                    userId = viewEffect.userId,
                    taskId = viewEffect.taskId,
                    name = viewEffect.taskName,
                    taskType = viewEffect.taskType,
                    taskDate = viewEffect.taskDateTime,
                    nik = viewEffect.taskNIK
                )
            }
            is ViewEffect.ShowMessageBySnackbar -> {
                // Only the two success message types show a snackbar; any other type is ignored.
                when (viewEffect.messageType) {
                    ViewEffect.ShowMessageBySnackbar.Companion.MessageType.TASK_SUCCESSFULLY_SCHEDULED -> showSnackbar(
                        getString(
                            R.string.task_successfully_scheduled
                        )
                    )
                    ViewEffect.ShowMessageBySnackbar.Companion.MessageType.TASK_SUCCESSFULLY_DELETED -> {
                        showSnackbar(getString(R.string.task_successfully_delete))
                    }
                    else -> {
                    }
                }
            }
            null -> {
            }
        }
    }

    private fun showSnackbar(message: String) {
        // The snackbar is attached to the root container, and tapping its action, labelled with
        // the okay string, only dismisses it.
        SnackBarHelper.showSnackBar(
            (binding as ActivityDraftBinding).container,
            message,
            getString(R.string.okay),
            R.drawable.ic_check_white,
            R.color.colorGreen4F9768,
            android.R.color.white,
            android.R.color.white
        ) { snackbar -> dismissSnackbar(snackbar) }
    }

    private fun dismissSnackbar(snackbar: Snackbar) {
        snackbar.dismiss()
    }

    private fun renderResult(result: ResultState<List<TaskView>>) {
        with(binding as ActivityDraftBinding) {
            // The progress bar follows the loading state for every result. The list, title and
            // empty views change only on success, so an error or loading state leaves the last
            // shown tasks in place.
            prgDraft.setVisibleOrGone(result.isLoading())

            if (result is ResultState.Success) {
                val tasks = result.data
                // For example, three tasks put 3 into the toolbar title, hide tvEmpty and
                // imgEmpty, and show recDraft; an empty list shows the two empty views and hides
                // the list.
                tvTitleToolbar.text = getString(R.string.draft_toolbar, tasks.size)

                adapter.setTaskList(tasks)
                tvEmpty.isVisible = tasks.isEmpty()
                imgEmpty.isVisible = tasks.isEmpty()
                recDraft.isVisible = tasks.isNotEmpty()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any other request code, or a result code other than RESULT_OK and
            // RESULT_TASK_DELETED (a cancel, for example), sends no event.
            REQ_CHANGE_TASK_SCHEDULE -> when (resultCode) {
                RESULT_OK -> {
                    viewModel.handleEvent(DraftVm.ViewEvent.OnTaskScheduleChanged)
                }
                RESULT_TASK_DELETED -> viewModel.handleEvent(DraftVm.ViewEvent.OnTaskDeleted)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        with(userPreferences) {
            // This runs on every start, so coming back from the change-schedule screen or from the
            // background records another page open.
            draftEventTracker.trackDraftPageOpened(getUserId(), getFullName(), getBranchName())
        }
    }

    override fun setupView() {
        with(binding as ActivityDraftBinding) {
            swipeContainer.setColorSchemeColors(ContextCompat.getColor(this@DraftActivity, R.color.colorPrimary))
            tvTitleToolbar.text = getString(R.string.draft_toolbar, 0)
            recDraft.adapter = adapter

            btnBack.setOnClickListener { onBackClick() }
            swipeContainer.setOnRefreshListener { onRefresh(this@with) }
        }

        // Observers are registered after the adapter is attached and before the first event is
        // sent, so the first tasks rendered have a list to go into.
        observeViewModel()
        viewModel.handleEvent(DraftVm.ViewEvent.OnSetupViewStarted)
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onRefresh(binding: ActivityDraftBinding) {
        viewModel.handleEvent(DraftVm.ViewEvent.OnRefreshed)
        // The swipe spinner is hidden at once, and loading is shown by prgDraft from the view
        // state instead.
        binding.swipeContainer.isRefreshing = false
    }

    companion object {
        // Request code used when opening the change-schedule screen
        private const val REQ_CHANGE_TASK_SCHEDULE = 0

        // Result code returned by the change-schedule screen when the task was deleted
        private const val RESULT_TASK_DELETED = 5321
    }
}
