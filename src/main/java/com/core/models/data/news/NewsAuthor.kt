/*
 * Comment author holding a name and an avatar image, compared by both fields.
 */
package com.core.models.data.news

import com.veltario.glide.VeltarioImage

class NewsAuthor(
    val fio: String,
    val avatar: VeltarioImage
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsAuthor) return false

        if (fio != other.fio) return false
        if (avatar != other.avatar) return false

        return true
    }

    /**
     * The hash is 31 times the fio hash plus the avatar hash, so it depends on the avatar type's
     * own equals and hashCode.
     */
    override fun hashCode(): Int {
        var result = fio.hashCode()
        result = 31 * result + avatar.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsAuthor(fio=$fio, avatar=$avatar)"
    }
}
