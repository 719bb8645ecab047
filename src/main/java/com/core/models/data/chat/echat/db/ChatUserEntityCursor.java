/*
 * Writes a ChatUserEntity into an ObjectBox store in one native collect call, taking the key from
 * the entity's id and writing the returned key back afterwards. Nullable fields are skipped by
 * giving their slot id 0. Factory lets ChatUserEntity_ create this cursor for each transaction.
 */
package com.core.models.data.chat.echat.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * CURSOR класс для операций с БД, так же является OBJ помощником (или OBJ маппером).
 */
public final class ChatUserEntityCursor extends Cursor<ChatUserEntity> {
    private final static ChatUserEntity_.ChatUserEntityIdGetter ID_GETTER = ChatUserEntity_.__ID_GETTER;
    /**
     * Property ids from ChatUserEntity_, used to tag each value in the collect call.
     */
    private final static int __ID_riesId = ChatUserEntity_.riesId.id;
    private final static int __ID_lkId = ChatUserEntity_.lkId.id;
    private final static int __ID_name = ChatUserEntity_.name.id;
    private final static int __ID_description = ChatUserEntity_.description.id;
    private final static int __ID_avatar = ChatUserEntity_.avatar.id;
    private final static int __ID_online = ChatUserEntity_.online.id;
    private final static int __ID_status = ChatUserEntity_.status.id;
    private final static int __ID_type = ChatUserEntity_.type.id;
    private final static int __ID_lastActivity = ChatUserEntity_.lastActivity.id;

    public ChatUserEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatUserEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ChatUserEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * All nine non-key properties fit the shape of collect313311 (three strings, three longs,
     * three ints), so a single call both starts and completes the object.
     */
    @Override
    public long put(ChatUserEntity entity) {
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        String avatar = entity.getAvatar();
        int __id5 = avatar != null ? __ID_avatar : 0;
        // riesId and lkId are boxed Longs, so null means absent; each is unboxed only when its
        // slot id is non-zero, which avoids a NullPointerException.
        Long riesId = entity.getRiesId();
        int __id9 = riesId != null ? __ID_riesId : 0;
        Long lkId = entity.getLkId();
        int __id10 = lkId != null ? __ID_lkId : 0;
        Date lastActivity = entity.getLastActivity();
        int __id11 = lastActivity != null ? __ID_lastActivity : 0;

        // Slots hold name, description and avatar, then the unused byte array, then riesId, lkId
        // and lastActivity as epoch milliseconds, then status, type and online as 1 or 0, then
        // unused float and double. With id 0 ObjectBox assigns a new key; otherwise the stored
        // user with that id is replaced.
        long pk = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST  | PUT_FLAG_COMPLETE,
                __id3, name, __id4, description, __id5, avatar, 0, null, __id9, __id9 != 0 ? riesId.longValue() : 0,
                __id10, __id10 != 0 ? lkId.longValue() : 0, __id11, __id11 != 0 ? lastActivity.getTime() : 0, __ID_status,
                entity.getStatus(), __ID_type, entity.getType(), __ID_online, entity.getOnline() ? 1 : 0, 0, 0, 0, 0);

        // Storing the key back lets later puts of the same instance update the stored user.
        entity.setId(pk);

        return pk;
    }

    static final class Factory implements CursorFactory<ChatUserEntity> {
        @Override
        public Cursor<ChatUserEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChatUserEntityCursor(tx, cursor, boxStore);
        }
    }
}
