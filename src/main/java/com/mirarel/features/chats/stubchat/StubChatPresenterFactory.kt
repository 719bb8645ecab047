/*
 * Builds StubChatPresenter for Toothpick from the requesting scope, pulling its FragmentRouter and
 * SchedulersProvider from that same scope. It reports neither a scope nor a singleton annotation,
 * so this factory neither ties the presenter to a scope nor caches it there.
 */
package com.mirarel.features.chats.stubchat

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

class `StubChatPresenter$$Factory` : Factory<StubChatPresenter> {
  override fun createInstance(scope: Scope): StubChatPresenter {
    val targetScope = getTargetScope(scope)
    val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
    val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
    return StubChatPresenter(fragmentRouter, schedulersProvider)
  }

  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
