/*
 * Writes ReviewTypesReasonEntity objects into an ObjectBox store along with their to-one link to a
 * ReviewTypeEntity. put first stores a linked review type that still needs saving. It then writes
 * title, name and the link's target id in one native call. Last, it writes the assigned id into
 * the entity and attaches the store to it.
 */
package com.veltario.models.data.review.reason;

import com.veltario.models.data.review.type.ReviewTypeEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox Cursor implementation class ReviewTypesReasonEntity. Used within ObjectBox for ACID transactions.
 *
 * @Internal
 */
public final class ReviewTypesReasonEntityCursor extends Cursor<ReviewTypesReasonEntity> {
    private final static ReviewTypesReasonEntity_.ReviewTypesReasonEntityIdGetter ID_GETTER = ReviewTypesReasonEntity_.__ID_GETTER;

    private final static int __ID_title = ReviewTypesReasonEntity_.title.id;
    private final static int __ID_name = ReviewTypesReasonEntity_.name.id;
    private final static int __ID_reviewTypeId = ReviewTypesReasonEntity_.reviewTypeId.id;

    public ReviewTypesReasonEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReviewTypesReasonEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ReviewTypesReasonEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ReviewTypesReasonEntity entity) {
        ToOne<ReviewTypeEntity> reviewType = entity.reviewType;
        // The linked review type is put first so it has an id before getTargetId is read below.
        // internalRequiresPutTarget decides whether this step runs.
        if (reviewType != null && reviewType.internalRequiresPutTarget()) {
            Cursor<ReviewTypeEntity> targetCursor = getRelationTargetCursor(ReviewTypeEntity.class);
            try {
                reviewType.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the relation cursor is released even when putting the
                // target throws.
                targetCursor.close();
            }
        }

        String title = entity.getTitle();
        int __id = title != null ? __ID_title : 0;

        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;

        // One call carries all fields, so FIRST and COMPLETE are passed together. The link's
        // target id goes in the first long slot under __ID_reviewTypeId and has no null-to-zero
        // check, unlike title and name.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id, title, __id2, name, 0, null, 0, null, __ID_reviewTypeId, entity.reviewType.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(ReviewTypesReasonEntity entity) {
        // Gives the entity the store reference so its relation fields can reach the store after
        // the put.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<ReviewTypesReasonEntity> {
        @Override
        public Cursor<ReviewTypesReasonEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ReviewTypesReasonEntityCursor(tx, cursor, boxStore);
        }
    }
}
