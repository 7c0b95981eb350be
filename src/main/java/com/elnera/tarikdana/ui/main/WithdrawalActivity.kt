/*
 * Records a cash withdrawal for a task. The task id and plafond come from the launching intent,
 * and the screen gates a finish button on the typed amount, a reason and a photo that passes a
 * blur check. The text watchers and the image result all call refreshFinishButton, which reads the
 * current view visibility and imagePath to choose between the active and inactive buttons.
 * Finishing first fetches the current location, then saveWithdrawal builds a Withdrawal, hands it
 * to the view model and closes the screen.
 */
package com.elnera.tarikdana.ui.main

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.tarikdana.R
import com.elnera.tarikdana.data.local.entity.Withdrawal
import com.elnera.tarikdana.databinding.ActivityWithdrawalBinding
import com.elnera.tarikdana.ui.imageselect.BottomSheetImageSelect
import com.bumptech.glide.Glide

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class WithdrawalActivity : BaseLocationV2Activity<ActivityWithdrawalBinding>() {

    private val viewModel: WithdrawalVm by viewModel()
    /**
     * Empty means no accepted photo. It is set only in onImageResult after the blur check passes,
     * and it is saved as urlSlip.
     */
    private var imagePath: String = ""

    private  val configManager: ConfigManager by inject()

    private val blurDetectionEngine: BlurDetectionEngine by inject()

    override fun setupView(){
        // If either extra is missing, it defaults to 0.
        val taskId = intent.getIntExtra(EXTRA_TASK_ID, 0)
        val plafond = intent.getIntExtra(EXTRA_PLAFOND, 0)
        // The etReason watcher updates this captured local, and the finish click reads it, so the
        // save gets the latest reason text.
        var reason = ""

        viewModel.loadWithdrawal(taskId)
        // The listener is registered here, before the bottom sheet can be opened and deliver a
        // result under RQ_PICK_IMAGE.
        registerImageResultListener()

        binding.tvDate.text =  DisplayHelper.formatLongDate(LocalDate.now())
        binding.tvPlafond.text = DisplayHelper.formatCurrencyInteger(plafond)

      binding.etReceivedInput.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // This compares raw text, not a parsed number. Exactly seven zeros show the reason field
          // and hide the photo layout, after which refreshFinishButton needs only a reason.
          if (s.toString() == "0000000") {
            binding.withdrawalReason.setVisible()
            binding.layoutPhoto.visibility = View.GONE
          }else if (s.toString() != plafond.toString()) {
            binding.withdrawalReason.setVisible()
          }else {
              // Text that exactly matches the plafond hides the reason field, and every nested
              // branch does the same.
              if (s?.length == plafond.toString().length) {
                if (s.toString() != plafond.toString()) {
                  binding.withdrawalReason.setGone()
                }else binding.withdrawalReason.setGone()
              }else binding.withdrawalReason.setGone()
          }
          refreshFinishButton()
        }
      })

        binding.btnSelectImage.setOnClickListener { onImageSelectClick(it) }

        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              reason = s.toString()
                refreshFinishButton()
            }
        })

        binding.btnFinishActive.setOnClickListener { onFinishClick(taskId, reason, it) }
        binding.btnBack.setOnClickListener { onBackClick(it) }
    }

    private fun registerImageResultListener() {
        supportFragmentManager.setFragmentResultListener(
                RQ_PICK_IMAGE, this) { _, bundle ->
            onImageResult(bundle)
        }
    }

    private fun onImageSelectClick(view: View) {
        // The bottom sheet reports its result under the RQ_PICK_IMAGE key, which the listener from
        // registerImageResultListener receives.
        val bottomSheet = BottomSheetImageSelect.newInstance("photo_withdrawal", RQ_PICK_IMAGE)
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    private fun onImageResult(bundle: Bundle) {
        // If the bundle has no path, nothing changes.
        val path: String = bundle.getString("KEY_IMAGE_PATH", "")
        if (path.isNotEmpty()) {
            // decodeFile returns null for a file it cannot decode, and then the result is ignored.
            val bitmap = BitmapFactory.decodeFile(path)

            if (bitmap != null) {
                // A blurred photo only shows a toast, and imagePath keeps any earlier accepted
                // path.
                if (blurDetectionEngine.detectBlur(bitmap).isBlur) {
                    Toast.makeText(this, "Foto yang diambil buram", Toast.LENGTH_LONG).show()
                }else{
                    imagePath = path
                    val radius = resources.getDimension(R.dimen.radiusDimen1)
                    with(binding) {
                        // Only the left corners are rounded, using the dimension radius.
                        imgPreview.shapeAppearanceModel = imgPreview.shapeAppearanceModel.toBuilder()
                                .setTopLeftCorner(0, radius)
                                .setBottomLeftCorner(0, radius)
                                .build()
                        imgIcon.setGone()
                        imgPreview.setVisible()

                        Glide.with(this@WithdrawalActivity)
                                .load(path)
                                .into(imgPreview)

                        // Mark the photo step as done
                        imgPhotoCheck.setImageDrawable(ContextCompat.getDrawable(this@WithdrawalActivity,R.drawable.ic_checked))
                    }
                    refreshFinishButton()
                }
            }
        }
    }

    /**
     * Everything is recomputed from the current views and imagePath on each call, so the call
     * order between watchers does not matter.
     */
    private fun refreshFinishButton() = with(binding) {
        val plafond = intent.getIntExtra(EXTRA_PLAFOND, 0)
        val reason = etReason.text.toString()
        val amount = try {
            // Empty text, text with dots or any non-numeric text fails toInt and falls back to
            // Int.MAX_VALUE, which matches neither the plafond nor zero.
            etReceivedInput.text.toString().toInt()
        }catch (e : NumberFormatException){
            e.printStackTrace()
            Int.MAX_VALUE
        }
        val isReasonFilled = reason.isNotEmpty()
        val isImageSelected = imagePath.isNotEmpty()

        val isFullAmount = amount == plafond
        val isReasonVisible = withdrawalReason.visibility == View.VISIBLE

        if (layoutPhoto.visibility == View.VISIBLE) {
          // With the photo section shown, a photo is always required, plus one of these: a filled
          // reason with a partial amount, the full amount, or zero. For example, with plafond
          // 500000, input "500000" and a photo, the button is active without a reason.
          if (isImageSelected && ((isReasonVisible && isReasonFilled && !isFullAmount) || (isFullAmount) || (amount == 0))){
            showActiveFinishButton()
          }else{
            showInactiveFinishButton()
          }
        } else {
            // The photo section is hidden only by the all-zeros input, and then a filled reason
            // alone enables the button.
            if (isReasonFilled) {
                showActiveFinishButton()
            } else {
                showInactiveFinishButton()
            }
        }
    }

    private fun showActiveFinishButton()  {
        with(binding) {
            btnFinishActive.setVisible()
            btnFinishInactive.setGone()
        }
    }

    private fun showInactiveFinishButton()  {

        with(binding) {
            btnFinishActive.setGone()
            btnFinishInactive.setVisible()
        }
    }

    @SuppressLint("MissingPermission")
    private fun onFinishClick(taskId: Int, reason: String, view: View) {
        // The save runs inside the location callback. A null location is stored as coordinates
        // 0.0, 0.0.
        LocationHelper.getCurrentLocation(this, { location ->
            saveWithdrawal(taskId, reason, location)
        }) // Set a callback to handle location update
    }

    private fun saveWithdrawal(taskId: Int, reason: String, location: Location?) {
        val amountText = binding.etReceivedInput.text.toString()
        // Dots are stripped before parsing, so "1.500.000" becomes 1500000. Non-numeric or
        // out-of-range text gives null, which shows a toast and returns without saving and without
        // closing the screen.
        val amount = (if (amountText.contains('.')) {
            // Remove the dots and convert to an integer
            amountText.replace(".", "").toIntOrNull()
        } else {
            // If there are no dots, simply convert the text to an integer
            amountText.toIntOrNull()
        }) ?: run {
            Toast.makeText(this, "Jumlah tidak valid", Toast.LENGTH_LONG).show()
            return
        }

        // actualDateTime is the time of saving in ISO offset format, and scheduledLocation is
        // always 0.0, 0.0.
        val withdrawal = Withdrawal(
                taskId = taskId,
                actualDateTime = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
                        ZonedDateTime.now()),
                actualLocation = LocationData(
                        latitude = location?.latitude ?: 0.0,
                        longitude = location?.longitude ?: 0.0
                ),
                scheduledLocation = LocationData(
                        latitude = 0.0,
                        longitude = 0.0
                ),
                cashHandover = amount,
                urlSlip = imagePath,
                reason = reason
        )

        viewModel.saveWithdrawal(withdrawal)
        // The screen closes right after the save is started.
        finish()  // Close activity after saving
    }

    /**
     * The base activity uses this inflated binding as the binding that setupView reads.
     */
    override fun getViewBinding() = ActivityWithdrawalBinding.inflate(layoutInflater)

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    companion object {
        const val RQ_PICK_IMAGE = "REQUEST_IMG"
        const val EXTRA_TASK_ID = "taskId"
        const val EXTRA_PLAFOND = "plafond"
    }
}
