/*
 * Lists the fixed news list tabs, each with a numeric id from 1 to 6.
 */
package com.veltario.models.data.news

enum class NewsTab(private val id: Long) {
    ALL(1),
    NOT_READ(2),
    IMPORTANT(3),
    FAVORITES(4),
    DELAYED(5),
    SELF(6);

    fun getId() = id

    companion object {}
}
