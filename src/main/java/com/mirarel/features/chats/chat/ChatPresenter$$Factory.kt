/*
 * Builds ChatPresenter instances for the Toothpick dependency injector. createInstance asks the
 * scope from getTargetScope, which is the caller's own scope, for each of the presenter's
 * seventeen constructor arguments. It then passes them to the constructor in the constructor's
 * exact order. Every call constructs a new presenter. The two annotation flags report no scope and
 * no singleton marking, so Toothpick has nothing to bind or keep.
 */
package com.mirarel.features.chats.chat

import com.core.models.data.chat.echat.UserInfo
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.file.FileHelper
import com.veltario.echat.EChatInteractor
import com.veltario.echat.chats.ChatArg
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.chatriesui.ChatNavigator
import com.quararo.objects.estate.EstateInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import toothpick.Factory
import toothpick.Scope

class `ChatPresenter$$Factory` : Factory<ChatPresenter> {
    /**
     * The suppression covers the ProfileInteractor cast below, whose type argument cannot be
     * checked at runtime because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ChatPresenter {
        val targetScope = getTargetScope(scope)
        // The member type is looked up by name. The string is the qualified name of the
        // EChatMemberType qualifier on the constructor parameter, so it must follow that
        // annotation if it is moved or renamed.
        val memberType = targetScope.getInstance<UserInfo.MemberType>(
            UserInfo.MemberType::class.java,
            "com.veltario.echat.di.EChatMemberType"
        )
        val schedulers = targetScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java)
        val chatArg = targetScope.getInstance<ChatArg>(ChatArg::class.java)
        val eChatInteractor = targetScope.getInstance<EChatInteractor>(EChatInteractor::class.java)
        val estateInteractor = targetScope.getInstance<EstateInteractor>(EstateInteractor::class.java)
        val currencyInteractor = targetScope.getInstance<CurrencyInteractor>(CurrencyInteractor::class.java)
        val notificationBannerInteractor =
            targetScope.getInstance<NotificationBannerInteractor>(NotificationBannerInteractor::class.java)
        val resourceManager = targetScope.getInstance<ResourceManager>(ResourceManager::class.java)
        val snackBarInteractor = targetScope.getInstance<SnackBarV2Interactor>(SnackBarV2Interactor::class.java)
        val activityCommandExecutor =
            targetScope.getInstance<ActivityCommandExecutor>(ActivityCommandExecutor::class.java)
        // A class literal carries no type argument, so the raw instance is cast to
        // ProfileInteractor<CommonProfile>; the profile type is not verified at this point.
        val profileInteractor =
            targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>
        val dialogRouter = targetScope.getInstance<DialogRouter>(DialogRouter::class.java)
        val fragmentRouter = targetScope.getInstance<FragmentRouter>(FragmentRouter::class.java)
        val ticketDocumentsInteractor =
            targetScope.getInstance<TicketDocumentsInteractor>(TicketDocumentsInteractor::class.java)
        val ticketInteractor = targetScope.getInstance<TicketInteractor>(TicketInteractor::class.java)
        val chatNavigator = targetScope.getInstance<ChatNavigator>(ChatNavigator::class.java)
        val fileHelper = targetScope.getInstance<FileHelper>(FileHelper::class.java)
        // Arguments are positional and follow the constructor's parameter order, ending with the
        // two values the presenter only hands on to its base class.
        return ChatPresenter(
            memberType, schedulers, chatArg, eChatInteractor, estateInteractor, currencyInteractor,
            notificationBannerInteractor, resourceManager, snackBarInteractor, activityCommandExecutor,
            profileInteractor, dialogRouter, fragmentRouter, ticketDocumentsInteractor, ticketInteractor,
            chatNavigator, fileHelper
        )
    }

    /**
     * Dependencies come straight from the scope the injector passes in, with no lookup of a parent
     * or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * False because the presenter class carries no singleton-in-scope annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False because the presenter class carries no scope annotation, so the factory is not tied to
     * a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
