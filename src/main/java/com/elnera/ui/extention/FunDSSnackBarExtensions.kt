/*
 * Adds a View helper that builds a FunDSSnackBar for this view and lifecycle owner, then shows it
 * with the given arguments.
 */
package com.elnera.ui.extention

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.elnera.ui.data.enum_.FunDSSnackBarType
import com.elnera.ui.snackbar.FunDSSnackBar

/**
 * The duration defaults from the given type, so passing only a type also picks that type's own
 * duration.
 */
fun View.showSnackBar(
    lifecycleOwner: LifecycleOwner,
    message: String,
    type: FunDSSnackBarType = FunDSSnackBarType.ERROR,
    actionText: String? = null,
    onAction: (() -> Unit)? = null,
    duration: Int = type.defaultDuration,
    onDismiss: (() -> Unit)? = null
) {
    FunDSSnackBar.create(this, lifecycleOwner).show(
        text = message,
        type = type,
        actionLabel = actionText,
        onActionClick = onAction,
        duration = duration,
        onDismissed = onDismiss
    )
}
