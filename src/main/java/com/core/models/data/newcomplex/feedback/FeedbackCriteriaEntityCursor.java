/*
 * Writes FeedbackCriteriaEntity objects into an ObjectBox store. The cursor reads each field from
 * the entity and pairs it with a property id from the FeedbackCriteriaEntity_ metadata. It sends
 * all of them in one native collect call, then writes the returned id back onto the entity. The
 * nested Factory lets the store build this cursor for a transaction.
 */
package com.core.models.data.newcomplex.feedback;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for FeedbackCriteriaEntity
 */
public final class FeedbackCriteriaEntityCursor extends Cursor<FeedbackCriteriaEntity> {
    private static final FeedbackCriteriaEntity_.FeedbackCriteriaEntityIdGetter ID_GETTER = FeedbackCriteriaEntity_.__ID_GETTER;



    private static final int __ID_maxScore = FeedbackCriteriaEntity_.maxScore.id;
    private static final int __ID_titleCriteria = FeedbackCriteriaEntity_.titleCriteria.id;
    private static final int __ID_entityTypeId = FeedbackCriteriaEntity_.entityTypeId.id;
    private static final int __ID_description = FeedbackCriteriaEntity_.description.id;

    public FeedbackCriteriaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FeedbackCriteriaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FeedbackCriteriaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(FeedbackCriteriaEntity entity) {
        String titleCriteria = entity.getTitleCriteria();
        // A property id of 0 tells the collect call to skip that slot, so a null title is left
        // unwritten rather than stored.
        int __id2 = titleCriteria != null ? __ID_titleCriteria : 0;
        String description = entity.getDescription();
        int __id5 = description != null ? __ID_description : 0;
        // maxScore and entityTypeId are boxed Longs, so they can be null. When one is null its id
        // becomes 0 and the 0L passed beside it is ignored; for example, a null maxScore gives
        // __id7 = 0 and no maxScore value is stored.
        Long maxScore = entity.getMaxScore();
        int __id7 = maxScore != null ? __ID_maxScore : 0;
        Long entityTypeId = entity.getEntityTypeId();
        int __id3 = entityTypeId != null ? __ID_entityTypeId : 0;

        // Flag 3 marks this single call as both the first and the complete part of the put. The
        // entity's current id is the key, and 0 asks the store for a new id. The two strings fill
        // string slots, the two Longs fill long slots, and every unused slot gets id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, titleCriteria, __id5, description, 0, null, 0, null,
        __id7, __id7 != 0 ? maxScore.longValue() : 0L, __id3, __id3 != 0 ? entityTypeId.longValue() : 0L, 0, 0L,
        0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the assigned id on the entity makes a later put of the same object update its
        // row instead of inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<FeedbackCriteriaEntity> {
        @Override
        public Cursor<FeedbackCriteriaEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FeedbackCriteriaEntityCursor(tx, cursor, boxStore);
        }
    }
}
