/*
 * Renders validation sections as a RecyclerView list. Each row shows the section title, an icon
 * chosen by the section key, and a status label and row colour chosen by the validation status.
 * The activity replaces the whole list through submitList, which redraws every row, and registers
 * one click callback to which each row hands its section. The ViewHolder does the binding and
 * loads the icon through Glide.
 */
package com.elnera.ukval.ui.validation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ItemUkValSectionBinding
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.UkValSections
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkValidationAdapter :
    RecyclerView.Adapter<UkValidationAdapter.ListViewHolder>() {

    /**
     * Owned by the adapter: submitList copies the given elements in, so later changes to the
     * caller's list show only after it is submitted again.
     */
    private var items = ArrayList<UkValSections>()

    /**
     * Null until setOnItemClickCallback is called; row taps before that do nothing.
     */
    private var onItemClickCallback: OnItemClickCallback? = null

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemBinding =
            ItemUkValSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(itemBinding)
    }

    inner class ListViewHolder(private val binding: ItemUkValSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(section: UkValSections) {

            binding.title.text = section.title
            // A null key skips the icon load entirely.
            section.key?.let { bindIcon(it) }

            when (section.validationStatus) {
                ValidationStatus.NOT_STARTED -> {
                    binding.statusText.text = itemView.context.getString(R.string.U)
                    binding.statusText.setBackgroundResource(R.drawable.c)
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.c
                        )
                    )
                }

                ValidationStatus.NOT_MATCHED -> {
                    binding.statusText.text = itemView.context.getString(R.string.t)
                    binding.statusText.setBackgroundResource(R.drawable.a)
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.a
                        )
                    )
                }

                ValidationStatus.MATCHED -> {
                    binding.statusText.text = itemView.context.getString(R.string.s)
                    binding.statusText.setBackgroundResource(R.drawable.b)
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.b
                        )
                    )
                }
                else -> {

                }
            }

            // The listener is set on every bind, so a recycled row reports the section it
            // currently shows and not the one it was first bound to.
            itemView.setOnClickListener {
                onItemClickCallback?.onItemClick(section)
            }

        }

        private fun bindIcon(icon: String) {
            // Keys are matched exactly and case-sensitively; any other key falls back to the same
            // drawable as section_data_pribadi.
            val drawable = when (icon) {
                "section_data_penanggung_jawab" -> itemView.context.getDrawable(R.drawable.h)
                "section_data_pribadi" -> itemView.context.getDrawable(R.drawable.i)
                "section_data_pekerjaan" -> itemView.context.getDrawable(R.drawable.f)
                "section_foto_lokasi" -> itemView.context.getDrawable(R.drawable.j)
                "section_poverty_index" -> itemView.context.getDrawable(R.drawable.k)
                "section_data_pengajuan" -> itemView.context.getDrawable(R.drawable.g)
                else -> {
                    itemView.context.getDrawable(R.drawable.i)
                }
            }

            // An exception thrown while starting the Glide load is only printed, so the rest of
            // bind still sets the status and click listener.
            try {
                Glide.with(itemView.context)
                    .load(drawable)
                    .into(binding.icon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun submitList(item: List<UkValSections>?) {
        // A null list is ignored and the current rows stay. Otherwise the contents are replaced
        // and every row is rebound, because no per-item difference is computed.
        item ?: return
        items.clear()
        items.addAll(item)
        notifyDataSetChanged()
    }

    fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback
    }

    interface OnItemClickCallback {
        fun onItemClick(data: UkValSections)
    }

    /**
     * The count follows the copied list, so it changes only through submitList.
     */
    override fun getItemCount(): Int = items.size

}
