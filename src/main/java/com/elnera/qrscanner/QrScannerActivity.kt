/*
 * Hosts the camera screen that QrScanner uses as its capture activity. onCreate builds a
 * CaptureManager on the binding's barcode view and starts decoding. The pause, resume, save-state
 * and destroy overrides then forward to that manager. setupView hides the torch button on devices
 * without a flash and wires the close, torch and bottom-sheet collapse buttons. The torch button's
 * activated state is set only by the barcode view's torch callbacks.
 */
package com.elnera.qrscanner

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.qrscanner.databinding.ActivityQrScannerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class QrScannerActivity : BaseActivity<ActivityQrScannerBinding>(),
    DecoratedBarcodeView.TorchListener {
    /**
     * Null until initCaptureManager runs, and the lifecycle overrides use safe calls, so they do
     * nothing if it was never created.
     */
    private var captureManager: CaptureManager? = null

    private fun hasCameraFlash(): Boolean =
        applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    private fun setupBottomSheet() {
        val sheet = findViewById<ConstraintLayout>(R.id.bottomSheet)
        val btnDone = findViewById<Button>(R.id.btnCollapse)
        // BottomSheetBehavior.from throws if the sheet is not a direct child of a
        // CoordinatorLayout that has a bottom-sheet behavior attached.
        val behavior = BottomSheetBehavior.from(sheet)

        btnDone.setOnClickListener {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * The torch listener is attached before the manager starts. initializeFromIntent applies the
     * scan options from the launching intent and any saved state, and decode() then begins
     * scanning continuously.
     */
    private fun initCaptureManager(savedInstanceState: Bundle?) {
        binding.barcodeView.setTorchListener(this)
        captureManager = CaptureManager(this, binding.barcodeView)
        captureManager?.apply {
            initializeFromIntent(intent, savedInstanceState)
            decode()
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // Close goes through onBackPressed, so it ends the screen the same way the system back
            // action does, which QrScanner then receives as a result without contents.
            btnClose.setOnClickListener { onBackPressed() }
            btnTorch.setOnClickListener { toggleTorch() }
        }
    }

    /**
     * btnTorch.isActivated changes only in onTorchOn and onTorchOff, so the branch follows the last
     * torch state the view reported.
     */
    private fun toggleTorch() {
        with(binding) {
            if (btnTorch.isActivated) {
                barcodeView.setTorchOff()
            } else {
                barcodeView.setTorchOn()
            }
        }
    }

    override fun onTorchOn() {
        // Setting the activated flag here keeps toggleTorch's branch in step with the actual torch
        // state.
        binding.btnTorch.isActivated = true
    }

    override fun onTorchOff() {
        binding.btnTorch.isActivated = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCaptureManager(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    /**
     * The persistable overload forwards only the regular bundle, since CaptureManager saves into a
     * Bundle.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun getViewBinding(): ActivityQrScannerBinding =
        ActivityQrScannerBinding.inflate(layoutInflater)

    override fun setupView() {
        // Devices without FEATURE_CAMERA_FLASH never show the torch button, so toggleTorch cannot
        // be reached on them.
        if (!hasCameraFlash()) {
            binding.btnTorch.setGone()
        }
        setupBottomSheet()
        setupClickListeners()
    }
}
