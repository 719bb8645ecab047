/*
 * Writes ShowCloseCriteriaTypeEntity objects into the ObjectBox store through a native cursor. put
 * reads type and the two criteria id lists and turns each non-null list into a String with its own
 * LongListConverter. It hands all three strings to one native collect call, then stores the
 * returned id in the entity. The Factory creates the cursor for the store, and slot ids come from
 * ShowCloseCriteriaTypeEntity_.
 */
package com.core.models.data.shows;

import com.core.models.converters.LongListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox generated Cursor to work with "ShowCloseCriteriaTypeEntity"
 */
public final class ShowCloseCriteriaTypeEntityCursor extends Cursor<ShowCloseCriteriaTypeEntity> {

    private static final ShowCloseCriteriaTypeEntity_.ShowCloseCriteriaTypeEntityIdGetter ID_GETTER = ShowCloseCriteriaTypeEntity_.__ID_GETTER;
    private static final int __ID_type = ShowCloseCriteriaTypeEntity_.type.id;
    private static final int __ID_positiveCriteria = ShowCloseCriteriaTypeEntity_.positiveCriteria.id;
    private static final int __ID_negativeCriteria = ShowCloseCriteriaTypeEntity_.negativeCriteria.id;

    /**
     * There is one converter per list property, created with the cursor and reused for every put
     * it performs.
     */
    private final LongListConverter positiveCriteriaConverter = new LongListConverter();
    private final LongListConverter negativeCriteriaConverter = new LongListConverter();

    public ShowCloseCriteriaTypeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShowCloseCriteriaTypeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ShowCloseCriteriaTypeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ShowCloseCriteriaTypeEntity entity) {
        String type = entity.getType();
        int __id2 = type != null ? __ID_type : 0;
        List<Long> positiveCriteria = entity.getPositiveCriteria();
        // Each null field maps to slot id 0. The matching converter is then not called and the
        // slot is skipped, so a null list never reaches LongListConverter.
        int __id3 = positiveCriteria != null ? __ID_positiveCriteria : 0;
        List<Long> negativeCriteria = entity.getNegativeCriteria();
        int __id4 = negativeCriteria != null ? __ID_negativeCriteria : 0;

        // The three values fill the three string slots in order. The byte-array, long, int, float
        // and double slots are unused and marked with id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, type, __id3, __id3 != 0 ? positiveCriteriaConverter.convertToDatabaseValue(positiveCriteria) : null, __id4, __id4 != 0 ? negativeCriteriaConverter.convertToDatabaseValue(negativeCriteria) : null,
                0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writing the id back makes a later put of the same object update this record rather than
        // add another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Internal CursorFactory.
     */
    static final class Factory implements CursorFactory<ShowCloseCriteriaTypeEntity> {
        @Override
        public Cursor<ShowCloseCriteriaTypeEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ShowCloseCriteriaTypeEntityCursor(tx, cursorHandle, boxStore);
        }
    }
}
