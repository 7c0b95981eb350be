/*
 * Edits one participant's borrower data. The screen reads the ids and the participant from its
 * Intent and passes them to SoskomlapMitraViewModel. It then renders each state into the form and
 * sends every field edit back as a ViewEvent. View effects either finish the screen with RESULT_OK
 * or open the delete bottom sheet, whose confirmation returns through onDeleteConfirmed. The
 * screen is kept in portrait.
 */
package com.elnera.soskomlap.presentation.mitra

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import com.elnera.common.base.BaseActivity
import com.elnera.common.domain.model.SelectFieldItem
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelper
import com.elnera.soskomlap.R
import com.elnera.soskomlap.databinding.ActivitySoskomlapMitraBinding
import com.elnera.soskomlap.domain.model.ParticipantKomLap
import com.elnera.soskomlap.presentation.mitra.SoskomlapMitraViewModel.ViewEffect
import com.elnera.soskomlap.presentation.mitra.SoskomlapMitraViewModel.ViewEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

@Instrumented
class SoskomlapMitraActivity :
    BaseActivity<ActivitySoskomlapMitraBinding>(),
    BottomSheetDeleteBorrowerDataListener {

    override fun getViewBinding() = ActivitySoskomlapMitraBinding.inflate(layoutInflater)

    private val viewModel: SoskomlapMitraViewModel by viewModel()
    private val dateHelper: DateHelperWrapper by inject()

    /**
     * observeState runs before OnSetupViewStarted is sent, so the state produced by that event is
     * rendered. Listeners are attached first, so the setText calls in the observer also fire the
     * TextWatchers and echo the loaded values back as events.
     */
    override fun setupView() {
        setupToolbar()
        setupListeners()
        loadTimeOptions()
        observeState()

        // A missing extra gives userId -1, taskId 0 and a null documentId.
        val userId = intent.getLongExtra(ARG_USER_ID, -1)
        val taskId = intent.getIntExtra(ARG_TASK_ID, 0)
        val documentId = intent.getStringExtra(ARG_DOCUMENT_ID)
        // The participant ends up null if the extra is absent, is not a ParticipantKomLap, or
        // reading it throws. API 33 and higher uses the typed overload, and older versions cast
        // with as?.
        val participant = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ARG_PARTICIPANT_DATA, ParticipantKomLap::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(ARG_PARTICIPANT_DATA) as? ParticipantKomLap
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("Got exception at Intent.getParcelableOrNull. ${Unit}")
            null
        }
        viewModel.handleEvent(
            ViewEvent.OnSetupViewStarted(
                id = userId,
                taskId = taskId,
                data = participant,
                documentId = documentId
            )
        )

        // This is the starting visibility. The state observer later shows borrowerFormsGroup whenever
        // isSelfService is false.
        with(binding) {
            borrowerFormsGroup.setGone()
            bottomButtonsGroup.setVisible()
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) { state ->
            val currentParticipant = state.participantV2

            // The fields are filled only when the participant differs from the previous state's
            // participant. Later emissions therefore do not overwrite what the user typed.
            if (currentParticipant != null && currentParticipant != viewModel.previousState?.participantV2) {
                with(binding) {
                    // idCard goes into borrowerNameField, whose watcher sends
                    // OnIdCardNoTextChanged. name goes into borrowerAddressTextName, whose watcher
                    // sends OnNameTextChanged.
                    borrowerNameField.textField.setText(currentParticipant.idCard)
                    borrowerAddressTextName.textField.setText(currentParticipant.name)
                    borrowerPhoneTextName.textField.setText(currentParticipant.phone)
                    borrowerDateField.valueText = with(DisplayHelper) { currentParticipant.scheduleDate.formatShortDateFromIso() }
                    if (currentParticipant.scheduleTime.isNotNullOrEmpty()) {
                        // The slot is 30 minutes long. For example, a scheduleTime of "09:00" is
                        // displayed as "09:00 - 09:30".
                        val endTimeIso = currentParticipant.scheduleTime
                            .let(dateHelper::parseTimeString)
                            .plusMinutes(30L)
                            .format(DateTimeFormatter.ofPattern(TIME_FORMAT))
                        borrowerLabeledSelectFieldSegment.valueText = "${currentParticipant.scheduleTime} - $endTimeIso"
                    }
                }
            }

            with(binding) {
                actionButton1.isEnabled = state.isSaveButtonEnabled
                borrowerFormsGroup.setVisibleOrGone(state.isSelfService.isFalse())

                // A default gender is chosen only while nothing is checked, so a user's choice is
                // never replaced. Checking a button here also fires the group listener and sends
                // OnUkFlowSelected.
                if (genderRadioGroup.checkedRadioButtonId == View.NO_ID) {
                    genderFemaleRadioButton.isChecked = state.isSelfService.isTrue()
                    genderMaleRadioButton.isChecked = state.isSelfService.isFalse()
                }

                // In self-service mode, every emission blanks the date and time text.
                if (state.isSelfService.isTrue()) {
                    borrowerDateField.valueText = ""
                    borrowerLabeledSelectFieldSegment.valueText = ""
                }
            }
        }

        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is ViewEffect.FinishScreen -> finishWithResult()
                    is ViewEffect.ShowConfirmationDeletionPopup -> showDeletionConfirmation()
                }
            }
        }
    }

    private fun setupListeners() = with(binding) {
        actionButton1.setOnClickListener {
            viewModel.handleEvent(ViewEvent.OnSaveButtonClicked)
        }

        // Deletion does not happen here. The view model answers with
        // ShowConfirmationDeletionPopup, and only onDeleteConfirmed sends the actual delete event.
        actionButton2.setOnClickListener {
            viewModel.handleEvent(ViewEvent.OnDeleteButtonClicked)
        }

        borrowerAddressTextName.textField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.handleEvent(ViewEvent.OnNameTextChanged(s.toString()))
            }
        })

        borrowerPhoneTextName.textField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.handleEvent(ViewEvent.OnPhoneTextChanged(s.toString()))
            }
        })

        borrowerNameField.textField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.handleEvent(ViewEvent.OnIdCardNoTextChanged(s.toString()))
            }
        })

        // The value is sent as date.toString(), so its format is whatever that type's toString
        // produces.
        borrowerDateField.setOnDateSelectedListener { date ->
            viewModel.handleEvent(ViewEvent.OnDateChanged(date.toString()))
        }

        // The label that was shown is sent, such as "09:00", which is the same form the observer
        // feeds to parseTimeString.
        borrowerLabeledSelectFieldSegment.setOnItemSelectedListener { item ->
            viewModel.handleEvent(ViewEvent.OnTimeChanged(item.label))
        }

        genderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton: RadioButton = root.findViewById(checkedId)
            viewModel.handleEvent(ViewEvent.OnUkFlowSelected(radioButton.text.toString()))
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.borrowerToolbarMain)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun showDeletionConfirmation() {
        // Because the sheet is shown through supportFragmentManager, it attaches to this activity
        // and picks it up as its listener. No tag is given.
        BottomSheetDeleteBorrowerData.newInstance().show(
            supportFragmentManager,
            null
        )
    }

    private fun finishWithResult() {
        // RESULT_OK lets the caller know the data changed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun loadTimeOptions() = with(binding) {
        // Each entry of time_options becomes one SelectFieldItem and is displayed as its label.
        val timeOptions = resources.getStringArray(R.array.time_options)
        borrowerLabeledSelectFieldSegment.setItems(timeOptions.map { SelectFieldItem(it) })
    }

    /**
     * Called by the bottom sheet after the user taps its confirm button, and forwarded to the view
     * model as OnConfirmationDeletionClicked.
     */
    override fun onDeleteConfirmed() {
        viewModel.handleEvent(ViewEvent.OnConfirmationDeletionClicked)
    }

    @SuppressLint
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // If the device turns to landscape, portrait is requested again straight away.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    @SuppressLint
    override fun onResume() {
        super.onResume()
        // Portrait is requested again on each resume as well, not only when the configuration
        // changes.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed()
        return true
    }

    companion object {
        const val ARG_TASK_ID = "taskId"
        const val ARG_USER_ID = "userId"
        const val ARG_DOCUMENT_ID = "documentId"
        /**
         * The participant is passed under the key "data", not under a name tied to the
         * participant.
         */
        const val ARG_PARTICIPANT_DATA = "data"
        /**
         * Used only to format the end of the 30-minute time slot.
         */
        const val TIME_FORMAT = "HH:mm"
    }
}
