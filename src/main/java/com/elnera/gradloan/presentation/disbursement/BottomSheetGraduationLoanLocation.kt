/*
 * Shows a bottom sheet where the user picks a location for a task: either the task's scheduled
 * location, loaded through the view model, or a point chosen on a map screen opened through
 * MapContract. Both choices write into the shared fields address and location.
 * customAddressSelected records whether the scheduled-location card is selected. setupView must
 * run first, because it hands the task id to the view model and starts the load that
 * observeLocation renders. Tapping the title label confirms the choice: it saves through the view
 * model, posts a fragment result and dismisses the sheet.
 */
package com.elnera.gradloan.presentation.disbursement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.connection.model.LocationData
import com.elnera.common.helper.DisplayHelper
import com.elnera.gradloan.R
import com.elnera.gradloan.databinding.FragmentBottomSheetGraduationLoanLocationBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class BottomSheetGraduationLoanLocation : BaseBottomSheetDialog<FragmentBottomSheetGraduationLoanLocationBinding>() {

    private val viewModel: BottomSheetGraduationLoanLocationViewModel by viewModel()
    /**
     * True only while the scheduled-location card is selected. The card's click listener toggles
     * on it, and a map pick resets it to false so the next card tap selects again.
     */
    private var customAddressSelected = false
    /**
     * An empty address means nothing has been chosen yet, and the confirm handler checks this
     * before saving.
     */
    private var address = ""
    private var location = LocationData(0.0, 0.0)
    /**
     * Runs when the map screen returns, and a null result changes nothing. A picked point swaps
     * the check icons, draws the card as unselected and stores a fixed label as the address, which
     * makes confirming possible.
     */
    private val mapLauncher = registerForActivityResult(MapContract()) { locationData ->
        locationData?.let { data ->
            binding.geotaggingInclude.icon2.visibility = View.GONE
            binding.geotaggingInclude.icon3.visibility = View.VISIBLE
            binding.contentLayout.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_location_unselected)
            address = "Custom Address"
            location = data
            customAddressSelected = false
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBottomSheetGraduationLoanLocationBinding.inflate(inflater, container, false)

    override fun setupView() {
        val id = arguments?.getInt("taskId")
        // A missing argument becomes task id 0. Setting the id triggers the location load in the
        // view model.
        viewModel.setTaskId(id ?: 0)
        observeLocation()

        binding.geotaggingInclude.text2.text = resources.getString(R.string.manual_location_title)
        binding.geotaggingInclude.text1.text = resources.getString(R.string.manual_location_subtitle)

        binding.geotaggingInclude.icon1.setOnClickListener {
            mapLauncher.launch("Pilih Lokasi Manual")
        }

        binding.titleLabel.setOnClickListener {
            if (address.isNotEmpty()) {
                viewModel.updateLocation(location, address)
                // The parent receives this under the key locationChangeRequest. The bundle's
                // taskId is null when the argument was absent, while the view model used 0.
                setFragmentResult(
                    "locationChangeRequest",
                    bundleOf(
                        "locationChanged" to true,
                        "taskId" to id,
                        "address" to address
                    )
                )
                dismiss()
            } else {
                Toast.makeText(requireContext(), "Pilih lokasi terlebih dahulu", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun observeLocation() {
        // The observer is tied to the fragment's lifecycle rather than its view's. Each emission
        // replaces the card's click listener, and only a non-null location fills the labels.
        viewModel.getLocation().observe(this) { taskLocation ->
            taskLocation?.let { scheduled ->
                binding.run {
                    secondLabel.text = scheduled.fullName?.let { DisplayHelper.capitalizeWords(it) }
                    firstLabel.text = scheduled.address
                    contentLayout.setOnClickListener {
                        val drawableUnselected =
                            ContextCompat.getDrawable(requireContext(), R.drawable.bg_location_unselected)
                        val drawableSelected =
                            ContextCompat.getDrawable(requireContext(), R.drawable.bg_location_selected)
                        // The first tap selects the scheduled address and point, and a null point
                        // becomes (0.0, 0.0). A second tap clears both, so confirming after that
                        // shows the toast.
                        if (!customAddressSelected) {
                            contentLayout.background = drawableSelected
                            geotaggingInclude.icon2.visibility = View.VISIBLE
                            geotaggingInclude.icon3.visibility = View.GONE
                            address = scheduled.address ?: ""
                            location = scheduled.scheduledLocation ?: LocationData(0.0, 0.0)
                            customAddressSelected = true
                        } else {
                            contentLayout.background = drawableUnselected
                            address = ""
                            location = LocationData(0.0, 0.0)
                            customAddressSelected = false
                        }
                    }
                }
            }
        }
    }

    companion object
}
