/*
 * Shows one group's details in a bottom sheet: it asks the view model to load the group whose id
 * came in through the arguments, then redraws whenever stateLiveData emits. Each emission shows or
 * hides the loading indicator, closes the sheet when loading finished without data, fills the text
 * fields, and recomputes row visibility and both badges. The change button opens
 * ChangeOptionMajelisBottomSheet with this sheet as its listener, so the option picked there comes
 * back through onMoveMember or onChangeScheduleAndKetua. The arguments must be set through
 * newInstance before the sheet is shown, because the lazy fields read them the first time
 * setupView uses them.
 */
package com.elnera.borrowerGroup.presentation.majelis.sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.ActionParam
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.PageParam
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.FragmentSheetDetailModalMajelisBinding
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.GroupMemberStatus
import com.elnera.borrowerGroup.domain.model.MajelisState
import com.elnera.borrowerGroup.presentation.majelis.mitra.MitraModalByMajelisActivity
import com.elnera.borrowerGroup.presentation.majelis.restructure.MainRestructureGroupActivity
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.setVisible
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ui.component.badge.FunDsBadge.Companion.FunDsBadgeType
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class DetailMajelisModalBottomSheet : BaseBottomSheetDialog<FragmentSheetDetailModalMajelisBinding>(),
    ChangeOptionMajelisBottomSheet.Listener {

    private val viewModel: DetailMajelisModalVm by viewModel()
    private val revampTracker: MitraRevampEventTracker by inject()
    private val pageJourneyTracker: MitraPageJourneyEventTracker by inject()
    private val configManager: ConfigManager by inject()
    /**
     * Falls back to true when the arguments or the key are missing, and only controls whether the
     * agent name is shown.
     */
    private val dataFlag by lazy { arguments?.getBoolean(KEY_DATA, true) ?: true }
    /**
     * Falls back to false when the arguments or the key are missing, which keeps the change button
     * hidden.
     */
    private val bmOrRm by lazy { arguments?.getBoolean(KEY_BM_OR_RM, false).toBooleanOrFalse() }
    /**
     * getInt returns 0 when the key is absent, so this is null only when the sheet has no
     * arguments at all; the value is passed unchanged to fetchDetailMajelis.
     */
    private val groupId by lazy { arguments?.getInt(KEY_GROUP_ID) }

    override fun createViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): FragmentSheetDetailModalMajelisBinding {
        return FragmentSheetDetailModalMajelisBinding.inflate(inflater, viewGroup, false)
    }

    override fun setupView() {
        // The fetch starts before the observer below is attached; LiveData hands the observer the
        // latest value once it becomes active, so a result that arrives early is not lost.
        viewModel.fetchDetailMajelis(groupId)
        with(binding) {
            tvAgentName.isVisible = dataFlag
            // Both the role flag and the remote config switch must be true for the button to
            // appear.
            btnChange.isVisible = bmOrRm && configManager.isChangeMajelisEnabled()
            btnChange.setOnClickListener {
                pageJourneyTracker.trackMitraJourney(
                    PageParam.MAJELIS,
                    ActionParam.CLICK_CHANGE_NORMAL
                )
                // Passing this sheet as the listener is what routes the chosen option back here.
                // Using childFragmentManager nests the option sheet inside this one.
                val changeSheet = ChangeOptionMajelisBottomSheet
                    .newInstance(false, false, this@DetailMajelisModalBottomSheet)
                changeSheet.show(childFragmentManager, changeSheet.tag)
            }

            viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
                val loading = state.isLoading
                val domain = state.data

                // While loading, the method returns before touching the fields, so they keep the
                // values from the previous emission.
                if (loading) {
                    binding.loadingIndicator.setVisible()
                    return@observe
                } else {
                    binding.loadingIndicator.setGone()
                }

                // A finished load with no data closes the sheet instead of showing empty fields.
                if (domain == null) {
                    dismiss()
                    return@observe
                }

                tvAgentName.text = domain.agentName
                tvMajelisName.text = domain.groupName
                tvJumlahAnggota.text = getString(R.string.o, domain.totalMember)
                tvTotalUk.text = getString(R.string.o, domain.submittedUk)
                tvMinApprove.text = getString(R.string.H, domain.minUkApprovals)
                tvJadwal.text = "${domain.scheduleDay}, ${domain.scheduleTime}"
                // A count of zero hides its row here; updateRowsVisibility runs afterwards and
                // sets these same rows again from the group state.
                rowInProgress.isVisible = domain.ukStatus.processing != 0
                rowApprove.isVisible = domain.ukStatus.approved != 0
                rowRejected.isVisible = domain.ukStatus.rejected != 0

                tvJumlahProgress.text = getString(R.string.o, domain.ukStatus.processing)
                tvJumlahApprove.text = getString(R.string.o, domain.ukStatus.approved)
                tvJumlahRejected.text = getString(R.string.o, domain.ukStatus.rejected)
                updateMemberBadge(domain)
                updateRowsVisibility(domain.state)
                updateStatusBadge(domain.state)

                // The listener is replaced on every emission, so the click always opens the mitra
                // list for the most recent domain object.
                btnNext.setOnClickListener {
                    pageJourneyTracker.trackMitraJourney(
                        PageParam.MAJELIS,
                        ActionParam.CLICK_MITRA_LIST_MODAL
                    )
                    revampTracker.trackMitraListClick(true, domain.type)
                    startActivity(
                        MitraModalByMajelisActivity.createIntent(
                            requireContext(),
                            domain
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads viewModel.state, not stateLiveData. If that state has no value, both extras are put as
     * null.
     */
    override fun onMoveMember() {
        val id = viewModel.state.value?.groupId
        val groupName = viewModel.state.value?.groupName
        val intent = Intent(context, MainRestructureGroupActivity::class.java).apply {
            putExtra("groupId", id)
            putExtra("groupName", groupName)
        }
        startActivity(intent)
    }

    /**
     * Intentionally empty: picking this option in the child sheet changes nothing here.
     */
    override fun onChangeScheduleAndKetua() {}

    /**
     * The decision runs in priority order: an active group hides the badge, too few members shows
     * how many are still missing, and otherwise the member statuses decide the badge.
     */
    private fun updateMemberBadge(domain: CandidateMajelisDomain) {
        if (domain.state == MajelisState.ACTIVE) {
            binding.badgeStatus.setGone()
            return
        }

        if (!domain.isMemberSufficient) {
            binding.badgeStatus.apply {
                setBadgeText(
                    this@DetailMajelisModalBottomSheet.context
                        ?.getString(R.string.N, domain.remainingMember)
                        .orEmpty()
                )
                setBadgeIcons(R.drawable.a)
                setBadgeIconColor(
                    iconColor = ResourcesCompat.getColor(binding.root.resources, R.color.c, null)
                )
                setBadgeBackgroundColor(
                    backgroundColor = ResourcesCompat.getColor(binding.root.resources, R.color.d, null)
                )
                setBadgeTextColor(
                    textColor = ResourcesCompat.getColor(binding.root.resources, R.color.c, null)
                )
                setBadgeBorderColor(
                    borderColor = ResourcesCompat.getColor(binding.root.resources, R.color.b, null)
                )
            }
            return
        }

        // Each member is counted under at most one of these statuses; statuses other than the
        // three checked below are not counted.
        var completion = 0
        var processing = 0
        var approved = 0

        // Count members by their review status
        domain.groupMember.forEach { member ->
            val status = CandidateMajelisDomain.getGroupMemberStatus(
                member.state,
                member.subState
            )
            if (status == GroupMemberStatus.IS_NEED_COMPLETION) {
                completion++
            }
            if (status == GroupMemberStatus.IS_PROCESSING) {
                processing++
            }
            if (status == GroupMemberStatus.IS_APPROVED) {
                approved++
            }
        }

        when {
            // Completion takes precedence over processing, and processing over approval. For
            // example, totalMember 10 with completion 3 formats the text with 7 and 10. If the
            // fragment has no context, the badge is left unchanged.
            completion > 0 -> this@DetailMajelisModalBottomSheet.context?.let { ctx ->
                binding.badgeStatus.apply {
                    setBadgeText(
                        ctx.getString(
                            R.string.M,
                            domain.totalMember - completion,
                            domain.totalMember
                        )
                    )
                    applyType(FunDsBadgeType.INFO)
                    setBadgeIcons(R.drawable.a)
                }
            }

            processing > 0 -> binding.badgeStatus.apply {
                setBadgeText(R.string.U)
                applyType(FunDsBadgeType.WARNING)
                setBadgeIcons(R.drawable.a)
            }

            // Compares approvals with the threshold. With minUkApprovals 5, five approvals give
            // the success badge, while four fall through to the alert branch below.
            approved >= domain.minUkApprovals -> binding.badgeStatus.apply {
                setBadgeText(R.string.V)
                applyType(FunDsBadgeType.SUCCESS)
                setBadgeIcons(R.drawable.m)
            }

            approved < domain.minUkApprovals -> binding.badgeStatus.apply {
                setBadgeText(R.string.X)
                applyType(FunDsBadgeType.ALERT, false)
                setBadgeIcons(R.drawable.q)
            }

            else -> Unit
        }
    }

    /**
     * Without a context, the badge keeps whatever text and type it already had.
     */
    private fun updateStatusBadge(state: MajelisState) {
        if (state == MajelisState.ACTIVE) {
            binding.statusBadge.apply {
                context?.let {
                    setBadgeText(it.getString(R.string.a))
                    applyType(FunDsBadgeType.SUCCESS)
                }
            }
        } else {
            binding.statusBadge.apply {
                context?.let {
                    setBadgeText(it.getString(R.string.t))
                    applyType(FunDsBadgeType.DEFAULT)
                }
            }
        }
    }

    /**
     * All five rows share one rule: they are hidden for an active group and shown in every other
     * state.
     */
    private fun updateRowsVisibility(state: MajelisState) {
        listOf(
            binding.rowJumlahMember,
            binding.rowInProgress,
            binding.rowRejected,
            binding.rowApprove,
            binding.rowMember
        ).forEach { it.isVisible = state != MajelisState.ACTIVE }
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_BM_OR_RM = "isBmOrRm"
        private const val KEY_GROUP_ID = "groupId"

        /**
         * This is the factory that sets the three arguments the lazy fields read; withData becomes
         * dataFlag and controls the agent name.
         */
        fun newInstance(
            withData: Boolean,
            isBmOrRm: Boolean,
            groupId: Int,
        ): DetailMajelisModalBottomSheet = DetailMajelisModalBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_DATA, withData)
                putInt(KEY_GROUP_ID, groupId)
                putBoolean(KEY_BM_OR_RM, isBmOrRm)
            }
        }
    }
}
