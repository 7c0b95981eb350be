/*
 * Shows a fixed list of StatMitraData in a RecyclerView, one ItemMitraDataBinding row per item.
 * onCreateViewHolder inflates a row without attaching it to the parent, and onBindViewHolder
 * passes the item at that position to ViewHolder.bind. bind styles the title through the outer
 * styleTitle, then sets the value text and its color. The list is taken once in the constructor
 * and is never changed here, so getItemCount is just its size.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.databinding.ItemMitraDataBinding
import com.elnera.borrowerGroup.domain.model.StatMitraData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StatMitraAdapter(private val items: List<StatMitraData>) :
    RecyclerView.Adapter<StatMitraAdapter.ViewHolder>() {

    @Instrumented
    inner class ViewHolder(private val binding: ItemMitraDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * dataColor is passed to Context.getColor, so it must be a color resource id that the
         * row's context can resolve.
         */
        fun bind(data: StatMitraData) {
            styleTitle(binding.tvTitle, data.title)
            binding.tvTitle.text = data.title
            binding.primaryText.text = data.data
            binding.primaryText.setTextColor(
                binding.root.context.getColor(data.dataColor)
            )
        }
    }

    /**
     * Titles that contain any digit get two lines and autosize from 9 to 12 sp in 1 sp steps. All
     * other titles get one line and may shrink to 8 sp. For example, "Total 12 Pinjaman" may wrap
     * onto two lines, while "Anggota" stays on one line and ends with an ellipsis if it still does
     * not fit.
     */
    fun styleTitle(tv: TextView, title: String) {
                tv.text = title.trim()
                val hasAngka = title.any { it.isDigit() }
                if (hasAngka) {
                        tv.maxLines = 2
                        tv.ellipsize = TextUtils.TruncateAt.END
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                tv,
                                9, // minimum size sp
                                12, // maximum size sp
                                1, // step size sp
                                TypedValue.COMPLEX_UNIT_SP
                    )
                } else {
                        // Judul umum
                        tv.maxLines = 1
                        tv.ellipsize = TextUtils.TruncateAt.END
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                tv,
                                8, // ukuran lebih kecil
                                12,
                                1,
                                TypedValue.COMPLEX_UNIT_SP

                        )
                }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMitraDataBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
