/*
 * Hosts the main form for one task and document, which arrive as the "taskId" and "documentId"
 * intent extras. User actions are never handled here directly: each listener turns its input into
 * a SoskomlapMainViewModel.ViewEvent. The view model answers through two observed streams.
 * ViewState is redrawn into the select field, text field, card fields and two lists. One-time
 * ViewEffects open the partner, geotagging, photo sheet or toolkit screens, or finish with
 * RESULT_OK. setupView fixes the call order, creating the adapters before the observers that use
 * them.
 */
package com.elnera.soskomlap.presentation.main

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.isNullOrZero
import com.elnera.common.domain.model.SelectFieldItem
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.databinding.ActivitySoskomlapMainBinding
import com.elnera.soskomlap.domain.model.ParticipantKomLap
import com.elnera.soskomlap.presentation.bottomsheetimage.BottomSheetSoskomlapImage
import com.elnera.soskomlap.presentation.geotagging.SoskomlapGeotaggingActivity
import com.elnera.soskomlap.presentation.mitra.SoskomlapMitraActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class SoskomlapMainActivity : BaseLocationV2Activity<ActivitySoskomlapMainBinding>() {
    private val viewModel by viewModel<SoskomlapMainViewModel>()
    private val dateHelper by inject<DateHelperWrapper>()
    /**
     * Both adapters are lateinit and assigned only in setupRecyclerViews. renderState touches
     * them, so state must not be rendered before that method has run.
     */
    private lateinit var adapterV2: ParticipantsKomLapAdapter
    private lateinit var representativeAdapterV2: KomLapRepresentativeV2Adapter

    override fun getViewBinding(): ActivitySoskomlapMainBinding = ActivitySoskomlapMainBinding.inflate(layoutInflater)

    /**
     * Setup the activity view.
     * Initializes all required components and sets up listeners.
     */
    override fun setupView() {
        setupToolbar()
        // A missing "taskId" extra becomes 0, while a missing "documentId" stays null. The setup
        // event is sent before listeners, adapters and observers exist.
        val taskId = intent.getIntExtra("taskId", 0)
        val documentId = intent.getStringExtra("documentId")
        viewModel.handleEvent(SoskomlapMainViewModel.ViewEvent.OnSetupViewStarted(taskId, documentId))
        setupListeners()
        setupRecyclerViews()
        // Observation starts last, once both adapters are assigned, because renderState submits
        // lists to them.
        observeViewModel()
    }

    /**
     * Setup toolbar with back button
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    /**
     * Handle toolbar back button clicks
     */
    override fun onSupportNavigateUp(): Boolean {
        // Returning true tells the toolbar that the up action was handled after delegating to the
        // back behaviour.
        onBackPressed()
        return true
    }

    /**
     * Setup UI event listeners and connect them to the event system
     */
    private fun setupListeners() {
        binding.selectField.setOnItemSelectedListener { item ->
            onParticipantAmountChanged(item)
        }

        binding.firstButton.setOnClickListener {
            onAddMitraClicked(it)
        }

        binding.secondCardField.setOnClickListener {
            onPhotoClicked(it)
        }

        binding.firstCardField.setOnClickListener {
            onLocationClicked(it)
        }

        binding.thirdButton.setOnClickListener {
            onToolkitLwkClicked(it)
        }

        binding.secondButton.setOnClickListener {
            onSaveClicked(it)
        }
    }

    /**
     * Setup recycler views for participants and representatives
     */
    private fun setupRecyclerViews() {
        // Setup participants list
        binding.firstList.layoutManager = LinearLayoutManager(this)
        binding.firstList.isNestedScrollingEnabled = false
        // A method reference routes participant-row taps into the edit-partner event.
        adapterV2 = ParticipantsKomLapAdapter(dateHelper, ::onParticipantClicked)
        binding.firstList.adapter = adapterV2

        // Setup representatives list
        representativeAdapterV2 = KomLapRepresentativeV2Adapter()
        binding.secondList.adapter = representativeAdapterV2
        binding.secondList.isNestedScrollingEnabled = false
    }

    /**
     * Observe view model state and effects
     */
    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state ->
            renderState(state)
        }

        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }

    /**
     * Convert raw input data to a structured event for the view model
     */
    private fun onParticipantAmountChanged(value: SelectFieldItem) {
        // Only the label of the chosen item is forwarded, not the whole SelectFieldItem.
        viewModel.handleEvent(SoskomlapMainViewModel.ViewEvent.OnParticipantAmountSelected(value.label))
    }

    private fun onParticipantClicked(data: ParticipantKomLap) {
        sendEditMitraEvent(data)
    }

    private fun onAddMitraClicked(view: View) {
        // A null argument distinguishes adding a new partner from editing an existing one.
        viewModel.handleEvent(SoskomlapMainViewModel.ViewEvent.OnAddMitraButtonClicked(null))
    }

    private fun sendEditMitraEvent(mitra: ParticipantKomLap) {
        viewModel.handleEvent(SoskomlapMainViewModel.ViewEvent.OnEditMitraButtonClickedV2(mitra))
    }

    private fun onPhotoClicked(view: View) {
        viewModel.handleEvent(SoskomlapMainViewModel.ViewEvent.OnPhotoButtonClicked)
    }

    private fun onLocationClicked(view: View) {
        viewModel.handleEvent(SoskomlapMainViewModel.ViewEvent.OnLocationButtonClicked)
    }

    private fun onToolkitLwkClicked(view: View) {
        viewModel.handleEvent(SoskomlapMainViewModel.ViewEvent.OnToolkitLwkClicked)
    }

    private fun onSaveClicked(view: View) {
        // Saving reads the widgets' current filled flags and select text at click time, not the
        // last rendered state.
        viewModel.handleEvent(
            SoskomlapMainViewModel.ViewEvent.OnSaveButtonClicked(
                isPhotoFilled = binding.secondCardField.filled,
                isGeotaggingFilled = binding.firstCardField.filled,
                valueText = binding.selectField.valueText
            )
        )
    }

    /**
     * Update UI based on current state
     */
    private fun renderState(state: SoskomlapMainViewModel.ViewState) {
        val payload = state.payload

        // Update participant amount selections
        binding.selectField.setItems(state.participantAmounts)

        // With a null payload, the lists and field values keep whatever they last showed.
        if (payload != null) {
            // Update participants and representatives lists
            adapterV2.submitList(payload.participants)
            // Representatives come from state.picInfo, not from the payload, although they are
            // only submitted when a payload exists.
            representativeAdapterV2.submitList(state.picInfo)

            // Update field status
            binding.firstCardField.filled = !payload.location.isNullOrZero
            // isNullOrBlank means a photo path that is null, empty or only whitespace leaves the
            // photo card unfilled.
            binding.secondCardField.filled = !payload.photoPath.isNullOrBlank()

            binding.selectField.valueText = payload.numberParticipantKomite.toString()
            binding.textField.textField.setText(payload.areaName ?: "")
            // A null KeyListener stops keyboard input, so the area name is shown but cannot be
            // typed over.
            binding.textField.textField.keyListener = null
        }
    }

    /**
     * Handle one-time view effects like navigation and showing fragments
     */
    private fun handleViewEffect(event: SingleEvent<SoskomlapMainViewModel.ViewEffect>) {
        // The when block runs only if getContentIfNotHandled yields an effect. A null result
        // leaves the screen untouched.
        event.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is SoskomlapMainViewModel.ViewEffect.NavigateToAddMitra -> navigateToMitra(effect.taskId, effect.userId, effect.documentId)
                is SoskomlapMainViewModel.ViewEffect.NavigateToAddMitraV2 -> navigateToAddMitraV2(effect)
                is SoskomlapMainViewModel.ViewEffect.NavigateToPhoto -> showImageSheet(effect.taskId, effect.documentId)
                is SoskomlapMainViewModel.ViewEffect.NavigateToLocation -> navigateToGeotagging(effect.taskId, effect.documentId)
                is SoskomlapMainViewModel.ViewEffect.FinishScreen -> finishWithResult()
                // This effect is matched by equality rather than a type check, so it is a single
                // object with no data.
                SoskomlapMainViewModel.ViewEffect.NavigateToToolkitLwk -> navigateToToolkitLwk()
            }
        }
    }

    /**
     * Navigation methods
     */
    private fun navigateToToolkitLwk() {
        // The toolkit screen is opened with no extras.
        val intent = Intent(this, ToolkitLwkActivity::class.java)
        startActivity(intent)
    }

    private fun finishWithResult() {
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Deprecated("Use navigateToAddMitraV2 instead")
    private fun navigateToMitra(taskId: Int, userId: Long?, documentId: String?) {
        val intent = Intent(this, SoskomlapMitraActivity::class.java).apply {
            putExtra("userId", userId)
            putExtra("taskId", taskId)
            putExtra("documentId", documentId)
        }
        startActivity(intent)
    }

    private fun navigateToAddMitraV2(effect: SoskomlapMainViewModel.ViewEffect.NavigateToAddMitraV2) {
        val intent = Intent(this, SoskomlapMitraActivity::class.java).apply {
            // The V2 route sends the participant to edit as the "data" extra, which is null when
            // adding.
            putExtra("data", effect.data)
            putExtra("taskId", effect.taskId)
            putExtra("documentId", effect.documentId)
        }
        startActivity(intent)
    }

    private fun navigateToGeotagging(taskId: Int, documentId: String?) {
        val intent = Intent(this, SoskomlapGeotaggingActivity::class.java).apply {
            putExtra("taskId", taskId)
            putExtra("documentId", documentId)
        }
        startActivity(intent)
    }

    private fun showImageSheet(taskId: Int, documentId: String?) {
        // The photo step opens as a bottom sheet inside this activity, with no fragment tag,
        // rather than as a separate activity like geotagging.
        val sheet = BottomSheetSoskomlapImage.newInstance(taskId, documentId)
        sheet.show(supportFragmentManager, null)
    }
}
