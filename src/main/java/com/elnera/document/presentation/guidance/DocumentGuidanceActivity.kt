/*
 * Shows a guidance screen for one document section, chosen by the "fieldKey" enum extra, alongside
 * the "title" and "taskId" extras read in setupView. The key decides which single guidance group
 * is visible, and both click handlers report a journey event before acting. Tapping the guidance
 * image goes back, while tapping the action button opens an image-select bottom sheet carrying the
 * same taskId, key and title. Once the sheet hands back a non-null value, the activity finishes
 * with RESULT_OK, so a caller that started it for a result learns a picture was chosen only
 * through that code.
 */
package com.elnera.document.presentation.guidance

import android.os.Build
import android.view.View
import com.elnera.analytics.tracker.journey.DocumentPageJourneyEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.document.databinding.ActivityDocumentGuidanceBinding
import com.elnera.document.presentation.imageselect.BottomSheetDocumentImageSelect
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import timber.log.Timber

@Instrumented
class DocumentGuidanceActivity : BaseActivity<ActivityDocumentGuidanceBinding>() {
    /**
     * Resolved lazily through Koin on first use, so the tracker is only looked up when a click
     * handler fires.
     */
    private val journeyEventTracker: DocumentPageJourneyEventTracker by inject()

    override fun getViewBinding(): ActivityDocumentGuidanceBinding = ActivityDocumentGuidanceBinding.inflate(layoutInflater)

    override fun setupView() {
        // A missing taskId falls back to 0 and a missing title to an empty string, and neither
        // stops the screen from being set up.
        val taskId = intent.getIntExtra("taskId", 0)
        val title = intent.getStringExtra("title").orEmpty()
        // On API 33 and above, the typed getSerializableExtra overload is used. Older versions use
        // the untyped call with a safe cast, so an extra of another type becomes null instead of
        // throwing. Any exception is logged and also treated as null, and a null key makes
        // setupView return at once.
        val key = try {
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("fieldKey", DocumentSectionKey::class.java)
            } else {
                intent.getSerializableExtra("fieldKey") as? DocumentSectionKey
            }
        } catch (e: Exception) {
            Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
            null
        } ?: return

        // Reached only when a key was read. With no key, the title stays unset, no click listener
        // is attached and every group keeps the visibility the layout gives it.
        binding.statusText.text = title
        binding.guidanceImage.setOnClickListener { onBackClicked() }
        // The key is non-null here, so the bottom sheet always receives a real section key.
        binding.actionButton.setOnClickListener { onUnderstandClicked(taskId, key, title) }

        // Only the guidance group matching the requested document is shown
        when (key) {
            // Keys share a branch when they share a group, so PHOTO_KTP and PHOTO_KTP_PJ both show
            // groupEight. Every branch writes all eight groups, so a later change of key never
            // leaves an earlier group showing.
            DocumentSectionKey.PHOTO_KTP, DocumentSectionKey.PHOTO_KTP_PJ -> {
                binding.groupEight.visibility = View.VISIBLE
                binding.groupThree.visibility = View.GONE
                binding.groupTwo.visibility = View.GONE
                binding.groupSeven.visibility = View.GONE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.GONE
                binding.groupSix.visibility = View.GONE
                binding.groupFive.visibility = View.GONE
            }

            DocumentSectionKey.PHOTO_KK -> {
                binding.groupEight.visibility = View.GONE
                binding.groupThree.visibility = View.VISIBLE
                binding.groupTwo.visibility = View.GONE
                binding.groupSeven.visibility = View.GONE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.GONE
                binding.groupSix.visibility = View.GONE
                binding.groupFive.visibility = View.GONE
            }

            DocumentSectionKey.PHOTO_BUKU_ANGSURAN -> {
                binding.groupEight.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
                binding.groupTwo.visibility = View.VISIBLE
                binding.groupSeven.visibility = View.GONE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.GONE
                binding.groupSix.visibility = View.GONE
                binding.groupFive.visibility = View.GONE
            }

            DocumentSectionKey.PHOTO_SURAT_KRONOLOGI_KEMATIAN -> {
                binding.groupEight.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
                binding.groupTwo.visibility = View.GONE
                binding.groupSeven.visibility = View.VISIBLE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.GONE
                binding.groupSix.visibility = View.GONE
                binding.groupFive.visibility = View.GONE
            }

            DocumentSectionKey.PHOTO_SURAT_KEMATIAN_DESA -> {
                binding.groupEight.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
                binding.groupTwo.visibility = View.GONE
                binding.groupSeven.visibility = View.GONE
                binding.groupFour.visibility = View.VISIBLE
                binding.groupOne.visibility = View.GONE
                binding.groupSix.visibility = View.GONE
                binding.groupFive.visibility = View.GONE
            }

            DocumentSectionKey.PHOTO_ASURANSI_ALLIANZ -> {
                binding.groupEight.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
                binding.groupTwo.visibility = View.GONE
                binding.groupSeven.visibility = View.GONE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.VISIBLE
                binding.groupSix.visibility = View.GONE
                binding.groupFive.visibility = View.GONE
            }

            DocumentSectionKey.PHOTO_SURAT_KETERANGAN_RS -> {
                binding.groupEight.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
                binding.groupTwo.visibility = View.GONE
                binding.groupSeven.visibility = View.GONE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.GONE
                binding.groupSix.visibility = View.VISIBLE
                binding.groupFive.visibility = View.GONE
            }

            DocumentSectionKey.PHOTO_SURAT_KETERANGAN_KEPOLISIAN -> {
                binding.groupEight.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
                binding.groupTwo.visibility = View.GONE
                binding.groupSeven.visibility = View.GONE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.GONE
                binding.groupSix.visibility = View.GONE
                binding.groupFive.visibility = View.VISIBLE
            }
        }
    }

    private fun onBackClicked() {
        // The event is sent before navigating, so it is recorded even though the activity ends
        // right after.
        journeyEventTracker.trackDocumentTask(
            DocumentPageJourneyEventTracker.PageParam.GUIDANCE,
            DocumentPageJourneyEventTracker.ActionParam.CLICK_BACK,
        )
        // Default back handling finishes this activity without calling setResult, so a caller
        // started for a result sees RESULT_CANCELED.
        onBackPressed()
    }

    private fun onUnderstandClicked(
        taskId: Int,
        key: DocumentSectionKey,
        title: String,
    ) {
        journeyEventTracker.trackDocumentTask(
            DocumentPageJourneyEventTracker.PageParam.GUIDANCE,
            DocumentPageJourneyEventTracker.ActionParam.CLICK_UNDERSTAND,
        )
        // The sheet opens over this activity, which stays open until the sheet's callback delivers
        // a value.
        showImageSelectSheet(taskId, key, title)
    }

    private fun showImageSelectSheet(
        taskId: Int,
        key: DocumentSectionKey,
        title: String,
    ) {
        // Shown on supportFragmentManager with a null tag. Its callback receives a nullable
        // String.
        BottomSheetDocumentImageSelect
            .newInstance(taskId, key, title) {
                // A null value is ignored, leaving the guidance screen open. Only a non-null value
                // goes on to finish the activity.
                it?.let(::onImageSelected)
            }.show(supportFragmentManager, null)
    }

    /**
     * The uri is not passed on, so finishWithResult reports only a result code.
     */
    private fun onImageSelected(uri: String) {
        finishWithResult()
    }

    private fun finishWithResult() {
        // setResult comes before finish so the code is delivered as the activity closes. No data
        // Intent is attached.
        setResult(RESULT_OK)
        finish()
    }
}
