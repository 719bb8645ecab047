/*
 * Builds a NewsRepository by resolving its four dependencies from the given scope and passing them
 * to the constructor in order.
 */
package com.mirarel.data.news

import com.core.models.data.news.NewsEntity
import com.core.models.di.NewsBox
import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `NewsRepository$$Factory` : Factory<NewsRepository> {

    override fun createInstance(scope: Scope): NewsRepository {
        val targetScope = getTargetScope(scope)

        // The box is looked up by the Box class with the NewsBox annotation's name as qualifier,
        // then cast to the entity box type.
        val newsBox: Box<NewsEntity> = targetScope.getInstance(
            Box::class.java,
            NewsBox::class.java.name
        ) as Box<NewsEntity>

        val http: Http = targetScope.getInstance(Http::class.java)

        val keyValueStorage: KeyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)

        val gson: Gson = targetScope.getInstance(Gson::class.java)

        return NewsRepository(newsBox, http, keyValueStorage, gson)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the factory declares neither a scope annotation nor a
     * singleton-in-scope annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
