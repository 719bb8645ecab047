/*
 * Creates OmniChatRepository for a Toothpick scope by fetching its four dependencies and passing
 * them in constructor order. The two boxes are looked up by the full names of the qualifier
 * annotations, which match the ones on the constructor parameters. They are then cast back to
 * their entity types, because Box::class.java carries no type argument.
 */
package com.quararo.chat.omnichat

import com.core.models.data.chat.omni.errorfile.OmniErrorFileEntity
import com.core.models.data.chat.omni.errormessage.OmniErrorMessageEntity
import com.veltario.coreandroid.file.FileHelper
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `OmniChatRepository$$Factory` : Factory<OmniChatRepository> {
    override fun createInstance(scope: Scope): OmniChatRepository {
        val targetScope = this.getTargetScope(scope)
        val param1 = targetScope.getInstance(
            Box::class.java,
            "com.core.models.di.OmniErrorMessagesBox"
        ) as Box<OmniErrorMessageEntity>
        val param2 = targetScope.getInstance(
            Box::class.java,
            "com.core.models.di.OmniErrorFileBox"
        ) as Box<OmniErrorFileEntity>
        val param3 = targetScope.getInstance(FileHelper::class.java)
        val param4 = targetScope.getInstance(Http::class.java)
        return OmniChatRepository(param1, param2, param3, param4)
    }

    /**
     * Dependencies resolve from the given scope itself, and neither a scope nor a singleton
     * annotation is declared.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
