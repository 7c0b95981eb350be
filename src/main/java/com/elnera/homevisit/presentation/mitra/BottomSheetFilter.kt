/*
 * Shows a bottom sheet where the user picks two filter values (sent as filterPAR and filterDPD)
 * from two string-array lists, and passes them to the activity-scoped HomeVisitMitraVm. setupView
 * runs four steps in order: it styles the title and disables resetButton from the saved state,
 * seeds and binds both adapters, wires the clicks, then observes stateLiveData so resetButton
 * follows state.isFilterEnabled. Each row pick sends OnItemFilterClick with both selections, while
 * the commit and clear paths send OnFilter and dismiss. Because the view model is scoped to the
 * activity, its filter state outlives this sheet.
 */
package com.elnera.homevisit.presentation.mitra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.ui.adapter.ItemFilterAdapter
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.BottomSheetFilterBinding

class BottomSheetFilter : BaseBottomSheetDialog<BottomSheetFilterBinding>(),
    ItemFilterAdapter.ItemFilterListener {
    private val viewModel: HomeVisitMitraVm by activityViewModels()

    override fun setupView() {
        applyFilterState()
        setupAdapters()
        setupButtons()
        observeFilterState()
    }

    /**
     * Called by either adapter on a pick; it sends both current selections, not just the changed
     * one, so the view model always gets the full pair.
     */
    override fun onFilterSelected() {
        viewModel.handleEvent(
            HomeVisitMitraVm.ViewEvent.OnItemFilterClick(
                filterPAR = firstFilterAdapter.getSelectedFilter(),
                filterDPD = secondFilterAdapter.getSelectedFilter()
            )
        )
    }

    /**
     * Lazy, so each adapter is built on first use in setupAdapters with this sheet as listener,
     * before any pick can reach onFilterSelected.
     */
    private val firstFilterAdapter: ItemFilterAdapter by lazy { createFirstFilterAdapter(this) }
    private val secondFilterAdapter: ItemFilterAdapter by lazy { createSecondFilterAdapter(this) }

    private fun applyFilterState() {
        binding.apply {
            // True if either saved filter is non-null and non-empty; for example, filterPAR ""
            // with filterDPD null gives false.
            val hasActiveFilters = !viewModel.state.filterDPD.isNullOrEmpty() ||
                !viewModel.state.filterPAR.isNullOrEmpty()
            titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasActiveFilters) {
                    R.color.g
                } else {
                    R.color.f
                }
                )
            )
            // Starts disabled; once observeFilterState runs, each state LiveData delivers
            // overwrites it with state.isFilterEnabled.
            resetButton.isEnabled = false
        }
    }

    private fun setupAdapters() {
        // Saved selections are set before the items, so rows bind with the previous choice already
        // marked.
        firstFilterAdapter.setSelectedFilter(viewModel.state.filterPAR)
        secondFilterAdapter.setSelectedFilter(viewModel.state.filterDPD)
        binding.apply {
            // firstFilterAdapter (R.array.e items, read as filterPAR) is shown in secondList, and
            // secondFilterAdapter (R.array.d, read as filterDPD) in firstList.
            secondList.adapter = firstFilterAdapter.apply {
                setItems(resources.getStringArray(R.array.e).toList())
            }

            firstList.adapter = secondFilterAdapter.apply {
                setItems(resources.getStringArray(R.array.d).toList())
            }
        }
    }

    private fun setupButtons() {
        binding.apply {
            // Tapping the title runs onResetClick, applyButton only dismisses, and resetButton
            // runs onApplyClick, which commits.
            titleText.setOnClickListener { onResetClick() }
            applyButton.setOnClickListener { onCloseClick() }
            resetButton.setOnClickListener { onApplyClick() }
        }
    }

    private fun onResetClick() {
        // With neither adapter holding a selection, it returns and leaves the sheet open.
        if (firstFilterAdapter.getSelectedFilter() == null &&
            secondFilterAdapter.getSelectedFilter() == null
        ) {
            return // No changes to reset
        }
        viewModel.handleEvent(
            HomeVisitMitraVm.ViewEvent.OnFilter(
                filterPAR = null,
                filterDPD = null
            )
        )
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onApplyClick() {
        // Commits whatever each adapter holds; a null selection is passed as null for that filter.
        viewModel.handleEvent(
            HomeVisitMitraVm.ViewEvent.OnFilter(
                filterPAR = firstFilterAdapter.getSelectedFilter(),
                filterDPD = secondFilterAdapter.getSelectedFilter()
            )
        )
        dismiss()
    }

    private fun createFirstFilterAdapter(listener: ItemFilterAdapter.ItemFilterListener) =
        ItemFilterAdapter(listener)

    private fun createSecondFilterAdapter(listener: ItemFilterAdapter.ItemFilterListener) =
        ItemFilterAdapter(listener)

    private fun observeFilterState() {
        // Bound to viewLifecycleOwner, so the observer stops when the sheet's view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            updateApplyButtonState(state)
        }
    }

    private fun updateApplyButtonState(state: HomeVisitMitraVm.ViewState) {
        binding.apply {
            resetButton.isEnabled = state.isFilterEnabled
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetFilterBinding =
        BottomSheetFilterBinding.inflate(inflater, container, false)
}
