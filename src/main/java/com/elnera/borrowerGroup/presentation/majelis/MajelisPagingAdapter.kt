/*
 * Renders paged CandidateMajelisDomain entries as majelis cards in a RecyclerView. COMPARATOR lets
 * PagingDataAdapter diff pages by groupId and by equality, onCreateViewHolder inflates
 * ItemMajelisBinding, and onBindViewHolder hands each non-null item to ViewHolder.bind. bind fills
 * the text fields and wires the click to the optional OnItemClickCallback. For MODAL groups it
 * also derives a status badge from member states. The status and reassignment labels depend on
 * whether the group is an active MODAL one and on isReAssign.
 */
package com.elnera.borrowerGroup.presentation.majelis

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.data.local.enums.GroupTags
import com.elnera.borrowerGroup.databinding.ItemMajelisBinding
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.GroupMemberStatus
import com.elnera.borrowerGroup.domain.model.MajelisState
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapppublic.data.local.enums.MajelisProductType
import com.elnera.ui.component.badge.FunDsBadge.Companion.FunDsBadgeType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MajelisPagingAdapter : PagingDataAdapter<CandidateMajelisDomain, MajelisPagingAdapter.ViewHolder>(
        COMPARATOR
    ) {
        companion object {
            /**
             * Rows keep their identity by groupId, so an entry whose other fields change under the
             * same groupId is rebound in place rather than removed and inserted; content equality
             * uses the item's equals.
             */
            private val COMPARATOR =
                object : DiffUtil.ItemCallback<CandidateMajelisDomain>() {
                    override fun areItemsTheSame(
                        oldItem: CandidateMajelisDomain,
                        newItem: CandidateMajelisDomain,
                    ): Boolean = oldItem.groupId == newItem.groupId

                    override fun areContentsTheSame(
                        oldItem: CandidateMajelisDomain,
                        newItem: CandidateMajelisDomain,
                    ): Boolean = oldItem == newItem
                }
        }

        /**
         * Stays null until setOnItemClickCallback runs. The click lambda reads it at click time,
         * so a callback set after rows are bound still receives clicks, and with none set clicks
         * do nothing.
         */
        private var onItemClickCallback: OnItemClickCallback? = null

        fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
            this.onItemClickCallback = onItemClickCallback
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
        ) {
            val group = getItem(position)
            // getItem returns null for paging placeholders, and such rows are not bound.
            group?.let { holder.bind(group) }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            val binding =
                ItemMajelisBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return ViewHolder(binding)
        }

        @Instrumented
        inner class ViewHolder(private val binding: ItemMajelisBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(data: CandidateMajelisDomain) {
                // Computed from state alone, but used both by bindBadge for MODAL items and by
                // updateStatusVisibility for every item.
                val isActiveModal = data.state == MajelisState.ACTIVE
                binding.run {
                    textFour.text = data.groupName
                    textThree.text =
                        root.resources.getString(
                            R.string.a,
                            DisplayHelper.capitalizeWords(data.scheduleDay),
                            data.scheduleTime,
                        )
                    // An empty agentName falls back to the R.string.E text before being formatted
                    // into R.string.C.
                    textOne.text =
                        root.resources.getString(
                            R.string.C,
                            data.agentName.ifEmpty { root.resources.getString(R.string.E) },
                        )
                    textFive.text = itemView.context.getString(R.string.n, data.totalMember)
                    // The digital tag shows only when tags contain DIGITAL and the type is not
                    // MODAL, so MODAL cards never show it even when tagged.
                    tvDigitalMajelisTag.isVisible = data.tags.contains(GroupTags.DIGITAL) && data.type != MajelisProductType.MODAL
                }

                // Reassigned on every bind because holders are recycled; the lambda captures this
                // item, not the position.
                itemView.setOnClickListener { onItemClickCallback?.onItemClick(data) }

                when (data.type) {
                    MajelisProductType.MODAL -> bindBadge(data, isActiveModal)
                    else -> binding.ivTagline.setGone()
                }

                updateStatusVisibility(isActiveModal, data.isReAssign)
            }

            private fun updateStatusVisibility(
                isActiveModal: Boolean,
                isReAssigned: Boolean
            ) {
                // containerStatus hides only for an active group that is not reassigned, so an
                // active and reassigned group keeps it visible; lblReAssign shows exactly when the
                // group is reassigned.
                binding.containerStatus.isVisible = if (isActiveModal && !isReAssigned) false else true
                binding.lblReAssign.isVisible = if (isReAssigned.not()) false else true
            }

            /**
             * Shows ivTagline for MODAL items. Active groups hide both badges and stop there,
             * while others get a status badge chosen first by member sufficiency and then by
             * member states.
             */
            private fun bindBadge(
                data: CandidateMajelisDomain,
                isActiveModal: Boolean,
            ) {
                binding.ivTagline.setVisible()
                binding.badgeDraft.isVisible = !isActiveModal
                binding.badgeStatus.isVisible = !isActiveModal

                if (isActiveModal) return

                // With too few members, the badge text counts remainingMember, and its icon, text,
                // background and border colors are set directly from resources rather than through
                // applyType.
                if (!data.isMemberSufficient) {
                    binding.badgeStatus.setBadgeText(
                        itemView.context.getString(
                            R.string.O,
                            data.remainingMember,
                        ),
                    )
                    binding.badgeStatus.setBadgeIcons(R.drawable.a)
                    binding.badgeStatus.setBadgeIconColor(
                        ResourcesCompat.getColor(binding.root.resources, R.color.b, null),
                    )
                    binding.badgeStatus.setBadgeBackgroundColor(
                        ResourcesCompat.getColor(binding.root.resources, R.color.c, null),
                    )
                    binding.badgeStatus.setBadgeTextColor(
                        ResourcesCompat.getColor(binding.root.resources, R.color.b, null),
                    )
                    binding.badgeStatus.setBadgeBorderColor(
                        ResourcesCompat.getColor(binding.root.resources, R.color.a, null),
                    )
                } else {
                    var isNeedCompletionCount = 0
                    var isProcessingCount = 0
                    var isApprovedCount = 0

                    // Each member maps to one GroupMemberStatus, so it raises at most one counter;
                    // members in any other status are counted nowhere.
                    data.groupMember.forEach { member ->
                        val status =
                            CandidateMajelisDomain.getGroupMemberStatus(
                                member.state,
                                member.subState,
                            )
                        if (status == GroupMemberStatus.IS_NEED_COMPLETION) {
                            isNeedCompletionCount++
                        }
                        if (status == GroupMemberStatus.IS_PROCESSING) {
                            isProcessingCount++
                        }
                        if (status == GroupMemberStatus.IS_APPROVED) {
                            isApprovedCount++
                        }
                    }

                    when {
                        // Branches are tried in order, so one member needing completion outranks
                        // processing members, which in turn outrank the approval check. For
                        // example, with 5 members of which 2 need completion, R.string.N is
                        // formatted with 3 and 5.
                        isNeedCompletionCount > 0 -> {
                            binding.run {
                                badgeStatus.setBadgeText(
                                    itemView.context.getString(
                                        R.string.N,
                                        data.totalMember - isNeedCompletionCount,
                                        data.totalMember,
                                    ),
                                )
                                badgeStatus.applyType(FunDsBadgeType.INFO)
                                badgeStatus.setBadgeIcons(R.drawable.a)
                            }
                        }

                        isProcessingCount > 0 -> {
                            binding.run {
                                badgeStatus.setBadgeText(R.string.U)
                                badgeStatus.applyType(FunDsBadgeType.WARNING)
                                badgeStatus.setBadgeIcons(R.drawable.a)
                            }
                        }

                        // Reached only when no member needs completion or is processing; for
                        // example, 3 approved with minUkApprovals 3 gives SUCCESS, while 2 falls
                        // to the ALERT branch below.
                        isApprovedCount >= data.minUkApprovals -> {
                            binding.run {
                                badgeStatus.setBadgeText(R.string.V)
                                badgeStatus.applyType(FunDsBadgeType.SUCCESS)
                                badgeStatus.setBadgeIcons(R.drawable.m)
                            }
                        }

                        isApprovedCount < data.minUkApprovals -> {
                            binding.run {
                                badgeStatus.setBadgeText(R.string.X)
                                badgeStatus.applyType(FunDsBadgeType.ALERT, false)
                                badgeStatus.setBadgeIcons(R.drawable.q)
                            }
                        }

                        else -> {
                            binding.badgeStatus.setGone()
                        }
                    }
                }
            }
        }

        /**
         * Implemented by the host to receive the CandidateMajelisDomain of the tapped card.
         */
        interface OnItemClickCallback {
            fun onItemClick(domain: CandidateMajelisDomain)
        }
    }
