/*
 * Stores QuestionnaireFillStateEntity objects, which hold an id and six boolean flags. put writes
 * every flag as 1 or 0 together with the id in a single native call, then copies the returned id
 * onto the entity. No converter is needed, since no value has to become a string. Property ids
 * come from QuestionnaireFillStateEntity_, and the nested Factory builds the cursor for each
 * transaction handle.
 */
package com.core.models.data.mortgageonline.entity.fillstate;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for QuestionnaireFillStateEntity.
 */
public final class QuestionnaireFillStateEntityCursor extends Cursor<QuestionnaireFillStateEntity> {
    private static final QuestionnaireFillStateEntity_.QuestionnaireFillStateEntityIdGetter ID_GETTER = QuestionnaireFillStateEntity_.__ID_GETTER;


    /**
     * These are property ids 2 through 7, read once from QuestionnaireFillStateEntity_ when this
     * class is initialized.
     */
    private static final int __ID_isMortgageParamsStartFilling = QuestionnaireFillStateEntity_.isMortgageParamsStartFilling.id;
    private static final int __ID_isPersonalDataStartFilling = QuestionnaireFillStateEntity_.isPersonalDataStartFilling.id;
    private static final int __ID_isJobInfoStartFilling = QuestionnaireFillStateEntity_.isJobInfoStartFilling.id;
    private static final int __ID_isPropertyStartFilling = QuestionnaireFillStateEntity_.isPropertyStartFilling.id;
    private static final int __ID_isFamilyStatusStartFilling = QuestionnaireFillStateEntity_.isFamilyStatusStartFilling.id;
    private static final int __ID_isDocumentStartFilling = QuestionnaireFillStateEntity_.isDocumentStartFilling.id;

    public QuestionnaireFillStateEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QuestionnaireFillStateEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(QuestionnaireFillStateEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(QuestionnaireFillStateEntity entity) {
        // The string and byte-array slots are unused, marked by id 0. The six flags fill the three
        // long slots and then the three int slots in declaration order, as 1 for true and 0 for
        // false. For example, if only isJobInfoStartFilling is true, the values are 0, 0, 1, 0, 0,
        // 0. The float and double slots stay empty, and an entity id of 0 gets a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                __ID_isMortgageParamsStartFilling, entity.isMortgageParamsStartFilling() ? 1 : 0,
                __ID_isPersonalDataStartFilling, entity.isPersonalDataStartFilling() ? 1 : 0,
                __ID_isJobInfoStartFilling, entity.isJobInfoStartFilling() ? 1 : 0,
                __ID_isPropertyStartFilling, entity.isPropertyStartFilling() ? 1 : 0,
                __ID_isFamilyStatusStartFilling, entity.isFamilyStatusStartFilling() ? 1 : 0,
                __ID_isDocumentStartFilling, entity.isDocumentStartFilling() ? 1 : 0,
                0, 0.0f, 0, 0);
        // Storing the assigned id lets a later put of this object update the same record.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<QuestionnaireFillStateEntity> {
        @Override
        public Cursor<QuestionnaireFillStateEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QuestionnaireFillStateEntityCursor(tx, cursor, boxStore);
        }
    }
}
