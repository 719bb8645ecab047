/*
 * Writes DeniedActionEntity objects into an ObjectBox store. put reads the entity's nullable
 * deniedAction text and cityId number and hands both to one native collect call keyed by the
 * entity's id. It then stores the id that call returns back on the entity. Property ids come once
 * from DeniedActionEntity_, and the nested Factory lets the store build this cursor for a given
 * transaction.
 */
package com.core.models.data.deniedaction;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DeniedActionEntity}.
 */
@SuppressWarnings("unused")
public final class DeniedActionEntityCursor extends Cursor<DeniedActionEntity> {

    /**
     * Shared with DeniedActionEntity_, so getId and the store read ids the same way.
     */
    private final static DeniedActionEntity_.DeniedActionEntityIdGetter ID_GETTER
            = DeniedActionEntity_.__ID_GETTER;

    private final static int __ID_cityId = DeniedActionEntity_.cityId.id;
    private final static int __ID_deniedAction = DeniedActionEntity_.deniedAction.id;

    public DeniedActionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeniedActionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeniedActionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DeniedActionEntity entity) {
        String deniedActionOrNull = entity.getDeniedAction();
        // A property id of 0 marks a slot as unused, so a null deniedAction is left out of the put
        // rather than written.
        int __id1 = deniedActionOrNull != null ? __ID_deniedAction : 0;

        Long cityIdOrNull = entity.getCityId();
        int __id2 = cityIdOrNull != null ? __ID_cityId : 0;

        // Both flags together make this one call the whole put; deniedAction fills the first
        // string slot and cityId the first long slot, and the ternary keeps a null cityId from
        // being unboxed.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, deniedActionOrNull, 0, null, 0, null, 0, null,
                __id2, __id2 != 0 ? cityIdOrNull : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Writing the returned id back means a later put of the same object targets the stored
        // record instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DeniedActionEntity> {
        @Override
        public Cursor<DeniedActionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeniedActionEntityCursor(tx, cursor, boxStore);
        }
    }
}
