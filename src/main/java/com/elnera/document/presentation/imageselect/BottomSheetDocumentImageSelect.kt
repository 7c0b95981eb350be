/*
 * Shows a bottom sheet where the user takes or picks a photo for one document field of a task,
 * then passes the image on to the next screen. Taking a photo either launches a camera contract
 * whose image path goes to the view model, or opens a preview activity, depending on a config
 * flag. Picking uses the system photo picker, turns the Uri into a file path through PickiT, may
 * copy it to cache, and then opens a review activity. A RESULT_OK from preview or review, or the
 * view model's DismissBottomSheet effect, closes the sheet through dismissWithCallback.
 */
package com.elnera.document.presentation.imageselect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.CameraContractResult
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.utils.UriUtils
import com.elnera.document.R
import com.elnera.document.data.local.enums.DocumentImageSource
import com.elnera.document.presentation.photopreview.DocumentPhotoPreviewActivity
import com.elnera.document.presentation.photopreview.DocumentPhotoPreviewLandscapeActivity
import com.elnera.document.presentation.photoreview.DocumentPhotoReviewActivity
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements PickiTCallbacks so this fragment gets the results of the path lookup that
 * onImagePicked starts.
 */
@Instrumented
class BottomSheetDocumentImageSelect(
    private val onDismiss: ((String?) -> Unit)? = null
) : BottomSheetDialogFragment(), PickiTCallbacks {
  private val configManager: ConfigManager by inject()
  private val dateHelper: DateHelperWrapper by inject()
  /**
   * Read lazily on first use, so it needs the arguments from newInstance; it is null when the key
   * is missing or not a DocumentSectionKey.
   */
  private val fieldKey: DocumentSectionKey? by lazy { readFieldKeyArgument() }
  private val taskId: Int by lazy { readTaskIdArgument() }
  private val title: String by lazy { readTitleArgument() }

  private var _binding: FragmentBottomSheetImageSelectBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!
  /**
   * Created in onViewCreated only when an activity is attached, which is why onImagePicked checks
   * isInitialized before using it.
   */
  private lateinit var pathHelper: PickiT

  private val viewModel: BottomSheetDocumentImageSelectVM by viewModel()
  /**
   * All launchers are registered as fields, so registration happens when the fragment is
   * constructed, before it starts, as the result API requires.
   */
  private val pickImageLauncher =
      registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> onImagePicked(uri) }
  /**
   * Kept so PickiTonCompleteListener can copy the original content when the resolved path is not
   * internal.
   */
  private var pickedUri: Uri? = null

  private val previewLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onPreviewResultDismiss(result) }
  private val cameraLauncher =
      registerForActivityResult(CameraContract()) { result ->
        handleCameraResult(result)
      }
  private val reviewLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onReviewResultDismiss(
            result
        )
      }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding =
        FragmentBottomSheetImageSelectBinding.inflate(
            inflater,
            container,
            /* attachToParent = */ false
        )

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observeViewEffects()

    // PickiT gets the activity as both context and activity argument, with this fragment as the
    // callback listener.
    activity?.let { activity -> pathHelper = PickiT(activity, this, activity) }

    binding.image.setOnClickListener { view -> onCancelClicked(view) }
    binding.firstLayout.setOnClickListener { view -> onTakePhotoClicked(view) }
    binding.secondLayout.setOnClickListener { view -> onPickImageClicked(view) }
  }

  private fun onCancelClicked(view: View) {
    dismiss()
  }

  private fun observeViewEffects() {
    viewModel.viewEffect.observe(this) { event -> handleViewEffect(event) }
  }

  private fun handleViewEffect(event: SingleEvent<BottomSheetDocumentImageSelectVM.ViewEffect>) {
    // getContentIfNotHandled returns null once the event is consumed, so a redelivered event does
    // nothing.
    when (event.getContentIfNotHandled() ?: return) {
      BottomSheetDocumentImageSelectVM.ViewEffect.DismissBottomSheet ->
          dismissWithCallback()
    }
  }

  private fun onTakePhotoClicked(view: View) {
    val context = context ?: return
    // These two keys use the landscape preview, and their camera request passes 0 as the third
    // DataCamera argument where the other keys keep its default.
    if (fieldKey == DocumentSectionKey.PHOTO_KK || fieldKey == DocumentSectionKey.PHOTO_ASURANSI_ALLIANZ) {
      if (configManager.isUpgradeEnabled) {
        // The name uses end-of-day millis, so every photo taken on the same day gets the same base
        // name.
        val originalFileName = "document_${dateHelper.getEndOfDayMillis()}"
        cameraLauncher.launch(
            DataCamera(
                originalFileName,
                title,
                0,
                "Document Task Journey"
            )
        )
      } else {
        val intent =
            Intent(context, DocumentPhotoPreviewLandscapeActivity::class.java).apply {
              putExtra(ARG_TASK_ID, taskId)
              putExtra(ARG_FIELD_KEY, fieldKey)
              putExtra(ARG_TITLE, title)
            }
        previewLauncher.launch(intent)
      }
    } else {
        if (configManager.isUpgradeEnabled) {
          val originalFileName = "document_${dateHelper.getEndOfDayMillis()}"
          cameraLauncher.launch(
              DataCamera(
                  originalFileName,
                  title,
                  eventJourney = "Document Task Journey"
              )
          )
        } else {
            val intent =
                Intent(context, DocumentPhotoPreviewActivity::class.java).apply {
                    putExtra(ARG_TASK_ID, taskId)
                    putExtra(ARG_FIELD_KEY, fieldKey)
                    putExtra(ARG_TITLE, title)
                }
            previewLauncher.launch(intent)
        }

    }
  }

  private fun handleCameraResult(result: CameraContractResult?) {
    val originalImagePath = result?.imagePath
    // A missing path or field key shows an error toast and keeps the sheet open; the fieldKey!!
    // below relies on this check.
    if (originalImagePath.isNullOrEmpty() || fieldKey == null) {
      val message = getString(R.string.error_camera_result)
      showToastFromFragment(message)
      return
    }
    viewModel.handleEvent(
        BottomSheetDocumentImageSelectVM.ViewEvent.OnCameraV2Clicked(
            taskId,
            fieldKey!!,
            originalImagePath
        )
    )
  }

  private fun dismissWithCallback() {
    // The callback always gets null, so no image path is returned through it.
    onDismiss?.invoke(null)
    dismiss()
  }

  private fun onPreviewResultDismiss(result: ActivityResult) {
    // Any other result code, such as RESULT_CANCELED from a back press, leaves the sheet open so
    // the user can choose again.
    if (result.resultCode == Activity.RESULT_OK) {
      dismissWithCallback()
    }
  }

  private fun onPickImageClicked(view: View) {
    launchImagePicker()
  }

  private fun launchImagePicker() {
    pickImageLauncher.launch(
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    )
  }

  private fun onImagePicked(uri: Uri?) {
    // Ignores a cancelled pick, which gives a null uri, and the case where pathHelper was never
    // created.
    if (uri == null || !this::pathHelper.isInitialized) return
    pickedUri = uri
    // The lookup does not return here; its result arrives later in PickiTonCompleteListener.
    pathHelper.getPath(uri, Build.VERSION.SDK_INT)
  }

  /**
   * Progress, Uri-returned and start callbacks are not used by this sheet.
   */
  override fun PickiTonProgressUpdate(progress: Int) {}

  override fun PickiTonUriReturned() {}

  override fun PickiTonStartListener() {}

  override fun PickiTonCompleteListener(
      path: String?,
      wasDriveFile: Boolean,
      wasUnknownProvider: Boolean,
      wasSuccessful: Boolean,
      reason: String?
  ) {
    var imagePath = path
    if (wasSuccessful) {
      // A null path is checked as an empty string; if UriUtils does not treat the path as internal
      // and pickedUri is set, imagePath is replaced with the cache copy of that Uri.
      if (!UriUtils.isInternalPath(requireContext(), path ?: "")) {
        pickedUri?.let { uri ->
          imagePath = UriUtils.copyUriToCache(requireContext(), uri)
        }
      }

      // Navigate to review screen with the selected image path
      context?.let { ctx ->
        val intent =
            Intent(ctx, DocumentPhotoReviewActivity::class.java).apply {
              putExtra(ARG_TASK_ID, taskId)
              // The review screen gets the image path and source under these literal keys, not
              // under the ARG_ constants.
              putExtra("imgPath", imagePath)
              putExtra("imgSource", DocumentImageSource.GALLERY)
              putExtra(ARG_FIELD_KEY, fieldKey)
              putExtra(ARG_TITLE, title)
            }
        reviewLauncher.launch(intent)
      }
    } else {
      // On failure the toast shows PickiT's reason, or an empty message when the reason is null.
      showToastFromFragment(reason ?: "")
    }
  }

  /**
   * The picker asks for a single ImageOnly item, so this multiple-selection callback does nothing.
   */
  override fun PickiTonMultipleCompleteListener(paths: ArrayList<String>?, wasSuccessful: Boolean, reason: String?) {}

  private fun onReviewResultDismiss(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      dismissWithCallback()
    }
  }

  /**
   * Falls back to 0 when the argument is missing.
   */
  private fun readTaskIdArgument(): Int = requireArguments().getInt(ARG_TASK_ID, 0)

  private fun readFieldKeyArgument(): DocumentSectionKey? {
    val bundle = requireArguments()
    return try {
      // On API 33 and up the typed getSerializable is used; older versions cast with as?, which
      // gives null instead of throwing for a wrong type.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getSerializable(ARG_FIELD_KEY, DocumentSectionKey::class.java)
      } else {
        @Suppress("DEPRECATION")
        bundle.getSerializable(ARG_FIELD_KEY) as? DocumentSectionKey
      }
    } catch (e: Exception) {
      // Any exception is logged and treated as a null field key, which later makes
      // handleCameraResult show the error toast.
      e.printStackTrace()
      Timber.e("Got exception at Bundle.getSerializableOrNull. ${Unit}")
      null
    }
  }

  private fun readTitleArgument(): String =
      requireArguments().getString(ARG_TITLE).orEmpty()

  companion object {
    private const val ARG_TASK_ID = "taskId"
    private const val ARG_FIELD_KEY = "fieldKey"
    private const val ARG_TITLE = "title"

    // Sets the arguments that the lazy readers need; if the fragment is built without them,
    // requireArguments throws IllegalStateException on first access.
    fun newInstance(taskId: Int, fieldKey: DocumentSectionKey, title: String, onDismiss: ((String?) -> Unit)?): BottomSheetDocumentImageSelect =
        BottomSheetDocumentImageSelect(onDismiss).apply {
          arguments = Bundle().apply {
            putInt(ARG_TASK_ID, taskId)
            putSerializable(ARG_FIELD_KEY, fieldKey)
            putString(ARG_TITLE, title)
          }
        }
  }
}
