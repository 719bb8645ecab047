/*
 * Stores QuestionnaireTableFieldEntity objects. put converts the entity's field list into a
 * string, then writes it together with borrowerId, typeId and itemNumber in one native call and
 * sets the returned id on the entity. The three numbers are always written, and only the list can
 * be left out when it is null. Property ids come from QuestionnaireTableFieldEntity_, and the
 * nested Factory creates a cursor for each transaction handle.
 */
package com.core.models.data.mortgageonline.entity.fields.table;

import com.core.models.converters.QuestionnaireFieldsListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for QuestionnaireTableFieldEntity.
 */
public final class QuestionnaireTableFieldEntityCursor extends Cursor<QuestionnaireTableFieldEntity> {
    private static final QuestionnaireTableFieldEntity_.QuestionnaireTableFieldEntityIdGetter ID_GETTER = QuestionnaireTableFieldEntity_.__ID_GETTER;


    private static final int __ID_borrowerId = QuestionnaireTableFieldEntity_.borrowerId.id;
    private static final int __ID_typeId = QuestionnaireTableFieldEntity_.typeId.id;
    private static final int __ID_itemNumber = QuestionnaireTableFieldEntity_.itemNumber.id;
    private static final int __ID_fields = QuestionnaireTableFieldEntity_.fields.id;

    private final QuestionnaireFieldsListConverter fieldsConverter = new QuestionnaireFieldsListConverter();

    public QuestionnaireTableFieldEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QuestionnaireTableFieldEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(QuestionnaireTableFieldEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(QuestionnaireTableFieldEntity entity) {
        List<Object> fields = entity.getFields();
        // Set to the fields property id (5) when a list is present. A value of 0 leaves the string
        // slot unused and skips the converter.
        int __id5 = fields != null ? __ID_fields : 0;

        String fields__str = __id5 != 0 ? fieldsConverter.convertToDatabaseValue(fields) : null;

        // The three long slots carry borrowerId, typeId and itemNumber, so the int itemNumber is
        // widened to long. The int, float and double slots stay unused. FIRST | COMPLETE makes
        // this single call the whole put, and an entity id of 0 gets a newly assigned id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id5, fields__str,
                0, null, 0, null,
                0, null, __ID_borrowerId, entity.getBorrowerId(),
                __ID_typeId, entity.getTypeId(), __ID_itemNumber, entity.getItemNumber(),
                0, 0, 0, 0, 0, 0,
                0, 0.0f, 0, 0);
        // With the id written back, later puts of the same object update the stored record.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<QuestionnaireTableFieldEntity> {
        @Override
        public Cursor<QuestionnaireTableFieldEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QuestionnaireTableFieldEntityCursor(tx, cursor, boxStore);
        }
    }
}
