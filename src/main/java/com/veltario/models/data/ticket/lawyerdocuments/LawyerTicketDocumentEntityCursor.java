/*
 * Writes LawyerTicketDocumentEntity objects into an ObjectBox store in one collect call. That call
 * fills one object slot with the name and two numeric slots with the booleans. Property ids and
 * the id getter come from LawyerTicketDocumentEntity_, and the key the store returns is written
 * back to the entity.
 */
package com.veltario.models.data.ticket.lawyerdocuments;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CRUD operations for LawyerTicketDocumentEntity entities.
 */
public final class LawyerTicketDocumentEntityCursor extends Cursor<LawyerTicketDocumentEntity> {
    private static final LawyerTicketDocumentEntity_.LawyerTicketDocumentEntityIdGetter ID_GETTER = LawyerTicketDocumentEntity_.__ID_GETTER;

    private static final int __ID_name = LawyerTicketDocumentEntity_.name.id;
    private static final int __ID_isMainDoc = LawyerTicketDocumentEntity_.isMainDoc.id;
    private static final int __ID_isPreliminaryDoc = LawyerTicketDocumentEntity_.isPreliminaryDoc.id;


    public LawyerTicketDocumentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LawyerTicketDocumentEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LawyerTicketDocumentEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the entity put (if it was newly inserted in the box, has now an ID).
     */
    @Override
    public long put(LawyerTicketDocumentEntity entity) {
        String name = entity.getName();
        // A null name gives id 0, so its slot goes unused and no name is written.
        int __id1 = name != null ? __ID_name : 0;

        // After four id/object pairs, the two booleans go into numeric pairs as 1 or 0. For
        // example, a main document that is not preliminary writes 1 under property id 3 and 0
        // under property id 4. Both flags set make this one call start and complete the record.
        long __key = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name, 0, null, 0, null,
                0, null, __ID_isMainDoc, entity.isMainDoc() ? 1 : 0,
                __ID_isPreliminaryDoc, entity.isPreliminaryDoc() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back gives a newly inserted entity its assigned id, so the object now
        // carries the stored key.
        entity.setId(__key);
        return __key;
    }

    static final class Factory implements CursorFactory<LawyerTicketDocumentEntity> {
        @Override
        public Cursor<LawyerTicketDocumentEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LawyerTicketDocumentEntityCursor(tx, cursor, boxStore);
        }
    }
}
