/*
 * Writes NewComplexCatalogEntity objects into an ObjectBox store. NewComplexCatalogEntity_ hands
 * out the nested Factory, which builds one cursor per transaction. put sends the id and name in a
 * single native collect call that both starts and completes the write.
 */
package com.veltario.models.data.newcomplex.catalog;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "NewComplexCatalogEntity".
 */
public final class NewComplexCatalogEntityCursor extends Cursor<NewComplexCatalogEntity> {

    static final class Factory implements CursorFactory<NewComplexCatalogEntity> {
        @Override
        public Cursor<NewComplexCatalogEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NewComplexCatalogEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final NewComplexCatalogEntity_.NewComplexCatalogEntityIdGetter ID_GETTER = NewComplexCatalogEntity_.__ID_GETTER;

    private final static int __ID_name = NewComplexCatalogEntity_.name.id;


    public NewComplexCatalogEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewComplexCatalogEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NewComplexCatalogEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(NewComplexCatalogEntity entity) {
        String name = entity.getName();
        // Property id 0 makes the native call skip the slot, so a null name is simply not written.
        int __id2 = name != null ? __ID_name : 0;

        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The store's id is copied back so that saving the same object again updates its row
        // rather than inserting a new one.
        entity.setId(id);
        return id;
    }
}
