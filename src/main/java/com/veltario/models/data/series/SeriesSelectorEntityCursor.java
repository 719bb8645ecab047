package com.veltario.models.data.series;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation class for entity SeriesSelectorEntity.
 * 
 * Used internally by ObjectBox, should not be used by developers.
 * @see io.objectbox.Cursor
 * @see io.objectbox.internal.CursorFactory
 * 
 */
public final class SeriesSelectorEntityCursor extends Cursor<SeriesSelectorEntity> {
    
    private final static SeriesSelectorEntity_.SeriesSelectorEntityIdGetter ID_GETTER = SeriesSelectorEntity_.__ID_GETTER;

    /**
     * Taken from SeriesSelectorEntity_ so put uses the same property id the model declares.
     */
    private final static int __ID_title = SeriesSelectorEntity_.title.id;

    public SeriesSelectorEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SeriesSelectorEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SeriesSelectorEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     * 
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SeriesSelectorEntity entity) {
        String title = entity.getTitle();
        // A null title is sent with property id 0, so nothing is written for it.
        int __id1 = title != null ? __ID_title : 0;

        // title fills the first string slot; every other slot carries id 0 and a zero or null
        // value and stays unwritten.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 3,
                __id1, title, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The assigned id is written back so a repeated put updates this record instead of adding
        // another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SeriesSelectorEntity> {
        @Override
        public Cursor<SeriesSelectorEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SeriesSelectorEntityCursor(tx, cursor, boxStore);
        }
    }
}
