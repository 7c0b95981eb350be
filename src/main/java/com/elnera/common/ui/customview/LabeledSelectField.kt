/*
 * Lets the user pick one entry from a caller-supplied list through a bottom sheet with a snapping
 * list, and writes the chosen label into the input. setItems stores the entries. On every opening
 * they are copied into fresh SelectFieldItem values, with the entry matching the current text
 * marked selected. Snapping updates selectedIndex, and the confirm button turns that index into
 * text and a listener call. Items set while a sheet is open only appear on the next opening.
 */
package com.elnera.common.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSnapHelper
import com.elnera.common.R
import com.elnera.common.databinding.BottomSheetSelectFieldBinding
import com.elnera.common.databinding.ViewRoundedOutlineSelectFieldBinding
import com.elnera.common.domain.model.SelectFieldItem
import com.elnera.common.helper.OnSnapPositionChangeListener
import com.elnera.common.helper.attachSnapListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LabeledSelectField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRoundedOutlineSelectFieldBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var text: String? = null
    private var hint: String? = null
    /**
     * Set only by snapping in the sheet and null until then. It is reset to null each time the
     * sheet is opened.
     */
    private var selectedIndex: Int? = null

    private val items: MutableList<SelectFieldItem> = mutableListOf()
    private var itemSelectedListener: OnItemSelectedListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.X0)
        try {
            text = typedArray.getString(R.styleable.Z0)
            hint = typedArray.getString(R.styleable.Y0)
            applyAttributes()
            setUpClickListener()
        } finally {
            typedArray.recycle()
        }
    }

    private fun setUpClickListener() {
        binding.selectInput.setOnClickListener {
            showSelectSheet()
        }
    }

    private fun applyAttributes() {
        binding.selectLabel.text = text
        binding.selectInput.hint = hint
        binding.selectInput.typeface = Typeface.DEFAULT
    }

    private fun showSelectSheet() {
        val context = context ?: return
        val inflater = LayoutInflater.from(context)
        // Inflated against this view for layout parameters but not attached; the dialog takes the
        // root as its content.
        val bindingSheet = BottomSheetSelectFieldBinding.inflate(inflater, this, false)

        val bottomSheetSelect = BottomSheetSelectFieldAdapter()
        // Selection is matched by label, ignoring case, against the text now in the input: with
        // items Morning and Evening and input "evening", only the second is marked. Every matching
        // label is marked, so duplicate labels all appear selected.
        val result = items.map {
            if (it.labelText.equals(binding.selectInput.text.toString(), true)) {
                SelectFieldItem(it.labelText, true)
            } else {
                SelectFieldItem(it.labelText, false)
            }
        }

        bottomSheetSelect.submitList(result)
        // Cleared so a snap from an earlier opening does not carry into this one.
        selectedIndex = null
        val snapHelper = LinearSnapHelper()

        bindingSheet.rvTime.apply {
            adapter = bottomSheetSelect
            attachSnapListener(snapHelper, onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChanged(position: Int) {
                    selectedIndex = position
                }
            })
        }

        // Scrolls to the first marked item, or to the top when nothing matches; an empty field
        // gives -1 and scrolls to 0.
        val selectedPosition = result.indexOfFirst { it.isSelected }
        bindingSheet.rvTime.scrollToPosition(if (selectedPosition >= 0) selectedPosition else 0)

        val bottomSheetDialog = BottomSheetDialog(context, R.style.f).apply {
            setContentView(bindingSheet.root)
            // Clears the background of the framework's bottom sheet container to transparent.
            window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        }

        bindingSheet.textView.text = text.orEmpty()

        bindingSheet.buttonFirst.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bindingSheet.buttonSecond.setOnClickListener {
            // Without a snap since opening, the adapter's fallbackIndex decides which entry is
            // confirmed.
            if (selectedIndex == null) {
                selectedIndex = bottomSheetSelect.fallbackIndex
            }
            // valueText is set before the listener runs, so the listener sees the new text.
            valueText = bottomSheetSelect.getItemText(selectedIndex)
            itemSelectedListener?.onItemSelected(bottomSheetSelect.getItem(selectedIndex))
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Replaces the stored list rather than appending to it.
     */
    fun setItems(data: List<SelectFieldItem>) {
        items.apply {
            clear()
            addAll(data)
        }
    }

    fun setOnItemSelectedListener(listener: (SelectFieldItem) -> Unit) {
        itemSelectedListener = OnItemSelectedListener { listener(it) }
    }

    var valueText: String
        get() = binding.selectInput.text?.toString() ?: ""
        set(value) {
            binding.selectInput.setText(value)
        }

    fun interface OnItemSelectedListener {
        fun onItemSelected(item: SelectFieldItem)
    }
}
