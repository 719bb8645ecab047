/*
 * Builds an OmniChatPresenter for the Toothpick injector. Each constructor argument is looked up
 * in the given scope, in the order the constructor declares them, and every call returns a new
 * presenter.
 */
package com.mirarel.features.chats.omnichat

import android.content.Context
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.chatriesui.ChatNavigator
import toothpick.Factory
import toothpick.Scope

class `OmniChatPresenter$$Factory` : Factory<OmniChatPresenter> {
    /**
     * Returns the scope unchanged, so dependencies resolve from whatever scope the caller passes.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): OmniChatPresenter {
        val targetScope = getTargetScope(scope)
        // The chat id is bound by name, so the string must match the ChatId qualifier's full class
        // name. The lookup returns a raw PrimitiveWrapper, which is cast to
        // PrimitiveWrapper<Long>.
        return OmniChatPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.chatriesui.di.ChatId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(OmniChatInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(Context::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ChatNavigator::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ActivityCommandExecutor::class.java),
            targetScope.getInstance(FileHelper::class.java),
        )
    }

    /**
     * Both flags return false: the presenter declares neither a scope annotation nor a
     * provides-singleton annotation.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
