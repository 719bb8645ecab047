/*
 * Builds an EChatStorageRepository for Toothpick. It pulls three ObjectBox boxes from the scope,
 * picks each one by the Box class plus a distinct name, and casts each to its entity type.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.db.ChatEntity
import com.core.models.data.chat.echat.db.ChatMessageEntity
import com.core.models.data.chat.echat.db.ChatUserEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name.
@Suppress("ClassName")
class `EChatStorageRepository$$Factory` : Factory<EChatStorageRepository> {
    /**
     * The scope returns a raw Box, so each cast is unchecked. Because generics are erased, a box
     * bound under the wrong name would only fail later, when its entities are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EChatStorageRepository {
        val targetScope = getTargetScope(scope)
        // The arguments go in a fixed order: chats, then chat history messages, then users. The
        // name string decides which Box binding fills each slot.
        return EChatStorageRepository(
            targetScope.getInstance(Box::class.java, "com.core.models.di.EChatsBox") as Box<ChatEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.EChatHistoryBox") as Box<ChatMessageEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.EChatUsersBox") as Box<ChatUserEntity>
        )
    }

    /**
     * Lookups happen in the scope passed in, not in any parent or annotated scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * This factory reports no singleton or scope annotation, so it is not bound to a particular
     * scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
