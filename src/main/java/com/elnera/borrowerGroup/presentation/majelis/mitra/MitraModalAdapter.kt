/*
 * Fills rows in a modal list of group members with the name, phone, profile photo, leader badge, a
 * stage description whose colour follows the member's status, and a status badge; tapping the call
 * button passes the phone number to the supplied listener. updateItems submits a list and records
 * whether badges are hidden. The first list it receives becomes the baseline that filter searches
 * by member name. Calling updateItems before filter gives filter that baseline; before that, an
 * empty query submits an empty list.
 */
package com.elnera.borrowerGroup.presentation.majelis.mitra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ItemMitraModalBinding
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.GroupMajelisMemberRole
import com.elnera.borrowerGroup.domain.model.GroupMemberDomain
import com.elnera.borrowerGroup.domain.model.GroupMemberStatus
import com.elnera.borrowerGroup.domain.model.MemberMajelisStage
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.ui.component.badge.FunDsBadge
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraModalAdapter(
    private val authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    private val clickListener: (id: String) -> Unit
) : BaseListAdapter<GroupMemberDomain, ItemMitraModalBinding>() {

    /**
     * Read in every bind: when true, the status badge and its container are hidden whatever the
     * member's stage or status.
     */
    private var isStatusBadgeHidden: Boolean = false
    /**
     * Assigned only while still null, so later updateItems calls, including the ones filter makes,
     * never replace the unfiltered baseline.
     */
    private var originalList: List<GroupMemberDomain>? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMitraModalBinding {
        return ItemMitraModalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: ItemMitraModalBinding, data: GroupMemberDomain, position: Int) {
        // The status comes from the state and subState pair and drives both the description colour
        // and the status badge below.
        val status = CandidateMajelisDomain.getGroupMemberStatus(data.state, data.subState)

        binding.tvMemberName.text = data.memberName
        // A null or empty phone hides the number, but the call button still works and sends an
        // empty string.
        binding.tvPhoneNumber.isVisible = data.phoneNumber.orEmpty().isNotEmpty()
        binding.tvPhoneNumber.text = data.phoneNumber

        authenticatedFileLoaderHelper.loadImage(
            data.profilePhotoUrl.orEmpty(),
            binding.ivProfilePict,
            R.drawable.ic_profile_placeholder
        )

        binding.badgeRole.isVisible = data.role == GroupMajelisMemberRole.LEADER
        binding.btnCall.setOnClickListener {
            clickListener(data.phoneNumber.orEmpty())
        }

        binding.tvStageDescription.text = data.stageDescription
        binding.tvStageDescription.isVisible = data.stageDescription.isNotEmpty()

        // Rejected members get the rejected colour. A member needing completion gets the
        // need-completion colour only outside the RESURVEY stage, so one at RESURVEY falls back to
        // the default colour.
        val colorTextId = when {
            status == GroupMemberStatus.IS_REJECTED -> R.color.text_rejected
            status == GroupMemberStatus.IS_NEED_COMPLETION &&
                    data.stage != MemberMajelisStage.RESURVEY -> R.color.text_need_completion

            else -> R.color.text_default
        }

        binding.tvStageDescription.setTextColor(
            ResourcesCompat.getColor(
                binding.tvStageDescription.resources,
                colorTextId,
                null
            )
        )

        // Order matters here: the RESURVEY stage is checked before any status, so a rejected
        // member at that stage shows the warning resurvey badge while its text keeps the rejected
        // colour. Every branch sets both the badge and container visibility, so a recycled row
        // never keeps a stale badge.
        when {
            isStatusBadgeHidden -> binding.badgeStatus.setGone().also { binding.containerStatus.setGone() }
            data.stage == MemberMajelisStage.RESURVEY -> binding.badgeStatus.apply {
                setVisible()
                setBadgeText(binding.root.resources.getString(R.string.label_resurvey))
                applyType(FunDsBadge.Companion.FunDsBadgeType.WARNING)
            }.also { binding.containerStatus.setVisible() }

            status == GroupMemberStatus.IS_NEED_COMPLETION -> binding.badgeStatus.apply {
                setVisible()
                setBadgeText(binding.root.resources.getString(R.string.label_need_completion))
                applyType(FunDsBadge.Companion.FunDsBadgeType.INFO)
            }.also { binding.containerStatus.setVisible() }

            status == GroupMemberStatus.IS_PROCESSING -> binding.badgeStatus.apply {
                setVisible()
                setBadgeText(binding.root.resources.getString(R.string.label_processing))
                applyType(FunDsBadge.Companion.FunDsBadgeType.WARNING)
            }.also { binding.containerStatus.setVisible() }

            status == GroupMemberStatus.IS_APPROVED -> binding.badgeStatus.apply {
                setVisible()
                setBadgeText(binding.root.resources.getString(R.string.label_approved))
                applyType(FunDsBadge.Companion.FunDsBadgeType.SUCCESS)
            }.also { binding.containerStatus.setVisible() }

            status == GroupMemberStatus.IS_REJECTED -> binding.badgeStatus.apply {
                setVisible()
                setBadgeText(binding.root.resources.getString(R.string.label_rejected))
                applyType(FunDsBadge.Companion.FunDsBadgeType.ALERT)
            }.also { binding.containerStatus.setVisible() }

            else -> binding.badgeStatus.setGone().also { binding.containerStatus.setGone() }
        }
    }

    fun filter(query: String, callback: (filteredItemCount: Int) -> Unit) {
        // An empty query restores the baseline and reports its size, for example 12 for a
        // 12-member list.
        if (query.isEmpty()) {
            updateItems(originalList.orEmpty(), isStatusBadgeHidden)
            callback(originalList.orEmpty().size)
            return
        }

        // Filter from the full list so a shortened query brings back earlier matches
        val filteredList = (originalList ?: currentList).filter { member ->
            member.memberName?.contains(query, ignoreCase = true) == true
        }

        // The match above is a case-insensitive substring, so "an" matches "Ani" and "Dian", and
        // members with a null name never match. The current badge flag is passed back so filtering
        // leaves badge visibility unchanged.
        updateItems(filteredList, isStatusBadgeHidden)
        callback(filteredList.size)
    }

    /**
     * The badge flag is stored here, so it reaches bind only through this method.
     */
    fun updateItems(data: List<GroupMemberDomain>, isStatusBadgeHidden: Boolean) {
        super.submitList(data)
        this.isStatusBadgeHidden = isStatusBadgeHidden

        if (originalList == null) {
            originalList = data
        }
    }
}
