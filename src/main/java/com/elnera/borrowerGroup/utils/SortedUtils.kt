/*
 * Sort helpers that return new lists with leaders first, then names compared case-insensitively by
 * uppercasing; ties keep input order since sortedWith is stable.
 */
package com.elnera.borrowerGroup.utils

import com.elnera.borrowerGroup.domain.model.BorrowerRestructureDomain
import com.elnera.borrowerGroup.domain.model.GroupDetailMemberDomain

fun List<BorrowerRestructureDomain>.sortBorrowers() = this.sortedWith(
    compareBy(
        { if (it.isLeader) 0 else 1 },
        { it.borrowerName.uppercase() }
    )
)

fun List<GroupDetailMemberDomain>.sortMembers() = this.sortedWith(
    compareBy(
        { if (it.isLeader()) 0 else 1 },
        { it.memberName.uppercase() }
    )
)
