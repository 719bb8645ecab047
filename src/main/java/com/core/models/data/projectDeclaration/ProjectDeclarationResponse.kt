package com.core.models.data.projectDeclaration

import com.google.gson.annotations.SerializedName

class ProjectDeclarationResponse {

    @SerializedName("gp")
    private lateinit var gp: String

    @SerializedName("file_pd")
    private lateinit var filePd: String

    /**
     * Both lateinit fields must have been filled by parsing; a missing gp or file_pd key makes
     * this throw UninitializedPropertyAccessException.
     */
    fun toDomain() = ProjectDeclaration(
        gp = gp,
        filePd = filePd
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProjectDeclarationResponse) return false

        if (gp != other.gp) return false
        if (filePd != other.filePd) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gp.hashCode()
        result = 31 * result + filePd.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProjectDeclarationResponse(gp=$gp, filePd=$filePd)"
    }
}
