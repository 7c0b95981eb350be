/*
 * Shows a guidance screen for one photo field chosen by the "fieldKey" extra, then gets an image
 * and returns its path to the caller. Callers build the launch intent with createIntent. setupView
 * uses the key to pick which layout groups show and which toolbar title to use. The button then
 * sends the user to either the KTP camera screen or a bottom-sheet picker. Both routes end in
 * setResultAndFinish, which returns "imgPath" along with the same "fieldKey".
 */
package com.elnera.uk.ui.photo

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.elnera.common.base.BaseCameraActivity
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.UriHelper
import com.elnera.common.ui.ktpcamera.KtpCameraActivity
import com.elnera.uk.R
import com.elnera.uk.databinding.ActivityPhotoGuidanceBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
class PhotoGuidanceActivity : BaseCameraActivity<ActivityPhotoGuidanceBinding>() {

    private val uriHelper by inject<UriHelper>()
    /**
     * A missing extra becomes an empty string, which matches no case in setupView and so takes the
     * else branch.
     */
    private val fieldKey by lazy { intent.getStringExtra("fieldKey").orEmpty() }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val photoResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK) {
            showToastFromActivity("Terjadi kesalahan, silakan ulangi pengambilan gambar")
            return@registerForActivityResult
        }
        // The camera returns its image location under "imgSource", and uriHelper turns it into a
        // file path. If either step yields nothing, the caller still gets RESULT_OK with an empty
        // path.
        val tempPath = result.data?.getStringExtra("imgSource").orEmpty()
        val path = uriHelper.parseUri(tempPath)?.path.orEmpty()
        setResultAndFinish(path)
    }

    override fun getViewBinding(): ActivityPhotoGuidanceBinding =
        ActivityPhotoGuidanceBinding.inflate(layoutInflater)

    /**
     * Up acts like back, so the activity finishes without calling setResult and the caller sees
     * RESULT_CANCELED.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun setupView() {
        setupToolbar()

        // The KK, KTP and fallback cases set groups 5, 6 and 7 together, so only one of those
        // three shows. The first four cases only reveal one of groups 1 to 4 and leave the rest as
        // the layout defines them.
        val toolbarTitle = when (fieldKey) {
            "photo_client_square" -> {
                binding.group1.setVisible()
                getString(R.string.i)
            }
            "photo_penanggung_jawab" -> {
                binding.group2.setVisible()
                getString(R.string.j)
            }
            "photo_client_house" -> {
                binding.group3.setVisible()
                getString(R.string.H)
            }
            "photo_client" -> {
                binding.group4.setVisible()
                getString(R.string.t)
            }
            "photo_kk", "photo_kk_pj" -> {
                binding.group6.isVisible = true
                binding.group7.isVisible = false
                binding.group5.isVisible = false
                val res = if (fieldKey == "photo_kk") R.string.m else R.string.n
                getString(res)
            }
            "photo_ktp" -> {
                binding.group6.isVisible = false
                binding.group7.isVisible = true
                binding.group5.isVisible = false
                getString(R.string.p)
            }
            else -> {
                binding.group6.isVisible = false
                binding.group7.isVisible = false
                binding.group5.isVisible = true
                getString(R.string.q)
            }
        }

        supportActionBar?.title = toolbarTitle

        binding.button.setOnClickListener {
            // The KTP photo goes through the dedicated camera screen
            if (fieldKey == "photo_ktp_penanggung_jawab") {
                // "photo_ktp_penanggung_jawab" has no case in the when above, so this key gets the
                // else-branch guidance and title q, and the camera screen gets the same title.
                launchKtpCamera()
            } else {
                showImageSourceSheet(fieldKey)
            }
        }
    }

    private fun launchKtpCamera() {
        Intent(this, KtpCameraActivity::class.java).apply {
            putExtras(bundleOf("title" to getString(R.string.q)))
        }.also {
            photoResultLauncher.launch(it)
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        with(supportActionBar) {
            if (this != null) {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    private fun showImageSourceSheet(fieldKey: String) {
        // The picker may hand back null. That becomes an empty path, and the activity still
        // finishes with RESULT_OK.
        BottomSheetLandscapeImageSelect.newInstance(fieldKey) {
            setResultAndFinish(it.orEmpty())
        }.show(supportFragmentManager, null)
    }

    /**
     * Echoing fieldKey back lets a single caller tell which of its fields this image belongs to.
     */
    private fun setResultAndFinish(filePath: String) {
        val resultIntent = Intent().apply {
            putExtra("imgPath", filePath)
            putExtra("fieldKey", fieldKey)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        /**
         * Sets the "fieldKey" extra that the lazy fieldKey property reads when the activity opens.
         */
        fun createIntent(context: Context, extraFieldKey: String) =
            Intent(context, PhotoGuidanceActivity::class.java).apply {
                putExtra("fieldKey", extraFieldKey)
            }
    }

}
