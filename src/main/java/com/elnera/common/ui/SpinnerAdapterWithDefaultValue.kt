/*
 * ArrayAdapter for spinners. Unless allEnabled is true, the first entry is a grey, disabled
 * placeholder and the rest are black and selectable; with allEnabled, every entry is black and
 * enabled.
 */
package com.elnera.common.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SpinnerAdapterWithDefaultValue<T>
/**
 * textViewResourceId tells ArrayAdapter which TextView inside resource receives each item's text.
 */
constructor(
    context: Context,
    @LayoutRes resource: Int,
    @IdRes textViewResourceId: Int,
    objects: List<T>,
    private val allEnabled: Boolean = false,
) : ArrayAdapter<T>(context, resource, textViewResourceId, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).also {
            if (allEnabled) {
                (it as TextView).setTextColor(Color.BLACK)
            } else {
                // Both branches set a color because drop-down rows are recycled, and a row once
                // drawn grey would otherwise stay grey.
                if (position == 0) {
                    (it as TextView).setTextColor(Color.GRAY)
                } else {
                    (it as TextView).setTextColor(Color.BLACK)
                }
            }

        }
    }

    override fun isEnabled(position: Int): Boolean {
        if (allEnabled) {
            return true
        }
        return position != 0
    }

}
