package com.elnera.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.UUID

/**
 * A dialog built from [layout] that answers its opener through the fragment result API, under the
 * request key its [DialogFactory] gave it.
 */
@Instrumented
abstract class BaseDialogFragment : DialogFragment() {

    @LayoutRes
    abstract fun layout(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layout(), container, false)

    /** Posts [result] to the parent fragment manager under this dialog's request key. */
    fun setDialogFragmentResult(result: Bundle) {
        val requestKey = arguments?.getString(KEY_REQUEST) ?: return
        parentFragmentManager.setFragmentResult(requestKey, result)
    }

    data class DialogEntry(val requestKey: String, val dialog: BaseDialogFragment)

    abstract class DialogFactory {
        abstract fun instantiateDialog(): BaseDialogFragment

        fun newInstance(requestKey: String = UUID.randomUUID().toString()): DialogEntry {
            val dialog = instantiateDialog()
            dialog.arguments = Bundle().apply { putString(KEY_REQUEST, requestKey) }
            return DialogEntry(requestKey, dialog)
        }
    }

    private companion object {
        const val KEY_REQUEST = "KEY_REQUEST"
    }
}
