/*
 * Holds one developer-to-project link with the project's display name.
 */
package com.veltario.models.data.ticket.fixation.developerprojects

class DeveloperProject(
        val id: Long,
        private val developerId: Long,
        val projectId: Long,
        val projectName: String
)
