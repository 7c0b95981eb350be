/*
 * Runs one step of a group restructure: it shows the current group, the borrower count, the chosen
 * new group and the reason, and lets the user change the last two. Tapping firstText opens a group
 * sheet, whose callback sends SetNewGroup to the view model. Tapping secondText opens a reason
 * sheet, whose result comes back through the child fragment result listener as OnSelectReason. The
 * view model then emits a new state, and bindState rewrites the texts. setupView registers the
 * result listener first, then the click listeners, then the state observer.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure.step

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.ActionParam
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.PageParam
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.FragmentStepTwoBinding
import com.elnera.borrowerGroup.presentation.majelis.restructure.RestructureGroupVm
import com.elnera.borrowerGroup.presentation.majelis.restructure.RestructureGroupVm.ViewEvent
import com.elnera.borrowerGroup.presentation.majelis.restructure.RestructureGroupVm.ViewState
import com.elnera.borrowerGroup.presentation.majelis.restructure.sheet.dropdownGroup.SelectGroupBottomSheet
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.common.base.BaseFragment
import com.elnera.common.domain.model.ItemDropdownDomain
import com.elnera.common.extensions.getParcelableOrNull
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.ui.SheetDropdownDivider
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
class StepTwoFragment : BaseFragment<FragmentStepTwoBinding>() {

    private val pageJourneyTracker by inject<MitraPageJourneyEventTracker>()
    /**
     * Scoped to the activity, so the state is shared with the other steps and choices made here
     * survive moving between steps.
     */
    private val viewModel by activityViewModels<RestructureGroupVm>()
    private val changeRequestTracker by inject<ChangeRequestEventTracker>()
    private val configManager by inject<ConfigManager>()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStepTwoBinding =
        FragmentStepTwoBinding.inflate(inflater, container, false)

    override fun setupView() {
        // Registered on each creation, so a reason sheet shown again after a rotation still
        // reaches the view model.
        childFragmentManager.setFragmentResultListener(SheetDropdownDivider.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getParcelableOrNull<ItemDropdownDomain>(SheetDropdownDivider.KEY_ITEM)?.let { item ->
                viewModel.onEvent(
                    ViewEvent.OnSelectReason(
                        item.text
                    )
                )
            }
        }
        setupListeners()
        observeViewState()
    }

    private fun observeViewState() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the latest state when it is recreated.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state -> bindState(state) }
    }

    private fun bindState(state: ViewState) {
        with(binding) {
            // The borrower count is formatted into R.string.b0.
            fourthText.text = getString(R.string.b0, state.borrowerCount)
            thirdText.text = state.groupName
            // firstText is set only from a non-empty newGroupName, and secondText only from a
            // non-empty reason; a null or empty value leaves the current text and colour as they
            // are.
            if (state.newGroupName.isNotNullOrEmpty()) showReason(state.newGroupName ?: "")
            if (state.reason.isNotNullOrEmpty()) showNewGroup(state.reason ?: "")
        }
    }

    /**
     * Puts the new group name into firstText and applies R.color.k. When the fragment has no
     * context, the text is still set but the colour is not.
     */
    private fun showReason(newName: String) {
        binding.firstText.text = newName
        context?.let {
            binding.firstText.setTextColor(ContextCompat.getColor(it, R.color.k))
        }
    }

    /**
     * Puts the reason into secondText, with the same context-guarded recolouring as showReason.
     */
    private fun showNewGroup(reason: String) {
        binding.secondText.text = reason
        context?.let {
            binding.secondText.setTextColor(ContextCompat.getColor(it, R.color.k))
        }
    }

    private fun setupListeners() {
        with(binding) {
            // viewReason is forced visible every time the view is set up.
            viewReason.visibility = View.VISIBLE
            firstText.setOnClickListener {
                openGroupSheet()
            }
            secondText.setOnClickListener {
                openReasonSheet()
            }
        }
    }

    private fun openGroupSheet() {
        // Both tracking calls fire on every tap, before the sheet opens.
        pageJourneyTracker.trackMitraJourney(
            PageParam.PINDAH_ANGGOTA_MAJELIS, ActionParam.SELECT_NEW_MAJELIS
        )
        changeRequestTracker.makerRestructureTarget()
        // The sheet receives the current group's id and type from the view model state.
        SelectGroupBottomSheet.newInstance(
            viewModel.state.groupId,
            viewModel.state.groupType
        ) { id, name ->
            submitNewGroup(id, name)
        }.also {
            it.show(childFragmentManager, it.tag)
        }
    }

    private fun submitNewGroup(id: Int, name: String) {
        viewModel.onEvent(ViewEvent.SetNewGroup(id, name))
    }

    private fun openReasonSheet() {
        val blockedCodesList = configManager.blockedList
        val itemLists = ArrayList<ItemDropdownDomain>()
        // Each config entry's position becomes its item id, so ["A","B"] gives (0,"A") and
        // (1,"B"). Only the item's text is forwarded as the reason.
        blockedCodesList.forEachIndexed { index, value -> itemLists.add(ItemDropdownDomain(index, value)) }
        val sheet = SheetDropdownDivider.newInstance(
            title = getString(R.string.l0),
            items = itemLists,
        )
        // This is shown on childFragmentManager because that is where setupView listens for
        // SheetDropdownDivider.REQUEST_KEY.
        sheet.show(childFragmentManager, sheet.tag)
    }

}
