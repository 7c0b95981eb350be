/*
 * Describes one virtual account entry: an image of any type, a title, a subtitle, and an optional
 * number and username.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.common.base.IdentifiableDiffCallback

data class VirtualAccountContent(
    val image: Any,
    val title: String,
    val subtitle: String,
    val vaNumber: String = "",
    val username: String = "",
) : IdentifiableDiffCallback {

    /**
     * Identity comes from title alone, so entries with equal titles share an identifier.
     */
    override val identifier: String = title
}
