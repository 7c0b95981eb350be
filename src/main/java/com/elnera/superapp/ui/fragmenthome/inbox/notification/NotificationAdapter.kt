package com.elnera.superapp.ui.fragmenthome.inbox.notification

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elnera.superapp.databinding.ItemNotificationContentBinding
import com.elnera.superapp.domain.model.NotificationModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.NotificationVH>() {

    interface OnItemNotificationClickCallback {
        fun onItemClick(model: NotificationModel)
    }

    /**
     * Stays null until a callback is set; clicks before that are dropped.
     */
    private var callback: OnItemNotificationClickCallback? = null

    private var items: List<NotificationModel> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<NotificationModel>) {
        // A copy is kept, so later changes to the caller's list can't get out of step with the
        // last notify.
        items = dataList.toList()
        // Every setData redraws the whole list, with no diffing.
        notifyDataSetChanged()
    }

    fun setOnItemNotificationClickCallback(onItemNotificationClickCallback: OnItemNotificationClickCallback) {
        callback = onItemNotificationClickCallback
    }

    override fun onBindViewHolder(holder: NotificationVH, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationVH {
        return NotificationVH(
            ItemNotificationContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * Inner, so the holder can reach the adapter's callback.
     */
    inner class NotificationVH(private val binding: ItemNotificationContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SimpleDateFormat")
        fun bind(item: NotificationModel) {
            binding.title.text = item.title
            binding.description.text = item.description
            // Input must match yyyy-MM-dd'T'HH:mm:ss; parse throws ParseException on any other
            // text. A null date leaves the date text null.
            val dfFrom = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val df = SimpleDateFormat("dd MMM yyyy")
            val date: Date? = item.date?.let(dfFrom::parse)
            val formattedDate: String? = date?.let(df::format)
            binding.date.text = formattedDate
            // Only a true isRead changes the row. False and null both leave the views as they are.
            item.isRead?.let { isRead ->
                if (isRead) {
                    binding.circleImage.isVisible = false
                    binding.title.setTextColor(Color.BLACK)
                }
            }
            itemView.setOnClickListener { onItemClicked(item, it) }
        }

        private fun onItemClicked(
            item: NotificationModel,
            it: View,
        ) {
            callback?.onItemClick(item)
        }
    }
}
