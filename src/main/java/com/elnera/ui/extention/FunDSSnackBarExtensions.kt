package com.elnera.ui.extention

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.elnera.ui.data.enum_.FunDSSnackBarType
import com.elnera.ui.snackbar.FunDSSnackBar

/**
 * duration defaults from the chosen type, so passing a non-ERROR type without duration also
 * changes how long it shows.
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
    FunDSSnackBar.attach(this, lifecycleOwner).show(
        message = message,
        type = type,
        actionText = actionText,
        onAction = onAction,
        duration = duration,
        onDismiss = onDismiss
    )
}
