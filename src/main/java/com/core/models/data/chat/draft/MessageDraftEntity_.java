/*
 * Describes MessageDraftEntity to ObjectBox. It has two properties, userId and message, and userId
 * serves as the key. It also holds the id getter and the cursor factory. MessageDraftEntityCursor
 * takes its property id and its id getter from the static fields here. Every getter hands back one
 * of these constants.
 */
package com.core.models.data.chat.draft;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MessageDraftEntity_ implements EntityInfo<MessageDraftEntity>
{
    // Leave initializers at the top
    public static final Class<MessageDraftEntity> __ENTITY_CLASS = MessageDraftEntity.class;

    public static final CursorFactory<MessageDraftEntity>
            __CURSOR_FACTORY = new MessageDraftEntityCursor.Factory();

    static final MessageDraftEntityIdGetter
            __ID_GETTER = new MessageDraftEntityIdGetter();

    /**
     * The Property objects below receive this instance, and static fields initialise in text
     * order. Declaring it after them would leave them holding null.
     */
    public static final MessageDraftEntity_ __INSTANCE = new MessageDraftEntity_();

    public static final Property<MessageDraftEntity>
            userId = new Property<>(__INSTANCE, 0, 1, long.class, "userId", true, "userId");

    public static final Property<MessageDraftEntity>
            message = new Property<>(__INSTANCE, 1, 2, String.class, "message");

    @SuppressWarnings("unchecked")
    public static final Property<MessageDraftEntity>[] __ALL_PROPERTIES = new Property[]{
        userId,
            message
    };

    public static final Property<MessageDraftEntity> __ID_PROPERTY = userId;

    @Override
    public Class<MessageDraftEntity> getEntityClass()
    {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName()
    {
        return "MessageDraftEntity";
    }

    @Override
    public Property<MessageDraftEntity>[] getAllProperties()
    {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MessageDraftEntity> getIdProperty()
    {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MessageDraftEntity> getIdGetter()
    {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MessageDraftEntity> getCursorFactory()
    {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName()
    {
        return "MessageDraftEntity";
    }

    static final class MessageDraftEntityIdGetter implements IdGetter<MessageDraftEntity>
    {
        @Override
        public long getId(MessageDraftEntity object)
        {
            // Reads userId, since no separate id field exists, so the cursor's getId returns the
            // user id.
            return object.getUserId();
        }
    }

    @Override
    public int getEntityId()
    {
        return 43;
    }
}
