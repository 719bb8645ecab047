/*
 * Writes MessageDraftEntity objects into an ObjectBox store, keyed by userId rather than by a
 * separate id field. put sends userId and message in one native call and writes the returned key
 * back into userId. The nested Factory builds the cursor for a transaction.
 */
package com.core.models.data.chat.draft;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MessageDraftEntityCursor extends Cursor<MessageDraftEntity>
{
    private static final MessageDraftEntity_.MessageDraftEntityIdGetter ID_GETTER =
            MessageDraftEntity_.__ID_GETTER;

    private static final int __ID_message = MessageDraftEntity_.message.id;

    public MessageDraftEntityCursor(Transaction tx, long cursor, BoxStore boxStore)
    {
        super(tx, cursor, MessageDraftEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MessageDraftEntity entity)
    {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MessageDraftEntity entity)
    {
        String message = entity.getMessage();
        // A null message gets property id 0 and is left out of the record.
        int __id1 = message != null ? __ID_message : 0;

        // userId is passed as the record key, so one draft is kept per user id and a later put
        // with the same userId overwrites it. The key the store returns is written back into
        // userId.
        long __assignedId = collect313311(cursor, entity.getUserId(), PUT_FLAG_FIRST |
                        PUT_FLAG_COMPLETE, __id1, message, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0);

        entity.setUserId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MessageDraftEntity>
    {
        @Override
        public Cursor<MessageDraftEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore)
        {
            return new MessageDraftEntityCursor(tx, cursor, boxStore);
        }
    }
}
