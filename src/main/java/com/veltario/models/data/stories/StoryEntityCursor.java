/*
 * Writes StoryEntity objects into the ObjectBox store through a native cursor. put reads each
 * field and pairs it with its property ID, using ID 0 for null values so they are left out. It
 * converts dates to longs with DateConverter and sends everything in one native collect call,
 * which returns the stored ID. That ID is set on the entity before the store is attached and the
 * subStories list is applied, so the relation is written against the final ID. StoryEntity_ hands
 * the nested Factory to the library so it can build a cursor for a given transaction.
 */
package com.veltario.models.data.stories;

import com.core.models.converters.DateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for StoryEntity.
 */
public final class StoryEntityCursor extends Cursor<StoryEntity> {
    private static final StoryEntity_.StoryEntityIdGetter ID_GETTER = StoryEntity_.__ID_GETTER;

    /**
     * Property IDs are read from StoryEntity_ once, when the class loads. put pairs each value
     * with one of these IDs, and an ID of 0 tells the native call to ignore that slot.
     */
    private final static int __ID_isViewed = StoryEntity_.isViewed.id;
    private final static int __ID_previewImageUrl = StoryEntity_.previewImageUrl.id;
    private final static int __ID_previewText = StoryEntity_.previewText.id;
    private final static int __ID_isShowingOnRelease = StoryEntity_.isShowingOnRelease.id;
    private final static int __ID_startDate = StoryEntity_.startDate.id;
    private final static int __ID_endDate = StoryEntity_.endDate.id;

    /**
     * Each date field has its own converter. A converter runs only when its date is non-null, so a
     * null Date never reaches convertToDatabaseValue.
     */
    private final DateConverter startDateConverter = new DateConverter();
    private final DateConverter endDateConverter = new DateConverter();

    public StoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StoryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(StoryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(StoryEntity entity) {
        long __assignedId;
        String previewImageUrl = entity.getPreviewImageUrl();
        // A null string gets ID 0, so the property is left unwritten rather than stored as a
        // value.
        int __id2 = previewImageUrl != null ? __ID_previewImageUrl : 0;
        String previewText = entity.getPreviewText();
        int __id3 = previewText != null ? __ID_previewText : 0;
        Date startDate = entity.getStartDate();
        int __id6 = startDate != null ? __ID_startDate : 0;
        Date endDate = entity.getEndDate();
        int __id7 = endDate != null ? __ID_endDate : 0;
        Boolean isShowingOnRelease = entity.isShowingOnRelease();
        int __id5 = isShowingOnRelease != null ? __ID_isShowingOnRelease : 0;

        // Flag 3 marks this single call as both first and complete. Slots are positional: three
        // strings (third unused), one byte array (unused), three longs (start date, end date,
        // isViewed as 1 or 0), three ints (only isShowingOnRelease used), then one float and one
        // double (unused). The && guard keeps a null Boolean from being unboxed. For example, null
        // yields ID 0 and value 0, while FALSE yields the real ID with value 0.
        __assignedId = collect313311(
                cursor, entity.getId(), 3,
                __id2, previewImageUrl, __id3, previewText, 0, null, 0, null,
                __id6, __id6 != 0 ? startDateConverter.convertToDatabaseValue(startDate).longValue() : 0L, __id7, __id7 != 0 ? endDateConverter.convertToDatabaseValue(endDate).longValue() : 0L,
                __ID_isViewed, entity.isViewed() ? 1L : 0L, __id5, __id5 != 0 && isShowingOnRelease.booleanValue() ? 1 : 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // The ID is written back before subStories is applied, so the relation links are recorded
        // against it. An entity put with ID 0 holds its newly assigned ID from here on.
        entity.setId(__assignedId);
        attachEntity(entity);
        checkApplyToManyToDb(entity.subStories, SubStoryEntity.class);
        return __assignedId;
    }

    /**
     * Gives the entity the cursor's box store so its relation list can reach the store after this
     * put.
     */
    private void attachEntity(StoryEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<StoryEntity> {
        @Override
        public Cursor<StoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StoryEntityCursor(tx, cursor, boxStore);
        }
    }
}
