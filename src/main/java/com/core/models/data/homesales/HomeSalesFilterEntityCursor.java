/*
 * Writes HomeSalesFilterEntity objects into an ObjectBox store through native collect calls on the
 * cursor handle. The cursor takes its property ids and id getter from HomeSalesFilterEntity_. put
 * splits the fields over two calls on the same handle: the strings and the nullable ids go first,
 * then the sale date and the entity's id. The id returned by the second call is written back to
 * the entity. The nested Factory is what the metadata class hands out to build a cursor for each
 * transaction.
 */
package com.core.models.data.homesales;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link HomeSalesFilterEntity}.
 */
public final class HomeSalesFilterEntityCursor extends Cursor<HomeSalesFilterEntity> {
    private static final HomeSalesFilterEntity_.HomeSalesFilterEntityIdGetter ID_GETTER = HomeSalesFilterEntity_.__ID_GETTER;

    /**
     * Property ids are resolved once from the metadata class; put passes each one beside its value
     * so the native side knows which column the value fills.
     */
    private static final int __ID_status = HomeSalesFilterEntity_.status.id;
    private static final int __ID_dateOfSale = HomeSalesFilterEntity_.dateOfSale.id;
    private static final int __ID_classType = HomeSalesFilterEntity_.classType.id;
    private static final int __ID_cityId = HomeSalesFilterEntity_.cityId.id;
    private static final int __ID_districtId = HomeSalesFilterEntity_.districtId.id;
    private static final int __ID_streetId = HomeSalesFilterEntity_.streetId.id;
    private static final int __ID_houseDesc = HomeSalesFilterEntity_.houseDesc.id;
    
    public HomeSalesFilterEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeSalesFilterEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HomeSalesFilterEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(HomeSalesFilterEntity entity) {
        String status = entity.getStatus();
        // A property id of 0 marks a slot as unused, so a null field is written as absent rather
        // than as an empty value. The nullable Long ids below follow the same rule, and their
        // value is passed as 0 when absent.
        int __id1 = status != null ? __ID_status : 0;
        String classType = entity.getClassType();
        int __id3 = classType != null ? __ID_classType : 0;
        String houseDesc = entity.getHouseDesc();
        int __id8 = houseDesc != null ? __ID_houseDesc : 0;
        Long cityId = entity.getCityId();
        int __id5 = cityId != null ? __ID_cityId : 0;
        Long districtId = entity.getDistrictId();
        int __id6 = districtId != null ? __ID_districtId : 0;
        Long streetId = entity.getStreetId();
        int __id7 = streetId != null ? __ID_streetId : 0;

        // First part of a two-part put; the ID comes from the completing call below
    	collect313311(cursor, 0, 1,
    	        __id1, status, __id3, classType, __id8, houseDesc, 0, null, __id5, __id5 != 0 ? cityId : 0, __id6, __id6 != 0 ? districtId : 0, __id7, __id7 != 0 ? streetId : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        Date dateOfSale = entity.getDateOfSale();
        int __id2 = dateOfSale != null ? __ID_dateOfSale : 0;
        // Passes the entity's current id, so a nonzero id overwrites that object and 0 lets the
        // store assign a new one. The date is stored as epoch milliseconds taken from getTime, and
        // as 0 with no property id when the date is null.
        long id = collect004000(cursor, entity.getId(), 2, __id2, __id2 != 0 ? dateOfSale.getTime() : 0, 0, 0, 0, 0, 0, 0);

        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<HomeSalesFilterEntity> {
        @Override
        public Cursor<HomeSalesFilterEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HomeSalesFilterEntityCursor(tx, cursor, boxStore);
        }
    }
}
