/*
 * Writes OmniErrorMessageEntity objects into an ObjectBox store. put sends message, channelId and
 * addDate under the property ids from OmniErrorMessageEntity_, then stores the returned row id on
 * the entity. Factory lets the store create one cursor per transaction.
 */
package com.core.models.data.chat.omni.errormessage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * A cursor used to access a database.
 */
public final class OmniErrorMessageEntityCursor extends Cursor<OmniErrorMessageEntity> {
    private static final OmniErrorMessageEntity_.OmniErrorMessageEntityIdGetter ID_GETTER = OmniErrorMessageEntity_.__ID_GETTER;

    private static final int __ID_channelId = OmniErrorMessageEntity_.channelId.id;
    private static final int __ID_message = OmniErrorMessageEntity_.message.id;
    private static final int __ID_addDate = OmniErrorMessageEntity_.addDate.id;


    public OmniErrorMessageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OmniErrorMessageEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OmniErrorMessageEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the database.
     *
     * @param entity to be put.
     * @return Row ID of the newly put entity
     */
    @Override
    public long put(OmniErrorMessageEntity entity) {
        String message = entity.getMessage();
        // A zero property id marks an absent slot, so a null message is skipped rather than
        // stored.
        int __id2 = message != null ? __ID_message : 0;
        Date addDate = entity.getAddDate();
        // When addDate is null, its id and value both become 0, so getTime is not called on null.
        int __id3 = addDate != null ? __ID_addDate : 0;

        // Only three properties are filled; the remaining slots of this fixed-size call get zero
        // ids and are ignored. Both flags together mean the whole entity is written in this one
        // call.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, message, 0, null, 0, null, 0, null,
                __ID_channelId, entity.getChannelId(),
                __id3, __id3 != 0 ? addDate.getTime() : 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // With an entity id of 0 the store assigns a new id; storing it here lets a later put
        // update the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<OmniErrorMessageEntity> {
        @Override
        public Cursor<OmniErrorMessageEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OmniErrorMessageEntityCursor(tx, cursor, boxStore);
        }
    }
}
