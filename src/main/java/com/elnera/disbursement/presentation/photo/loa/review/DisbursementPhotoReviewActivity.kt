/*
 * Shows the photo at the intent's path and lets the user keep it or discard it. Keeping it saves a
 * contract through the view model, using one of four paths chosen by whether the document is being
 * edited and whether the reward feature is on, then finishes with RESULT_OK. Closing or going back
 * deletes the photo file instead.
 */
package com.elnera.disbursement.presentation.photo.loa.review

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.loadImageWithUri
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursementpublic.databinding.ActivityDisbursementPhotoReviewBinding
import com.elnera.superapppublic.config.ConfigManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File

class DisbursementPhotoReviewActivity : BaseActivity<ActivityDisbursementPhotoReviewBinding>(){

    /**
     * Set only when a non-empty path arrives. While it is null, the close controls only show a
     * toast.
     */
    private var photoFile: File? = null

    private val viewModel: DisbursementPhotoReviewViewModel by viewModel()
    private val configManager: ConfigManager by inject()

    /**
     * Read on first use, which happens only on the reward-feature branches. A missing extra
     * becomes an empty string.
     */
    private val documentId by lazy {
        intent.getStringExtra("documentId").orEmpty()
    }

    /**
     * When a photo is present, this goes through onBackPressed, so the file is deleted before the
     * screen closes.
     */
    private fun onCloseRequested() {
        if (photoFile != null){
            onBackPressed()
        } else {
            Toast.makeText(this, getString(com.elnera.disbursement.R.string.K), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Deleting here covers both the system back action and the close controls. The save path calls
     * finish directly and keeps the file.
     */
    override fun onBackPressed() {
        photoFile?.delete()
        super.onBackPressed()
    }

    override fun setupView() {
        // Missing extras default to 0, an empty path, or false.
        val position: Int = intent.getIntExtra("position",0)
        val imgPath = intent.getStringExtra("imgPath").orEmpty()
        val isDocumentEdited = intent.getBooleanExtra("isDocumentEdited", false)
        val imageId: Int = intent.getIntExtra("imageId",0)
        val loanId: Int = intent.getIntExtra("loanId",0)


        binding.textView2.text = getString(com.elnera.disbursement.R.string.l, position)

        // Without a path, no click listeners are attached, so the screen only shows a toast.
        if (imgPath.isNotEmpty()) {
            val imageFile = File(imgPath)
            photoFile = imageFile
            val savedUri = Uri.fromFile(imageFile)

            loadImageWithUri(binding.imageView2, savedUri)

            val msg = "Photo capture succeeded: $savedUri"
            Timber.d(msg)

            binding.textView.setOnClickListener {
                onCloseRequested()
            }
            binding.imageView.setOnClickListener {
                onCloseRequested()
            }
            binding.button.setOnClickListener {
                if (imgPath.isNotEmpty()) {
                    if (isDocumentEdited){
                        if(configManager.isRewardFeatureEnabled)
                        {
                            // The update event takes position minus one, so a position of 3 from
                            // the intent is sent as 2.
                            this.viewModel.handleViewEvent(
                                DisbursementPhotoReviewViewModel.ViewEvent.OnUpdateContract(
                                    documentId,
                                    imgPath,
                                    position-1
                                )
                            )
                        }else
                        {
                            this.viewModel.updateContract(imageId, imgPath)
                        }
                    }else{
                        if(configManager.isRewardFeatureEnabled)
                        {
                            this.viewModel.handleViewEvent(
                                DisbursementPhotoReviewViewModel.ViewEvent.OnAddContract(
                                    documentId,
                                    imgPath
                                )
                            )
                        }else
                        {
                            // Without the reward feature, a new contract is built from the loan id
                            // and path and inserted directly.
                            val contract = DisbursementContract(loanId, path = imgPath)
                            this.viewModel.insertContract(contract)
                        }
                    }
                    // Reached after any of the four save paths. Because finish does not call
                    // onBackPressed, the photo file is kept.
                    this.setResult(Activity.RESULT_OK)
                    this.finish()
                } else {
                    Toast.makeText(this, getString(com.elnera.disbursement.R.string.K), Toast.LENGTH_LONG).show()
                }
            }
        } else {
            Toast.makeText(this, getString(com.elnera.disbursement.R.string.K), Toast.LENGTH_LONG).show()
        }
    }

    override fun getViewBinding(): ActivityDisbursementPhotoReviewBinding = ActivityDisbursementPhotoReviewBinding.inflate(layoutInflater)
}
