/*
 * Casts any object to Geocoder.GeocodeListener; a non-listener throws ClassCastException, while
 * null passes through.
 */
package com.elnera.common.helper;

import android.location.Geocoder;

public final class GeocodeListenerCasts {
    public static Geocoder.GeocodeListener asGeocodeListener(Object obj) {
        return (Geocoder.GeocodeListener) obj;
    }
}
