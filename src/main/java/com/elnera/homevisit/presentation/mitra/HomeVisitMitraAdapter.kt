/*
 * Lists CandidateDomain rows in a RecyclerView, one ItemMitraParBinding layout per row. Callers
 * change the single backing list through addCandidates (append), replaceCandidates or
 * clearCandidates, and each call redraws every row. Binding a row loads the client photo through a
 * signed URL, shows a 1-based number, name, group and loan id, builds badges for a positive PAR
 * count and for each "restructured" tag, and sends row taps to the callback.
 */
package com.elnera.homevisit.presentation.mitra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.addBadge
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.utils.UrlConverter
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.ItemMitraParBinding
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.ui.component.badge.FunDsBadge

class HomeVisitMitraAdapter(
    val authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    private val urlConverter: UrlConverter,
    val callback: OnItemClickListener
) : RecyclerView.Adapter<HomeVisitMitraAdapter.ViewHolder>() {
    /**
     * Owned by the adapter; only the three public methods change it, and getItemCount and
     * onBindViewHolder read it.
     */
    private val candidates = mutableListOf<CandidateDomain>()

    fun addCandidates(data: List<CandidateDomain>) {
        candidates.addAll(data)
        // A full refresh, so every row rebinds and the shown numbers stay in step with positions.
        notifyDataSetChanged()
    }

    fun replaceCandidates(data: List<CandidateDomain>) {
        candidates.clear()
        candidates.addAll(data)
        notifyDataSetChanged()
    }

    fun clearCandidates() {
        candidates.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemMitraParBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = candidates.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = candidates[position]
        // Numbers are 1-based: position 0 shows "1.", position 4 shows "5.".
        holder.bind(item, position + 1)
    }

    inner class ViewHolder(private val binding: ItemMitraParBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: CandidateDomain,
            number: Int
        ) {
            with(binding) {
                // Holders are recycled, so badges from the previously bound candidate are removed
                // before new ones are added.
                badgeGroup.removeAllViews()
                // A blank URL clears the image so a recycled row does not keep another candidate's
                // photo.
                if (data.photoClientUrl.isNotBlank()) {
                    // Falls back to the raw URL when the converter returns null.
                    val signedUrl = urlConverter.convertToSignedUrl(data.photoClientUrl)
                        ?: data.photoClientUrl
                    authenticatedFileLoaderHelper.loadCircleImage(signedUrl, profileImage)
                } else {
                    profileImage.setImageDrawable(null)
                }
                numberText.text = "$number."
                borrowerNameText.text = data.borrowerName
                groupNameText.text = data.groupName
                // loanId goes through toIntOrZero before it is formatted into R.string.i.
                loanIdText.text =
                    itemView.context.getString(
                        R.string.i,
                        data.loanId.toIntOrZero()
                    )

                // Adds the alert badge only for a positive count; zero or a negative value shows
                // none.
                if (data.parCount > 0) {
                    val badge = FunDsBadge(itemView.context).apply {
                        setVisible()
                        setBadgeText(itemView.context.getString(R.string.q, data.parCount))
                        applyType(FunDsBadge.Companion.FunDsBadgeType.ALERT, false)
                        setBadgeIcons(R.drawable.a)
                    }
                    badgeGroup.addView(badge)
                }

                if (data.tags.isNotNullOrEmptyList()) {
                    // Calls addBadge once for each tag exactly equal to "restructured",
                    // case-sensitive; other tags are ignored.
                    data.tags?.forEach { tag ->
                        if (tag == "restructured") {
                            badgeGroup.addBadge(itemView.context)
                        }
                    }
                }

                // Set again on every bind, so a tap reports the candidate currently shown, not one
                // from an earlier recycle.
                itemView.setOnClickListener { callback.onItemClick(data) }
            }
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(data: CandidateDomain)
    }
}
