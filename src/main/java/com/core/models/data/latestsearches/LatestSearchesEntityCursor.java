/*
 * Writes LatestSearchesEntity objects into ObjectBox, keyed by userId rather than by a field named
 * id. put uses the two converters to turn the Long contacts list and the String queries list into
 * single stored values. It stores dateUpdate as epoch milliseconds and writes everything in one
 * collect call. The returned id is then put back into userId.
 */
package com.core.models.data.latestsearches;

import com.core.models.converters.LongListConverter;
import com.core.models.converters.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

/**
 * Cursor class for {@link LatestSearchesEntity}.
 */
public final class LatestSearchesEntityCursor extends Cursor<LatestSearchesEntity> {
    private static final LatestSearchesEntity_.LatestSearchesEntityIdGetter ID_GETTER = LatestSearchesEntity_.__ID_GETTER;

    private static final int __ID_contacts = LatestSearchesEntity_.contacts.id;
    private static final int __ID_queries = LatestSearchesEntity_.queries.id;
    private static final int __ID_dateUpdate = LatestSearchesEntity_.dateUpdate.id;
    /**
     * The converter instances belong to each cursor rather than being static, and only put uses
     * them.
     */
    private final LongListConverter contactsConverter = new LongListConverter();
    private final StringListConverter queriesConverter = new StringListConverter();

    public LatestSearchesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LatestSearchesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LatestSearchesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(LatestSearchesEntity entity) {
        List<Long> contacts = entity.getContacts();
        int __id2 = contacts != null ? __ID_contacts : 0;
        List<String> queries = entity.getQueries();
        int __id3 = queries != null ? __ID_queries : 0;
        Date dateUpdate = entity.getDateUpdate();
        int __id4 = dateUpdate != null ? __ID_dateUpdate : 0;

    	// The converters run only for non-null lists, so a null list is stored as absent and never
    	// reaches convertToDatabaseValue. Passing the current userId makes a nonzero value
    	// overwrite that record.
    	long id = collect313311(cursor, entity.getUserId(), 3,
    	        __id2, __id2 != 0 ? contactsConverter.convertToDatabaseValue(contacts) : null, __id3, __id3 != 0 ? queriesConverter.convertToDatabaseValue(queries) : null, 0, null, 0, null, __id4, __id4 != 0 ? dateUpdate.getTime() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setUserId(id);
        return id;
    }

    static final class Factory implements CursorFactory<LatestSearchesEntity> {
        @Override
        public Cursor<LatestSearchesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LatestSearchesEntityCursor(tx, cursor, boxStore);
        }
    }
}
