/*
 * Writes a SearchCitySpaceEntity, which holds only an id and a name, as one ObjectBox record
 * through collect313311. It then writes the assigned id back into the entity. Factory lets
 * SearchCitySpaceEntity_ hand ObjectBox this cursor for each transaction.
 */
package com.core.models.data.city;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "SearchCitySpaceEntity"
 */
public final class SearchCitySpaceEntityCursor extends Cursor<SearchCitySpaceEntity> {
    private static final SearchCitySpaceEntity_.SearchCitySpaceEntityIdGetter ID_GETTER = SearchCitySpaceEntity_.__ID_GETTER;
    private static final int __ID_name = SearchCitySpaceEntity_.name.id;


    public SearchCitySpaceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchCitySpaceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchCitySpaceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SearchCitySpaceEntity entity) {
        String nameValue = entity.getName();
        // Id 0 leaves a null name out of the write. Every other slot in the call below is an
        // unused zero pair.
        int nameId = nameValue != null ? __ID_name : 0;

        long id = collect313311(
                this.cursor, entity.getId(), 3,
                nameId, nameValue,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0
        );
        // The returned id is stored, so a later put of the same object targets the same record.
        entity.setId(id);

        return id;
    }

    static final class Factory implements CursorFactory<SearchCitySpaceEntity> {
        @Override
        public Cursor<SearchCitySpaceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchCitySpaceEntityCursor(tx, cursor, boxStore);
        }
    }
}
