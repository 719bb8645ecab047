/*
 * Saves LawyerTicketDocumentEntity objects through ObjectBox inside a transaction, with the store
 * creating cursors via the nested Factory that LawyerTicketDocumentEntity_ exposes. put passes the
 * id and name in one native call, then copies the id the store returns onto the entity so the
 * caller sees the saved key.
 */
package com.core.models.data.ticket.ries.lawyerdocuments;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LawyerTicketDocumentEntityCursor extends Cursor<LawyerTicketDocumentEntity> {
    private static final LawyerTicketDocumentEntity_.LawyerTicketDocumentEntityIdGetter ID_GETTER = LawyerTicketDocumentEntity_.__ID_GETTER;

    /**
     * Resolves to 2, the property id given to name in LawyerTicketDocumentEntity_.
     */
    private final static int __ID_name = LawyerTicketDocumentEntity_.name.id;

    public LawyerTicketDocumentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LawyerTicketDocumentEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LawyerTicketDocumentEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LawyerTicketDocumentEntity entity) {
        String name = entity.getName();
        // A null name is sent with slot id 0, leaving the string out of the record.
        int __id2 = name != null ? __ID_name : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<LawyerTicketDocumentEntity> {
        public Cursor<LawyerTicketDocumentEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LawyerTicketDocumentEntityCursor(tx, cursor, boxStore);
        }
    }
}
