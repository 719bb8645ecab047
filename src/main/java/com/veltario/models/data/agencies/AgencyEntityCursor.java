/*
 * Writes AgencyEntity objects through the ObjectBox cursor. put packs the optional name into one
 * collect call, stores it, and copies the assigned id back onto the entity.
 */
package com.veltario.models.data.agencies;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AgencyEntityCursor extends Cursor<AgencyEntity> {

    private static final AgencyEntity_.AgencyEntityIdGetter ID_GETTER = AgencyEntity_.__ID_GETTER;


    private final static int __ID_name = AgencyEntity_.name.id;


    public AgencyEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AgencyEntity_.__INSTANCE, boxStore);
    }

    public long getId(AgencyEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (either preset or a new ID if it was 0).
     */
    public long put(AgencyEntity entity) {
        String name = entity.getName();
        // A property id of 0 tells the collect call to skip that slot, so a null name is left
        // unwritten instead of stored.
        int __id1 = name != null ? __ID_name : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates its row rather than
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AgencyEntity> {
        @Override
        public Cursor<AgencyEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AgencyEntityCursor(tx, cursor, boxStore);
        }
    }

}
