/*
 * Builds ChatUserInformationPresenter for a Toothpick scope: createInstance pulls each constructor
 * dependency from the scope and passes them in constructor order. The chat id is looked up by the
 * name of the ChatId qualifier. The scope methods report that the presenter is neither scoped nor
 * a singleton, so each call yields a new instance.
 */
package com.mirarel.features.chats.userinformation

import android.content.Context
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `ChatUserInformationPresenter$$Factory` : Factory<ChatUserInformationPresenter> {
    override fun createInstance(scope: Scope): ChatUserInformationPresenter {
        val targetScope = getTargetScope(scope)
        // The name string must match the qualifier on the constructor parameter. The cast to
        // PrimitiveWrapper<Long> is unchecked, so a binding with another type argument fails only
        // when the value is read.
        val chatId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.chatriesui.di.ChatId") as PrimitiveWrapper<Long>
        val eChatInteractor = targetScope.getInstance(EChatInteractor::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        val snackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val context = targetScope.getInstance(Context::class.java)
        // The argument order follows the presenter constructor exactly; adding or reordering a
        // parameter there needs the same change here.
        return ChatUserInformationPresenter(
            chatId,
            eChatInteractor,
            ticketInteractor,
            schedulersProvider,
            fragmentRouter,
            dialogRouter,
            resourceManager,
            loaderOverlayInteractor,
            stubFacade,
            phoneNumberFormatter,
            snackBarV2Interactor,
            context,
        )
    }

    /**
     * Dependencies are resolved from the scope passed in, not from a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
