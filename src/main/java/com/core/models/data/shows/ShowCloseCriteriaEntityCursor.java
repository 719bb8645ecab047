/*
 * Writes ShowCloseCriteriaEntity objects into the ObjectBox store through a native cursor tied to
 * one transaction. The store gets the cursor from Factory. put maps name and isActive onto slots
 * of one native collect call, then writes the returned id back into the entity. Slot ids come from
 * ShowCloseCriteriaEntity_, so both classes must describe the same properties.
 */
package com.core.models.data.shows;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated Cursor to work with "ShowCloseCriteriaEntity"
 */
public final class ShowCloseCriteriaEntityCursor extends Cursor<ShowCloseCriteriaEntity> {

    private static final ShowCloseCriteriaEntity_.ShowCloseCriteriaEntityIdGetter ID_GETTER = ShowCloseCriteriaEntity_.__ID_GETTER;
    /**
     * Property ids are read from the metadata once, when the class loads. Any slot passed with id
     * 0 is skipped by the native call.
     */
    private static final int __ID_name = ShowCloseCriteriaEntity_.name.id;
    private static final int __ID_isActive = ShowCloseCriteriaEntity_.isActive.id;

    public ShowCloseCriteriaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShowCloseCriteriaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ShowCloseCriteriaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ShowCloseCriteriaEntity entity) {
        String name = entity.getName();
        // A null name gives slot id 0, so that string slot is skipped and nothing is stored for
        // name.
        int __id5 = name != null ? __ID_name : 0;

        // One call with the FIRST and COMPLETE flags writes the whole object. isActive goes in a
        // long slot as 1 for true and 0 for false. All other slots carry id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id5, name, 0, null, 0, null, 0, null,
                __ID_isActive, entity.isActive() ? 1L : 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Storing the assigned id in the entity lets a later put of the same object update this
        // record instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Internal CursorFactory.
     */
    static final class Factory implements CursorFactory<ShowCloseCriteriaEntity> {
        @Override
        public Cursor<ShowCloseCriteriaEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ShowCloseCriteriaEntityCursor(tx, cursorHandle, boxStore);
        }
    }
}
