/*
 * Forwards notification list item clicks from NotificationAdapter to the owning
 * NotificationActivity's viewModel, which handles the click.
 */
package com.elnera.superapp.ui.notification

import com.elnera.superapp.domain.model.NotificationModel
import com.elnera.superapp.ui.fragmenthome.inbox.notification.NotificationAdapter

internal class NotificationItemClickCallback(
    private val activity: NotificationActivity,
) : NotificationAdapter.OnItemNotificationClickCallback {
    override fun onItemClick(data: NotificationModel) {
        activity.viewModel.onItemClicked(data)
    }
}
