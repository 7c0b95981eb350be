/*
 * Parcelable dropdown entry that list diffing identifies by its id, or by its text when id is
 * null.
 */
package com.elnera.common.domain.model

import android.os.Parcelable
import com.elnera.common.base.IdentifiableDiffCallback
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemDropdownDomain(
    val id: Int?,
    val text: String
) : IdentifiableDiffCallback, Parcelable {
    override val identifier: Any
        get() = id ?: text
}
