/*
 * Drives one socialisation task screen from the view model. User actions become ViewEvent objects
 * sent through onEvent, and the screen redraws from stateLiveData and reacts to one-shot
 * viewEffect values. setupView fixes the radio labels and the starting layout from the isModal
 * extra, then registers the listeners and both observers, and only after that sends
 * OnActivityStarted with the task and document ids. Click handlers read the latest state directly
 * for the PIC lookup and the Group Loan completeness check, so what they send depends on the most
 * recent state value. Effects either open the PIC, geotagging or camera screens with the ids from
 * the intent, or show small input dialogs whose answers return to the view model as Saved events.
 */
package com.elnera.sosialisasi.presentation.main

import android.app.DatePickerDialog
import android.content.Intent
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.elnera.common.base.BaseActivity
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.DataCamera
import com.elnera.sosialisasi.R
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasiGroup
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasiPicInfo
import com.elnera.sosialisasi.data.local.enums.ProductType
import com.elnera.sosialisasi.databinding.ActivitySosialisasiMainBinding
import com.elnera.sosialisasi.presentation.camera.SosialisasiCameraReviewActivity
import com.elnera.sosialisasi.presentation.geotagging.SosialisasiGeotaggingActivity
import com.elnera.sosialisasi.presentation.main.SosialisasiMainViewModel.ViewEffect
import com.elnera.sosialisasi.presentation.main.SosialisasiMainViewModel.ViewEvent
import com.elnera.sosialisasi.presentation.picinfo.SosialisasiPicInfoActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * The socialisation task screen, opened from the task sheet with taskId, documentId, isModal and
 * scheduledTime. A Group Loan socialisation is filled step by step (PICs, participants, field
 * committee, location, photo); a Modal task saves its group and PIC at once, and is tagged MODAL.
 */
@Instrumented
class SosialisasiMainActivity : BaseActivity<ActivitySosialisasiMainBinding>() {

    /**
     * Supplied through Koin's viewModel delegate, so it survives configuration changes and is the
     * one instance every handler here talks to.
     */
    private val viewModel: SosialisasiMainViewModel by viewModel()

    /**
     * Lazy so the intent is read only once the activity has one; a missing taskId becomes 0, and a
     * missing documentId or scheduledTime becomes an empty string.
     */
    private val sosialisasiTaskId: Int by lazy { intent.getIntExtra("taskId", 0) }
    private val documentId: String by lazy { intent.getStringExtra("documentId").orEmpty() }
    private val scheduledTime: String by lazy { intent.getStringExtra("scheduledTime").orEmpty() }

    /**
     * A photo taken with the app's camera goes to the review screen, which saves its path.
     */
    private val cameraLauncher = registerForActivityResult(CameraContract()) { result ->
        val imgPath = result?.imagePath ?: return@registerForActivityResult
        // Reached only with a non-null path, because a null result or null image path returns
        // early and opens nothing; the review screen gets the same task and document ids this
        // screen was started with.
        startActivity(
            Intent(this, SosialisasiCameraReviewActivity::class.java)
                .putExtra("taskId", sosialisasiTaskId)
                .putExtra("documentId", documentId)
                .putExtra("imgPath", imgPath)
        )
    }

    override fun getViewBinding(): ActivitySosialisasiMainBinding =
        ActivitySosialisasiMainBinding.inflate(layoutInflater)

    /**
     * The toolbar's up arrow behaves exactly like the back action and reports the event as
     * consumed.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * showModal runs before the observers, so the first frame already matches the isModal extra;
     * the view model's effects can switch it later.
     */
    override fun setupView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.radioFirst.text = ProductType.MODAL.value
        binding.radioSecond.text = ProductType.GL.value
        showModal(intent.getBooleanExtra("isModal", false))
        setupListeners()
        observeState()
        observeEffects()
        // Sent last, after both observers are registered, so any state or effects it produces find
        // the screen already listening.
        viewModel.onEvent(ViewEvent.OnActivityStarted(sosialisasiTaskId, documentId))
    }

    /**
     * Read fresh on each click, so every event carries the area text as currently typed, or an
     * empty string when the field is blank.
     */
    private fun areaName(): String = binding.layoutModalFalse.etAreaName.text.toString()

    /**
     * Inside with, the unqualified buttons belong to the Group Loan layout. The radio buttons only
     * send events, and the layouts switch when a ShowModalView or ShowGroupLoanView effect
     * arrives.
     */
    private fun setupListeners() = with(binding.layoutModalFalse) {
        binding.radioFirst.setOnClickListener { viewModel.onEvent(ViewEvent.OnModalButtonClicked) }
        binding.radioSecond.setOnClickListener { viewModel.onEvent(ViewEvent.OnGroupLoanButtonClicked) }
        btnPicFirst.setOnClickListener { onPicClicked(1) }
        btnPicSecond.setOnClickListener { onPicClicked(2) }
        btnParticipants.setOnClickListener {
            viewModel.onEvent(ViewEvent.OnSosialisasiParticipantsClicked(areaName()))
        }
        btnKomLapParticipants.setOnClickListener {
            viewModel.onEvent(ViewEvent.OnKomLapParticipantsClicked(areaName()))
        }
        btnKomLapDate.setOnClickListener { viewModel.onEvent(ViewEvent.OnKomLapDateClicked(areaName())) }
        // Also carries the scheduledTime extra, which is an empty string when the intent had none.
        btnKomLapTime.setOnClickListener {
            viewModel.onEvent(ViewEvent.OnKomLapTimeClicked(scheduledTime, areaName()))
        }
        btnLocation.setOnClickListener { viewModel.onEvent(ViewEvent.OnLocationClicked(areaName())) }
        btnPhoto.setOnClickListener { viewModel.onEvent(ViewEvent.OnPhotoClicked(areaName())) }
        // Completeness is judged at click time from the latest state, not stored ahead of time.
        btnSave.setOnClickListener {
            viewModel.onEvent(ViewEvent.OnButtonSaveClicked(areaName(), isGroupLoanFinished()))
        }
        binding.layoutModalTrue.btnSaveGroup.setOnClickListener { onSaveGroupClicked() }
    }

    /**
     * Looks up the PIC with this number in the current state; with no state or no match, the event
     * carries a null taskId. For example, with only PIC 1 in the list, tapping the second button
     * sends picNumber 2 and a null taskId.
     */
    private fun onPicClicked(picNumber: Int) {
        val pic = viewModel.stateLiveData.value?.listPicInfo?.firstOrNull { it.picNumber == picNumber }
        viewModel.onEvent(ViewEvent.OnPicInfoClicked(areaName(), pic?.taskId, picNumber))
    }

    /**
     * A Group Loan socialisation is finished once its participants, location, photo and a PIC are in.
     */
    private fun isGroupLoanFinished(): Boolean {
        // No state or no payload yet counts as unfinished.
        val state = viewModel.stateLiveData.value ?: return false
        val payload = state.payloadSosialisasi ?: return false
        // Participants and location are tested only for null, so a participant count of 0 passes;
        // the photo path must be non-empty and the PIC list must have at least one entry. A
        // payload with 0 participants, a location, photo path a.jpg and one PIC counts as
        // finished.
        return payload.numberParticipant != null && payload.actualLocation != null &&
                !payload.photoPath.isNullOrEmpty() && !state.listPicInfo.isNullOrEmpty()
    }

    /**
     * The Modal form always saves its PIC as number 1 of a MODAL group.
     */
    private fun onSaveGroupClicked() = with(binding.layoutModalTrue) {
        val group = PayloadSosialisasiGroup(
            type = ProductType.MODAL,
            name = etGroupName.text.toString(),
            scheduleDay = etScheduleDay.text.toString(),
            scheduleTime = etScheduleTime.text.toString()
        )
        val picInfo = PayloadSosialisasiPicInfo(
            picNumber = 1,
            picName = etPicName.text.toString(),
            picPhone = etPicPhone.text.toString()
        )
        // Only the group name and PIC name must be non-blank for the save to count as finished;
        // day, time and phone may be empty. A group name of three spaces makes it unfinished, yet
        // the event is still sent, with false.
        val isFinished = !group.name.isNullOrBlank() && !picInfo.picName.isNullOrBlank()
        viewModel.onEvent(ViewEvent.OnButtonSaveModalClicked(group, picInfo, isFinished))
    }

    /**
     * Each emission with a payload redraws the header; an emission without a payload returns early
     * and leaves the screen as it was.
     */
    private fun observeState() {
        viewModel.stateLiveData.observe(this) { state ->
            val payload = state.payloadSosialisasi ?: return@observe
            val area = payload.areaName.orEmpty()
            binding.toolbar.title = area
            // Filled only while the field is empty, so later emissions do not overwrite an area
            // name the user has edited.
            if (binding.layoutModalFalse.etAreaName.text.isNullOrEmpty()) {
                binding.layoutModalFalse.etAreaName.setText(area)
            }
            binding.textFirst.text = area
            binding.textSecond.text = getString(
                R.string.task_time_range,
                payload.startTime.orEmpty(),
                payload.endTime.orEmpty()
            )
            // A null participant count shows as empty text rather than 0.
            binding.textThird.text = payload.numberParticipant?.toString().orEmpty()
            // When the payload has a group, its three values overwrite the Modal form on every
            // emission, replacing anything typed there; the PIC fields of that form are not filled
            // here.
            payload.group?.let { group ->
                binding.layoutModalTrue.etGroupName.setText(group.name)
                binding.layoutModalTrue.etScheduleDay.setText(group.scheduleDay)
                binding.layoutModalTrue.etScheduleTime.setText(group.scheduleTime)
            }
        }
    }

    /**
     * Each effect is taken through getContentIfNotHandled, and a null result falls to the last
     * branch and does nothing. A null picId is sent as -1, and each photo file name joins the task
     * id with the current time in milliseconds, so successive shots get different names.
     */
    private fun observeEffects() {
        viewModel.viewEffect.observe(this) { event ->
            when (val effect = event.getContentIfNotHandled()) {
                is ViewEffect.NavigateToPicInfo -> startActivity(
                    Intent(this, SosialisasiPicInfoActivity::class.java)
                        .putExtra("taskId", effect.taskId)
                        .putExtra("picId", effect.picId ?: -1)
                        .putExtra("picNumber", effect.picNumber)
                        .putExtra("documentId", documentId)
                )
                is ViewEffect.NavigateToLocation -> startActivity(
                    Intent(this, SosialisasiGeotaggingActivity::class.java)
                        .putExtra("taskId", effect.taskId)
                        .putExtra("documentId", documentId)
                )
                is ViewEffect.NavigateToPhoto -> cameraLauncher.launch(
                    DataCamera(filename = "sosialisasi_${effect.taskId}_${System.currentTimeMillis()}", photoTitle = null)
                )
                // These two effects are the only place the layout switches after setup.
                ViewEffect.ShowModalView -> showModal(true)
                ViewEffect.ShowGroupLoanView -> showModal(false)
                is ViewEffect.ShowBottomSheetKomLapTime -> askText(effect.scheduledTime, InputType.TYPE_CLASS_DATETIME) {
                    viewModel.onEvent(ViewEvent.OnKomLapTimeSaved(it))
                }
                ViewEffect.ShowBottomSheetKomLapDate -> askDate {
                    viewModel.onEvent(ViewEvent.OnKomLapDateSaved(it))
                }
                // Text that is empty or does not fit in an Int becomes 0: an empty entry or
                // 99999999999 both save 0, while 12 saves 12.
                ViewEffect.ShowBottomSheetKomLapParticipants -> askText("", InputType.TYPE_CLASS_NUMBER) {
                    viewModel.onEvent(ViewEvent.OnKomLapParticipantsSaved(it.toIntOrNull() ?: 0))
                }
                ViewEffect.ShowBottomSheetSosParticipants -> askText("", InputType.TYPE_CLASS_NUMBER) {
                    viewModel.onEvent(ViewEvent.OnSosialisasiParticipantsSaved(it.toIntOrNull() ?: 0))
                }
                ViewEffect.FinishScreen -> finish()
                is ViewEffect.ShowErrorMessage ->
                    Toast.makeText(this, effect.errorMessage, Toast.LENGTH_LONG).show()
                null -> Unit
            }
        }
    }

    /**
     * The two radio buttons and the two layouts are always set as opposites, so exactly one layout
     * shows.
     */
    private fun showModal(isModal: Boolean) {
        binding.radioFirst.isChecked = isModal
        binding.radioSecond.isChecked = !isModal
        binding.layoutModalFalse.root.isVisible = !isModal
        binding.layoutModalTrue.root.isVisible = isModal
    }

    /**
     * Builds the input in code with the given type and starting text. OK hands its text to
     * onSaved, while Cancel or dismissing the dialog calls nothing.
     */
    private fun askText(initial: String, inputType: Int, onSaved: (String) -> Unit) {
        val input = EditText(this).apply {
            this.inputType = inputType
            setText(initial)
        }
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onSaved(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The chosen day as yyyy-MM-dd.
     */
    private fun askDate(onSaved: (String) -> Unit) {
        // The picker opens on today's date. Its month is 0-based, hence the plus one: month 0 and
        // day 7 format as -01-07 after the four-digit year.
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            onSaved(String.format("%04d-%02d-%02d", year, month + 1, day))
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
