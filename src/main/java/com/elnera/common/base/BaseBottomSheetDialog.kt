/*
 * Base for bottom sheets built on view binding. onCreateView asks the subclass for a binding and
 * keeps it, onViewCreated then calls setupView, and onDestroyView clears it again. The dialog from
 * the superclass passes through setUpDialog, which moves the sheet into a chosen state when shown,
 * expanded by default.
 */
package com.elnera.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class BaseBottomSheetDialog<B : ViewBinding> : BottomSheetDialogFragment() {
    private var _binding: B? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists, for example inside setupView.
     */
    val binding: B get() = _binding!!

    // Returns the root view of the current binding.
    private fun drawFragmentNameIndicator(): View = _binding!!.root

    protected abstract fun setupView()
    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, com.elnera.common.R.style.e)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return setUpDialog(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createViewBinding(inflater, container)
        return drawFragmentNameIndicator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the old view tree after that tree
        // is destroyed.
        _binding = null
    }

    protected open fun setUpDialog(dialog: Dialog, state: Int = BottomSheetBehavior.STATE_EXPANDED): Dialog {
        dialog.setOnShowListener {
            // Finds the Material sheet container by its library id; the !! below throws if the
            // dialog lacks it.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).apply {
                this.setState(state)
            }
        }
        return dialog
    }
}
