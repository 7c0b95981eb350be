/*
 * Runs a check-in screen where the user picks a home or work location, answers a radio question
 * and attaches a photo. MonitoringCheckinViewModel is the hub: user clicks go to it as ViewEvents,
 * and its checkIn and stateLiveData streams write back into the same binding views. Its
 * ViewEffects open the camera, photo preview, selfie guidance or map screens. Their results come
 * back through launchers registered at construction and return to the view model as photo or map
 * events. configManager.isDpdOverride picks between loading by document id or by task id, and
 * between getting a map result or none; isBannerEnabled picks the in-app camera or the preview
 * activity.
 */
package com.elnera.monitoring.presentation.checkin

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.elnera.common.base.BaseFragment
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.observeLiveData
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.CameraContractResult
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.utils.UrlConverter
import com.elnera.monitoring.R
import com.elnera.monitoring.databinding.FragmentMonitoringCheckinBinding
import com.elnera.monitoring.domain.model.MonitoringCheckIn
import com.elnera.monitoring.helper.MonusEventTracker
import com.elnera.monitoring.presentation.main.MonitoringMainVm
import com.elnera.monitoring.presentation.map.MonitoringMapActivity
import com.elnera.monitoring.presentation.photo.guidance.MonitoringSelfieGuidanceActivity
import com.elnera.monitoring.presentation.photo.preview.MonitoringPhotoPreviewActivity
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.elnera.superapppublic.config.ConfigManager
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class MonitoringCheckinFragment : BaseFragment<FragmentMonitoringCheckinBinding>() {
	/**
	 * Fragment-scoped; holds the check-in state this screen renders and receives every user event.
	 */
	private val checkinViewModel: MonitoringCheckinViewModel by viewModel()
	/**
	 * Scoped to the host activity, so the radio answer sent here reaches a view model that
	 * outlives this fragment.
	 */
	private val mainViewModel: MonitoringMainVm by activityViewModels()
	/**
	 * Read from the arguments on first use, which is in setupView, and only on the branch where
	 * isDpdOverride is off.
	 */
	private val taskId by lazy { readTaskId() }
	/**
	 * Used only by the Init event sent when isDpdOverride is on.
	 */
	private val documentId by lazy { readDocumentId() }
	private fun readDocumentId(): String {
		return arguments?.getString(ARG_DOCUMENT_ID) ?: ""
	}
	private val eventTracker: MonusEventTracker by inject()
	private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
	private val urlConverter: UrlConverter by inject()
	private val configManager: ConfigManager by inject()
	private val dateHelper: DateHelperWrapper by inject()

	/**
	 * Launchers are registered as property initializers so they exist before the fragment starts.
	 * This one is shared by the photo preview and selfie guidance screens, so both results go
	 * through onPhotoResult.
	 */
	private val photoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		onPhotoResult(result)
    }

    /**
     * Used only when isBannerEnabled is on; its result goes to onCameraResult.
     */
    private val cameraLauncher = registerForActivityResult(CameraContract()) { result ->
        onCameraResult(result)
    }
	/**
	 * A null result (the camera was cancelled) leaves the previous photo in place.
	 */
	private fun onCameraResult(result: CameraContractResult?) {
		// An empty path also returns early, so the previous photo stays.
		val imagePath = result?.imagePath?.takeIf { it.isNotEmpty() } ?: return
		// The photo is shown locally before the view model is told, so the image appears even
		// before any state update.
		showPhoto(imagePath)
		checkinViewModel.onEvent(MonitoringCheckinViewModel.ViewEvent.UpdatePhotoUrl(imagePath))
	}

	/**
	 * Only two result codes are acted on, and any other code is ignored.
	 */
	private fun onPhotoResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK) {
			// If the extra is missing, an empty string is both shown and sent as the photo URL.
			val imgPath = result.data?.getStringExtra("imgPath")

			showPhoto(imgPath.orEmpty())
			checkinViewModel.onEvent(MonitoringCheckinViewModel.ViewEvent.UpdatePhotoUrl(imgPath.orEmpty()))
		}

		// The photo screen can ask for the whole flow to end, and this sends that request to the
		// view model.
		if (result.resultCode == Activity.RESULT_FIRST_USER) {
			checkinViewModel.onEvent(MonitoringCheckinViewModel.ViewEvent.OnFinishActivity)
		}
	}

	/**
	 * Rounds only the left-hand corners, loads the path with Glide and swaps the placeholder icon
	 * for the image. Any exception is printed and swallowed, so the icon may stay visible.
	 */
	private fun showPhoto(imgPath: String) {
		try {
			val cornerSize = resources.getDimension(R.dimen.dimenA)

			binding.includedImage.image.shapeAppearanceModel =
				binding.includedImage.image.shapeAppearanceModel.toBuilder()
					.setTopLeftCorner(CornerFamily.ROUNDED, cornerSize)
					.setBottomLeftCorner(CornerFamily.ROUNDED, cornerSize)
					.build()
			Glide.with(requireContext())
				.load(imgPath)
				.into(binding.includedImage.image)

			binding.includedImage.icon.setGone()
			binding.includedImage.image.setVisible()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Forwards the map result only on RESULT_OK. A missing extra takes its default: reasonPoint 0,
	 * latitude and longitude 0.0, isLocationMatched false. If data itself is null, reason,
	 * reasonPoint, photoUrl and isLocationMatched are passed as null.
	 */
	private val mapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == Activity.RESULT_OK) {
			checkinViewModel.onEvent(
				MonitoringCheckinViewModel.ViewEvent.OnUpdateMapCheckIn(
					result.data?.getStringExtra("reason"),
					result.data?.getIntExtra("reasonPoint", 0),
					result.data?.getStringExtra("photoUrl"),
					LocationData(
						result.data?.getDoubleExtra("latitude", 0.0).toDoubleOrZero(),
						result.data?.getDoubleExtra("longitude", 0.0).toDoubleOrZero(),
					),
					MonitoringMapActivity.parseLocationType(result.data?.getStringExtra("locationType")),
					result.data?.getBooleanExtra("isLocationMatched", false),
				),
			)
		}
	}

  /**
   * loanId comes from the current state and is null until the state holds a loanDomain. The
   * location type travels as its toString form and is parsed back by parseLocationType on return.
   */
  private fun openMap(taskId: Int, locationType: LocationType) {
		val intent = Intent(activity, MonitoringMapActivity::class.java)
		intent.putExtra("taskId", taskId)
		intent.putExtra("loanId", checkinViewModel.stateLiveData.value?.loanDomain?.loanId)
		intent.putExtra("locationType", locationType.toString())
		intent.putExtra("documentId", checkinViewModel.state.documentId)
        // Only in this mode is a result expected; otherwise the map is started plainly and nothing
        // comes back to mapLauncher.
        if(configManager.isDpdOverride){
            mapLauncher.launch(intent)
        }else{
            startActivity(intent)
        }
	}

	@Deprecated("Deprecated in Java")
	@Suppress("DEPRECATION")
	private fun observeCheckIn() {
		// This stream and stateLiveData write the same text, photo and icon views, so whichever
		// emits last decides what is shown.
		observeLiveData(checkinViewModel.checkIn) { checkIn ->
			bindCheckIn(checkIn)
		}
	}

	@Suppress("DEPRECATION")
	private fun bindCheckIn(checkIn: MonitoringCheckIn?) {
		// A null check-in leaves the views untouched.
		checkIn ?: return
		binding.textFirst.text = checkIn.clientAddress
		binding.textSecond.text = checkIn.clientJobAddress
		fileLoaderHelper.loadImage(checkIn.clientPhoto.orEmpty(), binding.homePhoto)
		fileLoaderHelper.loadImage(checkIn.clientJobPhoto.orEmpty(), binding.workPhoto)
		val backgroundSelected = ContextCompat.getDrawable(requireContext(), R.drawable.drawableE)
		val backgroundUnselected = ContextCompat.getDrawable(requireContext(), R.drawable.drawableB)
		val isLocationMatched = checkIn.isLocationMatched
		val chosenLocation = checkIn.chosenLocation
		when (chosenLocation) {
			LocationType.HOME -> {
				// The == false test treats a null match flag as matched. For example, HOME with a
				// null flag takes the selected branch. On a mismatch, both panels are set
				// unselected and the function returns without touching the work icons.
				if (isLocationMatched == false) {
					binding.iconHomeError.setVisible()
					binding.iconHomeInactive.setGone()
					binding.iconHomeActive.setGone()
					binding.layoutRight.background = backgroundUnselected
					binding.layoutLeft.background = backgroundUnselected
					return
				}
				binding.layoutLeft.background = backgroundSelected
				binding.layoutRight.background = backgroundUnselected
				binding.iconHomeActive.setVisible()
				binding.iconHomeInactive.setGone()
				binding.iconHomeError.setGone()
				binding.iconWorkActive.setGone()
				binding.iconWorkInactive.setVisible()
				binding.iconWorkError.setGone()
			}
			LocationType.WORK -> {
				// This mirrors the HOME case. A mismatch shows only the work error icon and leaves
				// the home icons as they were.
				if (isLocationMatched == false) {
					binding.iconWorkError.setVisible()
					binding.iconWorkActive.setGone()
					binding.iconWorkInactive.setGone()
					binding.layoutRight.background = backgroundUnselected
					binding.layoutLeft.background = backgroundUnselected
					return
				}
				binding.layoutLeft.background = backgroundUnselected
				binding.layoutRight.background = backgroundSelected
				binding.iconHomeActive.setGone()
				binding.iconHomeInactive.setVisible()
				binding.iconHomeError.setGone()
				binding.iconWorkActive.setVisible()
				binding.iconWorkInactive.setGone()
				binding.iconWorkError.setGone()
			}
			else -> {
			}
		}
	}

	private fun observeViewEffects() {
		checkinViewModel.viewEffect.observe(viewLifecycleOwner) { handleViewEffect(it) }
	}

	/**
	 * A null effect, or content already taken, falls to the null branch and does nothing.
	 */
	private fun handleViewEffect(effect: SingleEvent<MonitoringCheckinViewModel.ViewEffect>?) {
		when (val viewEffect = effect?.getContentIfNotHandled()) {
			is MonitoringCheckinViewModel.ViewEffect.GoToPhotoPreview -> {
				// If the fragment has no context, nothing is launched.
				context?.apply {
					if(configManager.isBannerEnabled) {
						// The camera file name is the "monitoring_" prefix followed by the value
						// from getEndOfDayMillis.
						cameraLauncher.launch(DataCamera("monitoring_${dateHelper.getEndOfDayMillis()}",getString(R.string.stringJ)))
					}else{
						val photoPreviewIntent =
							MonitoringPhotoPreviewActivity.createIntent(this)
						photoLauncher.launch(photoPreviewIntent)
					}
				}
			}
			is MonitoringCheckinViewModel.ViewEffect.GoToGuidance -> {
				context?.let {
					// The guidance result goes through onPhotoResult, the same as the preview
					// result.
					photoLauncher.launch(MonitoringSelfieGuidanceActivity.createIntent(it, ""))
				}
			}
			is MonitoringCheckinViewModel.ViewEffect.NavigateToMonitoringMap -> openMap(
				viewEffect.taskId,
				viewEffect.locationType,
			)
			null -> Unit
		}
	}

	private fun observeViewState() {
		observeLiveData(checkinViewModel.stateLiveData) { bindViewState(it) }
	}

	/**
	 * The live photo is shown first, so a non-empty selfie in checkInDomain then replaces it in
	 * the same image view. The location-icon logic mirrors bindCheckIn but tests the flag with
	 * isFalse.
	 */
	private fun bindViewState(state: MonitoringCheckinViewModel.ViewState) {
		showLivePhoto(state.livePhoto?.livePhotoUrl)
		state.checkInDomain?.let { domain ->
			if (domain.photoClientSelfie.isNotEmpty()) showPhoto(domain.photoClientSelfie)
			binding.textFirst.text = domain.address
			binding.textSecond.text = domain.businessAddress
			// If convertToSignedUrl returns null, the raw URL is loaded instead, or an empty
			// string when that is null too.
			val signedHomeUrl = urlConverter.convertToSignedUrl(domain.photoPerson) ?: domain.photoPerson.orEmpty()
			fileLoaderHelper.loadImage(signedHomeUrl, binding.homePhoto)

			val signedWorkUrl = urlConverter.convertToSignedUrl(domain.photoPersonBuss) ?: domain.photoPersonBuss.orEmpty()
			fileLoaderHelper.loadImage(signedWorkUrl, binding.workPhoto)

			val backgroundSelected = ContextCompat.getDrawable(requireContext(), R.drawable.drawableE)
			val backgroundUnselected = ContextCompat.getDrawable(requireContext(), R.drawable.drawableB)
			val isLocationMatched = domain.isLocationMatched
			val chosenLocation = domain.chosenLocation
			when (chosenLocation) {
				LocationType.HOME -> {
					// Returning here exits bindViewState entirely; nothing in it follows the when
					// block.
					if (isLocationMatched.isFalse()) {
						binding.iconHomeError.setVisible()
						binding.iconHomeInactive.setGone()
						binding.iconHomeActive.setGone()
						binding.layoutRight.background = backgroundUnselected
						binding.layoutLeft.background = backgroundUnselected
						return
					}
					binding.layoutLeft.background = backgroundSelected
					binding.layoutRight.background = backgroundUnselected
					binding.iconHomeActive.setVisible()
					binding.iconHomeInactive.setGone()
					binding.iconHomeError.setGone()
					binding.iconWorkActive.setGone()
					binding.iconWorkInactive.setVisible()
					binding.iconWorkError.setGone()
				}
				LocationType.WORK -> {
					if (isLocationMatched.isFalse()) {
						binding.iconWorkError.setVisible()
						binding.iconWorkActive.setGone()
						binding.iconWorkInactive.setGone()
						binding.layoutRight.background = backgroundUnselected
						binding.layoutLeft.background = backgroundUnselected
						return
					}
					binding.layoutLeft.background = backgroundUnselected
					binding.layoutRight.background = backgroundSelected
					binding.iconHomeActive.setGone()
					binding.iconHomeInactive.setVisible()
					binding.iconHomeError.setGone()
					binding.iconWorkActive.setVisible()
					binding.iconWorkInactive.setGone()
					binding.iconWorkError.setGone()
				}
				else -> Unit
			}
		}
	}

	/**
	 * Sets the photo card's title and subtitle and wires every click and check listener, so it
	 * must run after the binding exists.
	 */
	private fun setupListeners() {
		binding.includedImage.title.text = getString(R.string.stringI)
		binding.includedImage.subtitle.text = getString(R.string.stringH)
		binding.compoundSelfieContainer.setOnClickListener { onPhotoContainerClick(it) }
		binding.radioGroup.setOnCheckedChangeListener { _, checkedId -> onMeetMitraChecked(checkedId) }
		binding.layoutLeft.setOnClickListener { onHomeLocationClick(it) }
		binding.layoutRight.setOnClickListener { onWorkLocationClick(it) }
	}

	private fun onPhotoContainerClick(view: View) {
		checkinViewModel.onEvent(MonitoringCheckinViewModel.ViewEvent.OnPhotoContainerClick)
	}

	/**
	 * For example, when radioSecond is checked, the selfie container is shown and true is sent.
	 * Any other id, including -1 when the group is cleared, hides the container and sends false.
	 */
	private fun onMeetMitraChecked(checkedId: Int) {
		binding.compoundSelfieContainer.setVisibleOrGone(checkedId == binding.radioSecond.id)
		mainViewModel.handleEvent(MonitoringMainVm.ViewEvent.OnMeetMitraAnswer(checkedId == binding.radioSecond.id))
	}

	/**
	 * The tracking event is sent before the view model is asked to start the check-in.
	 */
	private fun onHomeLocationClick(view: View) {
		eventTracker.trackHouseCheckInStarted()
		checkinViewModel.onEvent(MonitoringCheckinViewModel.ViewEvent.OnChosenLocationClick(LocationType.HOME))
	}

	private fun onWorkLocationClick(view: View) {
		eventTracker.trackBusinessCheckInStarted()
		checkinViewModel.onEvent(MonitoringCheckinViewModel.ViewEvent.OnChosenLocationClick(LocationType.WORK))
	}

	private fun readTaskId() = arguments?.getInt(ARG_TASK_ID).toIntOrZero()

	@Deprecated("Deprecated in Java")
	fun showLivePhoto(livePhotoUrl: String?) {
		livePhotoUrl ?: return
        showPhoto(livePhotoUrl)
	}

	companion object {
		private const val ARG_TASK_ID = "taskId"
		private const val ARG_DOCUMENT_ID = "documentId"

		/**
		 * This is the only place the arguments are set. Creating the fragment another way leaves
		 * taskId and documentId at their fallbacks.
		 */
		fun newInstance(taskId: Int, documentId: String): MonitoringCheckinFragment =
			MonitoringCheckinFragment()
				.apply {
					arguments = bundleOf(
						ARG_TASK_ID to taskId,
						ARG_DOCUMENT_ID to documentId,
					)
				}
	}

	/**
	 * Inflates with the fragment's own layoutInflater and no parent; the inflater and container
	 * parameters are not used.
	 */
	override fun createViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	) = FragmentMonitoringCheckinBinding.inflate(layoutInflater)

	/**
	 * Data loading starts first, then the observers and listeners are attached. In the
	 * non-override path, setLoanId must come before the two fetch calls that follow it.
	 */
	override fun setupView() {
		if (configManager.isDpdOverride) {
			checkinViewModel.onEvent(MonitoringCheckinViewModel.ViewEvent.Init(documentId))
		} else {
			checkinViewModel.setLoanId(taskId)
			checkinViewModel.getCheckinData()
			checkinViewModel.getCheckInLivePhoto()
		}
		observeCheckIn()
		observeViewState()
		observeViewEffects()
		setupListeners()
	}
}
