/*
 * Shows a non-cancelable dialog in which the user picks one of two payment locations and confirms
 * it. Tapping an option logs a tracking event, stores that option's string resource text in
 * selectedLocation and highlights it while un-highlighting the other. Confirm passes the stored
 * text to the constructor's listener and then closes. selectedLocation starts empty, so confirm
 * does nothing until an option is tapped.
 */
package com.elnera.repayment.ui.method.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseDialogFragment
import com.elnera.repayment.R
import com.elnera.repayment.databinding.PaymentLocationDialogBinding
import com.elnera.repayment.helper.RepaymentEventTracker
import org.koin.android.ext.android.inject

class PaymentLocationDialog(private val listener: PaymentLocationListener) : BaseDialogFragment() {

  private var _binding: PaymentLocationDialogBinding? = null
  /**
   * Valid only after onCreateView sets _binding; any earlier access throws a null-pointer
   * exception.
   */
  private val binding: PaymentLocationDialogBinding
    get() = _binding!!

  private val eventTracker: RepaymentEventTracker by inject()
  /**
   * An empty string means nothing is chosen yet, and the confirm handler checks for it.
   */
  private var selectedLocation = ""

  override fun layout(): Int = R.layout.k

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = PaymentLocationDialogBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  /**
   * Any pause, such as leaving the app, closes the dialog and loses the current choice.
   */
  override fun onPause() {
    dismiss()
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The back key and touches outside do not close it, so it closes only through the close image,
    // confirm or a pause.
    isCancelable = false

    // Both options start in the un-highlighted style before any tap.
    resetHighlights()
    setupClickListeners()
  }

  private fun setupClickListeners() {
    binding.closeImage.setOnClickListener { dismiss() }

    binding.thirdOption.setOnClickListener {
      eventTracker.trackPaidMajelis()
      selectedLocation = getString(R.string.t)
      // The two setters are called as a pair, so at most one option looks selected, as in a radio
      // group.
      setThirdOptionHighlighted(true)
      setSecondOptionHighlighted(false)
    }

    binding.secondOption.setOnClickListener {
      eventTracker.trackPaidDoorToDoor()
      selectedLocation = getString(R.string.m)
      setSecondOptionHighlighted(true)
      setThirdOptionHighlighted(false)
    }

    binding.confirmButton.setOnClickListener {
      // A confirm tap before any option is tapped is ignored and leaves the dialog open.
      if (selectedLocation.isEmpty()) {
        return@setOnClickListener
      }

      // The listener gets the text before the dialog is dismissed.
      listener.onLocationSelected(selectedLocation)
      dismiss()
    }
  }

  private fun resetHighlights() {
    setThirdOptionHighlighted(false)
    setSecondOptionHighlighted(false)
  }

  /**
   * Highlighting changes both the label's text color and the option's background, and the second
   * option's setter mirrors this for messageText.
   */
  private fun setThirdOptionHighlighted(highlighted: Boolean) {
    if (highlighted) {
      binding.actionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.i))
      binding.thirdOption.background =
        ContextCompat.getDrawable(requireContext(), R.drawable.F)
    } else {
      binding.actionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.d))
      binding.thirdOption.background =
        ContextCompat.getDrawable(requireContext(), R.drawable.D)
    }
  }

  private fun setSecondOptionHighlighted(highlighted: Boolean) {
    if (highlighted) {
      binding.messageText.setTextColor(ContextCompat.getColor(requireContext(), R.color.i))
      binding.secondOption.background =
        ContextCompat.getDrawable(requireContext(), R.drawable.F)
    } else {
      binding.messageText.setTextColor(ContextCompat.getColor(requireContext(), R.color.d))
      binding.secondOption.background =
        ContextCompat.getDrawable(requireContext(), R.drawable.D)
    }
  }
}
