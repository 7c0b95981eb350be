/*
 * Handles a pick in the searchable bottom-sheet list. It writes the choice into the compound
 * view's JSON, tags the layout with the value, shows the label and closes the dialog.
 */
package com.elnera.ukpublic.custom

import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.elnera.common.ui.LabelValueModel
import com.elnera.ukpublic.R
import com.elnera.ukpublic.data.local.entities.Field
import com.elnera.ukpublic.presentation.select.BottomSheetUkSelectAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented

import org.json.JSONObject

@Instrumented
class SearchableSelectCallback(
    private val view: CompoundView,
    private val layout: ConstraintLayout,
    private val editText: EditText,
    private val dialog: BottomSheetDialog?,
    private val field: Field
) : BottomSheetUkSelectAdapter.OnItemClickCallback {

    override fun onItemClick(model: LabelValueModel) {
        // When there is no JSON object, this block is skipped, but the tag, the text and the
        // dismissal still run. The child field is cleared before the new value is written.
        view.getJsonObject()?.also { obj: JSONObject ->
            field.childKey?.let { view.clearChildField(it) }

            // With a non-blank idKey, the label is stored under field.key and the value under
            // idKey. Otherwise field.key gets the value.
            field.idKey?.takeIf { it.isNotBlank() }?.let {
                obj.put(field.key, model.label)
                obj.put(it, model.value)
            } ?: obj.put(field.key, model.value)
        }
        // model.value must parse as an Int. If it does not, toInt throws before the text is set or
        // the dialog is closed.
        layout.setTag(R.id.tag_selected_id, model.value.toInt())

        editText.setText(model.label)
        dialog?.dismiss()
    }
}
