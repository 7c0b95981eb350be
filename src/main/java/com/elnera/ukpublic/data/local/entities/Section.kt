/*
 * Room entity and Gson model for a form section that holds fields and nested sections, forming a
 * tree. Equality and hashing use only key and type, so sections with different contents can still
 * be equal.
 */
package com.elnera.ukpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class Section(
    @SerializedName("fields")
    var fields: List<Field>? = null,
    @SerializedName("sections")
    var sections: List<Section>? = null,
    @SerializedName("key")
    @PrimaryKey
    var key: String,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    var validated: Boolean? = null,
    @SerializedName("show_message")
    val showMessage: Boolean? = null,
    @SerializedName("split_section")
    val splitSection: Boolean? = null
) {
    companion object {
        fun getDummy(): Section = Section(
            fields = emptyList(),
            sections = emptyList(),
            key = ""
        )

        /**
         * Three placeholder sections keyed "1", "2" and "3", otherwise identical to getDummy().
         */
        val dummies: List<Section> = (1..3).map { getDummy().copy(key = it.toString()) }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Section) {
            return false
        }
        return (other.key == this.key && other.type == this.type)
    }

    /**
     * Agrees with equals: equal key and type give the same "key-type" string and so the same hash.
     */
    override fun hashCode(): Int = "$key-$type".hashCode()

    /**
     * Returns an empty string for every section, so logging a section shows none of its fields.
     */
    override fun toString(): String = ""
}
