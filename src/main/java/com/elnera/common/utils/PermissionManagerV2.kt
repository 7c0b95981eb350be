/*
 * Requests a group of runtime permissions through two activity-result launchers registered on the
 * given registry, and reports the outcome as single-use effects on a StateFlow. requestPermissions
 * must be called first, because it stores the flattened permission list, the optional flags and
 * the dialog texts that every later step reads. The system result goes to onPermissionsResult.
 * That method emits Granted, emits Pass when only optional permissions were denied, or shows a
 * rationale dialog that leads to app settings. Returning from settings emits Granted or Finish,
 * and dismissing a dialog rechecks the grants.
 */
package com.elnera.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.elnera.common.R
import com.elnera.common.data.local.enums.Permission
import com.elnera.common.extensions.buildAppSettingsIntent
import com.elnera.common.extensions.launchSafely
import com.elnera.common.helper.SingleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Both launchers are registered while the object is built, so it has to be created before the
 * lifecycle owner reaches STARTED, or the registry throws.
 */
class PermissionManagerV2(
    private val context: Context,
    registry: ActivityResultRegistry,
    private val lifecycleOwner: LifecycleOwner,
    private val dialogCallback: PermissionDialogCallback,
) {

    /**
     * Idle is only the starting value. Pass means every denied permission is optional, Finish
     * follows settings without full grants, and Denied comes from a recheck that finds a required
     * permission missing.
     */
    sealed class PermissionEffect {
        data object Idle : PermissionEffect()
        data object Granted : PermissionEffect()
        data object Denied : PermissionEffect()
        data object Pass : PermissionEffect()
        data object Finish : PermissionEffect()
    }

    /**
     * Starts at Idle, and each later emission wraps its effect in a fresh SingleEvent.
     */
    private val _state =
        MutableStateFlow<SingleEvent<PermissionEffect>>(SingleEvent(PermissionEffect.Idle))
    val state: StateFlow<SingleEvent<PermissionEffect>> = _state

    /**
     * Starts empty, and allGranted on an empty list returns true.
     */
    private var permissions: List<String> = emptyList()

    // Maps each requested permission to whether it is optional
    private var grantedStates: Map<String, Boolean> = emptyMap()

    /**
     * Chosen by requestPermissions and passed unchanged to every rationale dialog.
     */
    private var title = ""
    private var description = ""
    private var buttonText = ""

    /**
     * The callback ignores the result code and checks the real grants again instead.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registry.register(
            "openAppSettings",
            lifecycleOwner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            onSettingsResult()
        }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registry.register(
            "requestMultiplePermissions",
            lifecycleOwner,
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            onPermissionsResult(it)
        }

    private fun openAppSettings() {
        settingsLauncher.launchSafely(context.buildAppSettingsIntent())
    }

    private fun onSettingsResult() {
        if (allGranted(permissions)) {
            _state.value = SingleEvent(PermissionEffect.Granted)
        } else {
            _state.value = SingleEvent(PermissionEffect.Finish)
        }
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // An interrupted request delivers no entries, so the current grants are read instead.
        if (result.isEmpty()) {
            recheckPermissions()
            return
        }
        // Keeps only the denied entries, and a permission missing from grantedStates counts as
        // required.
        val gratedPermissions = result.filter { it.value == false }
        val isAllGranted = !result.values.contains(false)
        // Example: camera is required and location optional. If only location is denied, every
        // denied key maps to true, so Pass is emitted. If camera is also denied, the dialog opens
        // instead.
        val isCurrentlyPassed = gratedPermissions.keys.all { grantedStates[it] == true }

        if (isAllGranted) _state.value = SingleEvent(PermissionEffect.Granted)
        else {
            // When a required permission is denied, the dialog's positive action opens app
            // settings instead of asking the system again.
            if (isCurrentlyPassed) _state.value = SingleEvent(PermissionEffect.Pass)
            else showRationale { openAppSettings() }
        }
    }

    private fun allGranted(permissions: List<String>): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

    private fun launchPermissions() {
        permissionLauncher.launch(permissions.toTypedArray())
    }

    /**
     * Only AppCompatActivity and Fragment owners are asked, and any other owner gets false. In
     * that case requestPermissions launches the system request with no dialog.
     */
    private fun shouldShowRationale(permission: String): Boolean =
        when (lifecycleOwner) {
            is AppCompatActivity -> ActivityCompat.shouldShowRequestPermissionRationale(
                lifecycleOwner,
                permission
            )

            is Fragment -> lifecycleOwner.shouldShowRequestPermissionRationale(permission)
            else -> false
        }


    private fun shouldShowAnyRationale(permissions: List<String>): Boolean =
        permissions.any { shouldShowRationale(it) }

    /**
     * The negative action rechecks the grants, so dismissing the dialog still emits Granted, Pass
     * or Denied.
     */
    private fun showRationale(onPositive: () -> Unit) {
        dialogCallback.showPermissionDialog(
            onPositive,
            { recheckPermissions() },
            title,
            description,
            buttonText
        )
    }

    private fun recheckPermissions() {
        val notGrantedPermissions =
            permissions.filter { ContextCompat.checkSelfPermission(context, it) != 0 }
        val isCurrentlyPassed = notGrantedPermissions.all { grantedStates[it] == true }

        if (allGranted(permissions)) _state.value = SingleEvent(PermissionEffect.Granted)
        else {
            if (isCurrentlyPassed) _state.value = SingleEvent(PermissionEffect.Pass)
            else _state.value = SingleEvent(PermissionEffect.Denied)
        }
    }

    fun requestPermissions(vararg permissions: Permission) {
        // An Android permission listed under two Permission values appears only once. In
        // grantedStates the later value's optional flag wins, because toMap keeps the last pair.
        this.permissions = permissions.flatMap { it.permissions }.distinct()
        grantedStates =
            permissions.flatMap { p -> p.permissions.map { it to p.isOptional } }.toMap()
        // The per-permission texts are used only when exactly one Permission is passed, even if it
        // expands to several Android permissions.
        title = if (permissions.size == 1) context.getString(permissions[0].title)
        else context.getString(R.string.application_permission)
        description = if (permissions.size == 1) context.getString(permissions[0].description)
        else context.getString(R.string.application_permission_description)
        buttonText = if (permissions.size == 1) context.getString(permissions[0].buttonText)
        else context.getString(R.string.reconnect)

        // The rationale dialog comes first only when the system reports one for at least one
        // permission.
        when {
            this.allGranted(this.permissions) ->
                _state.value = SingleEvent(PermissionEffect.Granted)

            shouldShowAnyRationale(this.permissions) ->
                showRationale { launchPermissions() }

            else ->
                permissionLauncher.launch(this.permissions.toTypedArray())
        }
    }
}
