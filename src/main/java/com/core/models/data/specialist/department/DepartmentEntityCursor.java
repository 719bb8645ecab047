/*
 * Writes DepartmentEntity objects into an ObjectBox store; apart from the id, name is the only
 * stored field. put passes name and its property id to one native collect call and copies the
 * returned id back onto the entity. The nested Factory lets DepartmentEntity_ supply a cursor for
 * each transaction.
 */
package com.core.models.data.specialist.department;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "DepartmentEntity".
 */
@SuppressWarnings("unused")
public final class DepartmentEntityCursor extends Cursor<DepartmentEntity> {
    private final static DepartmentEntity_.DepartmentEntityIdGetter ID_GETTER = DepartmentEntity_.__ID_GETTER;

    private final static int __ID_name = DepartmentEntity_.name.id;


    public DepartmentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DepartmentEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DepartmentEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same value as {@link DepartmentEntity#getId()}).
     */
    @Override
    public long put(DepartmentEntity entity) {
        String description = entity.getName();
        // This is property id 2 when name is set and 0 when it is null; an id of 0 makes the
        // collect call skip the slot.
        int __id1 = description != null ? __ID_name : 0;
        // Only the first string slot is used here. Every other slot gets id 0 and no value.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, description, 0, null, 0, null, 0, null, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // An entity put with id 0 takes the id the store assigned, so putting it again updates it
        // instead of inserting a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }


    static final class Factory implements CursorFactory<DepartmentEntity> {
        @Override
        public Cursor<DepartmentEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DepartmentEntityCursor(tx, cursor, boxStore);
        }
    }
}
