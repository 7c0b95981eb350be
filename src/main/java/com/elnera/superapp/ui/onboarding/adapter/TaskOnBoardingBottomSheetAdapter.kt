/*
 * Feeds a RecyclerView a fixed list of three tutorial pages, each a title, a subtitle and a cover
 * taken from resource IDs. The page data lives in a companion-object array shared by every adapter
 * instance. getItemCount and onBindViewHolder both index that array, so positions run from 0 to 2.
 * onCreateViewHolder inflates one page layout per holder, and bind fills it in.
 */
package com.elnera.superapp.ui.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.elnera.superapp.databinding.BottomSheetOnBoardingTutorialContentBinding
import com.elnera.superapp.release.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TaskOnBoardingBottomSheetAdapter :
    RecyclerView.Adapter<TaskOnBoardingBottomSheetAdapter.ViewHolder>() {

    companion object {
        data class OnBoardingModel(
            @StringRes val title: Int,
            @StringRes val subtitle: Int,
            @DrawableRes val cover: Int,
        )

        /**
         * Array order is display order: monitoring, task page, then filter.
         */
        private val onBoardingModels: Array<OnBoardingModel> = arrayOf(
            OnBoardingModel(
                R.string.monitoring_task,
                R.string.monitoring_task_subtitle,
                R.drawable.gif_monitoring_task,
            ),
            OnBoardingModel(
                R.string.task_page,
                R.string.task_page_subtitle,
                R.drawable.gif_page_task,
            ),
            OnBoardingModel(
                R.string.task_filter,
                R.string.task_filter_subtitle,
                R.drawable.gif_filtering_task,
            )
        )
    }

    inner class ViewHolder(private val binding: BottomSheetOnBoardingTutorialContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OnBoardingModel) {
            binding.apply {
                title.setText(data.title)
                subtitle.setText(data.subtitle)
                // Glide loads the drawable into the cover view with corners rounded by a 16-pixel
                // radius. Tying the request to the view lets Glide cancel it when the view is
                // reused or detached.
                Glide.with(gifImgViewCover)
                    .load(data.cover)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                    .into(gifImgViewCover)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(onBoardingModels[position])
    }

    /**
     * attachToParent is false because RecyclerView itself adds the holder's view to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            BottomSheetOnBoardingTutorialContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun getItemCount(): Int = onBoardingModels.size
}
