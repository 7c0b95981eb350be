/*
 * Places one location on a GoogleMap as a custom pin with a shaded radius circle, checks whether
 * two device locations lie within a distance, and hands coordinates or a destination to an
 * external maps app. showLocation clears the map, centres the camera at zoom 15, then adds the
 * marker and the circle. The GoogleMap.moveCamera extension reuses the same zoom. The Context
 * extensions start activities and report failures with toasts instead of throwing.
 */
package com.elnera.common.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri

import androidx.core.content.ContextCompat

import com.elnera.common.R
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.showToast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

object MapHelper {

    /**
     * Markers take a BitmapDescriptor, so the drawable is rendered at its intrinsic size into an
     * ARGB_8888 bitmap; the drawable needs a positive intrinsic width and height.
     */
    private fun Drawable.toBitmapDescriptor(): BitmapDescriptor {
        val bmp =
            Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        Canvas().apply {
            setBitmap(bmp)
            // Canvas has no setBounds or draw(Canvas), so these two calls resolve to the outer
            // Drawable while this is the Canvas, which paints the drawable into bmp.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            draw(this)
        }
        return BitmapDescriptorFactory.fromBitmap(bmp)
    }

    fun showLocation(
        context: Context,
        gMap: GoogleMap,
        locationData: LocationData,
        radius: Int
    ) {
        // Removes earlier markers and circles so that each call shows only this location.
        gMap.clear()
        val coordinates = locationData.toLatLng()

        val camPos = CameraPosition.Builder()
            .target(coordinates)
            .zoom(15f).build()

        // This is null when the drawable is absent, and the marker then falls back to the default
        // pin.
        val customPin = ContextCompat.getDrawable(context, R.drawable.W)?.toBitmapDescriptor()

        gMap.moveCamera(CameraUpdateFactory.newCameraPosition(camPos))
        gMap.addMarker(MarkerOptions().position(coordinates).title(locationData.name).icon(customPin))
        // CircleOptions takes its radius in meters, so a radius of 200 draws a 200 m ring around
        // the pin.
        gMap.addCircle(
            CircleOptions().center(coordinates).radius(radius.toDouble())
                .strokeColor(ContextCompat.getColor(context, R.color.G))
                .strokeWidth(5f).fillColor(ContextCompat.getColor(context, R.color.H))
        )
    }

    /**
     * distanceTo returns meters as a Float, and the check is inclusive: 150.0 m against a
     * maxDistance of 150 returns true.
     */
    fun isWithinDistance(currentLocation: Location, markerLocation: Location, maxDistance: Int): Boolean {
        return (currentLocation.distanceTo(markerLocation) <= maxDistance)
    }

    fun Context.openInMapsApp(data: LocationData?) {
        data?.let {
            // The coordinates serve as both the map centre and the query, so the maps app drops a
            // pin there. A null data does nothing.
            val uri: Uri = Uri.parse("geo:${it.latitude},${it.longitude}?q=${it.latitude},${it.longitude}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // This limits the intent to that one package. If the package is missing,
            // ActivityNotFoundException shows the first toast; any other failure shows the second
            // toast and is recorded in Crashlytics.
            intent.setPackage("com.google.android.apps.maps")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showToast(getString(R.string.v))
            } catch (e: Exception) {
                showToast(getString(R.string.m))
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun Context.navigateToDestination(path: String) {
        try {
            // path is inserted as-is into the destination query parameter.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$path")))
        } catch (e: Exception) {
            showToast(getString(R.string.m))
            Timber.e("Navigate to map and active destination. ${e.printStackTrace()}")
        }
    }

    fun GoogleMap.moveCamera(latLng: LatLng) {
        // The inner call takes a CameraUpdate, so it resolves to the GoogleMap member rather than
        // recursing into this extension.
        moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(latLng).zoom(15f).build()))
    }
}
