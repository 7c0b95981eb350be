/*
 * Shows a fixed list of extra menu entries, each with an icon and a title, and reports taps to one
 * listener. The adapter gets its listener and menus when it is built and passes the listener to
 * every ViewHolder it creates. bind picks each title by precedence and attaches the click handler.
 */
package com.elnera.superapp.ui.fragmenthome.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.ItemMoreMenuHomeRevampBinding
import com.elnera.superapp.ui.fragmenthome.data.HomeMoreMenu
import com.newrelic.agent.android.instrumentation.Instrumented

@SuppressLint
@Instrumented
class HomeMoreMenuAdapter(
    private var listener: HomeMoreMenuItemListener,
    private var menus: List<HomeMoreMenu>
) : RecyclerView.Adapter<HomeMoreMenuAdapter.ViewHolder>() {

    @Instrumented
    class ViewHolder(
        private val binding: ItemMoreMenuHomeRevampBinding,
        private val listener: HomeMoreMenuItemListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(homeMoreMenu: HomeMoreMenu) {
            binding.icon.setImageResource(homeMoreMenu.imageDrawable)
            // The title is chosen in order: a change request always shows "Pengajuan", then a
            // non-empty dynamicTitle, and only then the text DisplayHelper gives for taskType. For
            // example, a menu with isChangeRequest false and dynamicTitle "Promo" shows "Promo".
            binding.title.text = if (homeMoreMenu.isChangeRequest) "Pengajuan" else if(homeMoreMenu.dynamicTitle.isNotEmpty()) homeMoreMenu.dynamicTitle else DisplayHelper.describeTaskType(homeMoreMenu.taskType)
            // A new click handler is set on every bind, so a recycled row reports the menu it
            // currently shows, not an earlier one.
            itemView.setOnClickListener {
                listener?.onMenuClick(homeMoreMenu)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemMoreMenuHomeRevampBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )

        // Every holder gets the same listener, so taps from all rows go to one callback.
        return ViewHolder(itemBinding, listener)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(menus[position])
    }

    override fun getItemCount(): Int {
        return menus.size
    }


    @Instrumented
    interface HomeMoreMenuItemListener {
        fun onMenuClick(menu: HomeMoreMenu)
    }

}
