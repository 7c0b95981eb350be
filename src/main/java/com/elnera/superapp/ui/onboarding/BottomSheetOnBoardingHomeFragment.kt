/*
 * Shows an onboarding tutorial in a bottom sheet that cannot be dismissed by other means. A
 * ViewPager2 pages through TaskOnBoardingBottomSheetAdapter content, a page-change callback keeps
 * the indicator in step with the visible page, and the close button ends it.
 */
package com.elnera.superapp.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.superapp.databinding.BottomSheetOnBoardingTutorialBinding
import com.elnera.superapp.ui.onboarding.adapter.TaskOnBoardingBottomSheetAdapter

class BottomSheetOnBoardingHomeFragment : BaseBottomSheetDialog<BottomSheetOnBoardingTutorialBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): BottomSheetOnBoardingTutorialBinding {
        return BottomSheetOnBoardingTutorialBinding.inflate(inflater, parent, false)
    }

    override fun setupView() {
        // Back presses and outside taps do not dismiss the sheet. Only btnClose closes it.
        isCancelable = false
        binding.apply {
            val taskOnboardingAdapter = TaskOnBoardingBottomSheetAdapter()
            viewPager.adapter = taskOnboardingAdapter
            // ViewPager2 reports zero-based positions, so swiping from the first page to the
            // second calls indicator.setSelected(1).
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    indicator.setSelected(position)
                }
            })
            // Without this listener the user would have no way to leave the sheet, because
            // cancelling is turned off above.
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
