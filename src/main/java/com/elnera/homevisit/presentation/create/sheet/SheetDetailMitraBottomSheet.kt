/*
 * Shows a loan candidate's details in a bottom sheet and lets the user start scheduling a home
 * visit for them. setupView reads the loan id from the arguments and sends an Init event to the
 * view model, then observes its state. While the candidate is loading, a progress bar replaces the
 * content. A failure shows a toast and closes the sheet, and a success fills the views through
 * renderDetail. The action button opens the scheduling screen, and an OK result from it closes
 * this sheet and finishes the host activity with RESULT_OK.
 */
package com.elnera.homevisit.presentation.create.sheet

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.addBadge
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.ui.PhotoMitraActivity
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.UrlConverter
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.FragmentBottomSheetHomeVisitCreateV2Binding
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.homevisit.presentation.create.schedule.ScheduleHomeVisitActivity
import com.elnera.ui.component.badge.FunDsBadge
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class SheetDetailMitraBottomSheet : BaseBottomSheetDialog<FragmentBottomSheetHomeVisitCreateV2Binding>() {

    private val journeyTracker by inject<TaskPageJourneyEventTracker>()
    private val fileLoaderHelper by inject<AuthenticatedFileLoaderHelper>()
    private val urlConverter by inject<UrlConverter>()
    private val viewModel by viewModel<SheetDetailMitraViewModel>()

    private fun renderDetail(model: CandidateDomain) {
        // The converter may return null, in which case the raw photo URL is loaded as is.
        val signedAvatarUrl = urlConverter.convertToSignedUrl(model.photoClientUrl) ?: model.photoClientUrl
        fileLoaderHelper.loadCircleImage(signedAvatarUrl, binding.avatarImage)
        // The chip group is emptied first so that a second Success emission does not stack
        // duplicate badges on top of the old ones.
        binding.chipGroup.removeAllViews()
        binding.labelText7.text = model.borrowerName
        binding.labelText5.text = getString(R.string.label_loan_id, model.loanId)
        // Badges are only built while the fragment still has a context. If it is detached, the
        // chip group stays empty.
        context?.run {
            // A PAR alert badge appears only for a positive count. For example, parCount 3 adds
            // one badge whose text is built from 3, while 0 adds none.
            if (model.parCount > 0) {
                val parBadge = FunDsBadge(this).also {
                    it.setVisible()
                    val parBadgeText = getString(R.string.label_par_count, model.parCount.toIntOrZero())
                    it.setBadgeText(parBadgeText)
                    it.applyType(FunDsBadge.Companion.FunDsBadgeType.ALERT, false)
                    it.setBadgeIcons(R.drawable.ic_badge_alert)
                }
                binding.chipGroup.addView(parBadge)
            }

            // Only the exact tag "restructured" adds a badge. A null tag list adds nothing, and a
            // repeated tag adds one badge per occurrence.
            model.tags?.forEach {
                if (it == "restructured") {
                    binding.chipGroup.addBadge(this)
                }
            }
        }

        binding.actionButton.isEnabled = model.isEligible.isTrue()
        binding.labelText11.run {
            // The label is hidden when the reason is null or empty, but its text is still
            // formatted either way.
            isVisible = model.ineligibleReason.isNotNullOrEmpty()
            text = getString(R.string.label_ineligible_reason, model.ineligibleReason)
        }

        binding.labelText6.text = getString(R.string.label_loan_type, model.loanType)
        binding.labelText9.text = getString(
            R.string.label_installment_paid,
            model.installmentPaidCount,
            model.tenor
        )
        binding.labelText1.text = DisplayHelper.formatCurrency(model.installment)
        binding.labelText8.text = DisplayHelper.formatCurrency(model.plafond)
        binding.labelText10.text = DisplayHelper.formatCurrency(model.outstandingAmount)
        // Unlike the currency fields above, these three counts are shown as plain toString values.
        binding.labelText4.text = model.parCount.toString()
        binding.labelText2.text = model.dpd.toString()
        binding.labelText3.text = model.homeVisitFrequency.toString()

        binding.primaryAddress.city.text = getString(R.string.label_home_address)
        binding.secondaryAddress.city.text = getString(R.string.label_work_address)
        binding.primaryAddress.street.text = model.clientGeotagging?.name
        binding.secondaryAddress.street.text = model.clientJobGeotagging?.name

        // Taps are ignored if the fragment has lost its context. The secondary row below does the
        // same with the job geotag.
        binding.primaryAddress.root.setOnClickListener {
            context?.let { safeContext ->
                with(MapHelper) { safeContext.openInMapsApp(model.clientGeotagging) }
            }
        }

        binding.secondaryAddress.root.setOnClickListener {
            context?.let { safeContext ->
                with(MapHelper) { safeContext.openInMapsApp(model.clientJobGeotagging) }
            }
        }

        binding.avatarImage.setOnClickListener {
            val intent = Intent(context, PhotoMitraActivity::class.java)
            // The viewer receives the original photo URL, not the signed one used for the avatar.
            intent.putExtra("imgSource", model.photoClientUrl)
            startActivity(intent)
        }

        binding.actionButton.setOnClickListener {
            // The journey event is recorded before the scheduling screen is launched.
            journeyTracker.trackJourney(
                page = TaskPageJourneyEventTracker.PageParam.HOME_VISIT,
                action = TaskPageJourneyEventTracker.ActionParam.KLIK_BUAT_TUGAS_HOME_VISIT
            )
            openScheduleHomeVisit(model)
        }
    }

    private fun openScheduleHomeVisit(model: CandidateDomain) {
        val intent = Intent(
            requireContext(),
            ScheduleHomeVisitActivity::class.java
        ).apply {
            putExtra("data", model)
        }

        // onActivityResult never checks this request code, so any RESULT_OK that reaches this
        // fragment closes it.
        startActivityForResult(intent, 111)
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { viewState ->
            binding.contentLayout.isVisible = !viewState.candidate.isLoading()
            binding.progressBar.isVisible = viewState.candidate.isLoading()

            when (viewState.candidate) {
                is ResultState.Failure -> {
                    // A failure with a null message still shows a toast, with empty text, before
                    // the sheet closes.
                    showToastFromFragment(viewState.candidate.message.orEmpty())
                    dismiss()
                }

                is ResultState.Success -> renderDetail(viewState.candidate.data)
                else -> {}
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomSheetHomeVisitCreateV2Binding =
        FragmentBottomSheetHomeVisitCreateV2Binding.inflate(inflater, container, false)

    override fun setupView() {
        // If there are no arguments or no "loanId" key, the id resolves to 0, and that 0 is still
        // sent to the view model.
        val loanId = arguments?.getInt("loanId").toIntOrZero()
        viewModel.handleEvent(SheetDetailMitraViewModel.ViewEvent.Init(loanId))
        // Observing after sending Init does not lose the state, because LiveData delivers its
        // latest value to a new observer.
        observeViewState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result acts. A cancelled schedule leaves the sheet open.
        if (resultCode == Activity.RESULT_OK) {
            dismiss()
            // The OK result is passed up to the host activity, which is then finished along with
            // this sheet.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()

        }
    }
}
