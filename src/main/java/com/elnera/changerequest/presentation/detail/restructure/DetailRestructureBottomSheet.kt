/*
 * Shows one restructure change request in a bottom sheet and lets the user act on it according to
 * their role. setupView sends Init with the taskId from the arguments. It then observes the view
 * model's state, which drives the shimmer, the error layout, the buttons and the detail content,
 * and its one-shot view effects, which drive the progress dialog, the snackbar and the final
 * result. Each button click logs tracking events, then either dismisses the sheet or opens a
 * confirmation sheet or cancel dialog whose answer goes back to the view model as an event. When
 * an action succeeds, a message goes to a listener read from the arguments and the sheet dismisses
 * itself.
 */
package com.elnera.changerequest.presentation.detail.restructure

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.changerequest.R
import com.elnera.changerequest.databinding.FragmentSheetDetailRestructureBinding
import com.elnera.changerequest.domain.model.DetailRestructure
import com.elnera.changerequest.domain.model.MemberRestructure
import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.changerequest.helper.ChangeRequestStatus.Companion.formatName
import com.elnera.changerequest.helper.DetailChangeRequestHelper
import com.elnera.changerequest.presentation.detail.restructure.confirmation.ConfirmationApproveBottomSheet
import com.elnera.changerequest.presentation.detail.restructure.confirmation.ConfirmationRejectBottomSheet
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.orZero
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.CustomProgressBar
import com.elnera.common.helper.withResultListener
import com.elnera.common.ui.DialogProvider
import com.elnera.common.ui.adapter.BaseFundsItemCustomerAdapter
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.TimeUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements the adapter listener so that createAdapter can pass this sheet straight to the member
 * list adapter.
 */
@Instrumented
internal class DetailRestructureBottomSheet : BaseBottomSheetDialog<FragmentSheetDetailRestructureBinding>(),
    BaseFundsItemCustomerAdapter.Listener<MemberRestructure> {

    /**
     * Koin view model scoped to this sheet; its stateLiveData, viewEffect and synchronous state
     * are all read here.
     */
    private val viewModel: DetailRestructureViewModel by viewModel()
    private val changeRequestEventTracker: ChangeRequestEventTracker by inject()
    private val journeyEventTracker: HomePageJourneyEventTracker by inject()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlConverter: UrlConverter by inject()
    /**
     * Lazy, so the adapter is built on first access in initList, using the injected file loader
     * and URL converter.
     */
    private val memberAdapter by lazy { createAdapter() }
    private val dialogProvider by inject<DialogProvider>()
    /**
     * Lazy, so the progress dialog is only created on the first Loading effect; the same instance
     * is hidden again on failure or success.
     */
    private val progressBar by lazy { createProgressBar() }

    /**
     * Creates the adapter for the restructure member list
     **/
    private fun createAdapter() = MemberRestructureAdapterV2(
        authenticatedFileLoaderHelper = fileLoaderHelper,
        listener = this,
        urlConverter = urlConverter
    )

    /**
     * Shows error content
     **/
    private fun setErrorVisible(isVisible: Boolean) {
        // Driven by the failure flag of the detail state on every emission; the layout's try-again
        // button sends Refresh.
        binding.layoutError.root.isVisible = isVisible
    }

    /**
     * Shows and starts the loading shimmer, or hides it
     **/
    private fun setShimmerActive(active: Boolean) {
        // Called on every state emission, so the shimmer tracks the loading flag of the detail
        // result.
        if (active) {
            binding.shimmerDetail.setVisible()
            binding.shimmerDetail.showShimmer(true)
        } else {
            binding.shimmerDetail.setGone()
            binding.shimmerDetail.hideShimmer()
        }
    }

    private fun initList() {
        // The shimmer starts before any state arrives, so the sheet shows a placeholder until the
        // view model first emits.
        binding.shimmerDetail.setVisible()
        binding.shimmerDetail.showShimmer(true)
        binding.rvMembers.adapter = memberAdapter
    }

    /**
     * Styles the status chip and toggles the approver and action areas from the status alone.
     */
    private fun bindStatus(status: ChangeRequestStatus) {
        val statusBackground: Int
        val statusDrawable: Int?
        val isApprovedV2 = status.isApprovedV2().isTrue()
        // Conditions are tried in order, so a rejected or failed status takes the failed style
        // before the approved V2 check is made.
        when {
            status.isRejected() || status.isFailed() -> {
                statusBackground = R.drawable.bg_status_failed
                statusDrawable = null
            }
            isApprovedV2 -> {
                statusBackground = R.drawable.bg_status_approved
                statusDrawable = R.drawable.ic_status_approved
            }
            else -> {
                statusBackground = R.drawable.bg_status_default
                statusDrawable = null
            }
        }

        binding.run {
            // The approver block shows for approved or rejected requests, but its date row shows
            // only for approved ones.
            containerApprover.isVisible = status.isApproved() || status.isRejected()
            containerApproverDate.isVisible = status.isApproved()
            tvApproverLabel.text = getString(
                if (status.isApproved()) R.string.approver_label_approved else R.string.approver_label_default
            )
            tvStatus.text = if (isApprovedV2) {
                ChangeRequestStatus.APPROVED.formatName() // For APPROVED_V2 show APPROVED
            } else {
                status.formatName()
            }
            // Without an attached context the drawables are skipped, while the status text above
            // is still set.
            context?.let { context ->
                tvStatus.background = ContextCompat.getDrawable(context, statusBackground)
                // Only the approved V2 branch supplies an icon; for every other status the
                // compound drawable call is not made.
                statusDrawable?.let { statusDrawable ->
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, statusDrawable), null, null, null
                    )
                }
            }
            // Pending shows the action buttons and hides back, and any other status does the
            // reverse, so exactly one of the two is visible.
            containerDynamicButton.isVisible = status == ChangeRequestStatus.PENDING
            btnBack.isVisible = status != ChangeRequestStatus.PENDING
        }
    }

    private fun bindDetail(state: ResultState<DetailRestructure>) {
        binding.run {
            // On loading or failure only these containers hide; the text fields keep whatever they
            // were last bound to.
            containerDetail.isVisible = state.isSuccess()
            containerLoans.isVisible = state.isSuccess()
        }
        if (state.isSuccess()) {
            // A success that carries no data returns here with the containers already visible and
            // the fields unbound.
            val item = state.getDataOrNull() ?: return
            bindStatus(item.status)
            binding.run {
                tvRequestorName.text = item.requestorName
                tvRequestDate.text = TimeUtils.formatDateLong(item.createdAt)
                tvApproverName.text = item.approverName
                tvApproverDate.text = TimeUtils.formatDateLong(item.updatedAt)
                tvReasonRejected.text = getString(
                    if (item.status.isPending()) R.string.format_description_pending else R.string.format_description_rejected,
                    item.description.nonEmptyOrDash()
                )
                // && binds tighter than ||, so this shows for any rejected request, or for a
                // pending one whose description is not empty.
                tvReasonRejected.isVisible = item.status.isRejected() || item.status.isPending() && item.description.isNotNullOrEmpty()
                tvOldGroup.text = item.oldGroup.name.uppercase()
                tvNewGroup.text = item.newGroup.name.uppercase()
                // An empty reason hides the whole split-reason block.
                containerReasonSplit.isVisible = item.reason.count() > 0
                tvReasonSplit.text = item.reason
                // For example, three members put 3 into the count format string.
                tvMemberCount.text = getString(R.string.format_member_count, item.members.count())
                memberAdapter.submitList(item.members)
            }
        }
    }

    /**
     * RM and AM get reject and approve, both enabled only once the detail has loaded. BM gets
     * cancel and back, and only the cancel button is gated on success. Any other role keeps the
     * layout's own text and state.
     */
    private fun bindButtons(role: UserRoleType, isSuccess: Boolean) {
        binding.run {
            when (role) {
                UserRoleType.RM, UserRoleType.AM -> {
                    btnNegative.text = getString(R.string.action_reject)
                    btnPositive.text = getString(R.string.action_approve)
                    btnNegative.isEnabled = isSuccess
                    btnPositive.isEnabled = isSuccess
                }
                UserRoleType.BM -> {
                    btnNegative.text = getString(R.string.action_cancel)
                    btnPositive.text = getString(R.string.action_back)
                    btnNegative.isEnabled = isSuccess
                }
                else -> {}
            }
        }
    }

    private fun showApproveConfirmation() {
        // The approve sheet receives onApproveConfirmed as its callback, so confirming there sends
        // Approve to the view model.
        ConfirmationApproveBottomSheet.newInstance(::onApproveConfirmed).apply {
            show(this@DetailRestructureBottomSheet.childFragmentManager, tag)
        }
    }

    private fun onApproveConfirmed() {
        viewModel.onEvent(DetailRestructureViewModel.ViewEvent.Approve)
    }

    /**
     * Cancel dialog for the BM role; its answer comes back through withResultListener into
     * onCancelResult.
     */
    private fun showCancelDialog() {
        DialogProvider.Props(
            iconRes = R.drawable.ic_cancel_request,
            title = getString(R.string.cancel_request_title),
            subtitle = getString(R.string.cancel_request_message),
            alignment = DialogProvider.Alignment.CENTER,
            buttonProps = DialogProvider.ButtonProps.Two(
                positiveText = getString(R.string.cancel_request_confirm),
                negativeText = getString(R.string.action_back)
            )
        ).let(dialogProvider::createDialogEntry).withResultListener(this) { _, bundle ->
            onCancelResult(bundle)
        }.let {
            it.dialog.show(childFragmentManager, it.dialog.tag)
        }
    }

    private fun onCancelResult(bundle: Bundle) {
        // Reads the string under "result"; a missing key or any other value does nothing.
        when (bundle.getString("result")) {
            "result_positive" -> {
                // Only the positive answer sends Cancel; the negative one just logs tracking.
                changeRequestEventTracker.crCancelSubmitConfirm()
                viewModel.onEvent(DetailRestructureViewModel.ViewEvent.Cancel)
            }
            "result_negative" -> {
                changeRequestEventTracker.crCancelBackConfirm()
            }
        }
    }

    private fun showRejectConfirmation() {
        // No callback is passed here; the reason and the confirmation come back through the
        // fragment result listeners registered in setupView.
        ConfirmationRejectBottomSheet.newInstance().apply {
            show(this@DetailRestructureBottomSheet.childFragmentManager, tag)
        }
    }

    private fun onDescriptionEdited(description: String) {
        // Stores the edited rejection reason in the view model, separately from the Reject event
        // itself.
        viewModel.onEvent(DetailRestructureViewModel.ViewEvent.OnEditDescription(description))
    }

    private fun onRejectConfirmed() {
        viewModel.onEvent(DetailRestructureViewModel.ViewEvent.Reject)
    }

    private fun showSnackBar(message: String) {
        // makeDefault can return null, and the safe calls then skip showing anything.
        CustomSnackBarView.makeDefault(
            view = binding.root,
            message = message
        )?.setDismissOnClick()?.show()
    }

    /**
     * Called when the approve, reject or cancel action succeeds
     * Dispatches the result message to the listener passed in the arguments
     * [DetailRestructureViewModel.ViewEffect.Success]
     **/
    private fun sendResult(status: ChangeRequestStatus) {
        // Any status other than these three yields an empty text, which is still dispatched if a
        // listener is found.
        val text = when (status) {
            ChangeRequestStatus.REJECTED -> getString(R.string.message_request_rejected)
            ChangeRequestStatus.APPROVED -> getString(R.string.message_request_approved)
            ChangeRequestStatus.CANCELLED -> getString(R.string.message_request_cancelled)
            else -> ""
        }
        // On API 33 and above the typed getParcelable is used; below it the untyped result is
        // cast. Any exception is logged and the listener becomes null, so no result is sent.
        val listener = arguments?.let { args ->
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("listener", DetailChangeRequestHelper.Listener::class.java)
                } else {
                    args.getParcelable<Parcelable>("listener") as? DetailChangeRequestHelper.Listener
                }
            } catch (e: Exception) {
                Timber.e("Got exception at Bundle.getParcelableOrNull. ${e.printStackTrace()}")
                null
            }
        }
        listener?.dispatch(text)
    }

    /**
     * A method to observe changes from view effect
     * view effect would return Loading, ShownFailure, and Success
     * [DetailRestructureViewModel.ViewEffect]
     **/
    private fun observeViewEffects() {
        // Each effect is unwrapped through getContentIfNotHandled, and an event that yields null
        // is skipped.
        viewModel.viewEffect.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    DetailRestructureViewModel.ViewEffect.Loading -> {
                        // The progress dialog needs a context, so nothing is shown while the sheet
                        // is detached.
                        context?.let(progressBar::show)
                    }
                    is DetailRestructureViewModel.ViewEffect.ShownFailure -> {
                        progressBar.dialog?.hide()
                        showSnackBar(effect.message)
                    }
                    is DetailRestructureViewModel.ViewEffect.Success -> {
                        progressBar.dialog?.hide()
                        // The result is sent before dismiss, while the arguments and string
                        // resources are still reachable.
                        sendResult(effect.status)
                        dismiss()
                    }
                }
            }
        }
    }

    private fun observeState() {
        // Every emission rebinds shimmer, error, buttons and detail together from the same state.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            setShimmerActive(state.detail.isLoading())
            setErrorVisible(state.detail.isFailure())
            // The buttons stay disabled until the detail result is a success.
            bindButtons(state.role, state.detail.isSuccess())
            bindDetail(state.detail)
        }
    }

    private fun createProgressBar(): CustomProgressBar = CustomProgressBar()

    private fun bindClicks() {
        binding.run {
            // The four click handlers are method references, each taking the clicked view.
            btnBack.setOnClickListener(::onBackClicked)
            btnNegative.setOnClickListener(::onNegativeClicked)
            btnPositive.setOnClickListener(::onPositiveClicked)
            layoutError.btnTryAgain.setOnClickListener(::onRetryClicked)
        }
    }

    private fun onBackClicked(view: View) {
        changeRequestEventTracker.crRequestBack()
        trackNotificationAction(HomePageJourneyEventTracker.ActionParam.KLIK_KEMBALI_CHANGE_REQUEST)
        dismiss()
    }

    private fun onNegativeClicked(view: View) {
        when {
            // Reads the current role synchronously: BM opens the cancel flow, and every other role
            // opens the reject flow.
            viewModel.state.role.isBm -> {
                changeRequestEventTracker.crCancelSubmit()
                trackNotificationAction(HomePageJourneyEventTracker.ActionParam.KLIK_BATALKAN_CHANGE_REQUEST)
                showCancelDialog()
            }
            else -> {
                trackNotificationAction(HomePageJourneyEventTracker.ActionParam.KLIK_REJECT_CHANGE_REQUEST)
                changeRequestEventTracker.checkerReject()
                showRejectConfirmation()
            }
        }
    }

    private fun onPositiveClicked(view: View) {
        when {
            // AM or RM approves. Any other role, BM included, treats the positive button as back
            // and dismisses the sheet.
            viewModel.state.role.isAmOrRm -> {
                trackNotificationAction(HomePageJourneyEventTracker.ActionParam.KLIK_APPROVE_CHANGE_REQUEST)
                changeRequestEventTracker.checkerApprove()
                showApproveConfirmation()
            }
            else -> {
                trackNotificationAction(HomePageJourneyEventTracker.ActionParam.KLIK_KEMBALI_CHANGE_REQUEST)
                changeRequestEventTracker.crCancelBack()
                dismiss()
            }
        }
    }

    private fun onRetryClicked(view: View) {
        trackNotificationAction(HomePageJourneyEventTracker.ActionParam.KLIK_TRY_AGAIN_CHANGE_REQUEST)
        // Refresh asks the view model to reload the detail, whose state then drives the shimmer
        // and error layout again.
        viewModel.onEvent(DetailRestructureViewModel.ViewEvent.Refresh)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSheetDetailRestructureBinding {
        // attachToRoot is false, since the dialog fragment attaches the returned root itself.
        return FragmentSheetDetailRestructureBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        // A missing taskId argument becomes 0 through orZero and is sent to Init as is.
        val taskId = arguments?.getInt("taskId").orZero()
        viewModel.onEvent(DetailRestructureViewModel.ViewEvent.Init(taskId))
        // Registered on each creation, so a reject sheet shown again after a rotation still sends
        // its reason and its reject.
        childFragmentManager.setFragmentResultListener(ConfirmationRejectBottomSheet.EDIT_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            onDescriptionEdited(result.getString(ConfirmationRejectBottomSheet.KEY_REASON).orEmpty())
        }
        // A result on this key only triggers Reject; the reason arrives separately under
        // EDIT_REQUEST_KEY.
        childFragmentManager.setFragmentResultListener(ConfirmationRejectBottomSheet.REQUEST_KEY, viewLifecycleOwner) { _, _ ->
            onRejectConfirmed()
        }

        // The adapter and click handlers are set before the observers, so the first state emission
        // binds into a ready list.
        initList()
        bindClicks()
        observeState()
        observeViewEffects()
    }

    private fun trackNotificationAction(param: HomePageJourneyEventTracker.ActionParam) {
        // Every journey event from this sheet is logged against the NOTIFICATION page, with only
        // the action varying.
        journeyEventTracker.trackHomePageJourney(
            page = HomePageJourneyEventTracker.PageParam.NOTIFICATION,
            action = param
        )
    }
}
