package com.elnera.common.helper

import android.content.Context
import com.elnera.common.extensions.toBooleanOrFalse
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

/**
 * Reads the bundled GeoJSON asset once per instance and tests points against each feature's
 * polygon.
 */
@Instrumented
class GeoJsonManager(private val context: Context) {

    // Kita simpan list of polygon, karena 'features' di JSON Anda adalah array
    // Jika simple array coordinates: [ [ [lng, lat], ... ] ]
    private var polygons: List<List<LatLng>>? = null

    init {
        loadGeoJson()
    }

    private fun loadGeoJson() {
        if (polygons != null) return

        // The whole asset is read into one string and parsed synchronously, here in the
        // constructor.
        val jsonString = context.assets.open("indonesia_geo.json").bufferedReader().use { it.readText() }
        parseGeoJson(jsonString)
    }

    private fun parseGeoJson(jsonString: String) {
        val jsonObject = JSONObject(jsonString)
        val featuresArray = jsonObject.getJSONArray("features")

        val list = mutableListOf<List<LatLng>>()

        for (i in 0 until featuresArray.length()) {
            val feature = featuresArray.getJSONObject(i)
            val geometry = feature.getJSONObject("geometry")

            // Ambil coordinates level ke-3: [ [ [lng, lat], ... ] ]
            val coordsArray = geometry.getJSONArray("coordinates").getJSONArray(0)

            val polyPoints = mutableListOf<LatLng>()
            for (j in 0 until coordsArray.length()) {
                val point = coordsArray.getJSONArray(j)
                // GeoJSON [Longitude, Latitude] -> LatLng(Lat, Lng)
                polyPoints.add(LatLng(point.getDouble(1), point.getDouble(0)))
            }
            list.add(polyPoints)
        }
        // Assigned only after every feature parses, so a malformed feature leaves polygons null.
        polygons = list
    }

    /**
     * Mengecek apakah koordinat berada di dalam salah satu poligon area
     * @param latLng Koordinat yang dicek
     * @return true jika di dalam area, false jika tidak
     */
    fun containsPoint(latLng: LatLng): Boolean {
        // Normally loaded already by init; this reloads only while polygons is still null.
        if (polygons == null) loadGeoJson()

        // Cek setiap poligon satu per satu
        return polygons?.any { polygonPoints ->
            PolyUtil.containsLocation(latLng, polygonPoints, true) // true = geodesic
        }.toBooleanOrFalse()
    }

}
