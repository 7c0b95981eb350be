/*
 * Shows the notification list, reports item taps to the view model, and passes the change-request
 * navigation up to the host. setupView requests the data, attaches the adapter, wires the click
 * callback, then starts observing. List updates replace the adapter's data. Effects arrive wrapped
 * in Event and are read through getContentIfNotHandled, so a redelivered effect does not reopen
 * the page.
 */
package com.elnera.superapp.ui.fragmenthome.inbox.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import com.elnera.common.base.BaseFragment
import com.elnera.common.data.Event
import com.elnera.superapp.databinding.FragmentNotificationBinding
import com.elnera.superapp.domain.model.NotificationModel
import com.elnera.superapp.ui.fragmenthome.inbox.notification.NotificationViewModel.NotificationEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment : BaseFragment<FragmentNotificationBinding>() {

	override fun createViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): FragmentNotificationBinding {
		return FragmentNotificationBinding.inflate(inflater, container, false)
	}

	private val tracker: HomePageJourneyEventTracker by inject()
	private var listener: NotificationFragmentListener? = null
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// A host that does not implement the listener leaves it null, and the change-request
		// effect is then dropped without any action.
		if (context is NotificationFragmentListener) {
			listener = context
		}
	}

	override fun onDetach() {
		super.onDetach()
		// Cleared so the fragment stops referring to its host once detached.
		listener = null
	}

	private val viewModel: NotificationViewModel by viewModel()
	private val adapter: NotificationAdapter by lazy { NotificationAdapter() }

	override fun setupView() {
		viewModel.getListNotificationData()
		bindAdapter()
		bindItemClickListener()
		observeData()
	}

	private fun bindAdapter() {
		(binding as FragmentNotificationBinding).rvNotification.adapter = adapter
	}

	private fun bindItemClickListener() {
		adapter.setOnItemNotificationClickCallback(object : NotificationAdapter.OnItemNotificationClickCallback {
			override fun onItemClick(data: NotificationModel) {
                // The tap is tracked before the view model handles it, so every click is logged
                // whatever the view model then does.
                tracker.trackHomePageJourney(
                    HomePageJourneyEventTracker.PageParam.NOTIFICATION,
                    HomePageJourneyEventTracker.ActionParam.KLIK_ITEM_NOTIFICATION,
                )
				viewModel.onItemClicked(data)
			}
		})
	}

	private fun observeData() {
		viewModel.getNotifications().observe(this, ::onListChanged)
		viewModel.getViewEffect().observe(this, ::onEventChanged)
	}

	private fun onListChanged(list: List<NotificationModel>) {
		adapter.setData(list)
	}

	private fun onEventChanged(event: Event<NotificationEffect>?) {
		// A null event, or one already consumed, yields nothing and is ignored.
		event?.getContentIfNotHandled()?.let { effect ->
			when (effect) {
				NotificationEffect.OpenChangeRequestPage -> listener?.onOpenChangeRequestPage()
			}
		}
	}
}
