/*
 * Shows the outcome of a graduation-loan disbursement task and, when the main button is pressed,
 * records where and when the officer completed it. The task id from the intent goes to the view
 * model, whose summary stream fills the status, amount, name, branch and assignee views. The
 * button listener is rebuilt on every summary emission, so it always uses the latest radius and
 * scheduled point. Pressing it fetches the device location, refuses mocked fixes, compares the
 * distance with the radius, sends the result to the view model and closes with RESULT_OK.
 */
package com.elnera.gradloan.presentation.disbursement.summary

import android.Manifest
import com.elnera.common.extensions.showMockLocationWarning
import android.location.Location
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.databinding.ActivityDisbSummaryBinding
import com.elnera.gradloan.R
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class GraduationLoanDisbursementSummaryActivity : BaseActivity<ActivityDisbSummaryBinding>(){

    private val viewModel: GraduationLoanDisbursementSummaryViewModel by viewModel()
    private val configManager: ConfigManager by inject()

    override fun getViewBinding() = ActivityDisbSummaryBinding.inflate(layoutInflater)

    override fun setupView() {
        // A missing extra gives 0. The id is set before observing, so the summary stream already
        // has an id to load.
        val taskId: Int = intent.getIntExtra("taskId", 0)
        viewModel.setTaskId(taskId)
        observeSummary()

        with(binding) {
            tvFailedNominal.visibility = View.INVISIBLE
            buttonMainMenu.text = DisplayHelper.capitalizeWords(getString(R.string.complete_disbursement))
            btnClose.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun observeSummary() {
        // Null summaries are skipped, so the views keep whatever they showed before.
        viewModel.getSummary().observe(this) { summary ->
            if (summary != null) {
                val currentDate = LocalDate.now()
                val formattedDate = DisplayHelper.formatLongDate(currentDate)
                // The date and time come from the device clock when the summary arrives, not from
                // the summary. For example, the text reads like "<long date>, 14:05".
                val currentTimeStr = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
                val date = "$formattedDate, $currentTimeStr"
                // Any status other than SUCCESS, including failures and pending states, is shown
                // with the failed text and colour.
                if (summary.status == DisbursementStatus.SUCCESS) {
                    binding.textDisbursementStatus.text = getString(R.string.disbursement_success)
                    binding.textDisbursementStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.status_success)
                    )
                }else {
                    binding.textDisbursementStatus.text = getString(R.string.disbursement_failed)
                    binding.textDisbursementStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.status_failed)
                    )
                }
                // A null plafond is displayed as 0.
                binding.textPlafond.text = DisplayHelper.formatCurrencyInteger(summary.plafond ?: 0)
                binding.textName.text = summary.fullName
                binding.textBranch.text = summary.branchName
                binding.textDate.text = date
                // A null assignee name sets the text to null, which leaves the view blank.
                binding.textScheduleVisit.text = summary.assigneeName?.let { DisplayHelper.capitalizeWords(it) }
                // The listener captures this summary, so a later emission replaces it with new
                // radius and location values.
                binding.buttonMainMenu.setOnClickListener {
                    // Missing values fall back to a 500 m radius and a (0.0, 0.0) target point.
                    val radius = summary.radius ?: 500
                    val scheduledLocation = summary.scheduledLocation ?: LocationData(0.0, 0.0)
                    verifyLocation(radius, scheduledLocation)
                }
            }
        }
    }

    /**
     * If the location lookup fails, location permissions are requested with request code 1. The
     * user must then press the button again.
     */
    private fun verifyLocation(radius: Int, scheduledLocation: LocationData) {
        LocationHelper.getCurrentLocation(
            context = this,
            onSuccess = { location ->
                val currentLocation = if (location != null) {
                    // A null fix is replaced with (0.0, 0.0) before the distance check.
                    LocationData(location.latitude, location.longitude)
                } else {
                    LocationData(0.0, 0.0)
                }
                val isMocked = LocationHelper.isLocationMocked(location)
                if (isMocked) {
                    // A mocked fix only shows a warning. Nothing is sent, and the screen stays
                    // open so the user can retry.
                    showMockLocationWarning()
                } else {
                    // ISO offset format keeps the device's time zone offset in the reported
                    // timestamp.
                    val currentDateTime = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now())
                    val otwCurrentLocation =
                        LocationHelper.createLocation(currentLocation.latitude, currentLocation.longitude)
                    val targetDetailLocation =
                        LocationHelper.createLocation(scheduledLocation.latitude, scheduledLocation.longitude)
                    // The boolean is reported either way. Being outside the radius does not block
                    // completion.
                    val isWithinRadius = isWithinRadius(
                        location = otwCurrentLocation,
                        target = targetDetailLocation,
                        radius
                    )
                    viewModel.updateStatusAndDateLocation(currentDateTime, currentLocation, isWithinRadius)
                    setResult(RESULT_OK)
                    // The caller sees RESULT_OK whether or not the location matched.
                    finish()
                }
            },
            onFail = {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    1
                )
            }
        )
    }

    private fun isWithinRadius(location: Location, target: Location, radiusMeters: Int): Boolean {
        // Location.distanceTo returns metres, and the limit is inclusive. For example, 500 m with
        // a 500 m radius counts as within, while 500.1 m does not.
        return location.distanceTo(target) <= radiusMeters
    }
}
