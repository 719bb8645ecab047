/*
 * Writes TicketDocumentTypesEntity objects into an ObjectBox store through the native cursor
 * handle it inherits. It takes its property ids and id getter from TicketDocumentTypesEntity_. put
 * turns the entity's DocumentType list into its stored String form with DocumentTypeListConverter,
 * then passes it to one collect call.
 */
package com.veltario.models.data.ticket.documents;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * CRUD operations for TicketDocumentTypesEntity entities.
 */
public final class TicketDocumentTypesEntityCursor extends Cursor<TicketDocumentTypesEntity> {
    private static final TicketDocumentTypesEntity_.TicketDocumentTypesEntityIdGetter ID_GETTER = TicketDocumentTypesEntity_.__ID_GETTER;

    private static final int __ID_types = TicketDocumentTypesEntity_.types.id;


    /**
     * One converter per cursor instance; put calls it only when the list is non-null.
     */
    private final DocumentTypeListConverter typesConverter = new DocumentTypeListConverter();

    public TicketDocumentTypesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TicketDocumentTypesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TicketDocumentTypesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the entity put (if it was newly inserted in the box, has now an ID).
     */
    @Override
    public long put(TicketDocumentTypesEntity entity) {
        List<DocumentType> types = entity.getTypes();
        // A null list gives property id 0, so the slot goes unused, the converter is skipped and
        // no types value is written; otherwise the id is that of the types property, 2.
        int __id6 = types != null ? __ID_types : 0;

        // Setting both flags makes this single call start and complete the record, since the one
        // property besides the key fits in its first slot pair.
        long __key = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id6, __id6 != 0 ? typesConverter.convertToDatabaseValue(types) : null,
                0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back gives a newly inserted entity the id it was assigned.
        entity.setId(__key);
        return __key;
    }

    static final class Factory implements CursorFactory<TicketDocumentTypesEntity> {
        @Override
        public Cursor<TicketDocumentTypesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TicketDocumentTypesEntityCursor(tx, cursor, boxStore);
        }
    }
}
