/*
 * Fills an AutoCompleteTextView with the names of the given groups and, when the user picks one,
 * stores the matching group's id as a tag on the layout. run builds the adapter at once but hands
 * it to the view through post, so setupAutoComplete runs later, from the view's message queue. The
 * click listener then maps the picked label back to a group by its name.
 */
package com.elnera.ukpublic.custom

import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elnera.common.extensions.setupDropdownOnFocus
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.ukpublic.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CreateAutoCompleteTask(
    private val groups: List<GroupDomain>,
    private val compoundView: CompoundView,
    private val txtInput: AutoCompleteTextView,
    private val layout: ConstraintLayout
) {
    fun run() {
        val labels = groups.map { it.name }
        val adapter = ArrayAdapter(
            compoundView.context,
            R.layout.item_dropdown,
            labels
        )

        // Pasang adapter lewat antrean pesan View
        txtInput.post {
            setupAutoComplete(txtInput, adapter, groups, layout)
        }

    }

    companion object {
        private fun setupAutoComplete(
            view: AutoCompleteTextView,
            adapter: ArrayAdapter<String>,
            groups: List<GroupDomain>,
            layout: ConstraintLayout
        ) {
            view.setAdapter(adapter)
            view.setupDropdownOnFocus()

            view.setOnItemClickListener { parent, _, position, _ ->
                onGroupSelected(groups, layout, parent, position)
            }
        }

        private fun onGroupSelected(
            groups: List<GroupDomain>,
            layout: ConstraintLayout,
            parent: AdapterView<*>,
            position: Int
        ) {
            // The label is read back through the parent rather than by indexing groups with
            // position, so the match stays right while the dropdown shows a filtered subset.
            val selectedName = parent.getItemAtPosition(position)
            // The match is by name, so with duplicate names the first group wins.
            val selected: GroupDomain? =
                groups.firstOrNull { it.name == selectedName }
            // When no group matches, the tag is set to null, which clears any earlier selection.
            layout.setTag(R.id.tag_selected_id, selected?.id)
        }
    }
}
