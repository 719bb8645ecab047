/*
 * Domain wall group: an id, a name and its wall ids.
 */
package com.core.models.data.wall

data class WallGroup(
    val id: Long,
    val name: String,
    val walls: List<Long>
)
