/*
 * Saves JurCommissionInfoCitiesEntity objects through ObjectBox; the store creates this cursor via
 * the nested Factory exposed by JurCommissionInfoCitiesEntity_. The entity has no property besides
 * its key, cityId, so put sends only that key.
 */
package com.core.models.data.ticket.ries.createlawyerticket;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class JurCommissionInfoCitiesEntityCursor extends Cursor<JurCommissionInfoCitiesEntity> {
    private static final JurCommissionInfoCitiesEntity_.JurCommissionInfoCitiesEntityIdGetter ID_GETTER = JurCommissionInfoCitiesEntity_.__ID_GETTER;

    public JurCommissionInfoCitiesEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, JurCommissionInfoCitiesEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(JurCommissionInfoCitiesEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(JurCommissionInfoCitiesEntity entity) {

        // cityId doubles as the object key, and whatever id the store returns replaces it on the
        // entity, so a cityId of 0 turns into a store-assigned key.
        long __assignedId = collect004000(cursor, entity.getCityId(), 3, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setCityId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<JurCommissionInfoCitiesEntity> {
        public Cursor<JurCommissionInfoCitiesEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new JurCommissionInfoCitiesEntityCursor(tx, cursor, boxStore);
        }
    }
}
