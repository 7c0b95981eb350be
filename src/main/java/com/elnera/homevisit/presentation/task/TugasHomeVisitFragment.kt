/*
 * Shows the home-visit task list driven by TugasHomeVisitViewModel. Each new state switches
 * between the list and the empty view and feeds the adapter. One-shot effects open the start sheet
 * for a task or update the last sync text. A row click is only forwarded to the view model as an
 * event with the task id. The btnMitra button launches HomeVisitMitraActivity for a result, and an
 * OK result shows a snackbar, so setupView must register the launcher before any click can use it.
 */
package com.elnera.homevisit.presentation.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseFragment
import com.elnera.common.helper.SingleEvent
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.FragmentTugasHomeVisitBinding
import com.elnera.homevisit.presentation.mitra.HomeVisitMitraActivity
import com.elnera.homevisit.presentation.task.sheet.StartHomeVisitBottomSheet
import com.elnera.superapppublic.domain.model.TaskView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class TugasHomeVisitFragment : BaseFragment<FragmentTugasHomeVisitBinding>() {

    private val crashlytics: FirebaseCrashlytics by inject()

    /**
     * Kept on the fragment rather than the view, which is why onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter by lazy {
        HomeVisitTaskAdapter(
            onItemClick = ::onItemClickListener,
        )
    }

    private val mViewModel: TugasHomeVisitViewModel by viewModel()

    /**
     * Assigned in setupView, and the click handler checks isInitialized before launching.
     */
    private lateinit var createResult: ActivityResultLauncher<Intent>

    companion object {
        fun newInstance(): TugasHomeVisitFragment {
            return TugasHomeVisitFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTugasHomeVisitBinding {
        return FragmentTugasHomeVisitBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        // registerForActivityResult must run before the fragment is started. Only RESULT_OK
        // triggers the snackbar, so a cancelled return shows nothing.
        createResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val message = CustomSnackBarView
                    .makeDefault(binding.root, getString(R.string.J))
                    ?.setAction(getString(R.string.p)) { }
                message?.show()
            }
        }
        // Sent before the observers attach. LiveData hands its latest value to a new observer, so
        // results of this event still reach renderState and handleViewEffect.
        mViewModel.handleEvent(TugasHomeVisitViewModel.ViewEvent.OnActivityStarted)
        setupRecyclerView()

        mViewModel.stateLiveData.observe(viewLifecycleOwner, ::renderState)
        mViewModel.viewEffect.observe(viewLifecycleOwner, ::handleViewEffect)
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.btnMitra.setOnClickListener {
            // The fragment may already be detached when the click arrives, and no intent can be
            // built without a context.
            val context = context ?: return@setOnClickListener
            try {
                val intent = Intent(context, HomeVisitMitraActivity::class.java)
                if (::createResult.isInitialized) {
                    createResult.launch(intent)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Launch failures are printed and reported instead of crashing the screen.
                crashlytics.recordException(ex)
            }
        }
    }

    private fun setupRecyclerView() = with(binding) {
        val dividerItemDecoration = DividerItemDecoration(
            rvTask.context,
            LinearLayoutManager.VERTICAL
        )
        rvTask.addItemDecoration(dividerItemDecoration)
        rvTask.adapter = adapter
    }

    private fun renderState(state: TugasHomeVisitViewModel.ViewState) = with(binding) {
        // Exactly one of the list and the empty view is visible. For example, zero tasks hides
        // rvTask and shows noTask.
        rvTask.isVisible = state.data.isNotEmpty()
        noTask.isVisible = state.data.isEmpty()
        // The list is submitted even when empty so that stale rows are cleared.
        adapter.submitList(state.data)
    }

    private fun onItemClickListener(taskView: TaskView) {
        mViewModel.handleEvent(
            TugasHomeVisitViewModel.ViewEvent.OnTaskClicked(
                taskView.taskId
            )
        )
    }

    private fun handleViewEffect(viewEffect: SingleEvent<TugasHomeVisitViewModel.ViewEffect>) {
        // Wrapped in SingleEvent so that a re-delivered effect is not acted on twice.
        when (val content = viewEffect.getContentIfNotHandled()) {
            is TugasHomeVisitViewModel.ViewEffect.ShowBottomSheet -> {
                showStartHomeVisitSheet(content.taskId)
            }

            is TugasHomeVisitViewModel.ViewEffect.ShowLastSync -> {
                // A null last sync value is shown as empty text.
                showLastSync(content.lastSync.orEmpty())
            }

            null -> {}
        }
    }

    private fun showStartHomeVisitSheet(taskId: Int) {
        val sheet = StartHomeVisitBottomSheet()
        val bundle = Bundle()
        // Passed through the arguments so the id survives the sheet being recreated. The key must
        // match the one the sheet reads.
        bundle.putInt("taskId", taskId)
        sheet.arguments = bundle
        sheet.show(childFragmentManager, sheet.tag)
    }

    private fun showLastSync(lastSync: String) {
        binding.lastSyncText.text = lastSync
    }

    override fun onDestroyView() {
        // Releases the RecyclerView's hold on the adapter, because the adapter outlives this view.
        binding.rvTask.adapter = null
        super.onDestroyView()
    }
}
