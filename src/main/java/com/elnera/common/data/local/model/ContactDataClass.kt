/*
 * A contact record of id, name and number that is Parcelable, so it can be passed in Android
 * bundles and intents.
 */
package com.elnera.common.data.local.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class ContactDataClass(
    val id: String,
    val name: String,
    val number: String
): Parcelable
