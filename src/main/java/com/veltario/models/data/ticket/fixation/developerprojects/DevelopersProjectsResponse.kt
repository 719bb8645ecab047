package com.veltario.models.data.ticket.fixation.developerprojects

import com.google.gson.annotations.SerializedName

class DevelopersProjectsResponse {

    @SerializedName("id")
    private var id: Long = 0
    @SerializedName("developerId")
    private var developerId: Long = 0
    @SerializedName("projectId")
    private var projectId: Long = 0
    @SerializedName("projectName")
    private lateinit var projectName: String

    fun toDomain() = DeveloperProject(id, developerId, projectId, projectName)
}
