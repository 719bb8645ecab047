/*
 * Writes ChatEntity objects into an ObjectBox store. put converts the member id list and the
 * settings object to strings with the cursor's own converters. It sends four text properties in a
 * first native call, then the remaining values with the id in a second, completing call. Finally
 * it sets the returned id on the object. The nested Factory builds the cursor for a transaction.
 */
package com.core.models.data.chat.echat.db;

import com.core.models.converters.ChatSettingsConverter;
import com.core.models.converters.LongListConverter;
import com.core.models.data.chat.echat.ChatSettings;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class ChatEntityCursor extends Cursor<ChatEntity>
{
    private static final ChatEntity_.ChatEntityIdGetter ID_GETTER =
            ChatEntity_.__ID_GETTER;

    private static final int __ID_type = ChatEntity_.type.id;

    private static final int __ID_state = ChatEntity_.state.id;

    private static final int __ID_name = ChatEntity_.name.id;

    private static final int __ID_description = ChatEntity_.description.id;

    private static final int __ID_unreadMessagesCount = ChatEntity_.unreadMessagesCount.id;

    private static final int __ID_imageUrl = ChatEntity_.imageUrl.id;

    private static final int __ID_chatMembersInnerIds = ChatEntity_.chatMembersInnerIds.id;

    private static final int __ID_settings = ChatEntity_.settings.id;

    private static final int __ID_relationType = ChatEntity_.relationType.id;

    private static final int __ID_relationId = ChatEntity_.relationId.id;

    private static final int __ID_relationSubType = ChatEntity_.relationSubType.id;

    private static final int __ID_companionInnerId = ChatEntity_.companionInnerId.id;

    /**
     * Each cursor holds its own converter instances. They turn the member list and the settings
     * into strings only when those fields are non-null.
     */
    private final LongListConverter
            chatMembersInnerIdsConverter =
            new LongListConverter();

    private final ChatSettingsConverter
            settingsConverter =
            new ChatSettingsConverter();

    public ChatEntityCursor(Transaction tx, long cursor, BoxStore boxStore)
    {
        super(tx, cursor, ChatEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ChatEntity entity)
    {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ChatEntity entity)
    {
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;

        String description = entity.getDescription();
        int __id5 = description != null ? __ID_description : 0;

        String imageUrl = entity.getImageUrl();
        int __id6 = imageUrl != null ? __ID_imageUrl : 0;

        List<Long> chatMembersInnerIds = entity.getChatMembersInnerIds();
        int __id7 = chatMembersInnerIds != null ? __ID_chatMembersInnerIds : 0;

        // Converting only when the list is present keeps null away from the converter. A null list
        // leaves both the property id and the string empty.
        String chatMembersInnerIdsStr =
                __id7 != 0 ? chatMembersInnerIdsConverter.convertToDatabaseValue(chatMembersInnerIds) : null;
        // This is the first of two calls. PUT_FLAG_FIRST opens the record with key 0 and only the
        // four strings. It must run before the completing call below, which supplies the real id
        // with PUT_FLAG_COMPLETE and returns the stored id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id4, name, __id5, description, __id6, imageUrl,
                __id7, chatMembersInnerIdsStr);

        ChatSettings settings = entity.getSettings();
        int __id13 = settings != null ? __ID_settings : 0;

        String settingsStr = __id13 != 0 ? settingsConverter.convertToDatabaseValue(settings) : null;

        String relationSubType = entity.getRelationSubType();
        int __id11 = relationSubType != null ? __ID_relationSubType : 0;

        Long relationId = entity.getRelationId();
        // relationId, companionInnerId and relationType are boxed and may be null. When one is
        // null, its property id becomes 0, which leaves it out of the record.
        int __id10 = relationId != null ? __ID_relationId : 0;

        Long companionInnerId = entity.getCompanionInnerId();
        int __id12 = companionInnerId != null ? __ID_companionInnerId : 0;

        Integer relationType = entity.getRelationType();
        int __id9 = relationType != null ? __ID_relationType : 0;

        // Each ternary unboxes a nullable value only when its id is non-zero, so a null yields 0
        // rather than a NullPointerException. For example, a null relationId gives __id10 = 0 and
        // the pair 0, 0. type, state and unreadMessagesCount are primitives and are always
        // written.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id13,
                settingsStr, __id11, relationSubType, 0, null, 0, null, __id10,
                __id10 != 0 ? relationId : 0, __id12, __id12 != 0 ? companionInnerId : 0,
                __ID_type, entity.getType(), __ID_state, entity.getState(),
                __ID_unreadMessagesCount, entity.getUnreadMessagesCount(), __id9, __id9 != 0 ?
                        relationType : 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ChatEntity>
    {
        @Override
        public Cursor<ChatEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore)
        {
            return new ChatEntityCursor(tx, cursor, boxStore);
        }
    }
}
