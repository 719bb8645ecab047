/*
 * Sort keys for news lists; each value is the server field path passed through SpaceOrder.
 */
package com.veltario.models.data.news

import com.core.models.data.network.space.SpaceOrder

enum class NewsOrder(override val value: String): SpaceOrder {
    CREATED("news.createdAt"),
    PUBLISHED("news.publishedAt"),
    DEFERRED("deferredNews.deferredTo"),
    ID("news.id"),
}
