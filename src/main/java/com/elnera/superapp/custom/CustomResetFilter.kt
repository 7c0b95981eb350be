/*
 * Text view that acts as a reset-filter control: assigning filterEnabled stores the flag and
 * recolours the text, primary when true and gray when false.
 */
package com.elnera.superapp.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlin.jvm.JvmOverloads

@Instrumented
class CustomResetFilter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The false initializer does not run the setter, so the text keeps its inflated colour until
     * the first assignment.
     */
    var filterEnabled = false
        set(enabled) {
            field = enabled
            if (enabled) {
                setTextColor(ContextCompat.getColor(context, R.color.primary))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.gray))
            }
        }
}
