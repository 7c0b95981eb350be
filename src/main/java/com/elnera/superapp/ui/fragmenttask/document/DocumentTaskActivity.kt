/*
 * Shows today's document tasks in a list that can be filtered by name, with a count of finished
 * tasks and a detail sheet for a tapped task. onResume asks the view model for the tasks. Each
 * state from stateLiveData goes through renderState, which switches between the loading, list and
 * empty views, filters a successful list by the current search text and submits it to the adapter.
 * Typing schedules performSearch on a main-thread handler, which sends the query back to the view
 * model, and the state that follows is rendered again.
 */
package com.elnera.superapp.ui.fragmenttask.document

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import com.elnera.analytics.tracker.journey.DocumentPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.DocumentPageJourneyEventTracker.ActionParam
import com.elnera.analytics.tracker.journey.DocumentPageJourneyEventTracker.PageParam
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.setGone
import com.elnera.common.utils.ResultState
import com.elnera.document.presentation.task.sheet.BottomSheetDetailDocument
import com.elnera.superapp.databinding.ActivityDocumentTaskBinding
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmenttask.adapter.DocumentTaskAdapter
import com.elnera.superapp.ui.sendtask.SendTaskActivity
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class DocumentTaskActivity : BaseActivity<ActivityDocumentTaskBinding>() {
    private val viewModel: DocumentTaskVm by viewModel()

    /**
     * Built lazily on first access, which happens when setupSearchBar assigns it to rvTask.
     */
    private val adapter by lazy { createAdapter() }

    private val tracker: DocumentPageJourneyEventTracker by inject()

    /**
     * Bound to the main looper so the delayed search reads the EditText and calls the view model
     * on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val searchRunnable = Runnable {
        performSearch()
    }

    // Debounces the search so it runs 500 ms after the last text change.
    private fun scheduleSearch() {
        // Removing the pending runnable first restarts the delay on every keystroke, so typing
        // "abc" quickly runs performSearch only once.
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 500)
    }

    override fun setupView() {
        setupSearchBar()
        observeState()
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: DocumentTaskVm.ViewState) {
        val taskState = state.data
        // Decided from the unfiltered data, so a search that matches nothing still shows rvTask
        // with an empty list rather than the empty state.
        val isTaskNotEmpty = taskState.getDataOrNull().isNotNullOrEmptyList()

        binding.apply {
            loadingTask.isVisible = taskState.isLoading()
            rvTask.isVisible = isTaskNotEmpty && !taskState.isLoading()
            emptyState.root.isVisible = !isTaskNotEmpty && !taskState.isLoading()
        }

        if (taskState is ResultState.Success) {
            val originalList = taskState.data

            // A blank query keeps the whole list. Otherwise the match is a case-insensitive
            // substring of majelisName, and tasks with a null majelisName are dropped while
            // searching.
            val filteredTasks = if (state.search.isEmpty()) {
                originalList
            } else {
                originalList.filter {
                    it.majelisName?.contains(state.search, ignoreCase = true) == true
                }
            }

            // Counted on the unfiltered list, so the search does not change it. With 5 tasks, 2 of
            // them FINISHED, and a query matching 1 task, the counter shows 2 and the size text
            // uses 1.
            val finishedTasks = originalList.filter {
                it.status == TaskStatus.FINISHED
            }
            val finishedCount = finishedTasks.size

            binding.apply {
                tvTaskCounter.isVisible = finishedCount > 0
                cvSendTask.isVisible = finishedCount > 0
                tvTaskCounter.text = finishedCount.toString()
                // Reassigned on every successful render, but the card can only be clicked while
                // finishedCount is above zero.
                cvSendTask.setOnClickListener {
                    openSendTask()
                }
                // Uses the filtered size, so it follows the search text.
                tvTaskSize.text = root.context.getString(R.string.size_task, filteredTasks.size)
            }

            adapter.submitList(filteredTasks)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from SendTaskActivity, so the list and the
        // finished count are reloaded each time the screen comes back.
        viewModel.handleEvent(DocumentTaskVm.ViewEvent.GetTodayDocumentTask)
    }

    private fun openSendTask() {
        startActivity(Intent(this, SendTaskActivity::class.java))
    }

    // Clears focus and hides the keyboard when touching outside the focused input.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // Acts only on a press that lands outside the focused field's visible bounds, so a
                // tap inside the field keeps the keyboard open.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The event is always forwarded, so the tapped view still receives the touch after focus
        // is cleared.
        return super.dispatchTouchEvent(ev)
    }

    private fun performSearch() {
        try {
            // Reads the text when the runnable fires, so the last typed value is the one that is
            // sent.
            val query = binding.searchFilter.searchInput.text.toString()
            viewModel.handleEvent(DocumentTaskVm.ViewEvent.OnSearch(query))
        } catch (e: Exception) {
            Timber.e("Search Exception Tasks document. ${e.printStackTrace()}")
        }
    }

    override fun getViewBinding(): ActivityDocumentTaskBinding {
        return ActivityDocumentTaskBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Stops a search that is still waiting from running against a destroyed activity.
        handler.removeCallbacks(searchRunnable)
        super.onDestroy()
    }

    private fun setupSearchBar() {
        binding.apply {
            header.apply {
                backTitle.text = getString(R.string.dokumen)
                container.setOnClickListener {
                    tracker.trackDocumentTask(
                        PageParam.MAIN,
                        ActionParam.CLICK_BACK
                    )
                    finish()
                }
            }
            with(searchFilter) {
                filterButton.setGone()
                dividerView.setGone()
                searchInput.apply {
                    setHint(R.string.search_task)
                    setOnClickListener {
                        tracker.trackDocumentTask(
                            PageParam.MAIN,
                            ActionParam.CLICK_SEARCH
                        )
                    }
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Only this callback does any work. The other two overrides are empty
                        // because the TextWatcher interface requires them.
                        override fun afterTextChanged(s: Editable?) {
                            scheduleSearch()
                        }
                    })
                }
            }

            rvTask.adapter = adapter
        }
    }

    private fun createAdapter(): DocumentTaskAdapter {
        return DocumentTaskAdapter { item ->
            tracker.trackDocumentTask(
                PageParam.MAIN,
                ActionParam.CLICK_TASK_ITEM
            )
            val fragment = BottomSheetDetailDocument()
            fragment.arguments = Bundle().apply {
                // The tapped task's id is passed to the sheet as its "taskId" argument.
                putInt("taskId", item.taskId)
            }
            fragment.show(supportFragmentManager.beginTransaction(), fragment.tag)
        }
    }
}
