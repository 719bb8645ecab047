package com.veltario.models.data.mortgage

import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.models.mnemonic.mortgage.MortgageStagesType
import com.google.gson.annotations.SerializedName

class ProgramsStatuses {
    /**
     * Looked up through MortgageStagesType.get to choose the label resource.
     */
    @SerializedName("id")
    private var id: Long = 0L

    @SerializedName("count")
    private var count: Long = 0L

    /**
     * The resource lookup runs even when the count is zero; a count of 3 gives the label followed
     * by " (3)", and a negative count also yields an empty string.
     */
    fun toDomain(resourceManager: ResourceManager): String {
        val string = resourceManager.getString(MortgageStagesType.get(id).res)
        // Stages without items are shown as an empty string
        return if (count > 0) "$string ($count)" else String.empty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramsStatuses) return false

        if (id != other.id) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgramsStatuses(id=$id, count=$count)"
    }
}
