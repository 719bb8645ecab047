/*
 * Describes ChatUserEntity to ObjectBox: its class, stored name, entity id, ten Property objects
 * and the key property. ChatUserEntityCursor reads its slot ids from these Property fields. The
 * cursor factory and id getter defined here are returned through the EntityInfo methods. Unlike
 * ChatMessageEntity_, the key is the id field itself. riesId and lkId are declared as boxed Long
 * so they can be absent.
 */
package com.core.models.data.chat.echat.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Метаданные сущности ChatUserEntity для хранения в БД.
 */
public final class ChatUserEntity_ implements EntityInfo<ChatUserEntity> {

    /* ENTITY ChatUserEntity. */
    public static final Class<ChatUserEntity> __ENTITY_CLASS = ChatUserEntity.class;
    /**
     * Handed to the store so it can create a ChatUserEntityCursor for each transaction.
     */
    public static final CursorFactory<ChatUserEntity> __CURSOR_FACTORY = new ChatUserEntityCursor.Factory();
    /**
     * Also used by ChatUserEntityCursor.getId.
     */
    static final ChatUserEntityIdGetter __ID_GETTER = new ChatUserEntityIdGetter();
    /**
     * Must be initialized before the Property fields below, which pass it to their constructors;
     * Java runs static initializers in text order. Each Property takes this info, an ordinal equal
     * to its index in __ALL_PROPERTIES, a property id one higher than that ordinal, the Java type
     * and the name. The id property adds true to mark it as the key.
     */
    public final static ChatUserEntity_ __INSTANCE = new ChatUserEntity_();

    //Поле ID - пользователя
    public final static Property<ChatUserEntity> id = new Property<ChatUserEntity>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    //Поле RIES IDENTITY пользователя
    public final static Property<ChatUserEntity> riesId = new Property<ChatUserEntity>(__INSTANCE, 1, 2, Long.class, "riesId");
    //Поле LK IDENTITY пользователя
    public final static Property<ChatUserEntity> lkId = new Property<ChatUserEntity>(__INSTANCE, 2, 3, Long.class, "lkId");
    //Поле Имя пользователя / группы
    public final static Property<ChatUserEntity> name = new Property<ChatUserEntity>(__INSTANCE, 3, 4, String.class, "name");
    //Поле Описание пользователя / группы
    public final static Property<ChatUserEntity> description = new Property<ChatUserEntity>(__INSTANCE, 4, 5, String.class, "description");
    //Поле Аватар пользователя / группы
    public final static Property<ChatUserEntity> avatar = new Property<ChatUserEntity>(__INSTANCE, 5, 6, String.class, "avatar");
    //Поле Статус onLine / offLine
    public final static Property<ChatUserEntity> online = new Property<ChatUserEntity>(__INSTANCE, 6, 7, boolean.class, "online");
    //Поле Статус пользователя
    public final static Property<ChatUserEntity> status = new Property<ChatUserEntity>(__INSTANCE, 7, 8, int.class, "status");
    //Поле Тип пользователя
    public final static Property<ChatUserEntity> type = new Property<ChatUserEntity>(__INSTANCE, 8, 9, int.class, "type");
    //Поле Последняя активность пользователя
    public final static Property<ChatUserEntity> lastActivity = new Property<ChatUserEntity>(__INSTANCE, 9, 10, Date.class, "lastActivity");

    //Все поля
    public final static Property<ChatUserEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            riesId,
            lkId,
            name,
            description,
            avatar,
            online,
            status,
            type,
            lastActivity
    };
    /**
     * Key property; its values are read through __ID_GETTER.
     */
    public final static Property<ChatUserEntity> __ID_PROPERTY = id;

    @Override
    public Class<ChatUserEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ChatUserEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ChatUserEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChatUserEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatUserEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ChatUserEntity";
    }

    @Override
    public int getEntityId() {
        // Constant entity id reported to ObjectBox; ChatMessageEntity_ reports 89.
        return 90;
    }

    @Override
    public String getEntityName() {
        return "ChatUserEntity";
    }

    /**
     * Returns id, the same field that ChatUserEntityCursor.put writes the assigned key into.
     */
    static final class ChatUserEntityIdGetter implements IdGetter<ChatUserEntity> {
        @Override
        public long getId(ChatUserEntity object) {
            return object.getId();
        }
    }

}
