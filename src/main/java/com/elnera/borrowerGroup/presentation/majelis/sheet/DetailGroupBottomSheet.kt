/*
 * Shows one group's detail in a bottom sheet. The group id and the isBmOrRm flag come from the
 * arguments set by newInstance. The id is sent to DetailGroupVm as OnInit, and every ViewState the
 * view model emits is rendered into the binding: status rows, schedule, leader, UK counts, badges
 * and the location card. The option picked in ChangeOptionGroupBottomSheet comes back as a
 * fragment result under REQUEST_KEY and is passed to the three Listener overrides. Two of those
 * overrides start activities through a result launcher, and RESULT_OK closes the option sheet and
 * asks the view model to refresh. One-shot view effects show a toast and close the sheet, show an
 * error sheet, or show a success snackbar.
 */
package com.elnera.borrowerGroup.presentation.majelis.sheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.FragmentDetailGroupBottomSheetBinding
import com.elnera.borrowerGroup.domain.enums.group.GroupState
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStatus
import com.elnera.borrowerGroup.domain.model.GroupDetailDomain
import com.elnera.borrowerGroup.domain.model.GroupType
import com.elnera.borrowerGroup.presentation.majelis.management.moderator.ModeratorUpdateActivity
import com.elnera.borrowerGroup.presentation.majelis.management.schedule.ScheduleUpdateActivity
import com.elnera.borrowerGroup.presentation.majelis.mitra.v2.MemberOfGroupActivity
import com.elnera.borrowerGroup.presentation.majelis.restructure.MainRestructureGroupActivity
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.isNullOrZero
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.removeWhitespace
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.superapppublic.data.local.enums.MajelisProductType
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import com.elnera.ui.bottomsheet.FunDSBottomSheetPresets
import com.elnera.ui.component.badge.FunDsBadge.Companion.FunDsBadgeType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The schedule and moderator choices use activityLauncher, so returning with RESULT_OK reloads the
 * detail. Move-member uses a plain startActivity, so returning from it reloads nothing.
 */
@Instrumented
class DetailGroupBottomSheet :
    BaseBottomSheetDialog<FragmentDetailGroupBottomSheetBinding>(),
    ChangeOptionGroupBottomSheet.Listener {
    private val viewModel: DetailGroupVm by viewModel()
    private val revampEventTracker: MitraRevampEventTracker by inject()
    private val pageJourneyTracker: MitraPageJourneyEventTracker by inject()
    /**
     * Read lazily from the arguments. It is false when the key was never put, which gives a plain
     * instance created without newInstance no change button.
     */
    private val bmOrRmFlag: Boolean by lazy { arguments?.getBoolean("isBmOrRm", false).toBooleanOrFalse() }
    /**
     * Bundle.getInt without a default gives 0 for a missing key, so this is null only when there
     * are no arguments at all. Most readers pass it through toIntOrZero.
     */
    private val groupIdArg: Int? by lazy { arguments?.getInt("groupId") }
    /**
     * Cached so repeated clicks reuse one instance. After the fragment is recreated this field
     * starts null again, which is why the result callback also searches childFragmentManager for a
     * restored option sheet.
     */
    private var changeOptionSheet: ChangeOptionGroupBottomSheet? = null

    /**
     * Registered at construction, because result launchers must be registered before the fragment
     * reaches STARTED. Only the schedule and moderator flows go through it. On RESULT_OK the
     * option sheet is closed (the one shown again after a rotation too) and the detail is
     * reloaded.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (changeOptionSheet ?: childFragmentManager.fragments.filterIsInstance<ChangeOptionGroupBottomSheet>().firstOrNull())?.dismiss()
                // Only a RESULT_OK return reloads. A cancelled flow leaves both the option sheet
                // and the shown data as they were.
                viewModel.onEvent(DetailGroupVm.ViewEvent.OnRefresh)
            }
        }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ) = FragmentDetailGroupBottomSheetBinding.inflate(inflater, group, false)

    override fun setupView() {
        // Sends 0 as the group id when the arguments carry none.
        viewModel.onEvent(DetailGroupVm.ViewEvent.OnInit(groupIdArg.toIntOrZero()))
        // Registered on each creation, so an option sheet shown again after a rotation still
        // opens its flow.
        childFragmentManager.setFragmentResultListener(ChangeOptionGroupBottomSheet.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            when (result.getString(ChangeOptionGroupBottomSheet.KEY_OPTION)) {
                // Any option string other than these three, or a missing one, matches no branch
                // and is ignored.
                ChangeOptionGroupBottomSheet.OPTION_MOVE_MEMBER -> onMoveMemberSelected()
                ChangeOptionGroupBottomSheet.OPTION_CANCEL -> onCancelSelected()
                ChangeOptionGroupBottomSheet.OPTION_KEEP -> onKeepSelected()
            }
        }
        // Visibility depends only on the argument flag, so it is set once here and never
        // recomputed from state.
        updateChangeButton()
        setupClickListeners()
        // State is observed with viewLifecycleOwner, so rendering stops when the view is
        // destroyed, before the binding goes away.
        observeViewState()
        observeViewEffects()
    }

    override fun onMoveMemberSelected() {
        // The restructure screen gets the id exactly as read from the arguments, not the
        // zero-defaulted value used elsewhere.
        val intent =
            Intent(context, MainRestructureGroupActivity::class.java).apply {
                putExtra("groupId", groupIdArg)
                // Before the first successful load state.group is null, so the name is sent as an
                // empty string.
                putExtra("groupName", viewModel.state.group?.groupName.orEmpty())
            }
        startActivity(intent)
    }

    override fun onCancelSelected() {
        // With no attached context nothing is launched. The four schedule values come from the
        // last loaded state, so quotas default to 0 and texts to empty before a load.
        context?.let { ctx ->
            activityLauncher.launch(
                ScheduleUpdateActivity.createIntent(
                    ctx,
                    groupIdArg.toIntOrZero(),
                    viewModel.state.group?.scheduleDay.orEmpty(),
                    viewModel.state.group?.scheduleTime.orEmpty(),
                    viewModel.state.group?.changeScheduleQuota.toIntOrZero(),
                    viewModel.state.group?.expiredDayQuota.toIntOrZero(),
                    viewModel.state.group?.type
                )
            )
        }
    }

    override fun onKeepSelected() {
        // Unlike the other flows, this uses the id from the loaded group rather than groupIdArg,
        // so it is null until the detail has loaded.
        context?.let { ctx ->
            activityLauncher.launch(
                ModeratorUpdateActivity.createIntent(
                    ctx,
                    viewModel.state.group?.id
                )
            )
        }
    }

    private fun setupClickListeners() {
        binding.btnChange.setOnClickListener { onChangeClick() }
        binding.actionButton.setOnClickListener { onMitraListClick() }
        binding.locationAddress.root.setOnClickListener { onLocationClick() }
    }

    private fun onChangeClick() {
        pageJourneyTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MAJELIS,
            MitraPageJourneyEventTracker.ActionParam.CLICK_CHANGE_NORMAL
        )
        // Created once and reused. Its tag is null until it has been shown, so the first show uses
        // a null tag.
        if (changeOptionSheet == null) {
            changeOptionSheet = ChangeOptionGroupBottomSheet.newInstance()
        }
        changeOptionSheet?.show(childFragmentManager, changeOptionSheet?.tag)
    }

    private fun onMitraListClick() {
        pageJourneyTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MAJELIS,
            MitraPageJourneyEventTracker.ActionParam.CLICK_MITRA_LIST_MODAL
        )
        // The group type's enum name is upper-cased and looked up by that exact name in
        // MajelisProductType. For example, a type named MODAL maps to MajelisProductType.MODAL
        // only if that constant exists; otherwise the catch below yields NORMAL.
        val productTypeName = viewModel.state.group?.type?.name.orEmpty().uppercase(Locale.ROOT)
        // Empty or unknown type names fall back to NORMAL
        val productType =
            try {
                if (productTypeName.isNotEmpty()) {
                    enumValueOf<MajelisProductType>(productTypeName)
                } else {
                    MajelisProductType.NORMAL
                }
            } catch (e: IllegalArgumentException) {
                MajelisProductType.NORMAL
            }
        // The product type only feeds the analytics event. The member list opens with just the
        // group id.
        revampEventTracker.trackDetailClick(true, productType)
        startActivity(MemberOfGroupActivity.createIntent(requireContext(), groupIdArg.toIntOrZero()))
    }

    private fun onLocationClick() {
        // Without a loaded leader address the click does nothing, and no tracking event is sent
        // either.
        val address = viewModel.state.group?.getLeader()?.address ?: return
        revampEventTracker.trackAddressClick()
        pageJourneyTracker.trackMitraJourney(
            MitraPageJourneyEventTracker.PageParam.MAJELIS,
            MitraPageJourneyEventTracker.ActionParam.CLICK_MAJELIS_LOCATION_NORMAL
        )
        // MapHelper gets the address's toString text with all whitespace stripped as the
        // destination.
        context?.let { with(MapHelper) { it.navigateToDestination(address.toString().removeWhitespace()) } }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderViewState(state)
        }
    }

    private fun renderViewState(state: DetailGroupVm.ViewState) {
        val domain = state.group
        // Rendering does not wait for loading to finish. A null group still runs every line below,
        // with null-safe fallbacks.
        binding.loadingIndicator.isVisible = state.isLoading

        // Status row shows for inactive non-normal groups or reassigned ones
        binding.llStatus.isVisible =
            (domain?.state != GroupState.ACTIVE && domain?.type != GroupType.NORMAL) || domain?.isReAssign == true
        // The product row shows only for MODAL groups.
        binding.productRow.isVisible = domain?.type == GroupType.MODAL
        // An empty or missing agent name falls back to a string resource.
        binding.nameText.text = domain?.agentName.orEmpty().ifEmpty { getString(R.string.E) }
        binding.amountText.text = domain?.groupName
        binding.noteText.text = getString(R.string.n, domain?.totalMitra)
        binding.referenceText.text = getString(R.string.n, domain?.getCountSubmittedUk())
        binding.rateText.text = getString(R.string.I, domain?.minUkApprovals)
        val scheduleDay = domain?.scheduleDay
        // A non-empty day gives the capitalizeWords form of the day, then ", " and the time. A
        // null or empty day shows a single dash.
        binding.totalText.text =
            if (!scheduleDay.isNullOrEmpty()) {
                "${DisplayHelper.capitalizeWords(
                    scheduleDay
                )}, ${domain?.scheduleTime}"
            } else {
                "-"
            }
        binding.dateText.text = domain?.getLeader()?.memberName.nonEmptyOrDash()
        // Each UK container is hidden when isNullOrZero holds for its count. The NORMAL block at
        // the end can hide them again.
        binding.containerProcessed.isVisible = domain?.ukStatus?.processing.isNullOrZero().not()
        binding.containerRejected.isVisible = domain?.ukStatus?.rejected.isNullOrZero().not()
        binding.containerApproved.isVisible = domain?.ukStatus?.approved.isNullOrZero().not()
        binding.termText.text = getString(R.string.n, domain?.ukStatus?.processing)
        binding.addressText.text = getString(R.string.n, domain?.ukStatus?.approved)
        binding.feeText.text = getString(R.string.n, domain?.ukStatus?.rejected)
        // This is the status-row condition without the reassign part. For example, a non-ACTIVE
        // MODAL group shows the footer, while an ACTIVE MODAL group or any NORMAL group hides it.
        binding.footer.isVisible = domain?.state != GroupState.ACTIVE && domain?.type != GroupType.NORMAL
        bindLeaderLocation(domain)
        updateMemberBadge(domain)
        // A null group is drawn as GroupState.EMPTY, which is not ACTIVE, so the status badge is
        // shown.
        updateStatusBadge(domain?.state ?: GroupState.EMPTY)
        binding.lblReAssign.isVisible = domain?.isReAssign.isTrue()

        // This must stay after the visibility lines above. It overrides them so NORMAL groups
        // never show UK containers, whatever their counts.
        if (domain?.type == GroupType.NORMAL) {
            binding.containerDocUkCompleted.setGone()
            binding.containerApproved.setGone()
            binding.containerRejected.setGone()
            binding.containerProcessed.setGone()
        }
    }

    private fun bindLeaderLocation(domain: GroupDetailDomain?) {
        // While no group is loaded the location views keep whatever state they had.
        if (domain == null) return
        // This is the opposite of the footer condition. ACTIVE or NORMAL groups show the location,
        // and the rest show the footer instead.
        binding.tvLblLocation.isVisible = domain.state == GroupState.ACTIVE || domain.type == GroupType.NORMAL
        binding.locationAddress.root.isVisible = domain.state == GroupState.ACTIVE || domain.type == GroupType.NORMAL

        // Two looks are used: with a leader address, the address text is shown with one colour and
        // card set; without one, the text is hidden and the other style is applied.
        if (domain.getLeader()?.address != null) {
            binding.locationAddress.tvAddress.setVisible()
            binding.locationAddress.labelView.text = getString(R.string.Y)
            binding.locationAddress.tvAddress.text = domain.getLeader()?.address?.name.nonEmptyOrDash()

            // Colours and backgrounds are skipped when the fragment has no context, so the label
            // text can change while the old style stays.
            context?.let { ctx ->
                binding.locationAddress.labelView.setTextColor(ContextCompat.getColor(ctx, R.color.g))
                binding.locationAddress.startCard.background = ContextCompat.getDrawable(ctx, R.drawable.C)
                binding.locationAddress.endCard.background = ContextCompat.getDrawable(ctx, R.drawable.s)
            }
        } else {
            binding.locationAddress.tvAddress.setGone()
            binding.locationAddress.labelView.text = getString(R.string.P)
            context?.let { ctx ->
                binding.locationAddress.labelView.setTextColor(ContextCompat.getColor(ctx, R.color.h))
                binding.locationAddress.startCard.background = ContextCompat.getDrawable(ctx, R.drawable.B)
                binding.locationAddress.endCard.background = ContextCompat.getDrawable(ctx, R.drawable.b)
            }
        }
    }

    private fun updateChangeButton() {
        // Only the argument flag controls this button. Group state plays no part.
        binding.btnChange.visibility = if (bmOrRmFlag) View.VISIBLE else View.GONE
    }

    private fun updateStatusBadge(state: GroupState) {
        binding.primaryBadge.apply {
            // Text and type are set only for non-ACTIVE states. ACTIVE simply hides the badge and
            // keeps its old text.
            if (state != GroupState.ACTIVE) {
                context?.let { ctx ->
                    setBadgeText(ctx.getString(com.elnera.borrowerGroup.R.string.s))
                    applyType(FunDsBadgeType.DEFAULT)
                }
            }
            isVisible = state != GroupState.ACTIVE
        }
    }

    private fun updateMemberBadge(domain: GroupDetailDomain?) {
        if (domain == null) return
        binding.apply {
            // An ACTIVE group hides the member badge and skips every count below.
            if (domain.state == GroupState.ACTIVE) {
                badgeStatus.setGone()
                return
            }

            // Show member count progress if group is not full
            if (!domain.isMemberSufficient()) {
                // The remaining-member count is formatted into the string. A missing context gives
                // empty text, but the colours are still applied.
                val text = context?.getString(com.elnera.borrowerGroup.R.string.O, domain.getRemainingMember()).orEmpty()
                binding.badgeStatus.setBadgeText(text)
                binding.badgeStatus.setBadgeIcons(R.drawable.a)
                binding.badgeStatus.setBadgeIconColor(
                    ResourcesCompat.getColor(binding.root.resources, R.color.b, null)
                )
                binding.badgeStatus.setBadgeBackgroundColor(
                    ResourcesCompat.getColor(binding.root.resources, R.color.c, null)
                )
                binding.badgeStatus.setBadgeTextColor(
                    ResourcesCompat.getColor(binding.root.resources, R.color.b, null)
                )
                binding.badgeStatus.setBadgeBorderColor(
                    ResourcesCompat.getColor(binding.root.resources, R.color.a, null)
                )
                return
            }

            // These counts cover only groupMembers, while the completion text below uses
            // getMemberCounts(). The two totals can differ.
            val countNeedCompletion = domain.groupMembers.count { it.memberStatus == MemberGroupStatus.NEED_COMPLETION }
            val countProcessing = domain.groupMembers.count { it.memberStatus == MemberGroupStatus.PROCESSING }
            val countApproved = domain.groupMembers.count { it.memberStatus == MemberGroupStatus.APPROVED }

            when {
                // Branch order sets priority: members needing completion win, then processing,
                // then approved against minUkApprovals. For example, getMemberCounts() of 5 with 2
                // NEED_COMPLETION members gives 3 and 5 as the format arguments.
                countNeedCompletion > 0 -> {
                    // With no context this branch changes nothing, and the badge keeps its
                    // previous text and type.
                    context?.let { ctx ->
                        val completedCount = domain.getMemberCounts() - countNeedCompletion
                        val text =
                            ctx.getString(
                                com.elnera.borrowerGroup.R.string.N,
                                completedCount,
                                domain.getMemberCounts()
                            )
                        badgeStatus.setBadgeText(text)
                        badgeStatus.applyType(FunDsBadgeType.INFO)
                        badgeStatus.setBadgeIcons(R.drawable.a)
                    }
                }
                // This is reached only when no member needs completion, so one processing member
                // is enough for the warning.
                countProcessing > 0 -> {
                    badgeStatus.setBadgeText(com.elnera.borrowerGroup.R.string.U)
                    badgeStatus.applyType(FunDsBadgeType.WARNING)
                    badgeStatus.setBadgeIcons(R.drawable.a)
                }
                // For example, minUkApprovals of 3 with 3 approved gives success, and 2 approved
                // falls to the alert branch. These two conditions cover every value, so the when
                // always sets a badge here.
                countApproved >= domain.minUkApprovals -> {
                    badgeStatus.setBadgeText(com.elnera.borrowerGroup.R.string.V)
                    badgeStatus.applyType(FunDsBadgeType.SUCCESS)
                    badgeStatus.setBadgeIcons(R.drawable.m)
                }
                countApproved < domain.minUkApprovals -> {
                    badgeStatus.setBadgeText(com.elnera.borrowerGroup.R.string.X)
                    badgeStatus.applyType(FunDsBadgeType.ALERT, false)
                    badgeStatus.setBadgeIcons(R.drawable.q)
                }
            }
        }
    }

    private fun observeViewEffects() {
        // Effects are observed with the fragment's own lifecycle, not the view's.
        // getContentIfNotHandled keeps an event that has already been consumed from firing again
        // when it is delivered again.
        viewModel.viewEffect.observe(
            this,
            { event ->
                event?.getContentIfNotHandled()?.let { viewEffect ->
                    when (viewEffect) {
                        is DetailGroupVm.ViewEffect.ShowFailure -> {
                            // A failure closes the whole detail sheet right after the toast.
                            showToastFromFragment(viewEffect.message)
                            dismiss()
                        }

                        DetailGroupVm.ViewEffect.ShowSystemError -> {
                            showSystemErrorSheet()
                        }

                        DetailGroupVm.ViewEffect.ShowUpdateSuccess -> {
                            showUpdateSuccessSnackBar()
                        }
                    }
                }
            }
        )
    }

    private fun showUpdateSuccessSnackBar() {
        // The snackbar goes on the root of the view hierarchy, and its action has an empty
        // handler.
        CustomSnackBarView.makeDefault(binding.root.rootView, resources.getString(com.elnera.borrowerGroup.R.string.J))
            ?.setAction(
                getString(com.elnera.borrowerGroup.R.string.Q)
            ) { }
            ?.show()
    }

    private fun showSystemErrorSheet() {
        // The error sheet is shown only while the host activity is neither finishing nor
        // destroyed.
        if (activity?.isFinishing.isTrue().not() && activity?.isDestroyed.isTrue().not()) {
            FunDSBottomSheet.show(
                childFragmentManager,
                this,
                FunDSBottomSheetPresets.createSingleButtonSheet(
                    getString(R.string.h0),
                    getString(R.string.i0),
                    R.drawable.c,
                    getString(R.string.B),
                    {
                        // The button closes only the error sheet.
                        it.dismiss()
                    },
                    {
                        // This second callback closes the detail sheet itself as well.
                        dismiss()
                    }
                )
            )
        }
    }

    companion object {
        fun newInstance(
            isBmOrRm: Boolean,
            groupId: Int
        ): DetailGroupBottomSheet {
            // The argument keys must match the ones read by bmOrRmFlag and groupIdArg. A different
            // key would quietly give false and null.
            return DetailGroupBottomSheet().apply {
                arguments =
                    Bundle().apply {
                        putBoolean("isBmOrRm", isBmOrRm)
                        putInt("groupId", groupId)
                    }
            }
        }
    }
}
