/*
 * Describes ChatEntity to ObjectBox. It holds thirteen properties with their positions, property
 * ids and types, the key property, the id getter and the cursor factory. Two properties, the
 * member id list and the settings, are declared as String columns paired with converter classes.
 * ChatEntityCursor reads the property ids it writes with from the static fields here. Each getter
 * returns one of these shared constants.
 */
package com.core.models.data.chat.echat.db;

import com.core.models.converters.ChatSettingsConverter;
import com.core.models.converters.LongListConverter;
import com.core.models.data.chat.echat.ChatSettings;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class ChatEntity_ implements EntityInfo<ChatEntity>
{
    public static final Class<ChatEntity> __ENTITY_CLASS = ChatEntity.class;

    public static final CursorFactory<ChatEntity>
            __CURSOR_FACTORY = new ChatEntityCursor.Factory();

    static final ChatEntityIdGetter
            __ID_GETTER = new ChatEntityIdGetter();

    /**
     * Every Property below is constructed with this instance, and static fields run in text order.
     * It must come first, or they would capture null.
     */
    public static final ChatEntity_ __INSTANCE = new ChatEntity_();

    public static final Property<ChatEntity>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ChatEntity>
            type = new Property<>(__INSTANCE, 1, 2, int.class, "type");

    public static final Property<ChatEntity>
            state = new Property<>(__INSTANCE, 2, 3, int.class, "state");

    public static final Property<ChatEntity>
            name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public static final Property<ChatEntity>
            description = new Property<>(__INSTANCE, 4, 5, String.class, "description");

    public static final Property<ChatEntity>
            unreadMessagesCount = new Property<>(__INSTANCE, 5, 6, int.class, "unreadMessagesCount");

    public static final Property<ChatEntity>
            imageUrl = new Property<>(__INSTANCE, 6, 7, String.class, "imageUrl");

    public static final Property<ChatEntity>
            chatMembersInnerIds = new Property<>(__INSTANCE, 7, 8, String.class, "chatMembersInnerIds",
            false, "chatMembersInnerIds", LongListConverter.class, List.class);

    public static final Property<ChatEntity>
            settings = new Property<>(__INSTANCE, 8, 13, String.class, "settings",
            false, "settings", ChatSettingsConverter.class, ChatSettings.class);

    public static final Property<ChatEntity>
            relationType = new Property<>(__INSTANCE, 9, 9, Integer.class, "relationType");

    public static final Property<ChatEntity>
            relationId = new Property<>(__INSTANCE, 10, 10, Long.class, "relationId");

    public static final Property<ChatEntity>
            relationSubType = new Property<>(__INSTANCE, 11, 11, String.class, "relationSubType");

    public static final Property<ChatEntity>
            companionInnerId = new Property<>(__INSTANCE, 12, 12, Long.class, "companionInnerId");

    @SuppressWarnings("unchecked")
    public static final Property<ChatEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
            type,
            state,
            name,
            description,
            unreadMessagesCount,
            imageUrl,
            chatMembersInnerIds,
            settings,
            relationType,
            relationId,
            relationSubType,
            companionInnerId
    };

    public static final Property<ChatEntity> __ID_PROPERTY = id;

    @Override
    public Class<ChatEntity> getEntityClass()
    {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName()
    {
        return "ChatEntity";
    }

    @Override
    public Property<ChatEntity>[] getAllProperties()
    {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChatEntity> getIdProperty()
    {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChatEntity> getIdGetter()
    {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatEntity> getCursorFactory()
    {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName()
    {
        return "ChatEntity";
    }

    static final class ChatEntityIdGetter implements IdGetter<ChatEntity>
    {
        @Override
        public long getId(ChatEntity object)
        {
            // Returns id. The cursor's getId goes through this getter.
            return object.getId();
        }
    }

    @Override
    public int getEntityId()
    {
        return 88;
    }
}
