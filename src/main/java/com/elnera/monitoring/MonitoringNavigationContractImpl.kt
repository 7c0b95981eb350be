/*
 * Implements MonitoringNavigationContract by passing the context and extraFieldKey to
 * MonitoringBusinessGuidanceActivity.createIntent. Callers get that activity's Intent without
 * referring to the activity class.
 */
package com.elnera.monitoring

import android.content.Context
import android.content.Intent

import com.elnera.common.navigation.MonitoringNavigationContract
import com.elnera.monitoring.presentation.photo.guidance.MonitoringBusinessGuidanceActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MonitoringNavigationContractImpl : MonitoringNavigationContract {
    override fun createMonitoringIntent(context: Context, extraFieldKey: String): Intent {
        return MonitoringBusinessGuidanceActivity.createIntent(context, extraFieldKey)
    }
}
