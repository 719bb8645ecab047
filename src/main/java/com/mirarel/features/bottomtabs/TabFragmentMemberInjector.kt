/*
 * Fills TabFragment's one injected field by asking the given Toothpick scope for a
 * BottomTabVisibilityController; the factory calls it after construction.
 */
package com.mirarel.features.bottomtabs

import com.veltario.coreandroid.bottomtabvisibility.BottomTabVisibilityController

import toothpick.MemberInjector
import toothpick.Scope

class `TabFragment$$MemberInjector` : MemberInjector<TabFragment> {

    override fun inject(fragment: TabFragment, scope: Scope) {
        fragment.bottomTabVisibilityController =
            scope.getInstance(BottomTabVisibilityController::class.java)
    }
}
