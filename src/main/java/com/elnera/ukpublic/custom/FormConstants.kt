package com.elnera.ukpublic.custom

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object FormConstants {
    /** Request codes of the screens CompoundView's photo and location fields open. */
    const val REQUEST_PHOTO_BASE = 7100
    const val REQUEST_LOCATION_BASE = 7200
}
