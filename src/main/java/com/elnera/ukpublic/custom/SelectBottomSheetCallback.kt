/*
 * Reacts to a pick in a bottom-sheet select by updating dependent inputs, chosen by field.key. It
 * then shows the picked label and closes the dialog. The province keys store the province id as
 * the layout tag and refill the dropdown of the child city field. The installment key locks or
 * unlocks the total_other_institution input. Any other key only sets the text.
 */
package com.elnera.ukpublic.custom

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.elnera.common.ui.LabelValueModel
import com.elnera.ukpublic.R
import com.elnera.ukpublic.data.local.entities.Field
import com.elnera.ukpublic.presentation.select.BottomSheetUkSelectAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented

import android.widget.ArrayAdapter

@Instrumented
class SelectBottomSheetCallback(
    private val field: Field,
    private val compoundView: CompoundView,
    private val layout: ConstraintLayout,
    private val editText: EditText,
    private val dialog: BottomSheetDialog?
) : BottomSheetUkSelectAdapter.OnItemClickCallback {
    override fun onItemClick(model: LabelValueModel) {
        when(field.key) {
            "client_domicile_provinsi", "provinsi_penanggung_jawab", "client_provinsi" -> {
                // model.value must parse as an Int, or toInt throws before anything else changes.
                layout.setTag(R.id.tag_selected_id, model.value.toInt())

                // If no compound view is registered under childKey (an empty key when it is null),
                // the method returns here. In that case the text is not set and the dialog stays
                // open.
                val cityRef = compoundView.getCompoundViewInfo(field.childKey.orEmpty()) ?: return
                // Cities become label/value pairs of name and id string. The adapter is replaced
                // only if the child's auto_complete_input is an AutoCompleteTextView.
                val cities = compoundView.dataProvider.getCitiesByProvince(model.value.toInt())
                (cityRef.view?.findViewById<View>(R.id.auto_complete_input) as? AutoCompleteTextView)?.setAdapter(
                    ArrayAdapter(compoundView.context, R.layout.item_dropdown, cities.map { LabelValueModel(it.name, it.id.toString()) })
                )
            }
            "other_institution_installment" -> {
                val ref = compoundView.getCompoundViewInfo("total_other_institution")
                val other = ref?.view?.findViewById<EditText>(R.id.edit_text_input)
                // The exact string "false" sets the other-institution total to 0 and disables it.
                // Any other value clears it and enables it for input. If the reference or the view
                // is missing, these calls do nothing.
                if (model.value == "false") {
                    other?.setText("0")
                    other?.isEnabled = false
                } else {
                    other?.setText("")
                    other?.isEnabled = true
                }
            }
        }

        // Every path reaches this point except the early return for a province pick.
        editText.setText(model.label)
        dialog?.dismiss()
    }
}
