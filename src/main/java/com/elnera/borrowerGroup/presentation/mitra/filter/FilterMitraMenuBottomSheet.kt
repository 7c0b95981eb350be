/*
 * Shows a bottom sheet where the user edits a mitra list filter and then applies, resets or
 * cancels it. It copies the filter request held by the parent fragment's MitraVm into a local
 * draft. Each dropdown pick or list selection updates that draft and sends it to the view model
 * through OnItemFilterClick. Role, dropdown options and button state come back through the
 * observed view state. Only the apply button sends the draft as OnFilter; reset sends ClearFilter,
 * and cancel just dismisses.
 */
package com.elnera.borrowerGroup.presentation.mitra.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.FragmentSheetFilterMitraMenuBinding
import com.elnera.borrowerGroup.domain.model.CandidateMitraRequestDomain
import com.elnera.borrowerGroup.presentation.OptionFilterAdapter
import com.elnera.borrowerGroup.presentation.mitra.MitraVm
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.ui.adapter.ItemFilterAdapterV2
import com.elnera.common.ui.adapter.ItemRadioAdapter
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.domain.model.OptionFilter
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Instrumented
class FilterMitraMenuBottomSheet : BaseBottomSheetDialog<FragmentSheetFilterMitraMenuBinding>() {

    /**
     * Injected through Koin; it records the page-level apply, reset and cancel clicks.
     */
    private val journeyEventTracker: MitraPageJourneyEventTracker by inject()
    /**
     * Lazy because OptionFilterAdapter needs requireContext(), which only works once the sheet is
     * attached; the three dropdown adapters share the same item layout.
     */
    private val areaAdapter: OptionFilterAdapter by lazy { createAreaAdapter() }
    private val branchAdapter: OptionFilterAdapter by lazy { createBranchAdapter() }
    private val bpAdapter: OptionFilterAdapter by lazy { createBpAdapter() }
    private val productTypeAdapter: ItemFilterAdapterV2 by lazy { createProductTypeAdapter() }
    private val repaymentDayAdapter: ItemRadioAdapter by lazy { createRepaymentDayAdapter() }
    private val parAdapter: ItemFilterAdapterV2 by lazy { createParAdapter() }
    private val dpdAdapter: ItemFilterAdapterV2 by lazy { createDpdAdapter() }
    private val presenceAdapter: ItemFilterAdapterV2 by lazy { createPresenceAdapter() }

    /**
     * Lazy so the parent fragment is looked up on first use in onCreate rather than at
     * construction, when it is not yet available.
     */
    private val viewModel by lazy { createViewModel() }
    private val revampEventTracker: MitraRevampEventTracker by inject()

    /**
     * The working draft: the default value is replaced in onCreate by the view model's current
     * request, and every selection handler below replaces it with a copy.
     */
    private var filterRequest : CandidateMitraRequestDomain = CandidateMitraRequestDomain.default()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterRequest = viewModel.state.filterRequest
        // Sent on every creation, so the apply button starts from whatever the view model sets for
        // this event until a selection re-enables it.
        viewModel.onViewEvent(MitraVm.ViewEvent.ApplyFilterDisabled)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSheetFilterMitraMenuBinding =
        FragmentSheetFilterMitraMenuBinding.inflate(inflater, parent, false)

    override fun setupView() {
        // Order matters: values and adapters are bound before listeners are attached, then the
        // state observer fills dropdown options and role visibility.
        bindFilterValues()
        setupListeners()
        observeState()
    }

    private fun bindFilterValues() {
        binding.apply {
            firstDropdown.setText(filterRequest.filterArea.name)
            thirdDropdown.setText(filterRequest.filterBranch.name)
            secondDropdown.setText(filterRequest.filterBp.name)

            // Restores the saved selections into the adapters so a reopened sheet shows the
            // current filter.
            productTypeAdapter.setSelected(filterRequest.filterProductType)
            repaymentDayAdapter.setSelected(filterRequest.filterRepaymentDay)
            parAdapter.setSelected(filterRequest.filterPAR)
            dpdAdapter.setSelected(filterRequest.filterDPD)
            presenceAdapter.setSelected(filterRequest.filterPresence)

            fourthList.run {
                productTypeAdapter.setItems(
                    this@FilterMitraMenuBottomSheet.resources.getStringArray(R.array.e).toList()
                )

                adapter = productTypeAdapter
            }

            fifthList.run {
                repaymentDayAdapter.setItems(
                    this@FilterMitraMenuBottomSheet.resources.getStringArray(R.array.f).toList()
                )

                adapter = repaymentDayAdapter
            }

            secondList.run {
                parAdapter.setItems(
                    this@FilterMitraMenuBottomSheet.resources.getStringArray(R.array.c).toList()
                )

                adapter = parAdapter
            }

            firstList.run {
                dpdAdapter.setItems(
                    this@FilterMitraMenuBottomSheet.resources.getStringArray(R.array.b).toList()
                )

                adapter = dpdAdapter
            }

            thirdList.run {
                presenceAdapter.setItems(
                    this@FilterMitraMenuBottomSheet.resources.getStringArray(R.array.d).toList()
                )

                adapter = presenceAdapter
            }

            // Restores the modal look when the saved product type matches ProductType.MODAL,
            // ignoring case; this may also blank PAR, DPD and presence in the draft.
            updateModalState(filterRequest.filterProductType.equals(ProductType.MODAL.toString(), ignoreCase = true))
        }

        setupDropdowns()
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            applyViewState(state)
        }
    }

    private fun applyViewState(state: MitraVm.ViewState) {
        binding.apply {
            // Visibility steps down by role: RM sees area, branch and BP; AM sees branch and BP;
            // BM sees only BP; any other role sees none of the three.
            containerArea.visibility = if (state.role.isRm) View.VISIBLE else View.GONE
            containerBranch.visibility = if (state.role.isRm || state.role.isAm) View.VISIBLE else View.GONE
            containerBp.visibility =
                if (state.role.isRm || state.role.isAm || state.role.isBm) View.VISIBLE else View.GONE

            // The option lists come from the view model's filtered state, so narrowing after an
            // area or branch pick arrives here through the observer.
            areaAdapter.updateOptions(state.areaFiltered)
            branchAdapter.updateOptions(state.branchFiltered)
            bpAdapter.updateOptions(state.bpFiltered)

            // Enabled state is owned by the view model, which sees every draft through
            // OnItemFilterClick.
            secondButton.isEnabled = state.isFilterEnabled

            // The title doubles as the reset trigger, and its colour switches on hasFilter.
            titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (state.hasFilter) R.color.o else R.color.n
                )
            )
        }
    }

    /**
     * Greys out or restores the PAR, DPD and presence controls for the modal product type; called
     * while binding and on every product type change.
     */
    private fun updateModalState(isModal: Boolean) {
        val parEnabled = !isModal

        binding.apply {
            // With isModal true the fourth to sixth labels get R.color.l and the first to third
            // get R.color.m; with false they get R.color.k and R.color.l.
            val labelColorDisabled =
                ContextCompat.getColor(requireContext(), if (isModal) R.color.l else R.color.k)

            val labelColorEnabled =
                ContextCompat.getColor(requireContext(), if (isModal) R.color.m else R.color.l)

            fourthLabel.setTextColor(labelColorDisabled)
            fifthLabel.setTextColor(labelColorDisabled)
            sixthLabel.setTextColor(labelColorDisabled)

            secondLabel.setTextColor(labelColorEnabled)
            firstLabel.setTextColor(labelColorEnabled)
            thirdLabel.setTextColor(labelColorEnabled)

            // One flag drives all three adapters, so modal disables PAR, DPD and presence
            // together.
            parAdapter.setEnabled(parEnabled)
            dpdAdapter.setEnabled(parEnabled)
            presenceAdapter.setEnabled(parEnabled)

            // PAR, DPD and presence filters do not apply to the modal product type
            if (isModal) {
                // Only the draft is blanked here; no view model event is sent, so the next handler
                // or apply carries the cleared values.
                filterRequest = filterRequest.copy(filterPAR = "", filterDPD = "", filterPresence = "")
            }
        }
    }

    private fun createAreaAdapter(): OptionFilterAdapter =
        OptionFilterAdapter(requireContext(), R.layout.H)

    private fun createBranchAdapter(): OptionFilterAdapter =
        OptionFilterAdapter(requireContext(), R.layout.H)

    private fun createBpAdapter(): OptionFilterAdapter =
        OptionFilterAdapter(requireContext(), R.layout.H)

    private fun createProductTypeAdapter(): ItemFilterAdapterV2 =
        ItemFilterAdapterV2()

    private fun createRepaymentDayAdapter(): ItemRadioAdapter =
        ItemRadioAdapter()

    private fun createParAdapter(): ItemFilterAdapterV2 =
        ItemFilterAdapterV2()

    private fun createDpdAdapter(): ItemFilterAdapterV2 =
        ItemFilterAdapterV2()

    private fun createPresenceAdapter(): ItemFilterAdapterV2 =
        ItemFilterAdapterV2()

    /**
     * Scoped to the parent fragment so the sheet and its host share one MitraVm and its state;
     * requireParentFragment() throws if the sheet is not shown from a fragment.
     */
    private fun createViewModel(): MitraVm =
        requireParentFragment().getViewModel<MitraVm>()

    /**
     * Area, branch and BP form a cascade: each level resets the levels below it.
     */
    private fun setupDropdowns() {
        setupAreaDropdown()
        setupBranchDropdown()
        setupBpDropdown()
    }

    private fun setupAreaDropdown() {
        binding.apply {
            firstDropdown.dropdown.apply {
                // The adapter is attached before the click listener, and its contents are replaced
                // later by applyViewState.
                setAdapter(areaAdapter)
                setOnItemClickListener { parent, view, position, id ->
                    onAreaSelected(parent, view, position, id)
                }
            }
        }
    }

    private fun onAreaSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // A null item ignores the click.
        val item = areaAdapter.getItem(position) ?: return

        binding.apply {
            // Choosing an area clears branch and BP to the default item both on screen and in the
            // draft; for example, picking a new area after a branch leaves both lower dropdowns
            // showing the default name.
            firstDropdown.setText(item.name)
            thirdDropdown.setText(OptionFilter.defaultItem().name)
            secondDropdown.setText(OptionFilter.defaultItem().name)
            filterRequest = filterRequest.copy(
                filterArea = item,
                filterBranch = OptionFilter.defaultItem(),
                filterBp = OptionFilter.defaultItem()
            )
            // The area event is sent first, then the full draft, so the view model sees the new
            // area before the updated request.
            viewModel.onViewEvent(MitraVm.ViewEvent.OnClickOptionArea(item))
            viewModel.onViewEvent(MitraVm.ViewEvent.OnItemFilterClick(filterRequest))
        }
    }

    private fun setupBpDropdown() {
        binding.apply {
            secondDropdown.dropdown.apply {
                setAdapter(bpAdapter)
                setOnItemClickListener { parent, view, position, id ->
                    onBpSelected(parent, view, position, id)
                }
            }
        }
    }

    private fun onBpSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val item = bpAdapter.getItem(position) ?: return

        binding.apply {
            // BP is the last level of the cascade, so only its own field changes.
            secondDropdown.setText(item.name)

            filterRequest = filterRequest.copy(
                filterBp = item
            )
            viewModel.onViewEvent(MitraVm.ViewEvent.OnItemFilterClick(filterRequest))
        }
    }

    private fun setupBranchDropdown() {
        binding.apply {
            thirdDropdown.dropdown.apply {
                setAdapter(branchAdapter)
                setOnItemClickListener { parent, view, position, id ->
                    onBranchSelected(parent, view, position, id)
                }
            }
        }
    }

    private fun onBranchSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val item = branchAdapter.getItem(position) ?: return

        binding.apply {
            thirdDropdown.setText(item.name)
            // A branch change keeps the area but resets BP to the default item.
            secondDropdown.setText(OptionFilter.defaultItem().name)
            filterRequest = filterRequest.copy(
                filterBranch = item,
                filterBp = OptionFilter.defaultItem()
            )
            // Same order as for area: branch event first, then the updated draft.
            viewModel.onViewEvent(MitraVm.ViewEvent.OnClickOptionBranch(item))
            viewModel.onViewEvent(MitraVm.ViewEvent.OnItemFilterClick(filterRequest))
        }
    }

    private fun setupListeners() {
        binding.apply {
            // The title text acts as the reset control, alongside the cancel and apply buttons.
            firstButton.setOnClickListener { view -> onCancelClick(view) }
            secondButton.setOnClickListener { view -> onApplyClick(view) }
            titleText.setOnClickListener { view -> onResetClick(view) }
        }

        productTypeAdapter.setListener(object : ItemFilterAdapterV2.Listener {
            override fun onSelectionChanged(selected: String?) {
                revampEventTracker.trackFilterDayAlt()

                // A null selection (nothing chosen) is stored as an empty string, as in every list
                // handler below.
                filterRequest = filterRequest.copy(filterProductType = selected ?: "")
                // Guarded because updateModalState calls requireContext(), which would throw if
                // this callback fired while the sheet was detached.
                context?.let {
                    // Matches the literal "Modal" ignoring case, so "MODAL" or "modal" also grey
                    // out the PAR, DPD and presence filters.
                    updateModalState(selected?.equals("Modal", ignoreCase = true) == true)
                }
                // Sent after updateModalState, so in the modal case the draft already has PAR, DPD
                // and presence blanked.
                viewModel.onViewEvent(MitraVm.ViewEvent.OnItemFilterClick(filterRequest))
            }
        })

        // Repayment day uses a radio adapter, so at most one day is reported per change.
        repaymentDayAdapter.setListener(object : ItemRadioAdapter.Listener {
            override fun onSelectionChanged(selected: String?) {
                revampEventTracker.trackFilterDay()

                filterRequest = filterRequest.copy(filterRepaymentDay = selected ?: "")
                viewModel.onViewEvent(MitraVm.ViewEvent.OnItemFilterClick(filterRequest))
            }
        })

        parAdapter.setListener(object : ItemFilterAdapterV2.Listener {
            override fun onSelectionChanged(selected: String?) {
                revampEventTracker.trackFilterPar()

                filterRequest = filterRequest.copy(filterPAR = selected ?: "")
                viewModel.onViewEvent(MitraVm.ViewEvent.OnItemFilterClick(filterRequest))
            }
        })

        dpdAdapter.setListener(object : ItemFilterAdapterV2.Listener {
            override fun onSelectionChanged(selected: String?) {
                revampEventTracker.trackFilterDpd()

                filterRequest = filterRequest.copy(filterDPD = selected ?: "")
                viewModel.onViewEvent(MitraVm.ViewEvent.OnItemFilterClick(filterRequest))
            }
        })

        presenceAdapter.setListener(object : ItemFilterAdapterV2.Listener {
            override fun onSelectionChanged(selected: String?) {
                revampEventTracker.trackFilterAttendance()

                filterRequest = filterRequest.copy(filterPresence = selected ?: "")
                viewModel.onViewEvent(MitraVm.ViewEvent.OnItemFilterClick(filterRequest))
            }
        })
    }

    /**
     * The draft goes to the view model only here; closing the sheet any other way leaves the
     * applied filter as it was.
     */
    private fun onApplyClick(view: View) {
        journeyEventTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MITRA,
            MitraPageJourneyEventTracker.ActionParam.CLICK_APPLY_FILTER
        )

        revampEventTracker.trackFilterSubmit()

        // OnFilter is sent before dismiss so the host gets the request while the sheet is still
        // attached.
        viewModel.onViewEvent(MitraVm.ViewEvent.OnFilter(filterRequest))
        dismiss()
    }

    private fun onResetClick(view: View) {
        // Reset does nothing, including tracking and dismissing, when the view model reports
        // hasFilter as false or when the draft still equals the default request.
        if (viewModel.state.hasFilter == false || filterRequest == CandidateMitraRequestDomain.default()) return
        journeyEventTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MITRA,
            MitraPageJourneyEventTracker.ActionParam.CLICK_RESET_FILTER
        )

        revampEventTracker.trackFilterReset()

        // Clearing goes through the view model rather than resetting the draft, because the draft
        // is discarded once the sheet is dismissed.
        viewModel.onViewEvent(MitraVm.ViewEvent.ClearFilter)
        dismiss()
    }

    /**
     * Cancel only tracks and dismisses; edits already sent through OnItemFilterClick are not
     * rolled back here.
     */
    private fun onCancelClick(view: View) {
        journeyEventTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MITRA,
            MitraPageJourneyEventTracker.ActionParam.CLICK_CANCEL_FILTER
        )

        revampEventTracker.trackFilterCancel()

        dismiss()
    }
}
