/*
 * Supplies the walkthrough pages, one page per drawable in a fixed array of 17 images. Each page
 * position is used directly as the array index. The index 16 that the activity and view model
 * treat as the last page equals this array's size minus one. Adding or removing an image therefore
 * means changing that constant in both places.
 */
package com.elnera.soskomlap.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.elnera.soskomlap.R
import com.elnera.soskomlap.databinding.ItemToolkitLwkBinding

internal class ToolkitLwkPagerAdapter : RecyclerView.Adapter<ToolkitLwkPagerAdapter.ViewHolder>() {

    //region Class
    inner class ViewHolder(private val binding: ItemToolkitLwkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindImage(@DrawableRes imageRes: Int) {
            binding.imageView.setImageResource(imageRes)
        }
    }
    //endregion

    //region Private Variables
    private val imageResIds = intArrayOf(
        R.drawable.toolkit_lwk_1,
        R.drawable.toolkit_lwk_2,
        R.drawable.toolkit_lwk_3,
        R.drawable.toolkit_lwk_4,
        R.drawable.toolkit_lwk_5,

        R.drawable.toolkit_lwk_6,
        R.drawable.toolkit_lwk_7,
        R.drawable.toolkit_lwk_8,
        R.drawable.toolkit_lwk_9,
        R.drawable.toolkit_lwk_10,

        R.drawable.toolkit_lwk_11,
        R.drawable.toolkit_lwk_12,
        R.drawable.toolkit_lwk_13,
        R.drawable.toolkit_lwk_14,
        R.drawable.toolkit_lwk_15,

        R.drawable.toolkit_lwk_16,
        R.drawable.toolkit_lwk_17,
    )
    //endregion

    //region Override Functions
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position ranges from 0 to 16 because getItemCount returns the array size.
        val imageResId = imageResIds[position]
        holder.bindImage(imageResId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemToolkitLwkBinding.inflate(layoutInflater, parent, false)

        return ViewHolder(itemBinding)
    }

    /**
     * 17 pages, and this count is also the total in the activity's "n/total" title.
     */
    override fun getItemCount(): Int {
        return imageResIds.size
    }
    //endregion

}
