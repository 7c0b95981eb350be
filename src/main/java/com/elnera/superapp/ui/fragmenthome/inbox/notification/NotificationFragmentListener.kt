/*
 * Lets the notification screen's host open the change-request page.
 */
package com.elnera.superapp.ui.fragmenthome.inbox.notification

interface NotificationFragmentListener {
	fun onOpenChangeRequestPage()
}
