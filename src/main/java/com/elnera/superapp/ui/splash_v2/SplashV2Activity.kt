/*
 * Runs the app's launch screen: it closes the whole task on an emulator, shows the version text,
 * and requests a single runtime permission through PermissionManagerV2. The manager reports its
 * outcome as effects on a flow. When permission is granted or passed, the activity asks SplashV2Vm
 * to decide where to go. The view model answers through its viewEffect LiveData, and the activity
 * then opens either the home or the login screen after a one-second delay. The activity is also
 * the dialog callback for the manager, so any permission prompt is built and shown here.
 */
package com.elnera.superapp.ui.splash_v2

import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.Permission
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.SingleEvent
import com.elnera.common.ui.widget.PermissionsDialog
import com.elnera.common.utils.PermissionDialogCallback
import com.elnera.common.utils.PermissionManagerV2
import com.elnera.superapp.databinding.ActivitySplashV2Binding
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.auth.login.LoginEmployeeIdActivity
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.superapp.utils.EmulatorDetector
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashV2Activity : BaseActivity<ActivitySplashV2Binding>(), PermissionDialogCallback {

    private val viewModelDelegate: SplashV2Vm by viewModel()

    private lateinit var permissionManager: PermissionManagerV2
    /**
     * Keeps the current dialog so that a new prompt dismisses the previous one before it is shown,
     * leaving at most one on screen.
     */
    private var permissionsDialog: PermissionsDialog? = null

    private fun getSplashViewModel(): SplashV2Vm {
        return viewModelDelegate
    }

    override fun getViewBinding(): ActivitySplashV2Binding {
        return ActivitySplashV2Binding.inflate(layoutInflater)
    }

    override fun setupView() {
        // The app refuses to run on an emulator
        if (EmulatorDetector(this).isEmulator()) {
            // finishAffinity closes this activity and any below it in the same task. The return
            // stops the permission request and observers from starting.
            finishAffinity()
            return
        }

        binding.tvVersion.text = getString(R.string.txt_version_splash_screen, "3.19.0")

        initPermissionManager()
        observeViewEffects()
    }

    private fun initPermissionManager() {
        permissionManager = PermissionManagerV2(this, activityResultRegistry, this, this)

        // repeatOnLifecycle collects only while the activity is at least STARTED. It cancels
        // collection on stop and starts it again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                permissionManager.state.collect { event ->
                    event.getContentIfNotHandled()?.let { effect ->
                        when (effect) {
                            is PermissionManagerV2.PermissionEffect.Granted -> sendNavigateSplashEvent()
                            is PermissionManagerV2.PermissionEffect.Denied -> showPermissionRationale()
                            is PermissionManagerV2.PermissionEffect.Pass -> sendNavigateSplashEventRetry()
                            is PermissionManagerV2.PermissionEffect.Finish -> finish()
                            else -> Unit
                        }
                    }
                }
            }
        }

        // On API 33 (TIRAMISU) and above the notification permission is requested; below that,
        // location is requested. showPermissionRationale uses the same check, so the two must stay
        // in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionManager.requestPermissions(Permission.NOTIFICATION)
        } else {
            permissionManager.requestPermissions(Permission.LOCATION)
        }
    }
    private fun showPermissionRationale() {
        val msg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getString(R.string.txt_notification_permission_title)
        else getString(R.string.txt_location_permission_title)
        showToastFromActivity(msg)
    }
    private fun sendNavigateSplashEventRetry() {
        getSplashViewModel().handleEvent(SplashV2Vm.ViewEvent.OnNavigateSplash)
    }
    private fun sendNavigateSplashEvent() {
        getSplashViewModel().handleEvent(SplashV2Vm.ViewEvent.OnNavigateSplash)
    }

    private fun observeViewEffects() {
        getSplashViewModel().viewEffect.observe(this) { singleEvent ->
            handleViewEffect(singleEvent)
        }
    }

    private fun handleViewEffect(event: SingleEvent<SplashV2Vm.ViewEffect>) {
        // When getContentIfNotHandled returns null, the method returns without navigating.
        val effect = event.getContentIfNotHandled() ?: return

        when (effect) {
            SplashV2Vm.ViewEffect.NavigateToHomeAuthPage -> navigateToHome()
            SplashV2Vm.ViewEffect.NavigateToLoginPage -> navigateToLogin()
        }
    }
    private fun navigateToHome() {
        // The coroutine is tied to lifecycleScope, so if the activity is destroyed within the
        // one-second delay, no screen is started. finish removes the splash from the back stack.
        lifecycleScope.launch {
            delay(1000L)
            startActivity(Intent(this@SplashV2Activity, NavigationActivity::class.java))
            finish()
        }
    }
    private fun navigateToLogin() {
        lifecycleScope.launch {
            delay(1000L)
            startActivity(Intent(this@SplashV2Activity, LoginEmployeeIdActivity::class.java))
            finish()
        }
    }
    override fun showPermissionDialog(
        onActivate: () -> Unit,
        onCancel: () -> Unit,
        title: String,
        description: String,
        buttonText: String
    ) {
        // Any exception from dismissing, creating or showing the dialog is logged at debug level
        // and swallowed, so in that case no dialog appears.
        try {
            permissionsDialog?.dismiss()
            permissionsDialog = PermissionsDialog.create(
                title = title,
                subtitle = description,
                buttonText = buttonText,
                onActivate = onActivate,
                onDismiss = onCancel
            )
            permissionsDialog?.show(supportFragmentManager, permissionsDialog?.tag)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
