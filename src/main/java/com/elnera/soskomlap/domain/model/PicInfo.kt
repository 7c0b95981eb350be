/*
 * Every parameter has a default, so a no-argument constructor exists for Firestore's object
 * mapping.
 */
package com.elnera.soskomlap.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.google.firebase.firestore.Exclude

data class PicInfo(
    val id: Int = 0,
    val name: String = "",
    val phoneNo: String = ""
) : IdentifiableDiffCallback {

    /**
     * The id serves as the diff identity.
     */
    @get:Exclude
    override val identifier: Any get() = id
}
