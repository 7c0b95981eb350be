/*
 * Lets the user set a task's location, either by picking a borrower address from a list or by
 * choosing a point in a map screen, and then saves it together with the device's current position.
 * setupView starts observing the view model's state and loads the borrower list in the background
 * into the adapter. A list tap in onItemClicked or a map result in onActivityResult fills
 * chosenLocation, latitude and longitude, which together describe the destination. requestLocation
 * then reads the device's last known location, checks it against the destination and asks the view
 * model to save both. When the state reports isFinished, the sheet posts SaveLocationEvent and
 * dismisses itself.
 */
package com.elnera.superapp.ui.bottomsheettask

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.disbursement.domain.model.BorrowerLoanModel
import com.elnera.superapp.databinding.FragmentBottomSheetChangeLocationBinding
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.bottomsheettask.vm.BottomSheetChangeLocationVm
import com.elnera.superapp.ui.maps.LocationMapActivity
import com.elnera.superapppublic.bus.SaveLocationEvent
import com.mindorks.nybus.NYBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BottomSheetChangeLocation :
    BaseBottomSheetDialog<FragmentBottomSheetChangeLocationBinding>(),
    LocationPickerAdapter.ItemClickListener {
    companion object

    /**
     * Destination coordinates of the current selection. They stay 0.0 until a list tap or a map
     * result sets them.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Bundle.getInt already returns 0 for a missing key; when there are no arguments at all, the
     * null result goes through toIntOrZero.
     */
    private val taskId: Int by lazy {
        arguments?.getInt("taskId").toIntOrZero()
    }

    // Reads the task type argument, falling back to NONE when it is missing or unreadable
    private val taskType: TaskType by lazy {
        val type = arguments?.let {
            try {
                // From API 33 the typed getSerializable is used; on older versions the safe cast
                // yields null when the stored value is not a TaskType.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("taskType", TaskType::class.java)
                } else {
                    it.getSerializable("taskType") as? TaskType
                }
            } catch (e: Exception) {
                Timber.e("Got exception at Bundle.getSerializableOrNull. ${e.printStackTrace()}")
                null
            }
        }
        type ?: TaskType.NONE
    }

    private val vm: BottomSheetChangeLocationVm by viewModel()

    private lateinit var locationPickerAdapter: LocationPickerAdapter

    /**
     * Address text of the current selection. Empty means nothing has been chosen yet, and
     * onConfirmClick refuses to continue in that case.
     */
    private var chosenLocation: String = ""

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomSheetChangeLocationBinding {
        return FragmentBottomSheetChangeLocationBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        observeState()
        initViews()
    }

    private fun observeState() {
        vm.stateLiveData.observe(viewLifecycleOwner) {
            this.applyState(it)
        }
    }

    /**
     * Every state update sets the loading indicator. A finished state also posts the event
     * carrying taskType and closes the sheet.
     */
    private fun applyState(state: BottomSheetChangeLocationVm.State) {
        with(binding) {
            loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }

        if (state.isFinished) {
            NYBus.get().post(SaveLocationEvent(taskType))
            dismiss()
        }
    }

    private fun initViews() = with(binding) {
        // Underscores in the enum name become spaces before capitalizeWords runs, so a name of the
        // form A_B is shown as two words in the header.
        val taskTypeString = DisplayHelper.capitalizeWords(taskType.name.replace("_", " "))

        tvHeaderTitle.text = resources.getString(R.string.set_lokasi_tugas) + " $taskTypeString"
        // The adapter starts with an empty list and is filled by replaceItems once the background
        // load returns.
        locationPickerAdapter = LocationPickerAdapter(ArrayList<BorrowerLoanModel>(), 999)
        rvMitraAddress.adapter = locationPickerAdapter
        locationPickerAdapter.setOnItemClickListener(this@BottomSheetChangeLocation)

        // The borrower list is read on Dispatchers.Default. Any exception is logged and turned
        // into null, which leaves the list empty.
        lifecycleScope.launch {
            val borrowerList = try {
                withContext(Dispatchers.Default) {
                    vm.getBorrowerLoanModel(taskId, taskType)
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            borrowerList?.let {
                locationPickerAdapter.replaceItems(it)
            }
        }

        layoutGeotagging.icon1.setOnClickListener {
            openMapPicker(it)
        }

        layoutGeotagging.text2.text = resources.getString(R.string.pilih_lokasi_manual)
        layoutGeotagging.text1.text = resources.getString(R.string.lokasi_akurat)

        btnChangeLocation.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Request code 0 here is the same code that onActivityResult checks for.
     */
    private fun openMapPicker(@Suppress("UNUSED_PARAMETER") v: View) {
        context?.let {
            val intent = Intent(it, LocationMapActivity::class.java)
            intent.putExtra("title", "Pilih lokasi manual")
            startActivityForResult(intent, 0)
        }
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") v: View) {
        if (chosenLocation.isNotEmpty()) {
            requestLocation()
        } else {
            Toast.makeText(requireContext(), "Pilih lokasi terlebih dahulu", Toast.LENGTH_SHORT)
                .show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 0 that carries a chosenLocation extra is used. Missing
        // coordinates default to 0.0.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            data?.let {
                if (it.getStringExtra("chosenLocation") != null) {
                    chosenLocation = it.getStringExtra("chosenLocation").orEmpty()
                    latitude = it.getDoubleExtra("latitude", 0.0)
                    longitude = it.getDoubleExtra("longitude", 0.0)

                    with(binding) {
                        // Swapping the icons marks the map choice as the active one, the reverse
                        // of what onItemClicked does.
                        layoutGeotagging.icon2.visibility = View.GONE
                        layoutGeotagging.icon3.visibility = View.VISIBLE
                    }

                    // A map choice is saved right away, without waiting for the confirm button.
                    requestLocation()
                }
            }
        }
    }

    /**
     * The adapter is rebuilt from the tapped list with pos as its selected position, so the
     * highlight moves to that row. Scrolling to pos keeps the row visible after the adapter is
     * swapped.
     */
    override fun onItemClicked(view: View, pos: Int, borrowerLoan: List<BorrowerLoanModel>) {
        locationPickerAdapter =
            LocationPickerAdapter(borrowerLoan as ArrayList<BorrowerLoanModel>, pos)

        chosenLocation = borrowerLoan[pos].address
        latitude = borrowerLoan[pos].latitude
        longitude = borrowerLoan[pos].longitude

        locationPickerAdapter.setOnItemClickListener(this)
        binding.rvMitraAddress.adapter = locationPickerAdapter
        binding.rvMitraAddress.layoutManager?.scrollToPosition(pos)

        binding.layoutGeotagging.icon2.visibility = View.VISIBLE
        binding.layoutGeotagging.icon3.visibility = View.GONE
    }

    private fun requestLocation() {
        // The destination is captured before the asynchronous location call, so a later selection
        // cannot change what this request saves.
        val destinationLocation = LocationData(latitude, longitude)

        LocationHelper.getLastLocation(requireContext(), { location: Location? ->
            onLocationReceived(destinationLocation, location)
        })
    }

    private fun onLocationReceived(destinationLocation: LocationData, location: Location?) {
        // With no last known location there is no current position for the range check or the
        // saved record, so nothing is saved.
        if (location == null) {
            Timber.w("No last known location; location not saved.")
            return
        }
        val currentLocation = LocationData(
            location.latitude,
            location.longitude
        )

        // The value returned by getLatestTaskId is used as the allowed radius. A null result
        // becomes a radius of 0 for isWithinDistance.
        lifecycleScope.launch {
            val allowedRadius = withContext(Dispatchers.Default) {
                vm.getLatestTaskId()
            }

            val withinRange = LocationHelper.isWithinDistance(
                currentLocation,
                destinationLocation,
                allowedRadius ?: 0
            )

            // The save always records the status as IN_PROGRESS, along with both positions, the
            // range result and the chosen address.
            vm.saveLocationAddress(
                taskId,
                currentLocation,
                destinationLocation,
                TaskStatus.IN_PROGRESS.toString(),
                withinRange,
                chosenLocation,
                taskType
            )
        }
    }
}
