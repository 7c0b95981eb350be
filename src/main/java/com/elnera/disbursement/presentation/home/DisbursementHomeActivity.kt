/*
 * Shows the home screen of one disbursement task, with a step counter, participant count, plafond
 * amount and a save button. Tapping save reads the device location, compares it with a scheduled
 * location and radius, reports the result to the view model, and closes the screen with RESULT_OK.
 * `setupView` picks one of two paths based on `isRewardFeatureEnabled`. The reward path sends
 * events by document id and renders `stateLiveData`, while the other path selects a task by id and
 * renders the deprecated `disbursement` LiveData. Both paths share `stepCount`, the loading flow
 * and pull-to-refresh, and refresh repeats whichever load path the flag selects.
 */
package com.elnera.disbursement.presentation.home

import android.app.Activity
import com.elnera.common.extensions.showMockLocationWarning
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.ActivityDisbHomeBinding
import com.elnera.disbursement.presentation.handover.DisbursementHandoverActivity
import com.elnera.disbursement.presentation.main.DisbursementMainActivity
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class DisbursementHomeActivity : BaseLocationV2Activity<ActivityDisbHomeBinding>() {
    /**
     * Read from the "taskId" extra and 0 when it is absent. The legacy load, refresh and the
     * handover screen all use it.
     */
    private var taskId: Int = 0
    /**
     * Null when the extra is missing. The reward path sends `orEmpty()`, so a missing id becomes
     * an empty string.
     */
    private var documentId: String? = null
    private val viewModel: DisbursementHomeViewModel by viewModel()
    private val configManager: ConfigManager by inject()

    override fun getViewBinding(): ActivityDisbHomeBinding = ActivityDisbHomeBinding.inflate(layoutInflater)
    /**
     * Total shown in the "done/total" counter. It is 2 by default and becomes 1 in `setupView`
     * when the intent marks the task as cashless and the handover step is hidden.
     */
    private var stepCount: Int = 2

    override fun setupView() {
        taskId = intent.getIntExtra("taskId", 0)
        documentId = intent.getStringExtra("documentId")
        setupRefresh()

        // The same flag is checked again in `onRefresh`, so refresh always reloads through the
        // path chosen here.
        if (configManager.isRewardFeatureEnabled) {
            viewModel.onEvent(DisbursementHomeViewModel.ViewEvent.OnSetupViewStarted(documentId.orEmpty()))
            observeLoading()
            observeState()
            observeViewEffects()
            setupClickListeners()
        } else {
            // Legacy path: no `setupClickListeners` call, because `observeDisbursement` attaches
            // its own save and details listeners on each emission.
            viewModel.onTaskSelected(taskId)
            observeLoading()
            observeDisbursement(taskId)
        }

        // Hiding the handover container also changes the legacy checks, which treat a GONE
        // container as "handover not required".
        if (intent.getBooleanExtra("isCashless", false)) {
            binding.containerHandover.setGone()
            stepCount = 1
        }
        binding.startIcon.setOnClickListener(::onBackClicked)
        binding.containerHandover.setOnClickListener(::openHandover)
    }

    /**
     * Sets up click listeners for the save and details buttons.
     */
    private fun setupClickListeners() {
        binding.btnSaveActive.setOnClickListener(::onSaveActiveClicked)
        binding.detailsLayout.setOnClickListener(::openMainActivity)
    }

    /**
     * Reward-path save: the radius and target come from the current view-model state rather than a
     * captured model.
     */
    private fun onSaveActiveClicked(view: View) {
        requestLocation(
            radiusInMeters = viewModel.state.radius,
            target = viewModel.state.data?.scheduledLocation.orEmptyLocation()
        )
    }

    /**
     * Takes the document id from the view-model state, not from the `documentId` field.
     */
    private fun openMainActivity(view: View) {
        Intent(this, DisbursementMainActivity::class.java).apply {
            putExtra("documentId", viewModel.state.documentId)
            startActivity(this)
        }
    }

    /**
     * `distanceTo` gives metres as a float, and the comparison is inclusive. For example, 500.0 m
     * against a radius of 500 counts as within range, and 500.1 m does not.
     */
    private fun isWithinRadius(
        current: Location,
        target: Location,
        radiusInMeters: Int
    ): Boolean {
        val distance = current.distanceTo(target)
        return distance <= radiusInMeters.toFloat()
    }

    @Deprecated("Use observeState")
    private fun observeDisbursement(
        taskId: Int
    ) {
        viewModel.disbursement.observe(this) { model ->
            if (model != null) {
                binding.statusText.text = model.disbursement.groupName
                binding.labelText.text = model.disbursement.numberOfParticipants.toString()
                // A null `totalPlafond` is shown as a formatted 0.
                binding.valueText.text = DisplayHelper.formatCurrencyInteger(model.disbursement.totalPlafond ?: 0)

                val finishedColor = ContextCompat.getColor(this, R.color.disbursement_step_done)
                // Counts handover and disbursement as separate steps. For example, handover done
                // and disbursement done with stepCount 2 shows "2/2", and only disbursement done
                // shows "1/2".
                var completedSteps = 0

                if (model.disbursement.isHandover == true) {
                    completedSteps += 1
                    binding.containerHandover.setBackgroundColor(finishedColor)
                }

                if (model.disbursement.isDisbursementDone == true) {
                    completedSteps += 1
                    binding.detailsLayout.setBackgroundColor(finishedColor)
                }

                // Save becomes active only when the disbursement is done and the handover is
                // either done or not required. For example, cashless (container GONE) with the
                // disbursement done enables save even though `isHandover` is false.
                if (model.disbursement.isDisbursementDone == true &&
                    (model.disbursement.isHandover == true || binding.containerHandover.visibility == View.GONE)
                ) {
                    binding.btnSaveInactive.visibility = View.GONE
                    binding.btnSaveActive.visibility = View.VISIBLE
                } else {
                    binding.btnSaveInactive.visibility = View.VISIBLE
                    binding.btnSaveActive.visibility = View.GONE
                }

                if (completedSteps > 0) {
                    binding.amountText.setBackgroundResource(R.drawable.bg_step_counter_done)
                }

                // Replaced on every emission so the click handlers always use the latest model.
                // This overrides nothing on this path, since `setupClickListeners` runs only on
                // the reward path.
                binding.detailsLayout.setOnClickListener {
                    onHandoverClicked(model, taskId)
                }
                binding.amountText.text = "$completedSteps/$stepCount"
                binding.btnSaveActive.setOnClickListener {
                    onLocationClicked(model)
                }
            } else {
                // With no disbursement row, the view model is asked to insert one of the intent's
                // "targetType". If that extra is absent, nothing is shown.
                val type = intent.getSerializableOrNull<TargetType>("targetType")

                if (type == null) {
                    return@observe
                }
                viewModel.insertDisbursement(type)
            }
        }
    }

    private fun onLocationClicked(
        model: DisbursementWithDetail
    ) {
        // Falls back to a 500 m radius and the (0.0, 0.0) coordinate when the row lacks either
        // value.
        requestLocation(
            radiusInMeters = model.disbursement.radius ?: 500,
            target = model.disbursement.scheduledLocation ?: LocationData(latitude = 0.0, longitude = 0.0)
        )
    }

    private fun onHandoverClicked(
        model: DisbursementWithDetail,
        taskId: Int
    ) {
        // Opening the main screen is gated on handover being done or not required. Otherwise a
        // toast explains that handover comes first.
        if (model.disbursement.isHandover == true || binding.containerHandover.visibility == View.GONE) {
            Intent(this@DisbursementHomeActivity, DisbursementMainActivity::class.java).apply {
                putExtra("taskId", taskId)
                startActivity(this)
            }
        } else {
            Toast.makeText(
                this@DisbursementHomeActivity,
                getString(R.string.disbursement_handover_required),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun observeViewEffects() {
        // Only effects not yet marked handled reach the `when` branch, so a re-delivered event is
        // not shown twice.
        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is DisbursementHomeViewModel.ViewEffect.ShowError -> {
                        showToastFromActivity(effect.message)
                    }
                }
            }
        }
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // The full-screen spinner is shown only for loads not started by pull-to-refresh. A
            // refresh-driven load keeps the content visible under the refresh indicator. When
            // loading ends during a refresh, the indicator is stopped.
            viewModel.loading.collect { isLoading ->
                val isRefreshing = binding.refreshLayout.isRefreshing
                binding.loadingIndicator.isVisible = isLoading && !isRefreshing
                binding.refreshLayout.isVisible = !(isLoading && !isRefreshing)
                binding.containerContent.isVisible = !(isLoading && !isRefreshing)
                if (!isLoading && isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    private fun observeState() {
        // Reward-path rendering counts only the disbursement step, never handover. So a done task
        // shows "1/1" when cashless and "1/2" otherwise, and save is active exactly when
        // `isDisbursementDone` is true.
        viewModel.stateLiveData.observe(this) { state ->
            state.data?.let { data ->
                binding.labelText.text = data.numOfParticipants.toString()
                binding.valueText.text = DisplayHelper.formatCurrencyInteger(data.plafond)
                val finishedColor = ContextCompat.getColor(this, R.color.disbursement_step_done)
                var completedSteps = 0
                binding.btnSaveActive.isVisible = data.isDisbursementDone
                binding.btnSaveInactive.isVisible = data.isDisbursementDone.not()
                if (data.isDisbursementDone) {
                    completedSteps += 1
                    binding.detailsLayout.setBackgroundColor(finishedColor)
                }
                if (completedSteps > 0) {
                    binding.amountText.setBackgroundResource(R.drawable.bg_step_counter_done)
                }
                binding.amountText.text = "$completedSteps/$stepCount"
            }
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun onRefresh() {
        if (configManager.isRewardFeatureEnabled) {
            // Prefers the stored id and falls back to re-reading the intent extra when the stored
            // id is null or blank.
            val docId = documentId.takeIf { !it.isNullOrBlank() }
                ?: intent.getStringExtra("documentId").orEmpty()

            // With no usable id no load starts, so the refresh indicator is stopped here or it
            // would spin indefinitely.
            if (docId.isBlank()) {
                binding.refreshLayout.isRefreshing = false
                return
            }
            viewModel.onEvent(DisbursementHomeViewModel.ViewEvent.OnSetupViewStarted(docId))
        } else {
            // Legacy refresh reselects the same task id that `setupView` used.
            viewModel.onTaskSelected(taskId)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun openHandover(view: View) {
        val intent = Intent(this, DisbursementHandoverActivity::class.java)
        intent.putExtra("taskId", taskId)
        startActivity(intent)
    }

    /**
     * Shared by both save paths; the caller supplies the radius and target.
     */
    private fun requestLocation(
        radiusInMeters: Int,
        target: LocationData
    ) {
        LocationHelper.requestCurrentLocation(
            this,
            { location: Location? ->
                val currentLocationData = if (location != null) {
                    LocationData(
                        latitude = location.latitude,
                        longitude = location.longitude
                    )
                } else {
                    LocationData(latitude = 0.0, longitude = 0.0)
                }

                // A mocked location only shows a warning: nothing is reported and the screen stays
                // open, so the user can try again.
                if (LocationHelper.isLocationMocked(location)) {
                    showMockLocationWarning()
                } else {
                    // The timestamp is formatted as ISO-8601 with the zone offset, and the same
                    // value goes to both view-model calls.
                    val actualDateTime = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now())
                    val currentLocation = LocationHelper.createLocation(
                        currentLocationData.latitude,
                        currentLocationData.longitude
                    )
                    val targetLocation = LocationHelper.createLocation(
                        target.latitude,
                        target.longitude
                    )
                    val isWithinRadius = isWithinRadius(
                        current = currentLocation,
                        target = targetLocation,
                        radiusInMeters = radiusInMeters
                    )
                    // Both the direct update and the `OnFinished` event receive identical values,
                    // so both view-model APIs see the same attempt.
                    viewModel.updateActualDateTimeAndLocation(
                        actualDateTime = actualDateTime,
                        actualLocation = currentLocationData,
                        isLocationMatched = isWithinRadius
                    )
                    viewModel.onEvent(
                        DisbursementHomeViewModel.ViewEvent.OnFinished(
                            actualDateTime = actualDateTime,
                            actualLocation = currentLocationData,
                            isLocationMatched = isWithinRadius
                        )
                    )
                    // The screen finishes whether or not the location matched. The match is only
                    // reported through `isLocationMatched` and does not block saving.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        )
    }
}
