/*
 * Writes SearchHistoryEntity objects into ObjectBox. put first stores a related filter that still
 * needs saving, through the filter entity's cursor, so that it has an id. It then sends the date,
 * the current flag and the filter id in one native collect call and copies the returned id back
 * into the entity. Property ids and the id getter come from SearchHistoryEntity_, which also hands
 * out the nested Factory to create these cursors for a transaction.
 */
package com.core.models.space.data.filter.history;

import com.core.models.space.data.filter.SpaceSearchFilterEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class SearchHistoryEntityCursor extends Cursor<SearchHistoryEntity> {
    private static final SearchHistoryEntity_.SearchHistoryEntityIdGetter ID_GETTER = SearchHistoryEntity_.__ID_GETTER;

    private static final int __ID_date = SearchHistoryEntity_.date.id;
    private static final int __ID_isCurrent = SearchHistoryEntity_.isCurrent.id;
    private static final int __ID_filterId = SearchHistoryEntity_.filterId.id;


    public SearchHistoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistoryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchHistoryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SearchHistoryEntity entity) {
        ToOne<SpaceSearchFilterEntity> filter = entity.filter;
        // A target that still needs storing is put first, so getTargetId below yields its assigned
        // id rather than an unset one. The finally block closes the borrowed cursor even if that
        // put throws.
        if (filter != null && filter.internalRequiresPutTarget()) {
            Cursor<SpaceSearchFilterEntity> targetCursor = getRelationTargetCursor(SpaceSearchFilterEntity.class);
            try {
                filter.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        Date date = entity.getDate();
        // Property id 0 makes the store skip the slot, so a null date leaves the property unset
        // instead of writing 0.
        int __id1 = date != null ? __ID_date : 0;
        // Flags 3 mark this call as both first and complete, so the whole object goes in one call.
        // The date is stored as epoch milliseconds and isCurrent as 1 or 0, for example true gives
        // 1.
        long __entityId = collect313311(cursor, entity.getId(), 3, 0, null,
                0, null, 0, null, 0,
                null, __ID_filterId, filter.getTargetId(), __id1, (long)(date != null ? date.getTime() : 0), __ID_isCurrent, entity.isCurrent() ? 1:0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writing the returned id back means a second put of the same object updates that record
        // instead of inserting a new one.
        entity.setId(__entityId);
        attachEntity(entity);
        return __entityId;

    }


    private void attachEntity(SearchHistoryEntity entity) {
        // Gives the entity a reference to the store, which its ToOne filter relation uses to reach
        // the target after the put.
        entity.__boxStore = this.boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<SearchHistoryEntity> {
        @Override
        public Cursor<SearchHistoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHistoryEntityCursor(tx, cursor, boxStore);
        }
    }
}
