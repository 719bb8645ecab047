/*
 * Describes ChatMessageEntity to ObjectBox: its class, stored name, entity id, fourteen Property
 * objects and which of them is the key. ChatMessageEntityCursor reads its slot ids from these
 * static Property fields. The cursor factory and id getter defined here are handed out through the
 * EntityInfo methods. iid is the key, while the server-side id is an ordinary long property. List-
 * and object-valued properties are declared with a String database type, a converter class and the
 * Java type that converter maps to.
 */
package com.core.models.data.chat.echat.db;

import com.core.models.converters.FileDataListConverter;
import com.core.models.converters.LongListConverter;
import com.core.models.converters.MessageCompilationConverter;
import com.core.models.converters.MessageGeolocationConverter;
import com.core.models.converters.MessageRelationConverter;
import com.core.models.data.chat.echat.ChatMessage;
import com.core.models.data.chat.echat.GeolocationData;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

/**
 * Метаданные сущности ChatMessageEntity для хранения в БД.
 */
public final class ChatMessageEntity_ implements EntityInfo<ChatMessageEntity> {

    /* ENTITY ChatMessageEntity. */
    public static final Class<ChatMessageEntity> __ENTITY_CLASS = ChatMessageEntity.class;
    /**
     * The store uses this factory to create a ChatMessageEntityCursor for each transaction.
     */
    public static final CursorFactory<ChatMessageEntity> __CURSOR_FACTORY = new ChatMessageEntityCursor.Factory();

    /**
     * Shared with ChatMessageEntityCursor, whose getId delegates to it.
     */
    static final ChatMessageEntityIdGetter __ID_GETTER = new ChatMessageEntityIdGetter();

    /**
     * Must stay above the Property fields: they pass __INSTANCE to their constructors, and Java
     * runs static initializers in text order, so moving it below them would hand them null. Each
     * Property takes this info, an ordinal equal to its index in __ALL_PROPERTIES, a property id,
     * the Java type and the name. iid adds true to mark it as the key, and the converted
     * properties add their converter and custom type. Ordinals run from 0 to 13, but isEdited has
     * property id 14, so the two numbers must not be mixed up.
     */
    public final static ChatMessageEntity_ __INSTANCE = new ChatMessageEntity_();

    //Поле ID - Message
    public final static Property<ChatMessageEntity> iid = new Property<ChatMessageEntity>(__INSTANCE, 0, 1, long.class, "iid", true, "iid");
    //Поле ID - Message сервера
    public final static Property<ChatMessageEntity> id = new Property<ChatMessageEntity>(__INSTANCE, 1, 2, long.class, "id");
    //Поле ID - Chat сообщения
    public final static Property<ChatMessageEntity> chatId = new Property<ChatMessageEntity>(__INSTANCE, 2, 3, long.class, "chatId");
    //Поле Тип сообщения
    public final static Property<ChatMessageEntity> type = new Property<ChatMessageEntity>(__INSTANCE, 3, 4, int.class, "type");
    //Поле ID - пользователя, отправителя сообщения
    public final static Property<ChatMessageEntity> ownerId = new Property<ChatMessageEntity>(__INSTANCE, 4, 5, long.class, "ownerId");
    //Поле Дата сообщения
    public final static Property<ChatMessageEntity> date = new Property<ChatMessageEntity>(__INSTANCE, 5, 6, Date.class, "date");
    //Поле состояние сообщения
    public final static Property<ChatMessageEntity> state = new Property<ChatMessageEntity>(__INSTANCE, 6, 7, int.class, "state");
    //Поля Текст сообщения
    public final static Property<ChatMessageEntity> text = new Property<ChatMessageEntity>(__INSTANCE, 7, 8, String.class, "text");
    //Поле признак редактирования сообщения
    public final static Property<ChatMessageEntity> isEdited = new Property<ChatMessageEntity>(__INSTANCE, 8, 14, boolean.class, "isEdited");
    //Поле Файлы
    public final static Property<ChatMessageEntity> files = new Property<ChatMessageEntity>(__INSTANCE, 9, 9, String.class, "files", false, "files", FileDataListConverter.class, List.class);
    //Поле Связанные пользователи
    public final static Property<ChatMessageEntity> linkedUsers = new Property<ChatMessageEntity>(__INSTANCE, 10, 10, String.class, "linkedUsers", false, "linkedUsers", LongListConverter.class, List.class);
    //Поле Связь сообщений
    public final static Property<ChatMessageEntity> messageRelation = new Property<ChatMessageEntity>(__INSTANCE, 11, 11, String.class, "messageRelation", false, "messageRelation", MessageRelationConverter.class, ChatMessage.MessageRelation.class);
    //Поле Геолокация
    public final static Property<ChatMessageEntity> messageGeolocation = new Property<ChatMessageEntity>(__INSTANCE, 12, 12, String.class, "messageGeolocation", false, "messageGeolocation", MessageGeolocationConverter.class, GeolocationData.class);
    //Поле Компиляция
    public final static Property<ChatMessageEntity> messageCompilation = new Property<ChatMessageEntity>(__INSTANCE, 13, 13, String.class, "messageCompilation", false, "messageCompilation", MessageCompilationConverter.class, ChatMessage.CompilationData.class);
    //Все поля
    public final static Property<ChatMessageEntity>[] __ALL_PROPERTIES = new Property[]{
            iid,
            id,
            chatId,
            type,
            ownerId,
            date,
            state,
            text,
            isEdited,
            files,
            linkedUsers,
            messageRelation,
            messageGeolocation,
            messageCompilation,
    };
    /**
     * Key property; its values are read through __ID_GETTER.
     */
    public final static Property<ChatMessageEntity> __ID_PROPERTY = iid;

    @Override
    public Class<ChatMessageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ChatMessageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ChatMessageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChatMessageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatMessageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Same string as getEntityName; this is the name used for the stored entity.
     */
    @Override
    public String getDbName() {
        return "ChatMessageEntity";
    }

    /**
     * Constant entity id reported to ObjectBox; ChatUserEntity_ reports 90, so the two values
     * differ.
     */
    @Override
    public int getEntityId() {
        return 89;
    }

    @Override
    public String getEntityName() {
        return "ChatMessageEntity";
    }

    /**
     * Returns iid, so the key comes from the local id and not from the server-side id property.
     */
    static final class ChatMessageEntityIdGetter implements IdGetter<ChatMessageEntity> {
        @Override
        public long getId(ChatMessageEntity object) {
            return object.getIid();
        }
    }

}
