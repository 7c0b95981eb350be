/*
 * Compound view that inflates a title text and a spinner into itself and reads the title from an
 * optional styled attribute. It keeps its own copy of the string items so a selected position can
 * be mapped back to a string. setItems replaces that copy and forwards it to the adapter, while
 * callers can attach a selection listener or show an error on the title.
 */
package com.elnera.superapppublic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnera.superapppublic.R
import com.elnera.superapppublic.ui.adapter.SpinnerWithTitleAdapter

class SpinnerWithTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val spinner: AppCompatSpinner
    /**
     * Starts empty so the adapter built in init has a list to show; setItems replaces it
     * wholesale.
     */
    private var items: List<String> = emptyList()

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.e, this, true)
        titleView = root.findViewById(R.id.J)
        spinner = root.findViewById(R.id.y)

        // Set initial adapter
        spinner.adapter = SpinnerWithTitleAdapter(context, items)

        // Optional attributes (like label)
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.l2)
            titleView.text = a.getString(R.styleable.m2)
            a.recycle()
        }
    }

    fun setItems(items: List<String>) {
        this.items = items
        (spinner.adapter as? SpinnerWithTitleAdapter)?.setItems(items)
    }

    /**
     * Indexes the locally stored list with the spinner's selected position, and returns null when
     * the spinner reports no selection.
     */
    fun getSelectedItem(): String? =
        if (spinner.selectedItemPosition != AdapterView.INVALID_POSITION)
            items[spinner.selectedItemPosition] else null

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        spinner.onItemSelectedListener = listener
    }

    fun setError(message: String?) {
        titleView.error = message
    }
}
