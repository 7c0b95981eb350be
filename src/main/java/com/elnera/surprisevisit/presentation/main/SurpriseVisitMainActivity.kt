/*
 * Shows one surprise-visit task. It reads a DetailSurpriseVisit from the launching Intent, sends
 * its ids to SurpriseVisitMainViewModel as an Init event, and shows the visit list that comes back
 * through SurpriseVisitMainAdapter. Clicks on the title, the submit button and list rows become
 * view-model events or open form screens, and each title or button click is tracked before it is
 * forwarded. The view model answers in two ways: state, which drives the list, the button and the
 * exit to the profile screen, and one-off effects, which open the form or show a toast.
 */
package com.elnera.surprisevisit.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Build
import com.elnera.common.base.BaseActivity
import com.elnera.common.base.BaseToolbar
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.surprisevisit.databinding.ActivitySurpriseVisitMainBinding
import com.elnera.surprisevisit.domain.model.DetailSurpriseVisit
import com.elnera.surprisevisit.domain.model.SurpriseVisitMainDomain
import com.elnera.surprisevisit.helper.SurpriseVisitEventTracker
import com.elnera.surprisevisit.presentation.main.SurpriseVisitMainViewModel.ViewEffect
import com.elnera.surprisevisit.presentation.main.SurpriseVisitMainViewModel.ViewEvent
import com.elnera.surprisevisit.presentation.main.SurpriseVisitMainViewModel.ViewState
import com.elnera.surprisevisit.presentation.mainform.SurpriseVisitMainFormActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SurpriseVisitMainActivity :
    BaseActivity<ActivitySurpriseVisitMainBinding>(),
    BaseToolbar,
    SurpriseVisitMainAdapter.Callback {

    private val viewModel: SurpriseVisitMainViewModel by viewModel()
    private val navigationContract: SuperAppNavigationContract by inject()
    private val eventTracker: SurpriseVisitEventTracker by inject()

    /**
     * Read once, on first use in setupView. API 33 and later use the typed getSerializableExtra,
     * while older versions cast and get null on a type mismatch. Any exception is logged and
     * treated as a missing extra. A missing extra falls back to a default DetailSurpriseVisit, so
     * later reads never see null.
     */
    private val detailVisit by lazy {
        val serializable: DetailSurpriseVisit? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_DETAIL_VISIT, DetailSurpriseVisit::class.java)
            } else {
                intent.getSerializableExtra(EXTRA_DETAIL_VISIT) as? DetailSurpriseVisit
            }
        } catch (e: Exception) {
            Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
            null
        }
        serializable ?: DetailSurpriseVisit()
    }

    private val adapter by lazy {
        SurpriseVisitMainAdapter(this)
    }

    override fun getViewBinding(): ActivitySurpriseVisitMainBinding {
        return ActivitySurpriseVisitMainBinding.inflate(layoutInflater)
    }

    private fun initActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun setupView() {
        initActionBar()

        // Missing ids are replaced before they reach the view model: a taskId that toIntOrZero
        // cannot convert becomes 0, a null agentId becomes 0 and a null documentId becomes an
        // empty string.
        viewModel.processEvent(
            ViewEvent.Init(
                taskId = detailVisit.taskId.toIntOrZero(),
                agentId = detailVisit.agentId ?: 0,
                documentId = detailVisit.documentId ?: ""
            )
        )

        binding.snackbar.snackbarText.text = detailVisit.agentName

        // The click is tracked and then forwarded. The form opens only when a GoToForm effect
        // comes back from the view model.
        binding.title.setOnClickListener {
            eventTracker.trackEvent(
                "sv_add_form",
                detailVisit.agentName,
                detailVisit.branchName,
                detailVisit.branchId
            )
            viewModel.processEvent(ViewEvent.OnClickAddVisit)
        }

        binding.button.setOnClickListener {
            eventTracker.trackEvent(
                "sv_task_completed",
                detailVisit.agentName,
                detailVisit.branchName,
                detailVisit.branchId
            )
            // The screen leaves once the submit has succeeded (see renderState).
            viewModel.processEvent(ViewEvent.OnClickSubmitTask)
        }

        setupAdapter()
        observeViewModel()
    }

    /**
     * Routes the toolbar up arrow through the back dispatcher, so it behaves like the back button,
     * including any registered callbacks. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupAdapter() {
        binding.list.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) {
            renderState(it)
        }

        viewModel.viewEffect.observe(this) {
            handleViewEffect(it)
        }
    }

    private fun renderState(viewState: ViewState) {
        // The submit button is enabled only when there is at least one visit and every visit is
        // finished. all alone would be true for an empty list, so isNotEmpty is also checked. For
        // example, three visits with two finished leave the button disabled.
        binding.button.isEnabled = viewState.visitList.isNotEmpty() && viewState.visitList.all { it.isFinished}
        adapter.updateItems(viewState.visitList)
        // finish() removes this screen, so back from the profile screen does not return here.
        if (viewState.submitResult.isSuccess() && !isFinishing) {
            // The isFinishing check stops a second profile launch if the state is delivered again
            // after finish() has been called.
            startActivity(navigationContract.createProfileIntent(this))
            finish()
        }
    }

    /**
     * Effects arrive wrapped in SingleEvent and are acted on only when getContentIfNotHandled
     * returns content.
     */
    private fun handleViewEffect(event: SingleEvent<ViewEffect>?) {
        event?.getContentIfNotHandled()?.let { viewEffect ->
            when (viewEffect) {
                is ViewEffect.GoToForm -> {
                    // The form gets one more than the effect's visitCount, so an effect with
                    // visitCount 2 opens the form as visit 3. Unlike onItemClick, no visitId or
                    // row data is passed, so this path starts a new visit.
                    startActivity(
                        SurpriseVisitMainFormActivity.createIntent(
                            context = this@SurpriseVisitMainActivity,
                            visitCount = viewEffect.visitCount + 1,
                            taskId = viewEffect.taskId,
                            documentId = viewEffect.documentId,
                            agentId = viewEffect.agentId,
                            visitDataList = viewEffect.visitList,
                        )
                    )
                }

                is ViewEffect.ShowMessage -> {
                    showToastFromActivity(viewEffect.message)
                }
            }
        }
    }

    /**
     * Opens an existing visit in the form. visitCount is the row position plus one, so row 0
     * becomes visit 1, and agentId and documentId get the same defaults as in setupView.
     */
    override fun onItemClick(
        data: SurpriseVisitMainDomain,
        position: Int,
        list: List<SurpriseVisitMainDomain>?
    ) {
        startActivity(
            SurpriseVisitMainFormActivity.createIntent(
                context = this,
                visitCount = position + 1,
                visitId = data.visitId,
                agentId = detailVisit.agentId ?: 0,
                documentId = detailVisit.documentId ?: "",
                data = data,
                visitDataList = list
            )
        )
    }

    companion object {
        /**
         * Key shared by createIntent and detailVisit. A null data argument leaves the screen using
         * the default DetailSurpriseVisit.
         */
        private const val EXTRA_DETAIL_VISIT = "svDetailData"
        fun createIntent(context: Context, data: DetailSurpriseVisit?) =
            Intent(context, SurpriseVisitMainActivity::class.java).apply {
                putExtra(EXTRA_DETAIL_VISIT, data)
            }
    }
}
