package com.elnera.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A fragment whose content is a view binding from [createViewBinding]; [setupView] runs once the
 * view exists. The binding lives between onCreateView and onDestroyView.
 */
@Instrumented
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    /** True while the view binding exists, between onCreateView and onDestroyView. */
    fun isBindingAvailable(): Boolean = _binding != null

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun setupView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
