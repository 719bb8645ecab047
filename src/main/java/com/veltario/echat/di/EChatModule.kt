/*
 * Registers the chat DI bindings in a Toothpick module: the named Http comes from
 * EChatHttpProvider as a singleton within its scope, and the viewer's member type is fixed once
 * from the context.
 */
package com.veltario.echat.di

import android.content.Context
import com.core.models.data.chat.echat.UserInfo
import com.core.stuffs.compat.isRies
import com.veltario.echat.http.EChatHttpProvider
import network.Http
import toothpick.config.Module

class EChatModule(context: Context) : Module() {
    init {
        bind(Http::class.java).withName(EChatHttp::class.java)
            .toProvider(EChatHttpProvider::class.java).providesSingletonInScope()

        // Evaluated once when the module is created: EMPLOYEE when isRies() holds, otherwise
        // CUSTOMER.
        val type = if (context.isRies()) UserInfo.MemberType.EMPLOYEE else UserInfo.MemberType.CUSTOMER
        bind(UserInfo.MemberType::class.java)
            .withName(EChatMemberType::class.java).toInstance(type)
    }
}
