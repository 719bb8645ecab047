package com.core.models.data.mortgageonline.entity.catalogs;

import com.core.models.converters.MortgageOnlineCatalogFieldConverter;
import com.core.models.data.mortgageonline.domain.catalogs.MortgageOnlineCatalogField;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * A Cursor is used to read from and write to the database and is associated with a single Transaction.
 * This Cursor class uses method collect313311 to change multiple properties with a single JNI
 * call for better performance.
 */
public final class MortgageOnlineCatalogEntityCursor extends Cursor<MortgageOnlineCatalogEntity> {
    private static final MortgageOnlineCatalogEntity_.MortgageOnlineCatalogEntityIdGetter ID_GETTER = MortgageOnlineCatalogEntity_.__ID_GETTER;

    private final static int __ID_values = MortgageOnlineCatalogEntity_.values.id;

    /**
     * One converter per cursor, called only when values is non-null.
     */
    private final MortgageOnlineCatalogFieldConverter valuesConverter = new MortgageOnlineCatalogFieldConverter();

    public MortgageOnlineCatalogEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MortgageOnlineCatalogEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MortgageOnlineCatalogEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(MortgageOnlineCatalogEntity entity) {
        List<MortgageOnlineCatalogField> values = entity.getValues();
        // 0 marks the slot as unused, so a null list is skipped rather than converted.
        int __id2 = values != null ? __ID_values : 0;

        // The single String property fits in one call, so PUT_FLAG_FIRST and PUT_FLAG_COMPLETE are
        // combined and the entity ID goes in at once. Every other slot carries ID 0 and is
        // ignored.
        long __id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, __id2 != 0 ? valuesConverter.convertToDatabaseValue(values) : null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Writing back the returned ID means putting the same object again updates its record.
        entity.setId(__id);

        return __id;
    }

    static final class Factory implements CursorFactory<MortgageOnlineCatalogEntity> {
        @Override
        public Cursor<MortgageOnlineCatalogEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MortgageOnlineCatalogEntityCursor(tx, cursor, boxStore);
        }
    }
}
