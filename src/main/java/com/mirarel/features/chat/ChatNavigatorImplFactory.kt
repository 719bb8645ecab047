/*
 * Toothpick factory that creates a new ChatNavigatorImpl on each request. It resolves DialogRouter
 * and FragmentRouter from the given scope itself, with no scope binding or singleton caching.
 */
package com.mirarel.features.chat

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

class `ChatNavigatorImpl$$Factory` : Factory<ChatNavigatorImpl> {
  override fun createInstance(scope: Scope) =
      getTargetScope(scope).run {
        ChatNavigatorImpl(getInstance(DialogRouter::class.java), getInstance(FragmentRouter::class.java))
      }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
