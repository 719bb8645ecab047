/*
 * Writes FilterOptionsVisibilityEntity objects, fifteen boolean flags keyed by a city id, into an
 * ObjectBox store. Each flag's property id is read once from FilterOptionsVisibilityEntity_ into a
 * static field. put turns every flag into 1 or 0 and sends them through three native collect calls
 * in a fixed order: one that opens the put, one that continues it, and one that completes it with
 * the cityId as key. The id the store returns is then written into cityId. The nested Factory lets
 * the store build this cursor for a transaction.
 */
package com.core.models.data.estate;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link FilterOptionsVisibilityEntity}.
 */
@SuppressWarnings("unused")
public final class FilterOptionsVisibilityEntityCursor extends Cursor<FilterOptionsVisibilityEntity> {

    /**
     * Reads cityId, the id property of this entity, so getId returns the city id.
     */
    private final static FilterOptionsVisibilityEntity_.FilterOptionsVisibilityEntityIdGetter ID_GETTER
            = FilterOptionsVisibilityEntity_.__ID_GETTER;

    /**
     * Property ids are fetched once at class load; the collect calls take these ids, not ordinals.
     */
    private final static int __ID_classCottages = FilterOptionsVisibilityEntity_.classCottages.id;
    private final static int __ID_streetFlats = FilterOptionsVisibilityEntity_.streetFlats.id;
    private final static int __ID_actionRent = FilterOptionsVisibilityEntity_.actionRent.id;
    private final static int __ID_classFlats = FilterOptionsVisibilityEntity_.classFlats.id;
    private final static int __ID_streetOffices = FilterOptionsVisibilityEntity_.streetOffices.id;
    private final static int __ID_classGarages = FilterOptionsVisibilityEntity_.classGarages.id;
    private final static int __ID_houseFlats = FilterOptionsVisibilityEntity_.houseFlats.id;
    private final static int __ID_houseCottages = FilterOptionsVisibilityEntity_.houseCottages.id;
    private final static int __ID_houseOffices = FilterOptionsVisibilityEntity_.houseOffices.id;
    private final static int __ID_streetCottages = FilterOptionsVisibilityEntity_.streetCottages.id;
    private final static int __ID_classJk = FilterOptionsVisibilityEntity_.classJk.id;
    private final static int __ID_classOffices = FilterOptionsVisibilityEntity_.classOffices.id;
    private final static int __ID_actionSale = FilterOptionsVisibilityEntity_.actionSale.id;
    private final static int __ID_actionLease = FilterOptionsVisibilityEntity_.actionLease.id;
    private final static int __ID_actionBuy = FilterOptionsVisibilityEntity_.actionBuy.id;

    public FilterOptionsVisibilityEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FilterOptionsVisibilityEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FilterOptionsVisibilityEntity entity) {
        return ID_GETTER.getId(entity);
    }

    // The flags are written in three batches; the last call completes the put and returns the id.
    @Override
    public final long put(FilterOptionsVisibilityEntity entity) {

        // PUT_FLAG_FIRST opens the put; the key is 0 here and the six flags fill the three long
        // and three int slots, with the float and double pairs zeroed.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                0, null, 0, null, 0, null, 0, null,
                __ID_classCottages, entity.getClassCottages() ? 1 : 0, __ID_streetFlats, entity.getStreetFlats() ? 1 : 0, __ID_actionRent, entity.getActionRent() ? 1 : 0,
                __ID_classFlats, entity.getClassFlats() ? 1 : 0, __ID_streetOffices, entity.getStreetOffices() ? 1 : 0, __ID_classGarages, entity.getClassGarages() ? 1 : 0,
                0, 0, 0, 0);

        // Flags 0 means this call neither opens nor completes the put, so it must stay between the
        // first and last calls; it carries the next six flags.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_houseFlats, entity.getHouseFlats() ? 1 : 0, __ID_houseCottages, entity.getHouseCottages() ? 1 : 0, __ID_houseOffices, entity.getHouseOffices() ? 1 : 0,
                __ID_streetCottages, entity.getStreetCottages() ? 1 : 0, __ID_classJk, entity.getClassJk() ? 1 : 0, __ID_classOffices, entity.getClassOffices() ? 1 : 0,
                0, 0, 0, 0);

        // collect004000 takes four long pairs; the last three flags use three of them and the
        // fourth pair stays zero. Only this call passes cityId as the key and PUT_FLAG_COMPLETE,
        // giving 6 + 6 + 3 = 15 flags in all.
        long __assignedId = collect004000(cursor, entity.getCityId(), PUT_FLAG_COMPLETE,
                __ID_actionSale, entity.getActionSale() ? 1 : 0, __ID_actionLease, entity.getActionLease() ? 1 : 0, __ID_actionBuy, entity.getActionBuy() ? 1 : 0,
                0, 0);

        // The returned id replaces cityId, since cityId is the id property and ids are read back
        // through it.
        entity.setCityId(__assignedId);
        return __assignedId;
    }

    /**
     * Registered through FilterOptionsVisibilityEntity_.__CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<FilterOptionsVisibilityEntity> {
        @Override
        public Cursor<FilterOptionsVisibilityEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FilterOptionsVisibilityEntityCursor(tx, cursor, boxStore);
        }
    }
}
