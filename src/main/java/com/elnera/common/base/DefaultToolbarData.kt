/*
 * Parcelable toolbar settings whose defaults are an empty title, no action and a visible back
 * button.
 */
package com.elnera.common.base

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented @Parcelize
    class DefaultToolbarData(
        val title: String = "",
        val action: String? = null,
        val showBackButton: Boolean = true,
    ) : Parcelable
