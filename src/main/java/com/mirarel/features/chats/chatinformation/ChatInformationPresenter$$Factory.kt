/*
 * Creates a ChatInformationPresenter by looking up each of its constructor dependencies in the
 * Toothpick scope it is given. The chat id is found as a PrimitiveWrapper bound under the ChatId
 * qualifier name. The chat type, the interactors, the router and the helpers are each looked up by
 * their class. Both annotation checks return false, so the factory declares neither a scope
 * annotation nor a singleton-in-scope binding.
 */
package com.mirarel.features.chats.chatinformation

import com.core.models.data.chat.echat.Chat
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.quararo.chatriesui.di.ChatId
import com.quararo.objects.estate.EstateInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import toothpick.Factory
import toothpick.Scope

class `ChatInformationPresenter$$Factory` : Factory<ChatInformationPresenter> {
    /**
     * The lookups use raw class literals, which cannot carry type arguments, so the wrapper and
     * the profile interactor are cast back to their parameterised types; a binding of another type
     * would only fail when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ChatInformationPresenter {
        // Every call resolves the dependencies again and constructs a new presenter.
        return ChatInformationPresenter(
            chatId = scope.getInstance(PrimitiveWrapper::class.java, ChatId::class.java.name) as PrimitiveWrapper<Long>,
            chatType = scope.getInstance(Chat.ChatType::class.java),
            eChatInteractor = scope.getInstance(EChatInteractor::class.java),
            schedulers = scope.getInstance(SchedulersProvider::class.java),
            fragmentRouter = scope.getInstance(FragmentRouter::class.java),
            ticketInteractor = scope.getInstance(TicketInteractor::class.java),
            estateInteractor = scope.getInstance(EstateInteractor::class.java),
            resourceManager = scope.getInstance(ResourceManager::class.java),
            profileInteractor = scope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
            loaderOverlayInteractor = scope.getInstance(LoaderOverlayInteractor::class.java),
            stubFacade = scope.getInstance(StubFacade::class.java)
        )
    }
    /**
     * The presenter is built in the scope that requested it.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
