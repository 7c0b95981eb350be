/*
 * Renders each PasswordCriteria as a row whose colour and icon follow isValid. Met rules get the
 * placeholder colour and a checked icon, while unmet rules get the caption colour and a dot.
 */
package com.elnera.superapp.ui.auth.password

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseListAdapter
import com.elnera.superapp.databinding.ItemValidationPasswordBinding
import com.elnera.superapp.release.R

class PasswordCriteriaAdapter : BaseListAdapter<PasswordCriteria, ItemValidationPasswordBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemValidationPasswordBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemValidationPasswordBinding, data: PasswordCriteria, position: Int) {
        binding.tvText.text = data.criteria
        val colorRes = if (data.isValid) R.color.funds_text_placeholder else R.color.funds_text_caption
        binding.tvText.setTextColor(
            ContextCompat.getColor(binding.root.context, colorRes)
        )

        // The dot and the checked icon are always in opposite states, so exactly one shows per
        // row. Both are set on every bind, so a row never keeps the state from earlier data.
        binding.dot.visibility = if (data.isValid) View.GONE else View.VISIBLE
        binding.checkedIcon.visibility = if (data.isValid) View.VISIBLE else View.GONE
    }
}
