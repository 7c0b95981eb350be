/*
 * Lists DisbursementContract items in a RecyclerView, each as a rounded thumbnail loaded with
 * Glide plus a page label numbered from one. The caller fills the list through replaceContracts
 * and registers a listener with setOnItemClickCallback. A tap on a row reports that row's contract
 * and its zero-based adapter position to the listener.
 */
package com.elnera.disbursement.presentation.contract.picker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.databinding.ItemDisbAkadLayoutBinding
import com.elnera.common.utils.UrlConverter
import com.elnera.disbursement.R
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DocumentPickerAdapter(
    private val urlConverter: UrlConverter
) : RecyclerView.Adapter<DocumentPickerAdapter.ViewHolder>() {
    
    /**
     * Single-method interface, so a Kotlin lambda can be passed to setOnItemClickCallback.
     */
    fun interface OnItemClickCallback {
        
        fun onItemClick(data: DisbursementContract, position: Int)
    }
    
    inner class ViewHolder(
        private val binding: ItemDisbAkadLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DisbursementContract, position: Int) {
            binding.apply {
                iconImage.run {
                    // The shape is rebuilt on every bind with all four corners rounded to 20, so
                    // recycled views always get the same rounded shape.
                    shapeAppearanceModel = shapeAppearanceModel
                        .toBuilder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, 20.0f)
                        .setTopRightCorner(CornerFamily.ROUNDED, 20.0f)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 20.0f)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 20.0f)
                        .build()
                }
                
                // When the converter returns null, the raw path is loaded as it is.
                val signedUrl =
                    urlConverter.convertToSignedUrl(data.path) ?: data.path
                
                Glide.with(itemView.context)
                    .load(signedUrl)
                    .into(iconImage)
                
                // The label is one-based: position 0 is shown as page 1.
                labelText.text = itemView.context.getString(R.string.contract_page_label, position + 1)
                
                itemView.setOnClickListener {
                    // The callback is read at tap time, so a callback set after binding still gets
                    // clicks; with none set, taps do nothing.
                    onItemClickCallback?.onItemClick(data, position)
                }
            }
        }
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contracts[position], position)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDisbAkadLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    
    /**
     * The adapter owns this list; replaceContracts copies the given elements into it, so later
     * changes to the caller's list don't show until the next replace.
     */
    private val contracts = arrayListOf<DisbursementContract>()
    
    @SuppressLint("NotifyDataSetChanged")
    fun replaceContracts(data: List<DisbursementContract>?) {
        // A null list leaves the current items as they are, while an empty list clears them.
        // notifyDataSetChanged redraws every row because no per-item diff is computed.
        data?.let {
            contracts.clear()
            contracts.addAll(it)
            notifyDataSetChanged()
        }
    }
    
    override fun getItemCount(): Int = contracts.size
    
    /**
     * IDs equal positions, so the same ID can point to a different contract after a replace.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    private var onItemClickCallback: OnItemClickCallback? = null
    
    fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback
    }
    
}
