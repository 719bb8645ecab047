/*
 * Fills each of the nine @Inject fields of RootActivity from the scope it is given, looking every
 * dependency up by class; the presenter field is not set here.
 */
package com.mirarel.features.root

import com.core.stuffs.android.activity.aware.ActivityHolder
import com.core.stuffs.android.activity.aware.OnActivityResultCaller
import com.core.stuffs.networkstatus.NetworkStatusCallback
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.client.smartnavigation.android.NavigatorHolder
import com.veltario.echat.lifecycle.ChatLifecycle
import com.quararo.chat.lifecycle.SocketLifecycle
import com.mirarel.data.ColorSchemeInteractor
import toothpick.MemberInjector
import toothpick.Scope

class `RootActivity$$MemberInjector` : MemberInjector<RootActivity> {
    override fun inject(target: RootActivity, scope: Scope) {
        // Both NavigatorHolder fields are resolved by qualifier name strings that match the full
        // names of the qualifier annotations, so fragmentNavigatorHolder gets the instance bound
        // under com.mirarel.di.RootFragmentNavigatorHolder; exchanging the two strings would
        // exchange the navigators.
        target.fragmentNavigatorHolder =
            scope.getInstance(
                NavigatorHolder::class.java,
                "com.mirarel.di.RootFragmentNavigatorHolder"
            )
        target.dialogNavigatorHolder =
            scope.getInstance(
                NavigatorHolder::class.java,
                "com.mirarel.di.DialogNavigatorHolder"
            )
        target.activityHolder = scope.getInstance(ActivityHolder::class.java)
        target.onActivityResultCaller =
            scope.getInstance(OnActivityResultCaller::class.java)
        target.networkStatusReceiver =
            scope.getInstance(NetworkStatusReceiver::class.java)
        target.networkStatusCallback =
            scope.getInstance(NetworkStatusCallback::class.java)
        target.colorSchemeInteractor =
            scope.getInstance(ColorSchemeInteractor::class.java)
        target.socketLifecycle = scope.getInstance(SocketLifecycle::class.java)
        target.chatLifecycle = scope.getInstance(ChatLifecycle::class.java)
    }
}
