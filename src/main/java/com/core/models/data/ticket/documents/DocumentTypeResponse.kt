package com.core.models.data.ticket.documents

import com.google.gson.annotations.SerializedName

class DocumentTypeResponse {

    @SerializedName("document_id")
    private var id = 0L

    @SerializedName("document_name")
    private lateinit var name: String

    @SerializedName("document_description")
    private lateinit var description: String

    @SerializedName("important")
    private var importance = 0

    @SerializedName("ticket_type_ids")
    private lateinit var typeString: String

    @SerializedName("ticket_city_ids")
    private lateinit var cityString: String

    @SerializedName("essence")
    private var accessory: String? = null

    /**
     * Ids arrive as comma-separated text, and pieces that don't parse as Long are dropped instead
     * of failing. "3,,7" gives [3, 7], "3, 7" gives [3] because " 7" has a space, and an empty
     * string gives [].
     */
    fun toDomain(): DocumentType {
        return DocumentType(
            id,
            name,
            importance,
            typeString.split(",").mapNotNull { it.toLongOrNull() },
            cityString.split(",").mapNotNull { it.toLongOrNull() },
            accessory
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentTypeResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (importance != other.importance) return false
        if (typeString != other.typeString) return false
        if (cityString != other.cityString) return false
        if (accessory != other.accessory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + importance.hashCode()
        result = 31 * result + typeString.hashCode()
        result = 31 * result + cityString.hashCode()
        result = 31 * result + (accessory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DocumentTypeResponse(id=$id, name=$name, description=$description, importance=$importance, " +
                "typeString=$typeString, cityString=$cityString, accessory=$accessory)"
    }

}
