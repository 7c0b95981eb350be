/*
 * Lists tasks and turns user actions into view-model events. setupView sends the start event,
 * wires the title click and the list, and then observes state and one-shot effects. Each state
 * replaces the adapter's rows and toggles an empty-state icon. Effects open the create-task screen
 * or a task bottom sheet, show a snackbar, or set the date text. The companion helpers receive the
 * fragment as a parameter because they run outside any instance.
 */
package com.elnera.sosialisasi.presentation.tugas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.elnera.common.base.BaseFragment
import com.elnera.common.custom.CustomSnackBar
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.SingleEvent
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.databinding.FragmentTugasSosialisasiBinding
import com.elnera.sosialisasi.presentation.bottomsheettask.BottomSheetSosialisasiTaskFragment
import com.elnera.sosialisasi.presentation.createtask.SosialisasiCreateTaskActivity
import com.newrelic.agent.android.instrumentation.Instrumented

import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
@Suppress("SameParameterValue")
class TugasSosialisasiFragment : BaseFragment<FragmentTugasSosialisasiBinding>() {

    /**
     * Assigned in setupRecyclerView. renderState reads it, so rendering a state before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TugasSosialisasiAdapter
    private val viewModel by viewModel<TugasSosialisasiViewModel>()

    /**
     * The create-task effect calls this with no argument, so the intent carries a null task id.
     */
    private fun navigateToCreateTask(taskId: Int? = null) {
        startActivity(SosialisasiCreateTaskActivity.createIntent(requireContext(), taskId))
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            renderState(this, it)
        }

        viewModel.viewEffect.observe(viewLifecycleOwner) {
            handleViewEffect(this, it)
        }
    }

    /**
     * The title text acts as the create-task button. The click only sends an event, and the
     * fragment navigates only when the NavigateToCreateSosialisasi effect arrives.
     */
    private fun setupClickListeners() = binding.apply {
        titleText.setOnClickListener { onCreateTaskClick(it) }
    }

    private fun setupRecyclerView() = binding.apply {
        // A null context leaves the list without a layout manager.
        taskList.layoutManager = context?.let { LinearLayoutManager(it) }

        adapter = TugasSosialisasiAdapter().also {
            it.setHasStableIds(true)
            taskList.adapter = it

            it.setOnItemClickCallback(object : TugasSosialisasiAdapter.OnItemClickCallback {
                override fun onItemClick(data: SosialisasiTugasDomain) {
                    viewModel.handleEvent(TugasSosialisasiViewModel.ViewEvent.OnTaskClicked(data))
                }
            })
        }
    }

    private fun showCurrentDate(date: String) = binding.apply {
        descriptionText.text = date
    }

    private fun showSnackBar(message: String) {
        activity?.let {
            CustomSnackBar.make(it.window?.decorView?.rootView as ViewGroup, true, message).show()
        }
    }

    private fun showTaskBottomSheet(task: SosialisasiTugasDomain) {
        // The status travels as its enum name string, not as the enum itself.
        BottomSheetSosialisasiTaskFragment.newInstance(task.taskId, task.documentId, task.workingStatus.name)
            .show(parentFragmentManager, null)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTugasSosialisasiBinding {
        return FragmentTugasSosialisasiBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        // The start event is sent before any observer is attached. setupRecyclerView must run
        // before observeViewModel so the adapter exists when the first state is rendered.
        viewModel.handleEvent(TugasSosialisasiViewModel.ViewEvent.OnActivityStarted)
        setupClickListeners()
        setupRecyclerView()
        observeViewModel()
    }

    @Instrumented
    companion object {
        fun createInstance(): TugasSosialisasiFragment {
            return TugasSosialisasiFragment().apply {
                arguments = Bundle()
            }
        }

        private fun renderState(fragment: TugasSosialisasiFragment, state: TugasSosialisasiViewModel.ViewState) =
            fragment.binding.apply {
                // An empty list shows the icon and date text as the empty state, and any rows hide
                // them. The adapter is updated in both cases, so an empty state also clears old
                // rows.
                if (state.data.isEmpty()) {
                    iconImage.setVisible()
                    dateText.setVisible()
                } else {
                    iconImage.setGone()
                    dateText.setGone()
                }

                fragment.adapter.updateItems(state.data)
            }

        private fun handleViewEffect(fragment: TugasSosialisasiFragment, event: SingleEvent<*>) {
            // The nullable cast lets a null result fall into the no-op branch. Content of any
            // other type would throw ClassCastException.
            when(val effect = event.getContentIfNotHandled() as TugasSosialisasiViewModel.ViewEffect?) {
                is TugasSosialisasiViewModel.ViewEffect.NavigateToCreateSosialisasi -> {
                    fragment.navigateToCreateTask()
                }

                is TugasSosialisasiViewModel.ViewEffect.ShowTaskBottomSheet -> {
                    fragment.showTaskBottomSheet(effect.data)
                }

                is TugasSosialisasiViewModel.ViewEffect.ShowCurrentDate -> {
                    fragment.showCurrentDate(effect.todayDate)
                }

                is TugasSosialisasiViewModel.ViewEffect.ShowSnackBar -> {
                    fragment.showSnackBar(effect.message)
                }

                null -> {
                    /** Do nothing */
                }
            }
        }

        /**
         * An extension property holding a lambda lets the companion reach the fragment's
         * viewModel. The clicked view is ignored.
         */
        private val TugasSosialisasiFragment.onCreateTaskClick get() = { view: View ->
            viewModel.handleEvent(TugasSosialisasiViewModel.ViewEvent.OnCreateTaskClicked)
        }
    }
}
