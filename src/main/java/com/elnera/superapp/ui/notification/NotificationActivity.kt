/*
 * Wires the notification list to NotificationViewModel: observers for the list and for effects are
 * attached in setupView before getListNotificationData starts the load, so its result fills the
 * adapter and the count.
 */
package com.elnera.superapp.ui.notification

import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseActivity
import com.elnera.superapp.databinding.ActivityNotificationBinding
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmenthome.inbox.InboxActivity
import com.elnera.superapp.ui.fragmenthome.inbox.notification.NotificationAdapter
import com.elnera.superapp.ui.fragmenthome.inbox.notification.NotificationViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The officer's notifications as a full screen: the list from [NotificationViewModel], each tap
 * handed to the view model through [NotificationItemClickCallback]; a change-request notification
 * opens the inbox.
 */
@Instrumented
class NotificationActivity : BaseActivity<ActivityNotificationBinding>() {

    internal val viewModel: NotificationViewModel by lazy {
        NotificationViewModelProvider(this, null, null, null).invoke()
    }
    private val adapter = NotificationAdapter()

    override fun getViewBinding(): ActivityNotificationBinding =
        ActivityNotificationBinding.inflate(layoutInflater)

    override fun setupView() {
        binding.headerTitle.text = getString(R.string.pesan)
        binding.btnBack.setOnClickListener { finish() }
        binding.recNotif.layoutManager = LinearLayoutManager(this)
        binding.recNotif.adapter = adapter
        // Item taps are handled by NotificationItemClickCallback, which is given this activity.
        adapter.setOnItemNotificationClickCallback(NotificationItemClickCallback(this))
        viewModel.getNotifications().observe(this) { list ->
            adapter.setData(list)
            // The count is set from each new list, so it follows every update.
            binding.textReadCount.text = list.size.toString()
        }
        viewModel.getViewEffect().observe(this) { event ->
            if (event?.getContentIfNotHandled() == NotificationViewModel.NotificationEffect.OpenChangeRequestPage) {
                startActivity(android.content.Intent(this, InboxActivity::class.java))
            }
        }
        viewModel.getListNotificationData()
    }
}
