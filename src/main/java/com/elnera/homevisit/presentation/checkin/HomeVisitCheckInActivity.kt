/*
 * Runs the check-in screen for one home visit task. It reads `taskId` from the launching intent,
 * turns each user action into a `ViewEvent` for `HomeVisitCheckInViewModel`, and redraws every
 * widget from the view model's `ViewState` in `renderState`. One-shot `ViewEffect`s drive the
 * navigation, the toasts and the payment bottom sheet. Each presence, relative and answer change
 * also reports to `ModalRepaymentTracker` and `CashHandlingEventTracker`. The photo card, and its
 * check on the two buttons, is active only while `configManager.isOnboardingEnabled` is true;
 * camera results come back as `OnPhotoCaptured` events.
 */
package com.elnera.homevisit.presentation.checkin

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DateHelper
import com.elnera.common.ui.SpinnerAdapterWithDefaultValue
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.DataCamera
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.ActivityHomeVisitCheckInBinding
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.elnera.homevisit.presentation.map.HomeVisitMapCheckInActivity
import com.elnera.homevisit.presentation.payment.BottomSheetHomeVisitPaymentFragment
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ui.component.card.PhotoUploadState
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keeps no answers of its own; the view model state is written back to the widgets on every
 * render. Programmatic `check` and `setSelection` calls in `renderState` fire the same listeners
 * as a user tap, so those listeners resend events and tracking calls when the selection changes.
 */
@Instrumented
class HomeVisitCheckInActivity : BaseActivity<ActivityHomeVisitCheckInBinding>() {

    private val viewModel: HomeVisitCheckInViewModel by viewModel()
    /**
     * Read lazily because the intent is only available once the activity exists. It falls back to
     * 0 when the extra is absent. On the JVM its getter is named `homeVisitTaskId`.
     */
    @get:JvmName("homeVisitTaskId")
    private val taskId by lazy { intent.getIntExtra("taskId", 0) }
    private val homeVisitTracker: HomeVisitEventTracker by inject()
    private val modalRepaymentTracker: ModalRepaymentTracker by inject()
    private val cashHandlingTracker: CashHandlingEventTracker by inject()
    private val configManager: ConfigManager by inject()
    private val fileLoader: AuthenticatedFileLoaderHelper by inject()
    /**
     * Assigned in `setupValidationSpinner`. The presence listener and `renderState` both read it,
     * so `setupValidationSpinner` must run before either; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var spinnerAdapter: ArrayAdapter<String>

    /**
     * A null result or a blank image path is dropped without an event. With no address line, the
     * fallback text is built from the coordinates, with 0.0 for a missing one, such as "0.0,
     * 106.8". The timestamp is the current ISO offset date-time.
     */
    private val cameraLauncher = registerForActivityResult(CameraContract()) { result ->
        if (result == null) return@registerForActivityResult
        val path = result.imagePath
        if (!path.isNullOrBlank()) {
            // The timestamp is taken when the result arrives, not when the shutter fired.
            val capturedAt = DateHelper.getNowFormatted()
            viewModel.onEvent(
                HomeVisitCheckInViewModel.ViewEvent.OnPhotoCaptured(
                    filePath = path,
                    locationName = result.addressLine?.takeIf { it.isNotBlank() } ?: "${result.latitude ?: 0.0}, ${result.longitude ?: 0.0}",
                    datetime = capturedAt,
                    latitude = result.latitude,
                    longitude = result.longitude,
                ),
            )
        }
    }

    override fun getViewBinding(): ActivityHomeVisitCheckInBinding {
        return ActivityHomeVisitCheckInBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Flushes queued home visit events once the activity is torn down, after
        // `super.onDestroy()` has run.
        homeVisitTracker.flushEvents()
    }

    /**
     * The order matters. `setupValidationSpinner` must assign `spinnerAdapter` before
     * `setupPresenceGroup` and `observeState` can use it. `Init` is sent first so that the view
     * model starts loading the task; LiveData then delivers its latest state to the observer once
     * it is registered.
     */
    override fun setupView() = with(binding) {
        linearLayout1.setVisible()
        // Logged every time `setupView` runs, whatever the borrower's presence turns out to be.
        cashHandlingTracker.recordHomeVisitPresence(taskId.toString())
        viewModel.onEvent(HomeVisitCheckInViewModel.ViewEvent.Init(taskId))
        setupValidationSpinner()
        setupPresenceGroup()
        setupReasonGroups()
        setupRefresh()
        setupPhotoCard()
        observeState()
        observeViewEffect()
        imageView1.setOnClickListener(::onBackClicked)
        button1.setOnClickListener(::onSaveClicked)
        button2.setOnClickListener(::onNextClicked)
    }

    private fun setupValidationSpinner() = with(binding) {
        spinnerAdapter = SpinnerAdapterWithDefaultValue(
            this@HomeVisitCheckInActivity,
            R.layout.q,
            R.id.w2,
            resources.getStringArray(R.array.c).toList(),
        )
        spinner.adapter = spinnerAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Android also calls this for the spinner's first selection and for every
            // `setSelection` call, so the default entry is logged and sent too. When `parent` is
            // null, `toString()` on null gives the text "null".
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                val pick = parent?.getItemAtPosition(pos).toString()
                // `isSelect` is true for any entry other than the `R.string.o` text. In that case
                // Next is shown and Save is hidden; the `R.string.o` entry does the opposite.
                val isSelect = pick != getString(R.string.o)
                button2.setVisibleOrGone(isSelect)
                button1.setVisibleOrGone(!isSelect)
                cashHandlingTracker.recordBorrowerPresence("Not Meet Borrower but meet $pick", taskId.toString())
                viewModel.onEvent(
                    HomeVisitCheckInViewModel.ViewEvent.OnSelectPresenceRelative(pick, isSelect),
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupPresenceGroup() = with(binding) {
        // `relativeLayout4`, which holds the relative spinner, is shown only for `x1` and hidden
        // for any other id.
        radioGroup1.setOnCheckedChangeListener { _, checkedId ->
            relativeLayout4.setVisibleOrGone(checkedId == R.id.x1)
            // Choosing `C1` resets the spinner to the "Pilih" entry and clears the relative in the
            // view model with a null, unselected event. This keeps a relative picked earlier from
            // staying in the state.
            if (checkedId == R.id.C1) {
                button2.setVisible()
                button1.setGone()
                spinner.setSelection(spinnerAdapter.getPosition("Pilih"))
                viewModel.onEvent(HomeVisitCheckInViewModel.ViewEvent.OnSelectPresenceRelative(null, false))
            }
            modalRepaymentTracker.trackHvBorrowerPresence(
                user = viewModel.state.user,
                taskId = taskId,
                value = radioGroup1.getCheckedOptionText(checkedId),
            )
            // "Meet Borrower" is recorded only for `C1`; the other choice is recorded through the
            // spinner listener once a relative is picked.
            if (checkedId == R.id.C1) cashHandlingTracker.recordBorrowerPresence("Meet Borrower", taskId.toString())
            // Sends true only for `C1`; any other checked id sends false.
            viewModel.onEvent(HomeVisitCheckInViewModel.ViewEvent.OnClickedPresence(checkedId == R.id.C1))
        }
    }

    private fun setupReasonGroups() = with(binding) {
        relativeLayout1.setVisible()
        // `tag` tells the view model which answer the text belongs to. `renderState` reads
        // `radioGroup2` back from `validationAddress`, `radioGroup4` from `validationBussiness`
        // and `radioGroup3` from `validationAbilityPay`.
        fun bind(group: RadioGroup, tag: Int) {
            group.setOnCheckedChangeListener { g, id ->
                val text = g.getCheckedOptionText(id)
                viewModel.onEvent(HomeVisitCheckInViewModel.ViewEvent.OnRBValidationChecked(text, tag))
                // The group is matched by view identity, so every group passed to `bind` gets its
                // own tracking branch.
                when (group) {
                    radioGroup2 -> {
                        modalRepaymentTracker.trackHvBorrowerPresenceDetail(
                            user = viewModel.state.user,
                            taskId = taskId,
                            value = text,
                        )
                        cashHandlingTracker.recordBorrowerCondition(text, taskId.toString())
                    }

                    radioGroup4 -> {
                        modalRepaymentTracker.trackHvBorrowerConditionBusiness(
                            user = viewModel.state.user,
                            taskId = taskId,
                            value = text,
                        )
                        cashHandlingTracker.recordBusinessCondition(text, taskId.toString())
                    }

                    radioGroup3 -> {
                        modalRepaymentTracker.trackHvBorrowerConditionPay(
                            user = viewModel.state.user,
                            taskId = taskId,
                            value = text,
                        )
                        cashHandlingTracker.recordPaymentAbility(text, taskId.toString())
                    }
                }
            }
        }
        bind(binding.radioGroup2, 2)
        bind(binding.radioGroup4, 1)
        bind(binding.radioGroup3, 3)
    }

    private fun setupPhotoCard() {
        // With onboarding off, no listeners are attached and the card keeps its layout visibility.
        if (!configManager.isOnboardingEnabled) return
        binding.photoUploadCard.isVisible = true
        binding.photoUploadCard.setOnTakePhotoClickListener { launchCamera() }
        binding.photoUploadCard.setOnEditClickListener { launchCamera() }
        binding.photoUploadCard.setOnRetryClickListener {
            viewModel.onEvent(HomeVisitCheckInViewModel.ViewEvent.RetryPhotoUpload)
        }
        binding.photoUploadCard.setOnOpenMapClickListener {
            // The uploaded photo's coordinates are used first and the captured location second.
            // When both are null, `openMapLocation` does nothing.
            val data = viewModel.state.photoUploadData
            openMapLocation(
                data?.let { com.elnera.common.connection.model.LocationData(it.latitude, it.longitude) }
                    ?: viewModel.state.capturedLocation,
            )
        }
    }

    private fun launchCamera() {
        // The filename is unique per launch because of `nanoTime`, for example
        // "home_visit_check_in_42_123456789" for task 42.
        cameraLauncher.launch(
            DataCamera(
                filename = "home_visit_check_in_${taskId}_${System.nanoTime()}",
                photoTitle = getString(R.string.g),
                enableLocationWatermark = true,
                locationCardTitle = getString(R.string.l),
            ),
        )
    }

    private fun openMapLocation(location: LocationData?) {
        if (location == null) return
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The coordinates appear both as the geo point and as the query, for example
            // "geo:-6.2,106.8?q=-6.2,106.8".
            data = Uri.parse("geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}")
        }
        // When no installed app handles the geo URI, nothing is started, which avoids
        // `ActivityNotFoundException`.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun setupRefresh() = with(binding) {
        // The refresh indicator is stopped in `renderState`, not here.
        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) { renderState(it) }
    }

    private fun observeViewEffect() {
        // `getContentIfNotHandled` hands each effect out once only. A redelivered event yields
        // null and goes to the empty branch, so toasts and navigation are not repeated.
        viewModel.viewEffect.observe(this) { event ->
            when (val effect = event?.getContentIfNotHandled()) {
                is HomeVisitCheckInViewModel.ViewEffect.ShowMessage ->
                    showToastFromActivity(effect.message ?: resources.getString(R.string.c))
                is HomeVisitCheckInViewModel.ViewEffect.FinishCheckIn -> finish()
                is HomeVisitCheckInViewModel.ViewEffect.GoToFormCollection -> {
                    // This uses the task id carried by the effect, while the map effect and the
                    // resume sheet use the activity's own `taskId`.
                    showPaymentBottomSheet(effect.taskId)
                }

                is HomeVisitCheckInViewModel.ViewEffect.GoToMapCheckIn -> {
                    startActivity(Intent(this, HomeVisitMapCheckInActivity::class.java).apply {
                        putExtra("taskId", taskId)
                    })
                }
                is HomeVisitCheckInViewModel.ViewEffect.VisibleButtonNext -> binding.button2.setVisible()
                HomeVisitCheckInViewModel.ViewEffect.ResumeRejected -> {
                    // The whole screen is hidden, leaving only the sheet, which opens in
                    // resume-rejected mode.
                    binding.root.setGone()
                    showPaymentBottomSheet(taskId, true)
                }
                null -> {
                    // no value
                }
            }
        }
    }

    private fun renderState(state: HomeVisitCheckInViewModel.ViewState) {
        with(binding) {
            // The indicator stops once either data object is present. If both stay null, it keeps
            // spinning.
            if (swipeRefreshLayout.isRefreshing &&
                (state.homeVisitCheckIn != null || state.bussinessMitraHomeVisit != null)
            ) {
                swipeRefreshLayout.isRefreshing = false
            }

            scrollView.isVisible = !state.isLoading
            textView4.text = state.bussinessMitraHomeVisit?.bussinessName
            // Each non-empty part is followed by a comma with no space. For example, address "A"
            // and city "B" give "A,B,", with a trailing comma.
            val address = buildString {
                state.bussinessMitraHomeVisit?.let {
                    appendNonBlank(it.address)
                    appendNonBlank(it.subdistrict)
                    appendNonBlank(it.district)
                    appendNonBlank(it.city)
                    appendNonBlank(it.province)
                    appendNonBlank(it.zipCode)
                }
            }
            textView2.text = address

            // A null `isPresence` checks nothing, so whatever the group already shows stays
            // checked.
            val resId = when {
                state.isPresence == true -> R.id.C1
                state.isPresence == false -> R.id.x1
                else -> null
            }
            resId?.let {
                radioGroup1.check(it)
                if (it == R.id.x1) {
                    relativeLayout4.setVisible()
                    state.presenceBorrowerRelative?.let { relative ->
                        val idx = spinnerAdapter.getPosition(relative)
                        spinner.setSelection(idx)
                    }
                }
            }

            // The stored answer must exactly equal one of the localized labels. If none matches,
            // the group keeps its current check.
            checkMatchingOption(radioGroup2,
                state.validationAddress,
                getString(R.string.u) to R.id.A1,
                getString(R.string.x) to R.id.u1,
                getString(R.string.A) to R.id.s1,
                getString(R.string.D) to R.id.r1)

            checkMatchingOption(radioGroup4,
                state.validationBussiness,
                getString(R.string.v) to R.id.z1,
                getString(R.string.y) to R.id.B1,
                getString(R.string.B) to R.id.t1)

            checkMatchingOption(radioGroup3,
                state.validationAbilityPay,
                getString(R.string.w) to R.id.v1,
                getString(R.string.z) to R.id.w1,
                getString(R.string.C) to R.id.y1)

            // Validation borrower
            val isBorrower = state.isPresenceBorrowerRelative.isFalse() &&
                state.presenceBorrowerRelative == getString(R.string.o)

            // All three answers must be non-empty before either button can be enabled.
            val isValidationBorrower = state.validationAddress.isNotEmpty() &&
                state.validationBussiness.isNotEmpty() &&
                state.validationAbilityPay.isNotEmpty()

            val isPresence = state.isPresence != null && isValidationBorrower

            // Validation photo gating (only when onboarding enabled)
            val isPhotoValid = !configManager.isOnboardingEnabled ||
                (state.photoUploadState != PhotoUploadState.IDLE && state.capturedLocation != null)

            // Save also needs the relative case. For example, with presence answered, all three
            // answers set and a valid photo, Save stays disabled unless
            // `isPresenceBorrowerRelative` is false and the relative equals the `R.string.o` text.
            binding.button1.isEnabled = isPresence && isBorrower && isPhotoValid
            // Next needs only the answers and the photo. With onboarding on and the photo state
            // still `IDLE`, both buttons stay disabled.
            binding.button2.isEnabled = isPresence && isPhotoValid

            // Update photo card from state & load thumbnail via authenticated loader
            if (configManager.isOnboardingEnabled) {
                photoUploadCard.updateState(state.photoUploadState)
                photoUploadCard.setErrorText(state.photoErrorMessage)
                state.photoUploadData?.let { data ->
                    photoUploadCard.bindData(data) { imageView, uri ->
                        fileLoader.loadImage(uri.toString(), imageView)
                    }
                }
            }
        }
    }

    private fun StringBuilder.appendNonBlank(value: String?) {
        // The test is `isNotNullOrEmpty`, so a whitespace-only part is still appended.
        if (value.isNotNullOrEmpty()) append(value).append(",")
    }

    private fun checkMatchingOption(
        radioGroup: RadioGroup,
        validation: String?,
        vararg pairs: Pair<String, Int>,
    ) {
        if (validation == null) return
        // The first pair whose label equals `validation` wins; later duplicates are ignored.
        pairs.find { it.first == validation }?.second?.let { radioGroup.check(it) }
    }

    private fun RadioGroup.getCheckedOptionText(id: Int): String {
        // Returns the label of the radio button with the given id, found inside this group.
        return findViewById<RadioButton>(id).text.toString()
    }

    private fun showPaymentBottomSheet(taskId: Int, isShowOnly: Boolean = false) {
        val sheet = BottomSheetHomeVisitPaymentFragment
            .newInstance(
                taskId = taskId,
                isResumeRejected = isShowOnly,
            )
        // Each call creates and shows a new sheet instance.
        sheet.show(supportFragmentManager, sheet.tag)
    }

    private fun onBackClicked(view: View) {
        // Defers to the activity's standard back handling.
        onBackPressed()
    }

    private fun onSaveClicked(view: View) {
        // Save and Next only send events; any effect that follows arrives through
        // `observeViewEffect`.
        viewModel.onEvent(HomeVisitCheckInViewModel.ViewEvent.OnSaveClicked)
    }

    private fun onNextClicked(view: View) {
        viewModel.onEvent(HomeVisitCheckInViewModel.ViewEvent.OnNextClicked)
    }
}
