/*
 * Immutable domain model of a developer company, where the address may be absent.
 */
package com.core.models.data.developercompany

data class DeveloperCompany(
        val id: Long,
        val name: String,
        val address: String?
)
