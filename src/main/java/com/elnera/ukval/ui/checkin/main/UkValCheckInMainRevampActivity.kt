/*
 * Runs a check-in screen where the user geotags a home or work location and takes a live photo
 * before confirming. Click handlers turn user actions into view-model events, and three
 * activity-result launchers chain the guidance, photo-preview and map screens, feeding their
 * results back as further events. The screen is redrawn from the view model's state LiveData and
 * closes when a Finish effect arrives.
 */
package com.elnera.ukval.ui.checkin.main

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.SingleEvent
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValCheckInMainRevampBinding
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.helper.UkValEventTracker
import com.elnera.ukval.ui.checkin.livephoto.UkValGuidancePhotoActivity
import com.elnera.ukval.ui.checkin.livephoto.UkvalPhotoPreviewRevampActivity
import com.elnera.ukval.ui.checkin.map.UkValCheckInMapRevampActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class UkValCheckInMainRevampActivity : BaseActivity<ActivityUkValCheckInMainRevampBinding>() {
    /**
     * Lazy so the intent is read only after the activity exists; a missing extra becomes an empty
     * string.
     */
    private val documentId by lazy { intent.readDocumentId() }
    private val viewModel by viewModel<UkValCheckInMainRevampViewModel>()
    private val eventTracker by inject<UkValEventTracker>()

    /**
     * Launchers are registered as field initializers because registration must happen before the
     * activity starts; a cancelled guidance screen ends the photo flow here.
     */
    private val guidancePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (RESULT_OK == result.resultCode) {
            val intent = Intent(this, UkvalPhotoPreviewRevampActivity::class.java)
            // photoPreviewLauncher is declared further down, but this callback only runs after
            // construction, so the field is already set.
            photoPreviewLauncher.launch(intent)
        }
    }
    private val mapResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (RESULT_OK == result.resultCode) {
            // Falls back to HOME when the map returns OK without a "data" extra.
            val chosenType = result.data?.getSerializableOrNull<UkValLocationType>("data") ?: UkValLocationType.HOME
            viewModel.processEvent(UkValCheckInMainRevampViewModel.ViewEvent.UpdateChosenLocType(chosenType))

            CustomSnackBarView.makeDefault(
                binding.viewSnack,
                "Berhasil check in!",
            )?.setAction(getString(R.string.y)) {
            }?.show()
        }
    }
    private val photoPreviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (RESULT_OK == result.resultCode) {
            // A missing path is sent as an empty string, which renderState treats as no photo.
            val imgPath = result.data?.getStringExtra("imgPath")
            viewModel.processEvent(UkValCheckInMainRevampViewModel.ViewEvent.UpdateLivePhoto(imgPath ?: ""))
        }
    }
    override fun getViewBinding(): ActivityUkValCheckInMainRevampBinding =
        ActivityUkValCheckInMainRevampBinding.inflate(layoutInflater)

    override fun setupView() {
        binding.appBarTitle.apply {
            tvTitle.setText(getString(R.string.f))
        }
        // A missing "taskId" extra defaults to 0, and the same value is later passed to the map
        // screen.
        val taskId = intent.getIntExtra("taskId", 0)
        // Init is sent before the observers attach, so the observer receives whatever state Init
        // has already produced.
        viewModel.processEvent(UkValCheckInMainRevampViewModel.ViewEvent.Init(taskId, documentId))

        observeViewModel()

        bindClickListeners(taskId)
    }

    private fun bindClickListeners(taskId: Int) = binding.apply {
        appBarTitle.ivBack.setOnClickListener {
            onBackPressed()
        }

        firstGeotagging.setOnClickListener {
            eventTracker.trackCheckinLocation(getString(R.string.A))
            // If state has no data or no home location, the click is tracked but no check-in or
            // map launch happens; the check-in event is always sent before the map opens.
            with(viewModel.state.data) {
                this?.homeLocation?.let {
                    checkIn(it)
                    openMap(taskId, UkValLocationType.HOME)
                }
            }
        }

        secondGeotagging.setOnClickListener {
            eventTracker.trackCheckinLocation(getString(R.string.E))
            with(viewModel.state.data) {
                this?.workLocation?.let {
                    checkIn(it)
                    openMap(taskId, UkValLocationType.WORK)
                }
            }
        }

        photoCapture.setOnClickListener {
            // the guidance screen comes first; the preview opens once it returns OK
            val i = Intent(this@UkValCheckInMainRevampActivity, UkValGuidancePhotoActivity::class.java)
            guidancePhotoLauncher.launch(i)
        }

        button.setOnClickListener {
            viewModel.processEvent(UkValCheckInMainRevampViewModel.ViewEvent.UpdateIsCheckInDone)
        }

    }

    /**
     * The location type goes under "data", the same key mapResultLauncher reads back.
     */
    private fun openMap(taskId: Int, type: UkValLocationType) {
        val i = Intent(this@UkValCheckInMainRevampActivity, UkValCheckInMapRevampActivity::class.java)
        i.putExtra("taskId", taskId)
        i.putExtra("data", type)
        i.putExtra("documentId", documentId)
        mapResultLauncher.launch(i)
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) {
            renderState(it)
        }
        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }

    private fun renderState(state: UkValCheckInMainRevampViewModel.ViewState) {
        // Nothing is drawn until the state carries data.
        val data = state.data ?: return

        binding.apply {
            firstGeotagging.tvAddress.text = data.homeAddress
            secondGeotagging.tvAddress.text = data.workAddress

            // The button is enabled only when a location-match result exists and a photo path is
            // set; for example, isLocationMatched false with a photo still enables it.
            button.isEnabled = data.isLocationMatched != null && data.livePhoto.isNotNullOrEmpty()

            if (data.isLocationMatched != null) {
                // The chosen card shows the reason while the other card is shown as completed.
                when (data.chosenLocationType) {
                    UkValLocationType.HOME -> {
                        firstGeotagging.setFilled(data.reason)
                        secondGeotagging.showCompleted()
                    }
                    UkValLocationType.WORK -> {
                        secondGeotagging.setFilled(data.reason)
                        firstGeotagging.showCompleted()
                    }
                    null -> {}
                }
            }

            val file = File(data.livePhoto.orEmpty())

            // The photo counts as done only if the path is non-empty and the file still exists on
            // disk, so a deleted file reverts the card to not completed.
            if (data.livePhoto.isNotNullOrEmpty() && file.exists()) photoCapture.showCompleted()
            else photoCapture.showNotCompleted()
        }
    }

    private fun handleViewEffect(event: SingleEvent<*>) {
        // getContentIfNotHandled yields null once the event has been consumed, so a re-delivered
        // effect, such as after re-observing, does not finish the screen twice.
        when (event.getContentIfNotHandled() as UkValCheckInMainRevampViewModel.ViewEffect?) {
            UkValCheckInMainRevampViewModel.ViewEffect.Finish -> finish()
            null -> {}
        }
    }

    private fun checkIn(data: LocationData) {
        viewModel.processEvent(
            UkValCheckInMainRevampViewModel.ViewEvent.OnCheckInClicked(data)
        )
    }

    private fun Intent.readDocumentId(): String = getStringExtra("documentId") ?: ""
}
