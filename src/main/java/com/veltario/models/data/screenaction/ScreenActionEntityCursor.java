/*
 * Writes ScreenActionEntity objects into the store. put gathers the two key strings and the count
 * and passes them, with the current id, to one native collect call, then copies the returned id
 * back onto the entity. Property ids come from ScreenActionEntity_ when the class loads, and the
 * nested Factory is what the entity info hands out to create cursors.
 */
package com.veltario.models.data.screenaction;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation class for entity ScreenActionEntity.
 * 
 * Used internally by ObjectBox, should not be used by developers.
 * @see io.objectbox.Cursor
 * @see io.objectbox.internal.CursorFactory
 * 
 */
public final class ScreenActionEntityCursor extends Cursor<ScreenActionEntity> {
    
    private final static ScreenActionEntity_.ScreenActionEntityIdGetter ID_GETTER = ScreenActionEntity_.__ID_GETTER;

    /**
     * Cached property ids 2, 3 and 4, read once from ScreenActionEntity_.
     */
    private final static int __ID_screenKey = ScreenActionEntity_.screenKey.id;
    private final static int __ID_actionKey = ScreenActionEntity_.actionKey.id;
    private final static int __ID_count = ScreenActionEntity_.count.id;

    public ScreenActionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScreenActionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScreenActionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     * 
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ScreenActionEntity entity) {
        String screenKey = entity.getScreenKey();
        // A null key maps to property id 0, which leaves that string slot empty so no value is
        // written; for example, a null actionKey sends the pair (0, null).
        int __id1 = screenKey != null ? __ID_screenKey : 0;
        String actionKey = entity.getActionKey();
        int __id2 = actionKey != null ? __ID_actionKey : 0;

        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 3,
                __id1, screenKey, __id2, actionKey,
                0, null, 0, null, __ID_count, entity.getCount(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Sets the returned id on the entity so that a later put passes it back instead of the old
        // value.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ScreenActionEntity> {
        @Override
        public Cursor<ScreenActionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScreenActionEntityCursor(tx, cursor, boxStore);
        }
    }
}
