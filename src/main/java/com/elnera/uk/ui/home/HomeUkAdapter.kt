/*
 * Shows the home sections as cards, each with a title, an icon picked by section key, and a
 * completed or incomplete status badge. updateSections replaces the adapter's own copy of the list
 * and redraws every row, and onBindViewHolder hands each position's section to
 * ListViewHolder.bind. A tap reports the section to whatever OnItemClickCallback was last
 * registered, so the callback can be set before or after the list is filled.
 */
package com.elnera.uk.ui.home

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.helper.loadImage
import com.elnera.uk.R
import com.elnera.uk.databinding.ItemSectionUkBinding
import com.elnera.uk.domain.model.SectionUkDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class HomeUkAdapter : RecyclerView.Adapter<HomeUkAdapter.ListViewHolder>() {

    /**
     * Only changed through updateSections. getItemCount and onBindViewHolder both read it, so
     * positions always index into the current contents.
     */
    private val sections = ArrayList<SectionUkDomain>()
    /**
     * Null until setOnItemClickCallback is called, and while null, taps do nothing. It is read at
     * tap time, not at bind time.
     */
    private var itemClickCallback: OnItemClickCallback? = null

    inner class ListViewHolder(private val binding: ItemSectionUkBinding) : RecyclerView.ViewHolder(binding.root) {

        // The top strip's background as inflated from the layout, restored for incomplete sections
        private val defaultTopBackground: Drawable.ConstantState? = binding.sectionTop.background?.constantState

        // Picks the section icon by its key; unknown keys fall back to the personal data icon
        @SuppressLint
        private fun bindIcon(key: String) {
            val icon: Drawable? = when (key) {
                "section_data_penanggung_jawab" -> itemView.context.getDrawable(R.drawable.ic_section_data_penanggung_jawab)
                "section_data_pribadi" -> itemView.context.getDrawable(R.drawable.ic_section_data_pribadi)
                "section_data_pekerjaan" -> itemView.context.getDrawable(R.drawable.ic_section_data_pekerjaan)
                "section_registrasi_biometrik" -> itemView.context.getDrawable(R.drawable.ic_section_registrasi_biometrik)
                "section_foto_lokasi" -> itemView.context.getDrawable(R.drawable.ic_section_foto_lokasi)
                "section_poverty_index" -> itemView.context.getDrawable(R.drawable.ic_section_poverty_index)
                "section_data_pengajuan" -> itemView.context.getDrawable(R.drawable.ic_section_data_pengajuan)
                else -> itemView.context.getDrawable(R.drawable.ic_section_data_pribadi)
            }
            itemView.context.loadImage(icon, binding.imgIcon)
        }

        private fun handleItemClick(section: SectionUkDomain, view: View) {
            itemClickCallback?.onItemClick(section)
        }

        fun bind(section: SectionUkDomain) {
            binding.sectionTitle.text = section.title

            bindIcon(section.key)

            // Both branches restyle every status view because a recycled holder may still carry
            // the other state from an earlier row. The solid color replaces the top strip's
            // background, so the incomplete branch has to restore it.
            if (section.isCompleted) {
                binding.sectionTop.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.section_completed))
                binding.sectionStatus.apply {
                    text = itemView.context.getString(R.string.section_status_completed)
                    setBackgroundResource(R.drawable.bg_section_status_completed)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_section_status_completed, 0, 0, 0)
                    // A raw pixel gap between the status icon and its text.
                    compoundDrawablePadding = 5
                }
            } else {
                // Builds a new drawable from the saved state so rows don't share one drawable
                // instance.
                binding.sectionTop.background = defaultTopBackground?.newDrawable()
                binding.sectionStatus.text = itemView.context.getString(R.string.section_status_incomplete)
                binding.sectionStatus.setBackgroundResource(R.drawable.bg_section_status_incomplete)
                // Removes the icon that a completed row may have left on this recycled view.
                binding.sectionStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            // The listener is reset on every bind so a recycled view reports the section it shows
            // now.
            itemView.setOnClickListener { handleItemClick(section, it) }
        }
    }

    interface OnItemClickCallback {
        fun onItemClick(section: SectionUkDomain)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding = ItemSectionUkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun onBindViewHolder(listViewHolder: ListViewHolder, position: Int) {
        listViewHolder.bind(sections[position])
    }

    override fun getItemCount(): Int = sections.size

    @SuppressLint
    fun updateSections(section: List<SectionUkDomain>) {
        sections.clear()
        sections.addAll(section)
        // Redraws all rows with no diffing. The items are copied into the adapter's list, so later
        // changes to the caller's list are not shown until the next call.
        notifyDataSetChanged()
    }

    fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.itemClickCallback = onItemClickCallback
    }
}
