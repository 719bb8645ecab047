/*
 * Writes ShowsEntity objects, whose only stored field besides the id is a list of EventEntity,
 * into the ObjectBox store. put converts the list to a String with ShowsBuyEventConverter and
 * passes it in the first string slot of one native collect call. It then writes the returned id
 * back into the entity. The Factory supplies the cursor to the store.
 */
package com.core.models.data.shows;

import com.core.models.converters.ShowsBuyEventConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox generated Cursor to work with "ShowsEntity"
 */
public final class ShowsEntityCursor extends Cursor<ShowsEntity> {

    private static final ShowsEntity_.ShowsEntityIdGetter ID_GETTER = ShowsEntity_.__ID_GETTER;
    private static final int __ID_events = ShowsEntity_.events.id;

    private final ShowsBuyEventConverter eventsConverter = new ShowsBuyEventConverter();

    public ShowsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShowsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ShowsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ShowsEntity entity) {
        List<EventEntity> events = entity.getEvents();
        // A null events list gives slot id 0, so the converter is skipped and no value is written.
        int __id1 = events != null ? __ID_events : 0;

        // Every other slot is unused and marked with id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, __id1 != 0 ? eventsConverter.convertToDatabaseValue(events) : null, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Internal CursorFactory.
     */
    static final class Factory implements CursorFactory<ShowsEntity> {
        @Override
        public Cursor<ShowsEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ShowsEntityCursor(tx, cursorHandle, boxStore);
        }
    }
}
