/*
 * Runs setupView only once the camera permission is held. onCreate first sets up the binding, then
 * either calls setupView directly when PermissionManager reports the permission, or asks for it
 * through the launcher. The launcher's callback runs setupView on a grant and finishes the
 * activity on a refusal. Back presses are tracked before the default handling.
 */
package com.elnera.common.base

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.elnera.common.utils.PermissionManager
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Base of the screens that lead to the camera: [setupView] runs once the camera permission is
 * granted; a refusal closes the screen.
 */
@Instrumented
abstract class BaseCameraActivity<VB : ViewBinding> : AppCompatActivity() {

    private val eventTracker by lazy(BaseCameraActivityEventTrackerInject(this, null, null))
    private val crashlytics by lazy(BaseCameraActivityCrashlyticsInject(this, null, null))

    lateinit var binding: VB
        private set

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) setupView() else finish()
        }

    abstract fun getViewBinding(): VB

    abstract fun setupView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashlytics.log("${javaClass.simpleName} created")
        binding = getViewBinding()
        setContentView(binding.root)
        // Binding is set before either branch, so setupView can use it even when it is called
        // later from the permission callback.
        if (PermissionManager.hasPermissions(this, arrayOf(Manifest.permission.CAMERA))) setupView()
        else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        eventTracker.trackEvent()
        super.onBackPressed()
    }
}
