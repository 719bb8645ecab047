package com.veltario.models.data.media.flatslayouts

class LayoutItem(
    val isAdded: Boolean,
    val path: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutItem) return false

        if (isAdded != other.isAdded) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag counts as 1 or 0, so (true, "a") hashes to 31 plus the hash of "a".
        var result = if (isAdded) 1 else 0
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return "LayoutItem(isAdded=$isAdded, path=$path)"
    }


}
