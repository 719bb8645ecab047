/*
 * Fills the two injected fields from the scope: navigatorHolder is looked up under the
 * FragmentNavigatorHolder qualifier name, and bottomTabHolder without a qualifier.
 */
package com.mirarel.features.bottomtabs

import com.veltario.client.smartnavigation.android.NavigatorHolder
import com.mirarel.di.FragmentNavigatorHolder

import toothpick.MemberInjector
import toothpick.Scope

class `BottomTabsFragment$$MemberInjector` : MemberInjector<BottomTabsFragment> {
    override fun inject(target: BottomTabsFragment, scope: Scope) {
        target.navigatorHolder = scope.getInstance(NavigatorHolder::class.java, FragmentNavigatorHolder::class.java.name)
        target.bottomTabHolder = scope.getInstance(BottomTabHolder::class.java)
    }
}
