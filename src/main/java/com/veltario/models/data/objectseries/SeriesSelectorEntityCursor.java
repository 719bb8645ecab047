package com.veltario.models.data.objectseries;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Provides Cursor access to SeriesSelectorEntity which means it's used to read from and write to SeriesSelectorEntity objects to and from DB.
 * Usually you don't need this; use the {@link SeriesSelectorEntity_} API for general purpose data access instead.
 */
public final class SeriesSelectorEntityCursor extends Cursor<SeriesSelectorEntity> {
    // Fast access of constants as well as static access without outer class prefix
    private final static SeriesSelectorEntity_.SeriesSelectorEntityIdGetter idGetter = SeriesSelectorEntity_.__ID_GETTER;
    /**
     * Passed as the property id on each put; a 0 in that slot means the title field is not
     * written.
     */
    private final static int titleId = SeriesSelectorEntity_.title.id;

    public SeriesSelectorEntityCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
        super(tx, dbCursor, SeriesSelectorEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SeriesSelectorEntity entity) {
        return idGetter.getId(entity);
    }

    /**
     * @return the value of the assigned ID property.
     */
    @Override
    public final long put(SeriesSelectorEntity entity) {
        String title = entity.getTitle();
        // A null title sends 0 instead of titleId, so the write leaves the title out rather than
        // storing a value.
        int __id2 = title != null ? titleId : 0;

        long __assignedId = collect313311(cursor, entity.getId(),3, __id2, title, 0, null, 0, null, 0, null, 0,0, 0,0, 0,0, 0, 0, 0, 0, 0, 0, 0, 0,0,0);

        // The assigned id is copied back so a later put of the same object writes to the same
        // record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * SeriesSelectorEntity_.__CURSOR_FACTORY holds the single instance; each call wraps the given
     * transaction and cursor handle.
     */
    static final class Factory implements CursorFactory<SeriesSelectorEntity> {
        @Override
        public Cursor<SeriesSelectorEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SeriesSelectorEntityCursor(tx, cursor, boxStore);
        }
    }
}
