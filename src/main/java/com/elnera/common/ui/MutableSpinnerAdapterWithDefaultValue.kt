/*
 * Array adapter whose first row acts as a placeholder. Position 0 is drawn grey and reported
 * disabled, so it cannot be picked, and every later row is drawn black and enabled.
 */
package com.elnera.common.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MutableSpinnerAdapterWithDefaultValue<T> : ArrayAdapter<T> {

    protected constructor()
            : super(null, 0)

    /**
     * Assumes the drop-down row view is itself a TextView; otherwise the cast throws.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).also {
            if (position == 0) {
                (it as TextView).setTextColor(Color.GRAY)
            } else {
                (it as TextView).setTextColor(Color.BLACK)
            }
        }
    }

    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

}
