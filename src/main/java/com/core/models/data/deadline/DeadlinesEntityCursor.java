/*
 * Writes DeadlinesEntity objects into an ObjectBox store, keyed by cityId. The entity's List of
 * Deadline is turned into a single stored value by DeadlinesConverter before the native collect
 * call. The id the store assigns is written back into cityId. The nested Factory creates the
 * cursor for DeadlinesEntity_.
 */
package com.core.models.data.deadline;

import com.core.models.converters.DeadlinesConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class DeadlinesEntityCursor extends Cursor<DeadlinesEntity> {
    private final static DeadlinesEntity_.DeadlinesEntityIdGetter ID_GETTER = DeadlinesEntity_.__ID_GETTER;

    private final static int __ID_deadlinesByYear = DeadlinesEntity_.deadlinesByYear.id;

    /**
     * Each cursor holds its own converter, which maps the List to the String type declared for
     * this column in DeadlinesEntity_.
     */
    private final DeadlinesConverter deadlinesByYearConverter = new DeadlinesConverter();

    public DeadlinesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeadlinesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DeadlinesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DeadlinesEntity entity) {
        List<Deadline> deadlinesByYear = entity.getDeadlinesByYear();
        // A null list gets id 0, so the column is skipped.
        int __id2 = deadlinesByYear != null ? __ID_deadlinesByYear : 0;

        // cityId is passed as the object id. The converter runs only when the list is non-null, so
        // it never receives null. Every other slot is filled with 0 or null, since the entity has
        // no further columns.
        long __assignedId = collect313311(cursor, entity.getCityId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, __id2 != 0 ? deadlinesByYearConverter.convertToDatabaseValue(deadlinesByYear):null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The assigned id goes back into cityId, which holds the entity's id.
        entity.setCityId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DeadlinesEntity> {
        @Override
        public Cursor<DeadlinesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeadlinesEntityCursor(tx, cursor, boxStore);
        }
    }
}
