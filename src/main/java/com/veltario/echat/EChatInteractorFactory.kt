/*
 * Builds an EChatInteractor for Toothpick, taking every constructor argument from the scope passed
 * in because getTargetScope returns it unchanged. Most dependencies are found by class alone. The
 * member type and the two String settings are found by class plus a qualifier name, and the
 * profile interactor is cast to its generic type.
 */
package com.veltario.echat

import android.content.Context
import com.core.models.data.chat.echat.UserInfo
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.veltario.echat.di.EChatApiHost
import com.veltario.echat.di.EChatAppTokenValue
import com.veltario.echat.di.EChatMemberType
import com.veltario.echat.lifecycle.ChatLifecycle
import com.quararo.authorization.token.AccessTokenRepository
import com.quararo.specialist.SpecialistInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import toothpick.Factory
import toothpick.Scope

class `EChatInteractor$$Factory` : Factory<EChatInteractor> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * The suppression covers the cast to ProfileInteractor<CommonProfile>: generics are erased at
     * runtime, so only the raw class is checked at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EChatInteractor = getTargetScope(scope).run {
        EChatInteractor(
                memberType = getInstance(UserInfo.MemberType::class.java, EChatMemberType::class.java.name),
                eChatAppToken = getInstance(String::class.java, EChatAppTokenValue::class.java.name),
                eChatApiHost = getInstance(String::class.java, EChatApiHost::class.java.name),

                specialistInteractor = getInstance(SpecialistInteractor::class.java),
                profileInteractor = getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,

                eChatRepository = getInstance(EChatRepository::class.java),
                eChatStorageRepository = getInstance(EChatStorageRepository::class.java),

                chatLifecycle = getInstance(ChatLifecycle::class.java),
                networkStatusService = getInstance(NetworkStatusService::class.java),
                accessTokenRepository = getInstance(AccessTokenRepository::class.java),

                eChatTypeRegister = getInstance(EChatTypeRegister::class.java),

                schedulers = getInstance(SchedulersProvider::class.java),

                context = getInstance(Context::class.java)
        )
    }

}
