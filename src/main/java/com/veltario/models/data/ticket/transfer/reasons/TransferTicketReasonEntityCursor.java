/*
 * Writes TransferTicketReasonEntity objects into ObjectBox. The store gets instances through the
 * nested Factory, one per transaction and native cursor handle. put reads the title, passes it and
 * the id to the native collect call under the property id cached from TransferTicketReasonEntity_,
 * and stores the returned id back on the object.
 */
package com.veltario.models.data.ticket.transfer.reasons;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "TransferTicketReasonEntity".
 */
public final class TransferTicketReasonEntityCursor extends Cursor<TransferTicketReasonEntity> {

    static final class Factory implements CursorFactory<TransferTicketReasonEntity> {
        @Override
        public Cursor<TransferTicketReasonEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TransferTicketReasonEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final TransferTicketReasonEntity_.TransferTicketReasonEntityIdGetter ID_GETTER = TransferTicketReasonEntity_.__ID_GETTER;

    /**
     * Property id 2 of title, read once from the metadata class; the native call identifies the
     * value by this id.
     */
    private final static int __ID_title = TransferTicketReasonEntity_.title.id;

    public TransferTicketReasonEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TransferTicketReasonEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TransferTicketReasonEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TransferTicketReasonEntity entity) {
        String title = entity.getTitle();
        // A null title is passed with property id 0, so no title value is written for that object.
        int __id2 = title != null ? __ID_title : 0;

        // With id 0, ObjectBox assigns a new id; a non-zero id is stored as given, replacing any
        // object that already has it. The zeros and nulls fill the unused slots of the fixed-width
        // collect call.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, title, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Written back so that the caller's object holds the stored id after put.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
