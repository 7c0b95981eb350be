/*
 * Builds a bottom sheet that lists groups as options, with the option whose name equals the
 * field's current text checked. Options go into a stable-id adapter whose clicks reach a callback
 * holding the dialog, field and views. The search box feeds a watcher given the adapter and the
 * full option list.
 */
package com.elnera.ukpublic.custom

import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.ui.LabelValueModel
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.ukpublic.R
import com.elnera.ukpublic.data.local.entities.Field
import com.elnera.ukpublic.presentation.select.BottomSheetUkSelectAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SearchableSelectSheet(
    private val select: EditText,
    private val groups: List<GroupDomain>,
    private val rvOptions: RecyclerView,
    private val compoundView: CompoundView,
    private val etSearch: EditText,
    private val selectSheetView: View,
    private val layout: ConstraintLayout,
    private val field: Field
) {
    fun show() {
        // For example, groups (1, "A") and (2, "B") with the text "B" give the value "2", so only
        // B is checked. If no name matches, ?.id.toString() yields the string "null", not null.
        val selectModel = LabelValueModel(
            select.text.toString(),
            groups.firstOrNull {
                it.name == select.text.toString()
            }?.id.toString()
        )
        val groupsDomains = groups.map { group ->
            LabelValueModel(
                label = group.name,
                value = group.id.toString(),
                checked = group.id.toString() == selectModel.value
            )
        }

        rvOptions.layoutManager = LinearLayoutManager(compoundView.context)
        // Stable ids are switched on before the adapter is attached, because RecyclerView rejects
        // that change once the adapter has registered observers.
        val selectAdapter = BottomSheetUkSelectAdapter().apply {
            setHasStableIds(true)
        }
        rvOptions.adapter = selectAdapter

        selectAdapter.setItems(groupsDomains)

        var selectSheetDialog: BottomSheetDialog? = null

        // Without a context the dialog stays null. In that case the callback receives null and
        // every later dialog call is skipped.
        compoundView.context?.let {
            selectSheetDialog = BottomSheetDialog(it, R.style.BottomSheetDialogTheme)
            // This keeps the soft keyboard visible when the sheet gains focus, so the search box
            // can be typed into straight away.
            selectSheetDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        if (selectSheetDialog?.isShowing == true) {
            selectSheetDialog?.dismiss()
        }

        selectAdapter.setOnItemClickCallback(
            SearchableSelectCallback(
                compoundView,
                layout,
                select,
                selectSheetDialog,
                field,
            )
        )

        etSearch.addTextChangedListener(SearchableSelectResultWatcher(selectAdapter, groupsDomains))

        // The content view must be set before show, or the sheet opens without the option list.
        selectSheetDialog?.setContentView(selectSheetView)

        selectSheetDialog?.show()
    }
}
