/*
 * Toothpick factory that builds NewsInteractor from the NewsRepository and CommentsRepository
 * found in the scope it receives, passing them as named arguments.
 */
package com.mirarel.businessspace.news

import com.quararo.comments.data.CommentsRepository
import com.mirarel.dataspace.news.NewsRepository
import toothpick.Factory
import toothpick.Scope

class `NewsInteractor$$Factory` : Factory<NewsInteractor> {

    override fun createInstance(scope: Scope): NewsInteractor {
        // getTargetScope returns the incoming scope itself, so both repositories come from that
        // same scope.
        val currentScope = getTargetScope(scope)
        return NewsInteractor(
            newsRepository = currentScope.getInstance(NewsRepository::class.java),
            commentsRepository = currentScope.getInstance(CommentsRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Returning false from both annotation methods means the factory declares neither a scope
     * annotation nor a singleton-in-scope provision.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
