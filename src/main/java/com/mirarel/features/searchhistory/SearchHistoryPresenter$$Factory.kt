/*
 * Builds a SearchHistoryPresenter for a Toothpick scope by looking up its four dependencies in
 * that scope and passing them to the constructor in that order. The scope passed in is used as it
 * is, and both annotation checks return false, so this factory does not tie the presenter to a
 * scope or make it a per-scope singleton.
 */
package com.mirarel.features.searchhistory

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

class `SearchHistoryPresenter$$Factory` : Factory<SearchHistoryPresenter> {
    override fun createInstance(scope: Scope): SearchHistoryPresenter {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(SchedulersProvider::class.java)
        val param2 = targetScope.getInstance(FragmentRouter::class.java)
        val param3 = targetScope.getInstance(SubscribesSearchHolder::class.java)
        val param4 = targetScope.getInstance(SubscribesTopBarHolder::class.java)
        return SearchHistoryPresenter(param1, param2, param3, param4)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
