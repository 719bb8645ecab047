package com.veltario.models.data.review.type;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation class for entity ReviewTypeEntity.
 * 
 * Used internally by ObjectBox, should not be used by developers.
 * @see io.objectbox.Cursor
 * @see io.objectbox.internal.CursorFactory
 * 
 */
public final class ReviewTypeEntityCursor extends Cursor<ReviewTypeEntity> {
    
    private final static ReviewTypeEntity_.ReviewTypeEntityIdGetter ID_GETTER = ReviewTypeEntity_.__ID_GETTER;

    /**
     * Property ids are read from ReviewTypeEntity_ so put always writes with the ids the model
     * declares.
     */
    private final static int __ID_title = ReviewTypeEntity_.title.id;
    private final static int __ID_name = ReviewTypeEntity_.name.id;

    public ReviewTypeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReviewTypeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ReviewTypeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     * 
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ReviewTypeEntity entity) {
        String title = entity.getTitle();
        // A null title is sent with property id 0, so no value is written for it.
        int __id1 = title != null ? __ID_title : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;

        // Slots this entity does not use are passed with id 0 and zero or null values, leaving
        // them unwritten.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 3,
                __id1, title, __id2, name,
                0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the assigned id back makes a later put of this same object update its record
        // rather than add one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ReviewTypeEntity> {
        @Override
        public Cursor<ReviewTypeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ReviewTypeEntityCursor(tx, cursor, boxStore);
        }
    }
}
