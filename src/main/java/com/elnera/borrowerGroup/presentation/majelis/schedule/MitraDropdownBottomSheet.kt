/*
 * Shows a bottom sheet listing mitra candidates from the activity-scoped ScheduleMajelisVm and
 * sends the chosen one back to it. setupView attaches the adapter and starts observing state, and
 * renderState redraws the sheet on each state change. A tapped row is forwarded as an
 * OnSelectMitra event with its id and text, and then the sheet closes.
 */
package com.elnera.borrowerGroup.presentation.majelis.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.elnera.borrowerGroup.databinding.FragmentSheetMitraDropdownBinding
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.domain.model.ItemDropdownDomain
import com.elnera.common.extensions.orZero
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.ui.adapter.ItemDropdownAdapter
import com.elnera.common.utils.ResultState

class MitraDropdownBottomSheet : BaseBottomSheetDialog<FragmentSheetMitraDropdownBinding>() {
    /**
     * Activity-scoped, so this sheet reads and updates the same ViewModel instance as other
     * fragments of that activity.
     */
    private val viewModel: ScheduleMajelisVm by activityViewModels()
    private val adapter: ItemDropdownAdapter by lazy { createAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSheetMitraDropdownBinding {
        return FragmentSheetMitraDropdownBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        // Retries a failed earlier load, because rendering a Failure state shows a toast and
        // dismisses the sheet.
        if (viewModel.state.mitraCandidates.isFailure()) {
            viewModel.handleEvent(ScheduleMajelisVm.ViewEvent.OnRefreshMitra)
        }

        binding.rvMitra.adapter = adapter

        observeState()
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }

    private fun MitraDropdownBottomSheet.renderState(viewState: ScheduleMajelisVm.ViewState) {
        binding.apply {
            viewState.mitraCandidates.let { state ->
                loading.isVisible = state.isLoading()
                rvMitra.isVisible = !state.isLoading()

                // On any failure the sheet shows the message and closes, so reopening it is the
                // way to retry.
                if (state.isFailure()) {
                    showToastFromFragment((state as ResultState.Failure).message)
                    dismiss()
                }

                if (state.isSuccess()) {
                    // Null data becomes an empty list, which clears the adapter instead of keeping
                    // stale rows.
                    val result = state.getDataOrNull().orEmpty()
                        .map { it.toItemDropdown() }
                    adapter.submitList(result)
                }
            }
        }
    }

    private fun createAdapter(): ItemDropdownAdapter {
        return ItemDropdownAdapter {
            selectMitra(it)
        }
    }

    private fun selectMitra(domain: ItemDropdownDomain) {
        // A null id is replaced by orZero() before the selection is sent.
        viewModel.handleEvent(ScheduleMajelisVm.ViewEvent.OnSelectMitra(domain.id.orZero(), domain.text))
        dismiss()
    }
}
