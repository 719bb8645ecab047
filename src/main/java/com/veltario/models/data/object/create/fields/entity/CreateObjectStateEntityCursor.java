/*
 * Writes CreateObjectStateEntity objects into an ObjectBox store, where the only stored field
 * besides the id is a list of CreateObjectStateValue items. put turns that list into one String
 * with CreateObjectValuesConverter. It sends that String under the selectedValues property id from
 * CreateObjectStateEntity_, then copies the returned id onto the entity. The Factory lets the
 * entity info class create a cursor for a transaction.
 */
package com.veltario.models.data.object.create.fields.entity;

import com.veltario.models.converters.CreateObjectValuesConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for CreateObjectStateEntity.
 */
public final class CreateObjectStateEntityCursor extends Cursor<CreateObjectStateEntity> {
    private static final CreateObjectStateEntity_.CreateObjectStateEntityIdGetter ID_GETTER = CreateObjectStateEntity_.__ID_GETTER;


    private final static int __ID_selectedValues = CreateObjectStateEntity_.selectedValues.id;

    /**
     * One converter per cursor instance, reused for every put made through that cursor.
     */
    private final CreateObjectValuesConverter selectedValuesConverter = new CreateObjectValuesConverter();

    public CreateObjectStateEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CreateObjectStateEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CreateObjectStateEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(CreateObjectStateEntity entity) {
        List<CreateObjectStateValue> selectedValues = entity.getSelectedValues();
        int __id1 = selectedValues != null ? __ID_selectedValues : 0;
        // The converter runs only for a non-null list; a null list is stored as a null string
        // under id 0.
        String selectedValues__str = __id1 != 0 ? selectedValuesConverter.convertToDatabaseValue(selectedValues) : null;

        // Example: a non-null list sends the pair (59, converted string) in the first string slot,
        // and a null list sends (0, null); all other slots stay unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, selectedValues__str,
                0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back keeps the object in step with what the store holds.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<CreateObjectStateEntity> {
        @Override
        public Cursor<CreateObjectStateEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CreateObjectStateEntityCursor(tx, cursor, boxStore);
        }
    }
}
