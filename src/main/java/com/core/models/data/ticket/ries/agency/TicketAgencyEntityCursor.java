/*
 * Saves TicketAgencyEntity objects through ObjectBox inside a transaction; the store gets
 * instances from the nested Factory that TicketAgencyEntity_ exposes. put flattens id and name
 * into one native call and writes the resulting id back onto the entity.
 */
package com.core.models.data.ticket.ries.agency;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TicketAgencyEntityCursor extends Cursor<TicketAgencyEntity> {
    private static final TicketAgencyEntity_.TicketAgencyEntityIdGetter ID_GETTER = TicketAgencyEntity_.__ID_GETTER;

    private final static int __ID_name = TicketAgencyEntity_.name.id;

    public TicketAgencyEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TicketAgencyEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TicketAgencyEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TicketAgencyEntity entity) {
        String name = entity.getName();
        // A null name gets slot id 0, so the call leaves that string slot unused instead of
        // storing a value.
        int __id2 = name != null ? __ID_name : 0;

        // An entity id of 0 makes the store assign a new one.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TicketAgencyEntity> {
        public Cursor<TicketAgencyEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TicketAgencyEntityCursor(tx, cursor, boxStore);
        }
    }
}
