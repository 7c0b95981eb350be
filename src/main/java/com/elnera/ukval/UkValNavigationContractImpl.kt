/*
 * Hands other modules an Intent that opens the UK validation check-in map screen for a given
 * address, coordinates and label, through the shared navigation contract.
 */
package com.elnera.ukval

import android.content.Context
import android.content.Intent

import com.elnera.common.navigation.UkValNavigationContract
import com.elnera.ukval.ui.checkin.map.UkValCheckInMapRevampActivity
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkValNavigationContractImpl : UkValNavigationContract {
    override fun createValidationIntent(
        context: Context,
        address: String,
        latLng: LatLng,
        label: String
    ): Intent {
        // Delegates to the activity's own factory, so the extras it reads stay defined in one
        // place.
        return UkValCheckInMapRevampActivity.createIntent(
            context,
            address,
            latLng,
            label
        )
    }
}
