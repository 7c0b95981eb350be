package com.elnera.start

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The map a geotagging screen shows, in a job test (there is no Play services map here): it is
 * ready at once, and its camera stands where the screen last moved or animated it.
 */
@Implements(SupportMapFragment::class)
class ShadowMap {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        // Shared by the map proxy's calls; it stays at 0,0 until the screen moves the camera.
        var target = LatLng(0.0, 0.0)
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { name, args ->
            if (name.startsWith("newLatLng") || name == "newCameraPosition") ObjectWrapper.wrap<Any>(args[0]!!) else null
        })
        val map = proxy(IGoogleMapDelegate::class.java) { name, args ->
            when {
                // The camera always reports zoom 15 with no tilt or bearing; only the target
                // follows the moves.
                name == "getCameraPosition" -> CameraPosition(target, 15f, 0f, 0f)
                name == "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { _, _ -> null }
                // Zoom-only or other updates unwrap to something else and leave the target
                // unchanged.
                name.startsWith("moveCamera") || name.startsWith("animateCamera") ->
                    when (val to = ObjectWrapper.unwrap<Any>(args[0] as IObjectWrapper)) {
                        is LatLng -> target = to
                        is CameraPosition -> target = to.target
                        else -> Unit
                    }.let { null }
                else -> null
            }
        }
        callback.onMapReady(GoogleMap(map))
    }

    /**
     * A null answer for a primitive return type is replaced by false, 0 or 0f, because a proxy
     * that returns null there throws.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        })
}
