package com.core.models.data.wall

data class WallResponse(
    private val id: Long?,
    private val name: String?
) {
    /**
     * Returns null when either id or name is missing.
     */
    fun toDomain(): Wall? {
        if (id == null) return null
        if (name == null) return null
        return Wall(id, name)
    }
}
