package com.core.models.data.news

import java.util.Date

class NewsComment(
    private val id: Long,
    val text: String,
    val date: Date,
    val author: NewsAuthor
) {
    /**
     * Dates are compared with Date.equals, which means an exact millisecond match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsComment) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (date != other.date) return false
        if (author != other.author) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + author.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsComment(id=$id, text=$text, date=$date, author=$author)"
    }
}
