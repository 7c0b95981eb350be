/*
 * Drives a single surprise-visit entry form. It reads the launch extras, fills two spinners and
 * the name field, and forwards each user action as a ViewEvent to SurpriseVisitMainFormViewModel.
 * The view model answers through streams observed in observeViewModel: stateLiveData fills the
 * group spinner, visitState and duplicateState redraw the form and decide whether saving is
 * enabled, and viewEffectsFlow triggers navigation, toasts and finishing. The collectors, the
 * click listeners and the exit sheet share isLocked, isEditMode and currentVisit. Both lateinit
 * adapters must be built before observeViewModel runs, because its collectors read them.
 */
package com.elnera.surprisevisit.presentation.mainform

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.ui.SpinnerAdapterWithDefaultValue
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.utils.CameraNativePermissionConstant
import com.elnera.common.utils.hasAllPermissions
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.databinding.ActivitySurpriseVisitMainFormBinding
import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain
import com.elnera.surprisevisit.domain.model.SurpriseVisitMainDomain
import com.elnera.surprisevisit.presentation.form.FormVisitActivity
import com.elnera.surprisevisit.presentation.mainform.SurpriseVisitMainFormViewModel.ViewEffect
import com.elnera.surprisevisit.presentation.mainform.SurpriseVisitMainFormViewModel.ViewEvent
import com.elnera.surprisevisit.presentation.map.SurpriseVisitMapActivity
import com.elnera.surprisevisit.presentation.mitralist.SvMitraListActivity
import com.elnera.surprisevisit.presentation.photo.preview.SurpriseVisitPhotoPreviewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class SurpriseVisitMainFormActivity : BaseActivity<ActivitySurpriseVisitMainFormBinding>() {
    private val viewModel: SurpriseVisitMainFormViewModel by viewModel()

    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()

    private val configManager: ConfigManager by inject()

    /**
     * Built once in setupSpinners; the task-type list comes from a string array resource, while
     * the group list starts empty and is filled later from stateLiveData.
     */
    private lateinit var taskTypeAdapter: SpinnerAdapterWithDefaultValue<String>
    private lateinit var groupAdapter: SpinnerAdapterWithDefaultValue<String>

    /**
     * Holds the last result of isFormEnabled. The exit sheet reads it to choose between finishing
     * with RESULT_OK and sending the delete event.
     */
    private var isEditMode = false
    /**
     * Mirrors the latest duplicateState value. While true, both save paths show a warning toast
     * instead of saving, and isFormEnabled returns false.
     */
    private var isLocked = false
    /**
     * The latest visit that had a task type. The duplicateState collector uses it to recompute the
     * buttons when only the lock changes.
     */
    private var currentVisit: SurpriseVisitDomain? = null

    private val dateHelper: DateHelperWrapper by inject()

    // Launcher untuk photo preview
    private val photoPreviewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing extra becomes an empty string, which is still loaded and sent to the view
            // model, unlike the camera path below.
            val imagePath = result.data?.getStringExtra("imgPath")
            fileLoaderHelper.loadCompoundImage(binding.imgIcon, binding.imgPreview, imagePath.orEmpty())
            viewModel.handleEvent(ViewEvent.OnUpdatePhotoPath(imagePath.orEmpty()))
        }
    }

    private val cameraLauncher = registerForActivityResult(CameraContract()) { result ->
        val imagePath = result?.imagePath.orEmpty()
        // A cancelled or failed capture yields no path, so neither the preview nor the view model
        // is touched.
        if (imagePath.isEmpty()) return@registerForActivityResult
        fileLoaderHelper.loadCompoundImage(binding.imgIcon, binding.imgPreview, imagePath)
        viewModel.handleEvent(ViewEvent.OnUpdatePhotoPath(imagePath))
    }

    /**
     * Read lazily from the launch intent; an absent extra gives 0 and an empty document id.
     */
    private val visitTaskId by lazy { intent.getIntExtra("taskId", 0) }
    private val documentId by lazy { intent.getStringExtra("documentId").orEmpty() }

    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val permissionDenied = permissions.containsValue(false)
        // The photo flow continues only if every requested permission was granted; any denial
        // leaves the screen unchanged.
        if (!permissionDenied) {
            viewModel.handleEvent(ViewEvent.OnClickPhotoContainer)
        }
    }

    /**
     * Enabled from creation, so system back never closes the screen directly and always goes
     * through the exit sheet.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }

    override fun getViewBinding() = ActivitySurpriseVisitMainFormBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        showExitDialog()
        return true
    }

    @Suppress("DEPRECATION")
    private fun parcelableOrNull(intent: Intent): SurpriseVisitMainDomain? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data", SurpriseVisitMainDomain::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("data") as? SurpriseVisitMainDomain
        }
    } catch (e: Exception) {
        e.printStackTrace(); Timber.e("Got exception at Intent.getParcelableOrNull. ${Unit}"); null
    }

    @Suppress("DEPRECATION")
    private fun parcelableArrayListOrNull(intent: Intent): MutableList<SurpriseVisitMainDomain>? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("visitDataList", SurpriseVisitMainDomain::class.java)?.toMutableList()
        } else {
            intent.getParcelableArrayListExtra<SurpriseVisitMainDomain>("visitDataList")?.toMutableList()
        }
    } catch (e: Exception) {
        e.printStackTrace(); Timber.e("Got exception at Intent.getParcelableArrayListOrNull. ${Unit}"); null
    }

    override fun setupView() {
        setupActionBar()
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // createIntent stores position as visitCount minus one. For example, visitCount 1 gives
        // position 0, which is the first visit, so the delete icon stays hidden; visitCount 3
        // gives position 2, which shows it.
        val visitCount = intent.getIntExtra("VISIT_COUNT", 0)
        val position = intent.getIntExtra("position", 0)
        val visitId = intent.getStringExtra("visitId")
        val agentId = intent.getIntExtra("agentId", 0)
        val data = parcelableOrNull(intent)
        val dataList = parcelableArrayListOrNull(intent)

        val isAdditionalVisit = position != 0

        binding.imgDelete.setVisibleOrGone(isAdditionalVisit)
        binding.txtVisitCount.text = getString(R.string.visit_count_title, visitCount)
        binding.geotagging.text2.text = getString(R.string.geotagging_status)
        binding.geotagging.text2.setTextColor(ContextCompat.getColor(this, R.color.text_active))
        // The name is filled before setupClickListeners attaches the TextWatcher, so this initial
        // value does not send OnChangeName.
        binding.etName.setText(data?.targetName.orEmpty())

        setupSpinners()
        setupSpinnerListeners()
        setupClickListeners()

        // Init is sent after the spinners exist and before observeViewModel, so the collectors
        // always find both adapters initialised.
        viewModel.handleEvent(
            ViewEvent.Init(
                documentId = documentId,
                taskId = visitTaskId.toLong(),
                index = position,
                visitId = visitId,
                agentId = agentId,
                visitList = dataList.orEmpty(),
            )
        )

        observeViewModel()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupSpinners() {
        resources.getStringArray(R.array.task_types).toList()
            .let { items ->
                taskTypeAdapter = SpinnerAdapterWithDefaultValue(
                    this, R.layout.item_spinner, R.id.tv_spinner_item, items
                )
                binding.spinnerTaskType.adapter = taskTypeAdapter
            }

        mutableListOf<String>().let { items ->
            groupAdapter = SpinnerAdapterWithDefaultValue(
                this, R.layout.item_spinner, R.id.tv_spinner_item,  items
            )
            binding.spinnerGroup.adapter = groupAdapter
        }
    }

    private fun setupSpinnerListeners() {
        // Position 0 is the adapter's default entry and is ignored. A missing parent makes
        // selectedValue the text "null" before parsing.
        binding.spinnerTaskType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedValue = parent?.getItemAtPosition(position).toString()
                if (position != 0) {
                    viewModel.handleEvent(ViewEvent.OnSelectTaskType(
                        DisplayHelper.parseTaskType(selectedValue)
                    ))
                    updateWarningViews()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The first selection event comes from the initial adapter setup and is skipped
        var isFirstSelectionSpinnerOne = true
        binding.spinnerGroup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The same check also drops position 0, the label that observeViewModel inserts at
                // the head of the group list.
                if (isFirstSelectionSpinnerOne || position == 0) {
                    isFirstSelectionSpinnerOne = false
                    return
                }
                val selectedValue = parent?.getItemAtPosition(position).toString()
                viewModel.handleEvent(ViewEvent.OnSelectGroup(selectedValue))
                updateWarningViews()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    private fun setupClickListeners() {
        binding.containerGeotagging.setOnClickListener {
            viewModel.handleEvent(ViewEvent.OnClickOpenGmap)
        }

        binding.txtGeotagging.setOnClickListener {
            viewModel.handleEvent(ViewEvent.OnClickGeotaggingContainer)
        }

        binding.containerForm.setOnClickListener {
            viewModel.handleEvent(ViewEvent.OnClickFormContainer)
        }

        binding.containerImage.setOnClickListener {
            // Permission is checked against CameraNativePermissionConstant.permissions. If they
            // are not all held, the launcher requests CAMERA and resends the same event once the
            // request is granted.
            if (this@SurpriseVisitMainFormActivity.hasAllPermissions(CameraNativePermissionConstant.permissions)) {
                viewModel.handleEvent(ViewEvent.OnClickPhotoContainer)
            } else {
                permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }

        binding.button.setOnClickListener {
            // A locked (duplicate) visit blocks saving here, even if the button is still enabled.
            if (isLocked) {
                showToastFromActivity(getString(R.string.duplicate_visit_warning))
                return@setOnClickListener
            }
            viewModel.handleEvent(ViewEvent.OnClickSaveButton)
        }

        binding.imgDelete.setOnClickListener {
            viewModel.handleEvent(ViewEvent.OnClickDeleteButton)
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every edit, so the view model receives the full text after each
                // keystroke.
                viewModel.handleEvent(ViewEvent.OnChangeName(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state ->
            if (state.groupList.isNotEmpty() && groupAdapter.isEmpty) {
                val items = state.groupList.map { it.groupName }.toMutableList().apply {
                    add(0, "Pilih") // Add the initial value
                }
                groupAdapter.addAll(items)
            }
        }

        lifecycleScope.launch {
            // When the duplicate flag changes, the warning labels and buttons are refreshed from
            // currentVisit. If no visit has arrived yet, only the warnings change; the visit
            // collector later reads isLocked itself.
            viewModel.duplicateState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED) // automatic lifecycle management
                .collect { isDuplicate ->
                    isLocked = isDuplicate
                    updateWarningViews()
                    currentVisit?.let { visit ->
                        val isFormEnabled = isFormEnabled(visit, isEditAllowed(visit))
                        isEditMode = isFormEnabled
                        setButtonsEnabled(isFormEnabled)
                    }
                }
        }

        lifecycleScope.launch {
            viewModel.visitState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { visit ->
                    visit?.let {
                        selectTaskType(it)
                        // A visit without a task type only updates the task spinner, and it does
                        // not become currentVisit.
                        if (visit.taskType != null) {
                            // This must run before applyTaskTypeVisibility. selectGroupSpinner
                            // makes the geotagging container visible, and the visibility step
                            // hides it again for UK and POST_DISBURSEMENT.
                            selectGroupSpinner(visit)
                            applyTaskTypeVisibility(visit.taskType)
                            updateFormCardStyle(visit)
                            loadPhotoPreviews(visit)
                            bindLocationViews(visit)

                            currentVisit = visit
                            val isEditAllowed = isEditAllowed(visit)
                            val isFormEnabled = isFormEnabled(visit, isEditAllowed)
                            isEditMode = isFormEnabled
                            setButtonsEnabled(isFormEnabled)
                        }
                    }
                }
        }


        lifecycleScope.launch {
            viewModel.viewEffectsFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { viewEffect ->

            when (viewEffect) {
                        is ViewEffect.ShowErrorMessage -> this@SurpriseVisitMainFormActivity.showToastFromActivity(viewEffect.message)
                        is ViewEffect.GoToFormOrMitra -> openFormOrMitra(viewEffect)
                        is ViewEffect.GoToPhotoPreview -> {
                            // Under the in-app review override the camera opens directly.
                            // Otherwise the photo preview screen handles the capture and returns a
                            // path. The file name carries the capture time in seconds (dateHelper.getEndOfDayMillis()).
                            if (configManager.isInAppReviewOverride) {
                                // Under the override, the result comes back through
                                // cameraLauncher, which drops empty paths. Otherwise it comes back
                                // through photoPreviewLauncher.
                                cameraLauncher.launch(
                                    DataCamera(
                                        "surprise_visit_${dateHelper.getEndOfDayMillis()}",
                                        getString(R.string.photo_title)
                                    )
                                )
                            } else {
                                SurpriseVisitPhotoPreviewActivity.createIntent(
                                    this@SurpriseVisitMainFormActivity
                                ).let { photoPreviewLauncher.launch(it) }
                            }
                        }
                        is ViewEffect.GoToGeotagging -> {
                            // The map screen is started without a result launcher; this activity
                            // does not read anything back from it.
                            Intent(this@SurpriseVisitMainFormActivity, SurpriseVisitMapActivity::class.java).apply {
                                putExtra("documentId", viewEffect.documentId)
                                putExtra("visitId", viewEffect.visitId)
                                putExtra("branchId", viewEffect.branchId)
                                putExtra("branchName", viewEffect.branchName)
                                putExtra("agentName", viewEffect.agentName)
                            }.also {
                                startActivity(it)
                            }
                        }

                        is ViewEffect.Finish -> finish()
                        is ViewEffect.OpenGmaps -> with(MapHelper) { this@SurpriseVisitMainFormActivity.openInMapsApp(viewEffect.location) }
                    }
                }
        }
    }

    /**
     * UK shows the mitra name, hides group and geotagging, and keeps photo and form.
     * POST_DISBURSEMENT shows the group, hides geotagging and photo, and keeps the form. Any other
     * value, null included, shows everything except the mitra name.
     */
    private fun applyTaskTypeVisibility(taskType: TaskType?) {
        when (taskType) {
            TaskType.UK -> {
                binding.apply {
                    containerMitraName.setVisible()
                    containerGroup.setGone()
                    containerGeotagging.setGone()
                    txtLabelGeotagging.setGone()
                    txtLabelGroupname.setGone()
                    containerImage.setVisible()
                    txtLabelUpload.setVisible()
                    txtLabelForm.setVisible()
                    containerForm.setVisible()
                }
            }

            TaskType.POST_DISBURSEMENT -> {
                binding.apply {
                    containerMitraName.setGone()
                    containerGroup.setVisible()
                    txtLabelGroupname.setVisible()
                    containerGeotagging.setGone()
                    txtLabelGeotagging.setGone()
                    containerImage.setGone()
                    txtLabelUpload.setGone()
                    txtLabelForm.setVisible()
                    containerForm.setVisible()
                }
            }

            else -> {
                binding.apply {
                    containerMitraName.setGone()
                    containerGroup.setVisible()
                    txtLabelGroupname.setVisible()
                    containerGeotagging.setVisible()
                    txtLabelGeotagging.setVisible()
                    containerImage.setVisible()
                    txtLabelUpload.setVisible()
                    txtLabelForm.setVisible()
                    containerForm.setVisible()
                }
            }
        }
    }

    /**
     * Maps the task type to its display text and selects that entry. The selection goes through
     * the listener from setupSpinnerListeners, which forwards positions other than 0.
     */
    private fun selectTaskType(visitState: SurpriseVisitDomain) {
        visitState.taskType?.let { taskType ->
            val taskTypeString = DisplayHelper.taskTypeToString(taskType)
            val position = taskTypeAdapter.getPosition(taskTypeString)
            binding.spinnerTaskType.setSelection(position)
        }
    }

    private fun selectGroupSpinner(visitState: SurpriseVisitDomain) {
        // Only non-UK visits with a target name select a group; otherwise the method returns
        // without changing the group spinner or geotagging visibility.
        val groupPosition = when {
            visitState.targetName.isNotEmpty() &&
                    visitState.taskType != TaskType.UK -> {
                groupAdapter.getPosition(visitState.targetName)
            }

            else -> return
        }

        binding.spinnerGroup.setSelection(groupPosition)
        binding.containerGeotagging.setVisible()
    }

    private fun updateFormCardStyle(it: SurpriseVisitDomain) {
        // Completed questions show the done background, a check icon and active title colour;
        // otherwise the pending background, a chevron and inactive colour.
        if (it.isQuestionDone) {
            binding.containerForm.background = ContextCompat.getDrawable(
                this@SurpriseVisitMainFormActivity,
                R.drawable.bg_form_done
            )
            binding.ivFormChevron.setGone()
            binding.ivFormCheck.setVisible()
            binding.txtFormTitle.setTextColor(this@SurpriseVisitMainFormActivity.getColor(R.color.text_active))
        } else {
            binding.containerForm.background = ContextCompat.getDrawable(
                this@SurpriseVisitMainFormActivity,
                R.drawable.bg_form_pending
            )
            binding.ivFormChevron.setVisible()
            binding.ivFormCheck.setGone()
            binding.txtFormTitle.setTextColor(this@SurpriseVisitMainFormActivity.getColor(R.color.text_inactive))
        }
    }

    private fun loadPhotoPreviews(it: SurpriseVisitDomain) {
        // An empty path leaves the existing preview in place rather than clearing it.
        if (it.imgPath.isNotEmpty()) {
            fileLoaderHelper.loadCompoundImage(binding.imgIcon, binding.imgPreview, it.imgPath)
        }
    }

    private fun bindLocationViews(it: SurpriseVisitDomain) {
        // The icons are changed only after check-in. Icon2 shows for a matched location and icon3
        // for a mismatch, so exactly one of them is visible.
        it.isCheckInDone.let { isCheckInDone ->
            if (isCheckInDone) {
                binding.geotagging.icon1.setGone()
                binding.geotagging.icon2.setVisibleOrGone(it.isLocationMatched)
                binding.geotagging.icon3.setVisibleOrGone(it.isLocationMatched.not())
            }
        }

        // An empty address keeps the text already shown.
        if (it.address.isNotEmpty()) {
            binding.geotagging.text1.text = it.address
        }
    }

    /**
     * Every condition must hold. For example, an unlocked UK visit with questions done, a photo
     * and a target name passes without check-in. The same visit with no photo fails unless
     * isEditAllowed is true.
     */
    private fun isFormEnabled(it: SurpriseVisitDomain, isEditAllowed: Boolean): Boolean =
        !isLocked && it.isQuestionDone && (it.imgPath.isNotEmpty() || isEditAllowed) &&
                it.targetName.isNotEmpty() && (it.isCheckInDone || it.taskType == TaskType.UK || isEditAllowed)

    /**
     * With journey tracking on, the answer is the visit's isLoansPostDisbNotNull flag. Otherwise
     * raw is converted to a JSON object, and editing is allowed only for POST_DISBURSEMENT visits
     * whose data key exists and is not JSON null.
     */
    private fun isEditAllowed(
        it: SurpriseVisitDomain
    ) = if (configManager.isJourneyTrackingEnabled) {
        it.isLoansPostDisbNotNull
    } else {
        val raw = it.raw

        val isDataNotNull = !raw.toOrgJsonObject().isNull("data")

        isDataNotNull && it.taskType == TaskType.POST_DISBURSEMENT
    }

    private fun updateWarningViews() {
        // Both warnings follow isLocked only; they are refreshed after each spinner choice and
        // each duplicateState value.
        binding.txtWarningGroup.setVisibleOrGone(isLocked)
        binding.txtWarningTask.setVisibleOrGone(isLocked)
    }

    private fun openFormOrMitra(it: ViewEffect.GoToFormOrMitra) {
        // POST_DISBURSEMENT goes to the mitra list; every other task type, null included, goes to
        // the visit form.
        Intent(
            this@SurpriseVisitMainFormActivity,
            if (it.taskType != TaskType.POST_DISBURSEMENT) FormVisitActivity::class.java else SvMitraListActivity::class.java
        ).apply {
            putExtra("documentId", it.documentId)
            putExtra("visitId", it.visitId)
            putExtra("taskType", it.taskType)
            putExtra("branchId", it.branchId)
            putExtra("branchName", it.branchName)
            putExtra("agentName", it.agentName)
            putExtra("taskId", it.taskId)
            putExtra("groupName", it.groupName)
            // groupId is sent as a Long and only when present, so the receiving screen sees no
            // extra at all for a missing group.
            if (it.groupId != null) {
                putExtra("groupId", it.groupId?.toLong() ?: 0L)
            }
        }.also {
            startActivity(it)
        }
    }

    @SuppressLint("InflateParams")
    private fun showExitDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_exit_form, null)
        val saveButton = dialogView.findViewById<Button>(R.id.btn_save)
        val exitButton = dialogView.findViewById<Button>(R.id.btn_exit)
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)

        // Save sends the same event as the main save button and closes the sheet. Like the main
        // save button, it only shows a warning toast while isLocked is set.
        saveButton.setOnClickListener {
            if (isLocked) {
                showToastFromActivity(getString(R.string.duplicate_visit_warning))
                bottomSheetDialog.dismiss()
                return@setOnClickListener
            }
            viewModel.handleEvent(ViewEvent.OnClickSaveButton)
            bottomSheetDialog.dismiss()
        }

        exitButton.setOnClickListener {
            // When the form is complete and enabled, exit finishes with RESULT_OK. Otherwise the
            // delete event goes to the view model, and this screen stays open unless a later
            // effect finishes it.
            if (isEditMode) {
                setResult(RESULT_OK)
                finish()
            } else {
                viewModel.handleEvent(ViewEvent.OnClickDeleteButton)
            }
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
    }

    private fun setButtonsEnabled(isEnabled: Boolean) {
        // The main button and the save icon are enabled and disabled together.
        binding.button.isEnabled = isEnabled
        binding.imgSave.isEnabled = isEnabled
    }

    companion object {
        fun createIntent(
            context: Context, visitCount: Int, taskId: Int? = null, documentId: String? = null, agentId: Int?, visitId: String? = null, data: SurpriseVisitMainDomain? = null, visitDataList: List<SurpriseVisitMainDomain>? =  emptyList<SurpriseVisitMainDomain>()
        ): Intent =
            Intent(context, SurpriseVisitMainFormActivity::class.java).apply {
                putExtra("VISIT_COUNT", visitCount)
                putExtra("taskId", taskId)
                putExtra("documentId", documentId)
                putExtra("visitId", visitId)
                // The form treats position 0 as the first visit, so the count here is one-based.
                putExtra("position", visitCount - 1)
                putExtra("agentId", agentId)
                putExtra("data", data)
                // The extra needs an ArrayList, so the list is copied into one. A null list stays
                // null and reaches Init as an empty list.
                putParcelableArrayListExtra("visitDataList", visitDataList?.let { ArrayList(it) })
            }
    }
}
