/*
 * Lets the user edit a majelis list filter in a bottom sheet and passes each edit to the parent
 * fragment's MajelisRevampVm. onCreate copies the view model's filterRequest into a local working
 * request. Every dropdown pick, status box, repayment-day change and sort box then replaces that
 * copy and sends it as OnItemFilterClick, while only the apply button sends it as OnFilter. The
 * reset text sends ClearFilter, and cancel sends nothing but tracking events. setupView binds the
 * saved dropdown, sort and day values before their listeners exist, and observes view state last.
 */
package com.elnera.borrowerGroup.presentation.majelis.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.FragmentSheetFilterMajelisMenuBinding
import com.elnera.borrowerGroup.domain.model.CandidateMajelisRequestDomain
import com.elnera.borrowerGroup.domain.model.GroupSortBy
import com.elnera.borrowerGroup.domain.model.MajelisState
import com.elnera.borrowerGroup.presentation.OptionFilterAdapter
import com.elnera.borrowerGroup.presentation.majelis.MajelisRevampVm
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.ui.adapter.ItemCheckBoxAdapter
import com.elnera.superapppublic.data.local.enums.MajelisProductType
import com.elnera.superapppublic.domain.model.OptionFilter
import com.google.android.material.checkbox.MaterialCheckBox
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Instrumented
class FilterMajelisMenuBottomSheet : BaseBottomSheetDialog<FragmentSheetFilterMajelisMenuBinding>() {

    /**
     * Set while the select-all box pushes its state to the child boxes, so that each child
     * change does not re-sync the select-all box halfway through the loop, and while the
     * repayment-day box is synced from the day list, so that it does not rewrite the list.
     */
    private var suppressListener = false

    /**
     * material 1.6.0 gives a check box one change listener and no indeterminate state: the
     * listeners added to a box are kept here and run in the order they were added.
     */
    private val checkedListeners =
        mutableMapOf<CompoundButton, MutableList<CompoundButton.OnCheckedChangeListener>>()

    /**
     * Replaces the box's single platform listener with a dispatcher over the box's list, so
     * calling this again only appends. The dispatcher walks a copy of the list, so a listener that
     * removes or adds listeners during the pass does not change the loop already running.
     */
    private fun CompoundButton.addOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkedListeners.getOrPut(this) { mutableListOf() }.add(listener)
        setOnCheckedChangeListener { box, isChecked ->
            checkedListeners[box]?.toList()?.forEach { it.onCheckedChanged(box, isChecked) }
        }
    }

    /**
     * The dispatcher stays installed, so a box whose list becomes empty still fires it but runs
     * nothing. Removing a listener that is not in the list, or from a box never registered, does
     * nothing.
     */
    private fun CompoundButton.removeOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkedListeners[this]?.remove(listener)
    }
    
    /**
     * Each option adapter is built on first use and needs an attached context. setupDropdowns and
     * renderState are the first to touch them, both after the view exists.
     */
    private val areaAdapter: OptionFilterAdapter by lazy {
        OptionFilterAdapter(
            requireContext(),
            R.layout.item_option_filter,
        )
    }

    private val branchAdapter: OptionFilterAdapter by lazy {
        OptionFilterAdapter(
            requireContext(),
            R.layout.item_option_filter,
        )
    }

    private val bpAdapter: OptionFilterAdapter by lazy {
        OptionFilterAdapter(
            requireContext(),
            R.layout.item_option_filter,
        )
    }

    private val checkBoxAdapter: ItemCheckBoxAdapter by lazy { ItemCheckBoxAdapter() }
    /**
     * Resolved from the parent fragment, so the sheet and its host share one view model instance.
     * requireParentFragment throws if the sheet has no parent fragment, and the lazy delegate
     * defers that until onCreate first reads it.
     */
    private val viewModel: MajelisRevampVm by lazy { requireParentFragment().getViewModel<MajelisRevampVm>() }

    private val journeyTracker by inject<MitraPageJourneyEventTracker>()
    private val eventTracker by inject<MitraRevampEventTracker>()

    /**
     * Working copy of the filter, replaced through copy on each edit rather than changed in place.
     * Each edit sends it as OnItemFilterClick, only onApplyClick sends it as OnFilter, and
     * onResetClick compares it with default().
     */
    private var filterRequest: CandidateMajelisRequestDomain = CandidateMajelisRequestDomain.default()
    private val selectedTypes = mutableListOf<MajelisProductType>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSheetFilterMajelisMenuBinding =
        FragmentSheetFilterMajelisMenuBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists, so bindFilters and setupCheckBoxes start from the filter
        // currently held in view model state.
        filterRequest = viewModel.state.filterRequest
        // Sent once per sheet creation. After that, the apply button follows state.isFilterEnabled
        // in renderState.
        viewModel.onEvent(MajelisRevampVm.ViewEvent.ApplyFilterDisabled)
    }

    override fun setupView() {
        bindFilters()
        setupListeners()
        // Observed last, so the first render finds the dropdown adapters already attached by
        // setupDropdowns.
        observeState()
    }

    private fun bindFilters() {
        binding.firstDropdown.setText(filterRequest.filterArea.name)
        binding.thirdDropdown.setText(filterRequest.filterBranch.name)
        binding.secondDropdown.setText(filterRequest.filterBp.name)
        // Written before onSortChecked is attached in setupCheckBoxes, so showing the saved sort
        // sends no event. Only REASSIGN checks the box.
        binding.fourthCheckBox.isChecked = filterRequest.sortBy == GroupSortBy.REASSIGN
        binding.listView.adapter = checkBoxAdapter.apply {
            // The day list gets the full string array and the saved selection before its selection
            // listener is attached in setupListeners.
            setItems(resources.getStringArray(R.array.repayment_days).toList(), filterRequest.filterRepaymentDay)
        }
        setupDropdowns()
    }

    private fun setupListeners() {
        binding.firstButton.setOnClickListener {
            onCancelClick()
        }

        binding.secondButton.setOnClickListener {
            onApplyClick()
        }

        // The title text acts as the reset control, and renderState sets its colour from
        // hasFilter.
        binding.titleText.setOnClickListener {
            onResetClick()
        }

        checkBoxAdapter.setListener(object : ItemCheckBoxAdapter.Listener {
            override fun onSelectionChanged(item: List<String>) {
                eventTracker.trackMajelisFilterDay()
                // The adapter reports the whole current selection, which replaces the saved day
                // list rather than merging with it.
                filterRequest = filterRequest.copy(filterRepaymentDay = item)
                // Runs with suppressListener set, so the all-days box follows the list without
                // onRepaymentDayChecked rewriting the list back.
                updateRepaymentDayState(item)
                viewModel.onEvent(MajelisRevampVm.ViewEvent.OnItemFilterClick(filterRequest))
            }
        })

        setupCheckBoxes()
    }

    private fun onCancelClick() {
        journeyTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MAJELIS,
            MitraPageJourneyEventTracker.ActionParam.CLICK_CANCEL_FILTER,
        )
        eventTracker.trackMajelisFilterCancel()
        // The working request is dropped here. Only the OnItemFilterClick events already sent per
        // edit have reached the view model.
        dismiss()
    }

    private fun onApplyClick() {
        journeyTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MAJELIS,
            MitraPageJourneyEventTracker.ActionParam.CLICK_APPLY_FILTER,
        )
        eventTracker.trackMajelisFilterSubmit()
        // Sends the whole working request, so fields the user never touched still carry the values
        // copied in onCreate.
        viewModel.onEvent(MajelisRevampVm.ViewEvent.OnFilter(filterRequest))
        dismiss()
    }

    private fun onResetClick() {
        val stateDefault = viewModel.state
        // Reset acts only when the view model reports an active filter and the working copy
        // differs from default(). Otherwise the tap does nothing: no tracking is sent and the
        // sheet stays open. For example, with hasFilter true but every field set back to its
        // default, the tap is ignored.
        if (!stateDefault.hasFilter || filterRequest == CandidateMajelisRequestDomain.default()) return

        journeyTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MAJELIS,
            MitraPageJourneyEventTracker.ActionParam.CLICK_RESET_FILTER,
        )
        eventTracker.trackMajelisFilterReset()
        viewModel.onEvent(MajelisRevampVm.ViewEvent.ClearFilter)
        dismiss()
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::renderState)
    }

    private fun renderState(state: MajelisRevampVm.ViewState) {
        // Visibility widens by role: area shows only for isRm, branch for isRm or isAm, and bp for
        // those or isBm. A state with only isBm shows just the bp container and the divider, and
        // one with no flag set hides all three and the divider.
        binding.containerArea.isVisible = state.role.isRm
        binding.containerBranch.isVisible = state.role.isRm || state.role.isAm
        binding.containerBp.isVisible = state.role.isRm || state.role.isAm || state.role.isBm
        binding.dividerFirst.isVisible =
            binding.containerArea.isVisible || binding.containerBranch.isVisible || binding.containerBp.isVisible

        // Options are replaced from state on every render, so the lists follow what the view model
        // holds after OnClickOptionArea or OnClickOptionBranch.
        areaAdapter.updateOptions(state.areaFiltered)
        branchAdapter.updateOptions(state.branchFiltered)
        bpAdapter.updateOptions(state.bpFiltered)
        binding.secondButton.isEnabled = state.isFilterEnabled

        val titleColor = if (state.hasFilter) {
            R.color.filter_reset_active
        } else {
            R.color.filter_reset_inactive
        }
        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), titleColor))
    }

    private fun setupDropdowns() {
        setupAreaDropdown()
        setupBranchDropdown()
        setupBpDropdown()
    }

    private fun setupAreaDropdown() {
        with(binding.firstDropdown) {
            dropdown.setAdapter(areaAdapter)
            dropdown.setOnItemClickListener { _, _, position, _ ->
                onAreaItemClick(position)
            }
        }
    }

    /**
     * The dropdowns cascade area, then branch, then bp, and a pick resets every level below it on
     * screen and in the request. The view model receives the area pick first and the updated
     * request second.
     */
    private fun onAreaItemClick(position: Int) {
        // A null item from the adapter leaves both the text and the request unchanged.
        val item = areaAdapter.getItem(position)
        item?.let {
            binding.firstDropdown.setText(it.name)
            binding.thirdDropdown.setText(OptionFilter.defaultItem().name)
            binding.secondDropdown.setText(OptionFilter.defaultItem().name)

            filterRequest = filterRequest.copy(
                filterArea = it,
                filterBranch = OptionFilter.defaultItem(),
                filterBp = OptionFilter.defaultItem(),
            )
            viewModel.onEvent(MajelisRevampVm.ViewEvent.OnClickOptionArea(it))
            viewModel.onEvent(MajelisRevampVm.ViewEvent.OnItemFilterClick(filterRequest))
        }
    }

    private fun setupBranchDropdown() {
        with(binding.thirdDropdown) {
            dropdown.setAdapter(branchAdapter)
            dropdown.setOnItemClickListener { _, _, position, _ ->
                onBranchItemClick(position)
            }
        }
    }

    /**
     * Same cascade one level down: bp is reset and the area already chosen is kept.
     */
    private fun onBranchItemClick(position: Int) {
        val item = branchAdapter.getItem(position)
        item?.let {
            binding.thirdDropdown.setText(it.name)
            binding.secondDropdown.setText(OptionFilter.defaultItem().name)
            filterRequest = filterRequest.copy(
                filterBranch = it,
                filterBp = OptionFilter.defaultItem(),
            )
            viewModel.onEvent(MajelisRevampVm.ViewEvent.OnClickOptionBranch(it))
            viewModel.onEvent(MajelisRevampVm.ViewEvent.OnItemFilterClick(filterRequest))
        }
    }

    private fun setupBpDropdown() {
        with(binding.secondDropdown) {
            dropdown.setAdapter(bpAdapter)
            dropdown.setOnItemClickListener { _, _, position, _ ->
                onBpItemClick(position)
            }
        }
    }

    /**
     * Lowest level of the cascade, so only bp changes.
     */
    private fun onBpItemClick(position: Int) {
        val item = bpAdapter.getItem(position)
        item?.let {
            binding.secondDropdown.setText(it.name)
            filterRequest = filterRequest.copy(filterBp = it)
            viewModel.onEvent(MajelisRevampVm.ViewEvent.OnItemFilterClick(filterRequest))
        }
    }

    private fun setupCheckBoxes() {
        selectedTypes.addAll(filterRequest.types)

        // Define the action for the "Select All" checkbox
        val childCheckBoxes = listOf(
            binding.thirdCheckBox,
            binding.firstCheckBox,
        )

        // Only the select-all box gets this listener, through the sheet's listener list, so
        // syncCheckBoxState can take it off and put it back without touching any other listener.
        val onCheckedStateChangedListener =
            CompoundButton.OnCheckedChangeListener { checkbox, isChecked ->
                onSelectAllChanged(
                    childCheckBoxes,
                    checkbox,
                    isChecked
                )
            }

        binding.checkStatusModal.addOnCheckedChangeListener(onCheckedStateChangedListener)

        // Attached before the saved status is written below. Restoring the checks therefore runs
        // syncCheckBoxState, and the select-all box starts in step with the children.
        bindCheckBoxListeners(
            childCheckBoxes,
            binding.checkStatusModal,
            onCheckedStateChangedListener
        )

        updateRepaymentDayState(filterRequest.filterRepaymentDay)

        // The status listeners are attached only after these writes, so restoring the saved state
        // sends no filter event. EMPTY checks both boxes, ACTIVE only firstCheckBox, PENDING only
        // thirdCheckBox, and null neither, which is the reverse of applyStatusFilter.
        binding.firstCheckBox.isChecked = filterRequest.state in listOf(
            MajelisState.ACTIVE,
            MajelisState.EMPTY,
        )
        binding.thirdCheckBox.isChecked = filterRequest.state in listOf(
            MajelisState.PENDING,
            MajelisState.EMPTY,
        )

        // Because listeners run in the order they were added, each child box runs childListener
        // first and its status listener second.
        binding.thirdCheckBox.addOnCheckedChangeListener { _, isChecked ->
            onPendingChecked(isChecked)
        }
        binding.firstCheckBox.addOnCheckedChangeListener { _, isChecked ->
            onEmptyChecked(isChecked)
        }
        // This box and fourthCheckBox set the platform listener directly. Calling
        // addOnCheckedChangeListener on either would replace these lambdas with the dispatcher.
        binding.secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (!suppressListener) onRepaymentDayChecked(isChecked)
        }
        binding.fourthCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onSortChecked(isChecked)
        }
    }

    private fun bindCheckBoxListeners(
        childCheckBoxes: List<MaterialCheckBox>,
        selectAllCheckBox: MaterialCheckBox,
        selectAllListener: CompoundButton.OnCheckedChangeListener
    ) {
        val childListener =
            CompoundButton.OnCheckedChangeListener { checkbox, isChecked ->
                onCheckBoxChanged(
                    selectAllCheckBox,
                    childCheckBoxes,
                    selectAllListener,
                    checkbox,
                    isChecked
                )
            }

        childCheckBoxes.forEach {
            it.addOnCheckedChangeListener(childListener)
        }
    }

    private fun onSelectAllChanged(
        list: List<MaterialCheckBox>,
        checkBox: CompoundButton,
        isChecked: Boolean
    ) {
        // The select-all box changes here only by a tap: syncCheckBoxState sets it with this
        // listener removed, so a partial selection is never pushed down to the children.
        suppressListener = true

        // The id check keeps this listener inert if it is ever attached to another box.
        when (checkBox.id) {
            R.id.checkStatusModal -> {
                // Example: tapping select-all on with both children off first sets thirdCheckBox,
                // whose status listener sends PENDING. It then sets firstCheckBox, whose listener
                // sends EMPTY. The child listeners skip syncing because suppressListener is set.
                list.forEach { cb-> cb.isChecked = isChecked }
            }
        }

        suppressListener = false
    }

    private fun onCheckBoxChanged(
        selectAllCheckBox: MaterialCheckBox,
        childCheckBoxes: List<MaterialCheckBox>,
        selectAllListener: CompoundButton.OnCheckedChangeListener,
        checkBox: CompoundButton,
        isChecked: Boolean
    ) {
        // Skipped while select-all drives the children, since the select-all box already holds the
        // tapped value.
        if (!suppressListener) {
            syncCheckBoxState(
                selectAllCheckBox,
                childCheckBoxes,
                selectAllListener
            )
        }
    }

    private fun syncCheckBoxState(
       selectAllCheckBox: MaterialCheckBox,
       childCheckBoxes: List<MaterialCheckBox>,
       selectAllListener: CompoundButton.OnCheckedChangeListener
    ) {
        // Counts only the two status boxes passed in, not the day or sort boxes.
        val checkedCount = childCheckBoxes.count { it.isChecked }
        val allChecked = checkedCount == childCheckBoxes.size
        val noneChecked = checkedCount == 0

        // Remove listener hanya yang relevan
        selectAllCheckBox.removeOnCheckedChangeListener(selectAllListener)

        // Two of two children checked gives checked; one or none gives unchecked (material 1.6.0
        // has no indeterminate state).
        selectAllCheckBox.isChecked = allChecked && !noneChecked

        // Re-add listener hanya yang relevan
        selectAllCheckBox.addOnCheckedChangeListener(selectAllListener)
    }

    private fun onPendingChecked(isChecked: Boolean) {
        applyStatusFilter(
            binding.firstCheckBox.isChecked,
            isChecked,
        )
    }

    private fun onEmptyChecked(isChecked: Boolean) {
        applyStatusFilter(
            isChecked,
            binding.thirdCheckBox.isChecked,
        )
    }

    /**
     * Maps the two boxes to one state: both give EMPTY, only the pending box gives PENDING, only
     * the active box gives ACTIVE, and neither gives null. onEmptyChecked passes firstCheckBox as
     * the active argument.
     */
    private fun applyStatusFilter(
        activeCheckBox: Boolean,
        pendingCheckBox: Boolean
    ) {
        filterRequest = filterRequest.copy(
            state = if (activeCheckBox && pendingCheckBox) {
                MajelisState.EMPTY
            } else if (pendingCheckBox) {
                MajelisState.PENDING
            } else if (activeCheckBox) {
                MajelisState.ACTIVE
            } else {
                null
            }
        )

        // Every status change sends a request, so a select-all tap sends one request per child box
        // whose state changed.
        viewModel.onEvent(MajelisRevampVm.ViewEvent.OnItemFilterClick(filterRequest))
    }

    private fun updateRepaymentDayState(selected: List<String>) {
        // The selection is measured against the full default list of days. With a five-day
        // default, five selected days give checked; fewer, none or a larger list than the default
        // show unchecked (material 1.6.0 has no indeterminate state).
        suppressListener = true
        binding.secondCheckBox.isChecked = run {
            // Only sizes are compared, so any selection as long as the default list reads as all
            // days. The default is built fresh on each call.
            val all = CandidateMajelisRequestDomain.default().filterRepaymentDay
            selected.isNotEmpty() && selected.size == all.size
        }
        suppressListener = false
    }

    private fun onRepaymentDayChecked(isChecked: Boolean) {
        // Checking gives the full default day list and unchecking gives an empty list. The
        // adapter's check marks are then set to match before the request is sent.
        filterRequest = if (isChecked) {
            filterRequest.copy(
                filterRepaymentDay = CandidateMajelisRequestDomain.default().filterRepaymentDay,
            )
        } else {
            filterRequest.copy(filterRepaymentDay = emptyList())
        }
        checkBoxAdapter.selectAll(isChecked)
        viewModel.onEvent(MajelisRevampVm.ViewEvent.OnItemFilterClick(filterRequest))
    }

    private fun onSortChecked(isChecked: Boolean) {
        // Unchecking maps to NONE, not null, which matches bindFilters checking the box only for
        // REASSIGN.
        filterRequest = filterRequest.copy(
            sortBy = if (isChecked) GroupSortBy.REASSIGN else GroupSortBy.NONE,
        )
        viewModel.onEvent(MajelisRevampVm.ViewEvent.OnItemFilterClick(filterRequest))
    }
}
