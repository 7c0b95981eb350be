package com.elnera.changerequest.data.remote.model.response

import androidx.annotation.Keep
import com.elnera.changerequest.domain.model.GroupRestructure

@Keep
data class GroupRestructureResponse(
    val id: Int? = null,
    val name: String? = null
){
    companion object{
        /**
         * A null name becomes an empty name, and id is not carried into GroupRestructure.
         */
        fun GroupRestructureResponse.toDomain(): GroupRestructure {
            return GroupRestructure(
                name = name.orEmpty()
            )
        }
    }
}
