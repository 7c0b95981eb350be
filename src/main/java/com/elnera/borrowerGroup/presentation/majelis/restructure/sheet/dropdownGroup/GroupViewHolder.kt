/*
 * Draws one group row in the dropdown: always the name, and for MODAL groups an icon plus, when
 * the group is not active, a status badge that sums up its members. bind must run on every reuse,
 * because it resets visibility and the click listener from the current item. A tap hands the
 * item's id and name to the callback passed in through create.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure.sheet.dropdownGroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.GroupMemberStatus
import com.elnera.borrowerGroup.domain.model.MajelisState
import com.elnera.common.databinding.ItemTextDropdownGroupBinding
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.superapppublic.data.local.enums.MajelisProductType
import com.elnera.ui.component.badge.FunDsBadge.Companion.FunDsBadgeType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class GroupViewHolder(
    private val binding: ItemTextDropdownGroupBinding,
    private val onItemClick: (groupId: Int, groupName: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CandidateMajelisDomain) {
        binding.label.text = data.groupName
        // Only MODAL groups carry the icon and the status area; other types hide both, so a
        // recycled row from a MODAL group shows neither.
        if (data.type == MajelisProductType.MODAL) {
            updateBadge(data)
        } else {
            binding.ivModal.setGone()
            binding.containerStatus.setGone()
        }

        // Set on every bind so that a recycled row reports the group it now shows, not the one it
        // showed before.
        binding.root.setOnClickListener { onRowClick(data) }
    }

    private fun updateBadge(data: CandidateMajelisDomain) {
        val isActive = data.state == MajelisState.ACTIVE
        binding.ivModal.setVisible()
        // An active group shows only the icon; the status container and both badges appear only
        // while the group is not active.
        binding.containerStatus.isVisible = !isActive
        binding.badgeDraft.isVisible = !isActive
        binding.badgeStatus.isVisible = !isActive

        if (!isActive) {
            binding.badgeStatus.apply {
                val isMemberSufficient = data.isMemberSufficient
                // Too few members: the badge shows how many more are needed, with its colours set
                // one by one from resources instead of through a preset type.
                if (!isMemberSufficient) {
                    setBadgeText(itemView.context.getString(R.string.borrower_form_member_remaining_quota, data.remainingMember))

                    setBadgeIcons(R.drawable.ic_badge_info)
                    setBadgeIconColor(ResourcesCompat.getColor(binding.root.resources, R.color.badge_content, null))
                    setBadgeBackgroundColor(ResourcesCompat.getColor(binding.root.resources, R.color.badge_background, null))
                    setBadgeTextColor(ResourcesCompat.getColor(binding.root.resources, R.color.badge_content, null))
                    setBadgeBorderColor(ResourcesCompat.getColor(binding.root.resources, R.color.badge_border, null))
                } else {
                    var progressFirst = 0
                    var progressSecond = 0
                    var approved = 0
                    // Each member maps to one status, so it adds to at most one counter; members
                    // whose status is none of the three add to none.
                    for (item in data.groupMember) {
                        val status = CandidateMajelisDomain.getGroupMemberStatus(item.state, item.subState)
                        if (status == GroupMemberStatus.IS_NEED_COMPLETION) {
                            progressFirst += 1
                        }
                        if (status == GroupMemberStatus.IS_PROCESSING) {
                            progressSecond += 1
                        }
                        if (status == GroupMemberStatus.IS_APPROVED) {
                            approved += 1
                        }
                    }

                    // The order sets the priority: any member needing completion wins over any
                    // still processing, which wins over the approval check; for example, 1 needing
                    // completion and 3 processing gives the INFO badge.
                    if (progressFirst > 0) {
                        // Members counted as done are all but those needing completion: with 5
                        // members and 2 needing completion, the values 3 and 5 go into the text.
                        val completed = data.totalMember - progressFirst
                        setBadgeText(
                            itemView.context.getString(
                                R.string.borrower_form_member_completed,
                                completed,
                                data.totalMember,
                            ),
                        )
                        applyType(FunDsBadgeType.INFO)

                        setBadgeIcons(R.drawable.ic_badge_info)
                    } else if (progressSecond > 0) {
                        setBadgeText(R.string.borrower_form_member_being_process)
                        applyType(FunDsBadgeType.WARNING)

                        setBadgeIcons(R.drawable.ic_badge_info)
                    } else {
                        // With nobody pending, the approved count is checked against
                        // minUkApprovals; for example, 3 approved with a minimum of 2 gives the
                        // success badge, and fewer than the minimum gives the alert badge.
                        if (approved >= data.minUkApprovals) {
                            setBadgeText(R.string.borrower_form_member_ready_to_submit)
                            applyType(FunDsBadgeType.SUCCESS)

                            setBadgeIcons(R.drawable.ic_badge_success)
                        } else {
                            if (approved < data.minUkApprovals) {
                                setBadgeText(R.string.borrower_form_member_inactive_active)
                                applyType(FunDsBadgeType.ALERT, false)

                                setBadgeIcons(R.drawable.ic_badge_alert)
                            } else {
                                setGone()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onRowClick(data: CandidateMajelisDomain) {
        onItemClick(data.groupId, data.groupName)
    }

    companion object {

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup, onItemClick: (groupId: Int, groupName: String) -> Unit): GroupViewHolder {
            val binding = ItemTextDropdownGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GroupViewHolder(binding, onItemClick)
        }
    }
}
