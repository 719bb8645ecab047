/*
 * Stores QuestionnaireFieldsEntity objects in an ObjectBox store. put reads the entity's field
 * list and turns it into a string with QuestionnaireFieldsListConverter. It then writes that
 * string and the id in one native call and copies the returned id back into the entity. Property
 * ids come from QuestionnaireFieldsEntity_, and the nested Factory builds a cursor for each
 * transaction handle.
 */
package com.core.models.data.mortgageonline.entity.fields;

import com.core.models.converters.QuestionnaireFieldsListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for QuestionnaireFieldsEntity.
 */
public final class QuestionnaireFieldsEntityCursor extends Cursor<QuestionnaireFieldsEntity> {
    private static final QuestionnaireFieldsEntity_.QuestionnaireFieldsEntityIdGetter ID_GETTER = QuestionnaireFieldsEntity_.__ID_GETTER;


    private static final int __ID_fields = QuestionnaireFieldsEntity_.fields.id;

    /**
     * Each cursor has its own converter, and put calls it only when the list is non-null.
     */
    private final QuestionnaireFieldsListConverter fieldsConverter = new QuestionnaireFieldsListConverter();

    public QuestionnaireFieldsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QuestionnaireFieldsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(QuestionnaireFieldsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(QuestionnaireFieldsEntity entity) {
        List<Object> fields = entity.getFields();
        // A property id of 0 marks the string slot as unused, so a null list stores no fields
        // value and the converter is not called.
        int __id1 = fields != null ? __ID_fields : 0;

        String fields__str = __id1 != 0 ? fieldsConverter.convertToDatabaseValue(fields) : null;

        // The slots are three strings, one byte array, three longs, three ints, a float and a
        // double, and only the first string slot is used here. FIRST | COMPLETE makes this single
        // call the whole put. An entity id of 0 asks the store for a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, fields__str,
                0, null, 0, null,
                0, null, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0,
                0, 0.0f, 0, 0);
        // Writing the id back makes a later put of the same object update that record instead of
        // inserting another one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<QuestionnaireFieldsEntity> {
        @Override
        public Cursor<QuestionnaireFieldsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QuestionnaireFieldsEntityCursor(tx, cursor, boxStore);
        }
    }
}
