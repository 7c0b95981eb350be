package com.elnera.common.base

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.elnera.common.utils.PermissionManager
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Base of the camera preview screens: [setupView] runs at once, [setupCamera] once the camera
 * permission is granted; a refusal closes the screen.
 */
@Instrumented
abstract class BaseCameraPreviewActivity<VB : ViewBinding> : AppCompatActivity() {

    private val eventTracker by lazy(BaseCameraPreviewActivityEventTrackerInject(this, null, null))
    private val crashlytics by lazy(BaseCameraPreviewActivityCrashlyticsInject(this, null, null))

    lateinit var binding: VB
        private set

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) setupCamera() else finish()
        }

    abstract fun getViewBinding(): VB

    abstract fun setupView()

    abstract fun setupCamera()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashlytics.log("${javaClass.simpleName} created")
        binding = getViewBinding()
        setContentView(binding.root)
        setupView()
        if (PermissionManager.hasPermissions(this, arrayOf(Manifest.permission.CAMERA))) setupCamera()
        else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        eventTracker.trackEvent()
        super.onBackPressed()
    }
}
