package com.elnera.common.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Interface ini memungkinkan pembuatan Intent
 * untuk UK module tanpa mengetahui implementasi aslinya.
 */
@Instrumented
interface UkNavigationContract {
    /**
     * Membuat intent untuk membuka loan module
     */
    fun createUkLoanIntent(context: Context, amount: String): Intent

    /**
     * Membuat intent dengan extras untuk UK module
     */
    fun createUkIntentWithExtras(context: Context, extras: Bundle): Intent

    /**
     * Membuat intent untuk deep link UK
     */
    fun createUkDeepLinkIntent(context: Context, deepLink: String, screenName: String): Intent

    /**
     * Membuat intent untuk membuka web URL
     */
    fun createUkWebIntent(context: Context, url: String): Intent
}
