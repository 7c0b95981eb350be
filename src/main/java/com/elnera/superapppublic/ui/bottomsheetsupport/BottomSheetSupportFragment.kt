/*
 * A bottom sheet with two cards and a button, each of which dismisses the sheet. The second card
 * first opens configManager.versionLabel through IntentHelper.openLink, and the first card passes
 * configManager.welcomeMessage to IntentHelper.openAlternate. setupView only wires these
 * listeners, and configManager is resolved lazily by Koin's inject on first use.
 */
package com.elnera.superapppublic.ui.bottomsheetsupport

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.helper.IntentHelper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.databinding.FragmentBottomSheetSupportBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
class BottomSheetSupportFragment : BaseBottomSheetDialog<FragmentBottomSheetSupportBinding>() {

    private val configManager: ConfigManager by inject()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentBottomSheetSupportBinding {
        return FragmentBottomSheetSupportBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.secondCard.setOnClickListener {
            // context is null once the fragment is detached; then nothing opens, but the sheet
            // still dismisses.
            context?.let { ctx ->
                IntentHelper.openLink(ctx, configManager.versionLabel)
            }
            dismiss()
        }

        binding.firstCard.setOnClickListener {
            context?.let { ctx ->
                IntentHelper.openAlternate(ctx, configManager.welcomeMessage)
            }
            dismiss()
        }

        binding.primaryButton.setOnClickListener { dismiss() }
    }
}
