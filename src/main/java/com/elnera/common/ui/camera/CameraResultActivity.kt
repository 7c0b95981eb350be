/*
 * Shows a captured photo from a temporary file so the user can review it, rotate it in 90-degree
 * steps, open it full screen, retake it or confirm it, and then returns the saved path and any
 * location to the caller. setupView first reads the required extras, then decodes the bitmap and
 * runs blur detection, because the preview and the save button depend on both. Confirming sends
 * the cache path, filename, rotation and an optional watermark spec to CameraResultViewModel. The
 * activity shows a progress dialog while the state reports saving, and it sets its result and
 * closes when the ViewModel emits a Finish effect. onDestroy dismisses both dialogs and recycles
 * the bitmap.
 */
package com.elnera.common.ui.camera

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.IntentCompat

import com.elnera.common.R
import com.elnera.common.base.BaseActivity
import com.elnera.common.commontracker.journey.CameraActionParam
import com.elnera.common.commontracker.journey.CameraPageParam
import com.elnera.common.commontracker.journey.CommonCameraJourneyEventTracker
import com.elnera.common.connection.model.LocationData
import com.elnera.common.databinding.ActivityCameraResultBinding
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.helper.MapHelper
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.ui.ZoomImageView
import com.elnera.common.ui.camera.CameraResultViewModel.ViewEffect
import com.elnera.common.ui.camera.CameraResultViewModel.ViewEvent
import com.elnera.common.utils.isSharp
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlin.math.roundToInt

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class CameraResultActivity : BaseActivity<ActivityCameraResultBinding>() {

    /**
     * These are extra keys shared with CameraResultContract, which writes the input extras and
     * reads KEY_RESULT_PATH back from the result.
     */
    companion object {
        const val KEY_PHOTO_TITLE = "photo_title"
        const val KEY_TEMP_PATH = "temporary_path"
        const val KEY_FILENAME = "filename"
        const val KEY_EVENT_JOURNEY = "event_journey"
        const val KEY_LOCATION_SNAPSHOT = "location_snapshot"
        const val KEY_WATERMARK_EMBEDDED_IN_IMAGE = "watermark_embedded_in_image"
        const val KEY_LOCATION_CARD_TITLE = "location_card_title"
        const val KEY_RESULT_PATH = "result_path"
        const val KEY_ROTATION_ANGLE = "key_rotation_angle"
    }

    private val journeyEventTracker: CommonCameraJourneyEventTracker by inject()
    private val blurDetectionEngine: BlurDetectionEngine by inject()
    private val bitmapHelper: BitmapHelperWrapper by inject()

    private val viewModel: CameraResultViewModel by viewModel()

    /**
     * readIntentExtras fills these three from required extras, so any read before setupView has
     * run throws.
     */
    private lateinit var filename: String
    private lateinit var temporaryPath: String
    private lateinit var photoTitle: String

    private var locationSnapshot: CameraLocationSnapshot? = null
    private var watermarkEmbedded: Boolean = false
    private var locationCardTitle: String? = null
    /**
     * The bitmap is decoded once in setupView and used by both the preview and the full-screen
     * dialog. It stays null if the file cannot be decoded.
     */
    private var bitmap: Bitmap? = null
    /**
     * When the photo is blurry, this flag disables the save button and causes the warning dialog
     * to appear.
     */
    private var isSharp: Boolean = false
    /**
     * This holds the cumulative rotation in degrees, with no wrap-around. Three left turns give
     * -270 and five right turns give 450. The value is normalized only when the full-screen copy
     * is built.
     */
    private var rotationAngle = 0f
    private var fullscreenDialog: Dialog? = null
    private var blurWarningDialog: Dialog? = null

    override fun getViewBinding(): ActivityCameraResultBinding =
        ActivityCameraResultBinding.inflate(layoutInflater)

    /**
     * The dialogs are dismissed and their references dropped so none outlives the activity. The
     * shared bitmap is then recycled and cleared.
     */
    override fun onDestroy() {
        fullscreenDialog?.dismiss()
        fullscreenDialog = null
        blurWarningDialog?.dismiss()
        blurWarningDialog = null
        bitmap?.recycle()
        bitmap = null
        super.onDestroy()
    }

    /**
     * The restored angle must be pushed back onto the frame, because the view itself keeps no
     * record of rotationAngle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        rotationAngle = savedInstanceState.getFloat(KEY_ROTATION_ANGLE, 0f)
        binding.frameTwo.rotation = rotationAngle
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat(KEY_ROTATION_ANGLE, rotationAngle)
    }

    /**
     * The steps must run in this order. temporaryPath has to be read before decoding, and isSharp
     * has to be known before populateViews enables the save button and before the warning is
     * shown.
     */
    override fun setupView() {
        readIntentExtras()
        // BitmapFactory.decodeFile returns null for a missing or undecodable file. In that case
        // the preview stays empty and the full-screen view does nothing.
        bitmap = BitmapFactory.decodeFile(temporaryPath)
        isSharp = blurDetectionEngine.isSharp(temporaryPath)

        populateViews()
        bindClickListeners()
        observeViewState()
        observeViewEffects()

        if (!isSharp) showBlurWarningDialog()
    }

    private fun populateViews() {
        binding.appbar.backTitle.text = photoTitle
        // A blurry photo cannot be confirmed, so the user is left with only retaking or rotating
        // it.
        binding.buttonFour.isEnabled = isSharp
        binding.imageView.setImageBitmap(bitmap)
        binding.frameTwo.rotation = rotationAngle

        // The property is copied to a local so the card's click lambda captures a stable, non-null
        // snapshot.
        val snapshot = locationSnapshot
        if (snapshot != null) {
            binding.linearFour.visibility = View.GONE
            binding.linearThree.visibility = View.VISIBLE
            // If no card title extra was supplied, textOne keeps whatever text the layout gives
            // it.
            locationCardTitle?.let { binding.textOne.text = it }
            binding.textTwo.text = "${snapshot.latitude}, ${snapshot.longitude}"
            binding.cardView.setOnClickListener {
                with(MapHelper) { openInMapsApp(LocationData(snapshot.latitude, snapshot.longitude)) }
            }
        } else {
            binding.linearFour.visibility = View.VISIBLE
            binding.linearThree.visibility = View.GONE
        }
    }

    /**
     * filename, temporary path and title are mandatory, and a missing one makes error() throw
     * IllegalStateException out of setupView. The location snapshot, watermark flag and card title
     * are optional, and the flag defaults to false.
     */
    private fun readIntentExtras() {
        filename = intent.getStringExtra(KEY_FILENAME)
            ?: error("required filename")
        temporaryPath = intent.getStringExtra(KEY_TEMP_PATH)
            ?: error("required temporary path")
        photoTitle = intent.getStringExtra(KEY_PHOTO_TITLE)
            ?: error("required photo title")
        locationSnapshot = IntentCompat.getParcelableExtra(
            intent,
            KEY_LOCATION_SNAPSHOT,
            CameraLocationSnapshot::class.java
        )
        watermarkEmbedded = intent.getBooleanExtra(KEY_WATERMARK_EMBEDDED_IN_IMAGE, false)
        locationCardTitle = intent.getStringExtra(KEY_LOCATION_CARD_TITLE)
    }

    /**
     * A missing journey extra is still tracked, and it is sent as an empty string.
     */
    private fun trackAction(param: CameraActionParam) {
        journeyEventTracker.onCameraJourneyEvent(
            intent.getStringExtra(KEY_EVENT_JOURNEY).orEmpty(),
            CameraPageParam.CAMERA,
            param
        )
    }

    private fun bindClickListeners() {
        binding.frameTwo.setOnClickListener { showFullscreenImage() }
        binding.appbar.container.setOnClickListener { finish() }

        binding.buttonFour.setOnClickListener {
            // Taps are ignored while a save is in progress, so one confirmation sends only one
            // OnUseClicked.
            if (viewModel.state.isSaving) return@setOnClickListener
            trackAction(CameraActionParam.SAVE_PHOTO)

            // No watermark spec when the watermark is already embedded in the image.
            val spec = if (!watermarkEmbedded) {
                // This is also null when there is no location snapshot, so the ViewModel receives
                // no watermark in that case either.
                locationSnapshot?.toPhotoWatermarkSpec()
            } else null

            viewModel.onEvent(
                ViewEvent.OnUseClicked(
                    cachePath = temporaryPath,
                    filename = filename,
                    rotation = rotationAngle,
                    watermark = spec
                )
            )
        }

        binding.buttonOne.setOnClickListener {
            trackAction(CameraActionParam.RETAKE_PHOTO)
            finish()
        }

        binding.buttonTwo.setOnClickListener {
            trackAction(CameraActionParam.ROTATE_PHOTO)
            // The rotation is applied to the frame view only. The accumulated angle is what gets
            // passed to the ViewModel when the user confirms.
            rotationAngle -= 90f
            binding.frameTwo.rotation = rotationAngle
        }

        binding.buttonThree.setOnClickListener {
            trackAction(CameraActionParam.ROTATE_PHOTO)
            rotationAngle += 90f
            binding.frameTwo.rotation = rotationAngle
        }
    }

    private fun observeViewEffects() {
        // An effect is acted on only when getContentIfNotHandled returns non-null.
        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is ViewEffect.Finish -> {
                        // The result carries the saved path. When a location snapshot exists, it
                        // also carries that snapshot's latitude, longitude and address line, which
                        // CameraResultContract.parseResult reads back.
                        setResult(
                            RESULT_OK,
                            Intent().apply {
                                putExtra(KEY_RESULT_PATH, effect.path)
                                locationSnapshot?.let { snapshot ->
                                    putExtra(CameraResultContract.KEY_LATITUDE, snapshot.latitude)
                                    putExtra(CameraResultContract.KEY_LONGITUDE, snapshot.longitude)
                                    putExtra(CameraResultContract.KEY_ADDRESS_LINE, snapshot.addressLine)
                                }
                            }
                        )
                        finish()
                    }
                    is ViewEffect.ShowToast -> showToastFromActivity(effect.message)
                }
            }
        }
    }

    /**
     * The progress dialog is shown while isSaving is true and dismissed on any other state.
     */
    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            if (state.isSaving) progressBar.show(this) else progressBar.dialog?.dismiss()
        }
    }

    /**
     * This dialog is shown during setup for a blurry photo. It can be cancelled, its OK button
     * only dismisses it, and its reference is kept so onDestroy can dismiss it.
     */
    private fun showBlurWarningDialog() {
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.dialog_blur_warning)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        val textMessageTitle = dialog.findViewById<TextView>(R.id.text_message_title)
        val btnOK = dialog.findViewById<LinearLayout>(R.id.btn_ok)

        textMessageTitle.text = getString(R.string.blur_warning_message)

        btnOK.setOnClickListener {
            dialog.dismiss()
        }

        blurWarningDialog = dialog
        dialog.show()
    }

    private fun showFullscreenImage() {
        val source = bitmap ?: return
        // The angle is normalized into 0 to 359 before building the copy. For example, -90 rounds
        // to -90 and mod(360) gives 270, so the helper receives 270. An angle of 360 gives 0, in
        // which case the source bitmap is shown as-is and no copy is made.
        val normalized = rotationAngle.roundToInt().mod(360)
        val displayBitmap = if (normalized == 0) source else bitmapHelper.rotateBitmap(source, normalized)

        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(R.layout.dialog_fullscreen_image)
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            findViewById<ZoomImageView>(R.id.zoom_image_view).setImageBitmap(displayBitmap)

            findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }

            setCancelable(true)

            // Only a rotated copy made here is recycled. The source bitmap is still used by the
            // preview and must stay valid.
            setOnDismissListener {
                if (displayBitmap !== source) displayBitmap.recycle()
                fullscreenDialog = null
            }
        }
        // The reference is kept so onDestroy can dismiss the dialog, and the dismiss listener
        // clears it again.
        fullscreenDialog = dialog
        dialog.show()
    }
}
