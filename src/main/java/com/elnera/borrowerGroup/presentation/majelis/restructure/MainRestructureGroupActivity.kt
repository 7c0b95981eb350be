/*
 * Runs a stepped flow for moving borrowers within a group. A navigation host shows the step
 * screens, while this activity owns the toolbar, step indicator and bottom buttons. Taps become
 * ViewEvents sent to RestructureGroupVm. The view model answers with state LiveData, which fills
 * the progress and enables buttons, and with one-shot ViewEffects, which show a loading dialog, a
 * failure snackbar or the create confirmation sheet. A confirmation result from that sheet
 * triggers CreateRestructureCR, and FinishAndNavigate opens the support screen and closes this
 * one.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityMainRestructureGroupBinding
import com.elnera.borrowerGroup.presentation.majelis.restructure.RestructureGroupVm.ViewEffect
import com.elnera.borrowerGroup.presentation.majelis.restructure.RestructureGroupVm.ViewEvent
import com.elnera.borrowerGroup.presentation.majelis.restructure.sheet.ConfirmationBackBottomSheet
import com.elnera.borrowerGroup.presentation.majelis.restructure.sheet.ConfirmationCreateBottomSheet
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.ui.customview.CustomSnackBarView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainRestructureGroupActivity : BaseActivity<ActivityMainRestructureGroupBinding>() {

    /**
     * Holds the step counters, selected borrowers and reason. The activity reads them from here
     * instead of keeping its own copy.
     */
    private val viewModel by viewModel<RestructureGroupVm>()
    private val navigationContract by inject<SuperAppNavigationContract>()
    private val changeRequestTracker by inject<ChangeRequestEventTracker>()
    private val journeyTracker by inject<MitraPageJourneyEventTracker>()

    override fun getViewBinding(): ActivityMainRestructureGroupBinding =
        ActivityMainRestructureGroupBinding.inflate(layoutInflater)

    /**
     * Enabled from the start, so a system back press never closes the activity directly. It only
     * shows ConfirmationBackBottomSheet.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ConfirmationBackBottomSheet()
                .let { it.show(supportFragmentManager, it.tag) }
        }
    }

    override fun setupView() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        navController.apply {
            // The graph is set before setupNavigationButtons looks up the same controller. Its
            // navigate and popBackStack calls rely on this graph.
            graph = navInflater.inflate(R.navigation.a)
        }

        // If the extras are missing, the view model gets group 0 and an empty name rather than
        // failing here. A view model kept over a rotation already holds the group and the
        // borrowers picked in it, so it is not sent again.
        val groupId = intent.getIntExtra("groupId", 0)
        val groupName = intent.getStringExtra("groupName").orEmpty()
        if (viewModel.state.groupId == 0) viewModel.onEvent(ViewEvent.Init(groupId, groupName))

        registerBackCallback()
        // Registered on each creation, so a confirmation sheet shown again after a rotation
        // still saves.
        supportFragmentManager.setFragmentResultListener(ConfirmationCreateBottomSheet.REQUEST_KEY, this) { _, _ ->
            dispatchCreateRestructure()
        }
        // The observers are attached after the buttons exist, so the current state sets which
        // buttons are enabled as soon as it is delivered.
        setupToolbar()
        setupNavigationButtons()
        observeState()
        observeViewEffects()
    }

    private fun setupToolbar() = with(binding) {
        appbar.titleText.text = getString(R.string.v0)
        appbar.root.elevation = 0f
        appbar.subtitleText.setVisible()
        // Going through the dispatcher makes the toolbar icon hit the same confirmation callback
        // as system back.
        appbar.icon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun setupNavigationButtons() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        with(binding) {
            // Moves forward one step. It navigates to the next destination, hides Next, shows the
            // back/save pair, and then tells the view model to advance its counter.
            btnNext.setOnClickListener {
                changeRequestTracker.makerRestructureNext()
                journeyTracker.trackMitraJourney(
                    page = MitraPageJourneyEventTracker.PageParam.PINDAH_ANGGOTA_MAJELIS,
                    action = MitraPageJourneyEventTracker.ActionParam.CLICK_NEXT
                )
                navController.navigate(
                    resId = R.id.a,
                )
                btnNext.setGone()
                containerButtonStepEnd.setVisible()
                viewModel.onEvent(ViewEvent.NextStep)
            }
            // Reverses btnNext in mirror order. It hides the back/save pair, shows Next again,
            // pops the back stack and sends PreviousStep.
            secondaryButton.setOnClickListener {
                journeyTracker.trackMitraJourney(
                    page = MitraPageJourneyEventTracker.PageParam.PINDAH_ANGGOTA_MAJELIS,
                    action = MitraPageJourneyEventTracker.ActionParam.CLICK_PREVIOUS
                )
                changeRequestTracker.makerRestructureBack()
                containerButtonStepEnd.setGone()
                btnNext.setVisible()
                navController.popBackStack()
                viewModel.onEvent(ViewEvent.PreviousStep)
            }
            tertiaryButton.setOnClickListener {
                changeRequestTracker.makerRestructureSave()
                viewModel.onEvent(ViewEvent.OnSaveClicked)
            }
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) { state ->
            with(binding) {
                // With maxStep 2 and currentStep 1, one of two segments is filled, and the
                // subtitle is formatted with the arguments (1, 2).
                progressBar.divisions = state.maxStep
                progressBar.enabledDivisions = state.currentStep
                appbar.subtitleText.text = getString(
                    R.string.o,
                    state.currentStep,
                    state.maxStep
                )

                // Next stays disabled while the selection is null or empty, so the flow cannot
                // move on with no borrowers picked.
                btnNext.isEnabled = state.selectedBorrowers.isNotNullOrEmptyList()
                // Saving needs both flags from the view model: isSubmittable and a non-empty
                // reason.
                tertiaryButton.isEnabled = state.isSubmittable
                        && state.reason.isNotNullOrEmpty()
            }
        }
    }

    private fun observeViewEffects() {
        // getContentIfNotHandled lets each effect act once. A re-observed effect does not show a
        // dialog again or repeat navigation.
        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    ViewEffect.Creating -> {
                        // This progressBar is outside with(binding), so it is not the step
                        // indicator used in observeState. Its dialog is dismissed on finish or
                        // failure.
                        progressBar.show(this)
                    }

                    ViewEffect.FinishAndNavigate -> {
                        progressBar.dialog?.dismiss()
                        // finish runs after startActivity, so this screen is removed and back from
                        // the support screen does not return here.
                        startActivity(navigationContract.createSupportIntent(this))

                        finish()
                    }

                    is ViewEffect.ShowFailure -> {
                        // The dialog is dismissed before the snackbar appears so the user can act
                        // again. The safe call covers a dialog that was never shown.
                        progressBar.dialog?.dismiss()
                        CustomSnackBarView
                            .makeDefault(binding.root, effect.msg)
                            ?.setDismissOnClick()
                            ?.show()
                    }

                    is ViewEffect.ShowConfirmationCreate -> {
                        // When anyLeader is true, the leader variants of the title and subtitle
                        // are used. Otherwise the plain pair is used.
                        ConfirmationCreateBottomSheet.create(
                            title = getString(
                                if (effect.anyLeader) R.string.o0 else R.string.n0
                            ),
                            subtitle = getString(
                                if (effect.anyLeader) R.string.f0 else R.string.e0
                            ),
                        ).let { it.show(supportFragmentManager, it.tag) }
                    }
                }
            }
        }
    }

    /**
     * Called only from the fragment result listener registered in setupView, after the user
     * confirms in the create sheet.
     */
    private fun dispatchCreateRestructure() {
        viewModel.onEvent(ViewEvent.CreateRestructureCR)
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }
}
