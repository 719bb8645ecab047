/*
 * Toothpick factory that builds ClientsChatTabPresenter. It resolves every constructor dependency
 * from the given scope in constructor order and passes them in. The member type is looked up under
 * the EChatMemberType qualifier name, and the other dependencies are looked up by class alone. It
 * reports no scope annotation and no singleton annotation and targets the scope it receives, so
 * Toothpick treats the presenter as unscoped and creates a new one per request.
 */
package com.mirarel.features.chats.list.clientstab

import com.core.models.data.chat.echat.UserInfo
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.echat.EChatInteractor
import com.quararo.chatriesui.ChatNavigator
import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.features.chat.createchat.CreateChatHolder
import com.mirarel.features.chats.ClientChatsStateHolder
import toothpick.Factory
import toothpick.Scope

internal class `ClientsChatTabPresenter$$Factory` : Factory<ClientsChatTabPresenter> {

    override fun createInstance(scope: Scope): ClientsChatTabPresenter {
        val factoryScope = getTargetScope(scope)
        // The name is the qualifier annotation's fully qualified class name, and it must match the
        // name the MemberType binding was registered under.
        val memberType = factoryScope.getInstance(UserInfo.MemberType::class.java, "com.veltario.echat.di.EChatMemberType")
        val eChatInteractor = factoryScope.getInstance(EChatInteractor::class.java)
        val fragmentRouter = factoryScope.getInstance(FragmentRouter::class.java)
        val appBannerFacade = factoryScope.getInstance(AppBannerFacade::class.java)
        val profileInteractor = factoryScope.getInstance(ProfileInteractorRies::class.java)
        val createChatHolder = factoryScope.getInstance(CreateChatHolder::class.java)
        val clientChatsStateHolder = factoryScope.getInstance(ClientChatsStateHolder::class.java)
        val chatNavigator = factoryScope.getInstance(ChatNavigator::class.java)
        val resourceManager = factoryScope.getInstance(ResourceManager::class.java)
        val schedulersProvider = factoryScope.getInstance(SchedulersProvider::class.java)
        return ClientsChatTabPresenter(
            memberType,
            eChatInteractor,
            fragmentRouter,
            appBannerFacade,
            profileInteractor,
            createChatHolder,
            clientChatsStateHolder,
            chatNavigator,
            resourceManager,
            schedulersProvider
        )
    }

    /**
     * Returns the caller's scope unchanged, so dependencies resolve from whichever scope the
     * fragment asked.
     */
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
