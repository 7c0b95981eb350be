/*
 * Shows a borrower list for the restructure step, driven by the state of a RestructureGroupVm
 * shared with the host activity. setupView wires the retry label, attaches the adapter and starts
 * observing, in that order. Each state emission toggles the loading, empty, error and list views,
 * and on success also updates the selected-borrowers count and the list. Tapping a borrower sends
 * two analytics events, then forwards the item and its position to the view model.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure.step

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.ActionParam
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.PageParam
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.FragmentStepOneBinding
import com.elnera.borrowerGroup.domain.model.BorrowerRestructureDomain
import com.elnera.borrowerGroup.presentation.majelis.restructure.RestructureGroupVm
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.setGone
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.ui.adapter.BaseFundsItemCustomerAdapter
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.UrlConverter
import org.koin.android.ext.android.inject

class StepOneFragment :
    BaseFragment<FragmentStepOneBinding>(),
    BaseFundsItemCustomerAdapter.Listener<BorrowerRestructureDomain> {
    private val tracker: MitraPageJourneyEventTracker by inject<MitraPageJourneyEventTracker>()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlConverter: UrlConverter by inject()
    private val changeRequestTracker: ChangeRequestEventTracker by inject()

    /**
     * Scoped to the host activity, so this fragment reads the same state object as any other
     * fragment of that activity that uses activityViewModels.
     */
    private val viewModel: RestructureGroupVm by activityViewModels()
    /**
     * Created once per fragment instance on first access and reused; the fragment passes itself as
     * the click listener.
     */
    private val adapter: SelectionBorrowerAdapterV2 by lazy {
        createAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentStepOneBinding.inflate(inflater, container, false)

    override fun setupView() {
        setupButtons()
        setupAdapter()
        observeState()
    }

    private fun setupButtons() {
        // Shows zero until a Success state supplies the real count.
        binding.thirdTextView.text = getString(R.string.restructure_selected_borrowers_count, 0)
        binding.errorBinding.refreshLabel.setOnClickListener {
            viewModel.onEvent(RestructureGroupVm.ViewEvent.BorrowersRefresh)
            // Hides the error panel as soon as retry is tapped; the next state emission sets all
            // panel visibility again.
            binding.errorBinding.root.setGone()
        }
    }

    private fun setupAdapter() {
        binding.rvBorrowers.adapter = adapter
    }

    private fun observeState() {
        // Tied to the view lifecycle so the observer stops when the view is destroyed and never
        // touches an old binding.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state -> handleViewState(state) }
    }

    private fun handleViewState(state: RestructureGroupVm.ViewState) {
        showState(state.borrowers, state.borrowerCount)
    }

    private fun showState(
        state: ResultState<List<BorrowerRestructureDomain>>,
        borrowerCount: Int,
    ) {
        binding.apply {
            // Each panel is visible only for its matching state; for example, a Failure shows the
            // error panel with its message and hides the list.
            loading.isGone = !state.isLoading()
            emptyListBinding.root.isGone = state != ResultState.Empty
            errorBinding.root.isGone = state !is ResultState.Failure
            rvBorrowers.isGone = state !is ResultState.Success
            emptyListBinding.message.text = getString(R.string.restructure_empty_borrowers)
            errorBinding.message.text = (state as? ResultState.Failure)?.message

            // The count and list change only on Success, so during loading or failure the previous
            // count text remains.
            if (state is ResultState.Success) {
                thirdTextView.text = getString(R.string.restructure_selected_borrowers_count, borrowerCount)
                adapter.submitList(state.data)
            }
        }
    }

    private fun createAdapter() =
        SelectionBorrowerAdapterV2(fileLoaderHelper, this, urlConverter)

    override fun onItemClick(
        data: BorrowerRestructureDomain,
        position: Int,
    ) {
        tracker.trackMitraJourney(
            PageParam.PINDAH_ANGGOTA_MAJELIS,
            ActionParam.SELECT_MAJELIS_MEMBER
        )
        changeRequestTracker.makerRestructureBorrower()
        viewModel.onEvent(RestructureGroupVm.ViewEvent.UpdateBorrower(data, position))
    }
}
