/*
 * Shows a bottom sheet where the user picks or types a reason for a check-in, then saves it
 * through the view model. The task and document ids come from the arguments that newInstance sets.
 * onViewCreated passes them in the Init event before it wires any listener. Radio and text changes
 * send the reason to the view model, and its state turns the save button on or off. A Finish
 * effect posts the result and closes the sheet.
 */
package com.elnera.ukval.ui.checkin.map

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.ukval.R
import com.elnera.ukval.databinding.FragmentBottomSheetUkValCheckInRevampBinding
import com.elnera.ukval.helper.UkValEventTracker
import com.elnera.ukval.ui.checkin.map.BottomSheetUkValCheckInRevampViewModel.ViewEffect
import com.elnera.ukval.ui.checkin.map.BottomSheetUkValCheckInRevampViewModel.ViewEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetUkValCheckInRevamp : BottomSheetDialogFragment() {

    /**
     * Holds a value only from onCreateView until onDestroy; using binding outside that span throws
     * on the !! in the getter.
     */
    private var _binding: FragmentBottomSheetUkValCheckInRevampBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy, so the arguments are first read in onViewCreated, after newInstance has attached them.
     */
    private val taskId by lazy { readTaskId() }
    private val documentId by lazy { readDocumentId() }

    private val viewModel: BottomSheetUkValCheckInRevampViewModel by viewModel()
    private val eventTracker: UkValEventTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.a)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetUkValCheckInRevampBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent before the listeners are set, so the view model has both ids before any reason
        // update or save can reach it.
        viewModel.onEvent(ViewEvent.Init(taskId, documentId))

        setUpListeners()
        observeState()
    }

    private fun setUpListeners() {
        // Options 1 to 3 send their label text as the reason. Option 4 sends null, which turns the
        // save button off until the edit text changes again, even if it already holds text.
        binding.radioGroup.setOnCheckedChangeListener { _, buttonId ->
            // The free-text input is only shown for the last option
            binding.radioInputLayout.setVisibleOrGone(buttonId == binding.radioButton4.id)
            when (buttonId) {
                binding.radioButton1.id ->
                    viewModel.onEvent(ViewEvent.UpdateReasonState(binding.radioButton1.text.toString()))
                binding.radioButton2.id ->
                    viewModel.onEvent(ViewEvent.UpdateReasonState(binding.radioButton2.text.toString()))
                binding.radioButton3.id ->
                    viewModel.onEvent(ViewEvent.UpdateReasonState(binding.radioButton3.text.toString()))
                binding.radioButton4.id ->
                    viewModel.onEvent(ViewEvent.UpdateReasonState(null))
            }
        }

        // After every change the whole current text is sent, replacing whatever reason was set
        // before, including one from a radio option.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(ViewEvent.UpdateReasonState(binding.editText.text.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // The tracking call runs before SaveCheckIn is sent, so it fires even if the save later
        // fails.
        binding.button.setOnClickListener {
            eventTracker.trackCheckinGeotagBypassSaved()
            viewModel.onEvent(ViewEvent.SaveCheckIn)
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.button.isEnabled = !state.reason.isNullOrBlank()
        }

        viewModel.viewEffect.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    ViewEffect.Finish -> {
                        // The screen gets true as the REQUEST_KEY result before the sheet is
                        // dismissed.
                        setFragmentResult(REQUEST_KEY, bundleOf(KEY_IS_SUCCESS to true))
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * requireArguments throws IllegalStateException if no arguments were set; a missing key falls
     * back to the default given here.
     */
    private fun readTaskId(): Int = requireArguments().getInt(KEY_TASK_ID, 0)
    private fun readDocumentId(): String = requireArguments().getString(KEY_DOCUMENT_ID, "")

    companion object {
        const val REQUEST_KEY = "uk_val_check_in"
        const val KEY_IS_SUCCESS = "isSuccess"
        private const val KEY_TASK_ID = "taskId"
        private const val KEY_DOCUMENT_ID = "documentId"

        // The finished save is sent as the REQUEST_KEY result, which a sheet made again after a
        // rotation or a restore still sends.
        fun newInstance(taskId: Int, documentId: String): BottomSheetUkValCheckInRevamp {
            // Use this rather than the bare constructor, because the reads above need the ids
            // bundled as arguments.
            val fragment = BottomSheetUkValCheckInRevamp()
            val argumentsBundle = Bundle()
            argumentsBundle.putInt(KEY_TASK_ID, taskId)
            argumentsBundle.putString(KEY_DOCUMENT_ID, documentId)
            fragment.arguments = argumentsBundle
            return fragment
        }
    }
}
