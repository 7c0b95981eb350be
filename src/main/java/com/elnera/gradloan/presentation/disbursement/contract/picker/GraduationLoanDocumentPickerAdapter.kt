/*
 * Binds contract images into rounded thumbnails, each labelled with its 1-based position, and
 * forwards taps to a single callback set by the host. setItems replaces the whole list and redraws
 * every row. A null list leaves the current items untouched.
 */
package com.elnera.gradloan.presentation.disbursement.contract.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.databinding.ItemDisbAkadLayoutBinding
import com.elnera.gradloan.R
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GraduationLoanDocumentPickerAdapter : RecyclerView.Adapter<GraduationLoanDocumentPickerAdapter.ViewHolder>() {

  private val items = arrayListOf<GraduationLoanDisbursementContract>()
  /**
   * Null until setOnItemClickCallback is called, and taps made before then do nothing.
   */
  private var onItemClickCallback: OnItemClickCallback? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = ItemDisbAkadLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(items[position], position)
  }

  override fun getItemCount() = items.size

  /**
   * Ids equal positions, so an id stays with an item only while the list order is unchanged.
   */
  override fun getItemId(position: Int) = position.toLong()

  fun setItems(items: List<GraduationLoanDisbursementContract>?) {
    // A null list keeps the previous items, while an empty list clears them.
    if (items == null) return
    this.items.clear()
    this.items.addAll(items)
    // No diff is computed, so every row is rebound.
    notifyDataSetChanged()
  }

  fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
    this.onItemClickCallback = onItemClickCallback
  }

  inner class ViewHolder(private val binding: ItemDisbAkadLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: GraduationLoanDisbursementContract, position: Int) {
      // Family 0 is Material's rounded corner family, so all four corners get a 20-pixel radius.
      binding.iconImage.shapeAppearanceModel = binding.iconImage.shapeAppearanceModel
        .toBuilder()
        .setTopLeftCorner(0, 20f)
        .setTopRightCorner(0, 20f)
        .setBottomRightCorner(0, 20f)
        .setBottomLeftCorner(0, 20f)
        .build()
      Glide.with(itemView.context).load(data.path).into(binding.iconImage)
      // The label uses position + 1, so the first thumbnail reads as number 1.
      binding.labelText.text = itemView.context.getString(R.string.document_item_label, position + 1)
      // Passes the position captured at bind time, which the activity forwards to the review
      // screen.
      itemView.setOnClickListener { onItemClickCallback?.onItemClick(data, position) }
    }
  }

  interface OnItemClickCallback {
    fun onItemClick(contract: GraduationLoanDisbursementContract, position: Int)
  }
}
