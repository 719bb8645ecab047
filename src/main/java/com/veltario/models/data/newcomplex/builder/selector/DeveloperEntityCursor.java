/*
 * Writes DeveloperEntity objects into an ObjectBox store. The nested Factory is handed out through
 * DeveloperEntity_ to build one cursor per transaction. put sends the id and title in a single
 * native collect call, which both opens and completes the write.
 */
package com.veltario.models.data.newcomplex.builder.selector;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "DeveloperEntity".
 */
public final class DeveloperEntityCursor extends Cursor<DeveloperEntity> {

    static final class Factory implements CursorFactory<DeveloperEntity> {
        @Override
        public Cursor<DeveloperEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeveloperEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final DeveloperEntity_.DeveloperEntityIdGetter ID_GETTER = DeveloperEntity_.__ID_GETTER;

    private final static int __ID_title = DeveloperEntity_.title.id;


    public DeveloperEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeveloperEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DeveloperEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DeveloperEntity entity) {
        String title = entity.getTitle();
        // A null title gets property id 0, which makes the native call skip that slot, so nothing
        // is written for it.
        int __id2 = title != null ? __ID_title : 0;

        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, title, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back lets a later put of the same object update its row instead
        // of adding a new one.
        entity.setId(id);
        return id;
    }
}
