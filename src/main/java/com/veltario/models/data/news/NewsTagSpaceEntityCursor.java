/*
 * Writes NewsTagSpaceEntity objects into an ObjectBox store. put reads the entity's name and pairs
 * it with the name property's id taken from NewsTagSpaceEntity_. It hands both, plus the entity's
 * current id, to one native collect call, then stores the returned id back on the entity. The
 * nested Factory is what NewsTagSpaceEntity_ exposes so cursors of this type can be created for a
 * transaction.
 */
package com.veltario.models.data.news;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for NewsTagSpaceEntity.
 */
public final class NewsTagSpaceEntityCursor extends Cursor<NewsTagSpaceEntity> {
    private static final NewsTagSpaceEntity_.NewsTagSpaceEntityIdGetter ID_GETTER = NewsTagSpaceEntity_.__ID_GETTER;


    private final static int __ID_name = NewsTagSpaceEntity_.name.id;

    public NewsTagSpaceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewsTagSpaceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NewsTagSpaceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(NewsTagSpaceEntity entity) {
        String name = entity.getName();
        // A null name is sent with property id 0 instead of its real id, so that string slot
        // carries no value.
        int __id4 = name != null ? __ID_name : 0;

        // Only the first string slot is used; every other slot gets id 0 and a neutral value.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id4, name,
                0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The entity keeps the id the store returned, so later getId calls through ID_GETTER see
        // it.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<NewsTagSpaceEntity> {
        @Override
        public Cursor<NewsTagSpaceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NewsTagSpaceEntityCursor(tx, cursor, boxStore);
        }
    }
}
