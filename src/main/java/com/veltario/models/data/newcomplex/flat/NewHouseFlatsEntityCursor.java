/*
 * Writes one NewHouseFlatsEntity into an ObjectBox store by spreading its many fields over a chain
 * of native collect calls on the same cursor. The window-view list opens the write, and groups of
 * strings, longs, ints and floats follow. A final call of four longs carries the entity's id,
 * closes the write and returns the stored id. A nullable field that is null is sent with property
 * id 0 so the native side skips it, while primitive fields are always sent with their fixed
 * property ids.
 */
package com.veltario.models.data.newcomplex.flat;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for "NewHouseFlatsEntity".
 */
public final class NewHouseFlatsEntityCursor extends Cursor<NewHouseFlatsEntity> {

    /**
     * Handed out by NewHouseFlatsEntity_ so ObjectBox can build a cursor bound to a given
     * transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<NewHouseFlatsEntity> {
        @Override
        public Cursor<NewHouseFlatsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NewHouseFlatsEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final NewHouseFlatsEntity_.NewHouseFlatsEntityIdGetter ID_GETTER = NewHouseFlatsEntity_.__ID_GETTER;

    /**
     * Property ids are cached once from NewHouseFlatsEntity_, so put does not look them up on each
     * write; a slot passed 0 instead of one of these is ignored.
     */
    private final static int __ID_newHouseId = NewHouseFlatsEntity_.newHouseId.id;
    private final static int __ID_newHouseName = NewHouseFlatsEntity_.newHouseName.id;
    private final static int __ID_rooms = NewHouseFlatsEntity_.rooms.id;
    private final static int __ID_newComplexId = NewHouseFlatsEntity_.newComplexId.id;
    private final static int __ID_newComplexName = NewHouseFlatsEntity_.newComplexName.id;
    private final static int __ID_city = NewHouseFlatsEntity_.city.id;
    private final static int __ID_cityId = NewHouseFlatsEntity_.cityId.id;
    private final static int __ID_district = NewHouseFlatsEntity_.district.id;
    private final static int __ID_street = NewHouseFlatsEntity_.street.id;
    private final static int __ID_flat = NewHouseFlatsEntity_.flat.id;
    private final static int __ID_price = NewHouseFlatsEntity_.price.id;
    private final static int __ID_salePrice = NewHouseFlatsEntity_.salePrice.id;
    private final static int __ID_areaPrice = NewHouseFlatsEntity_.areaPrice.id;
    private final static int __ID_deadlineYear = NewHouseFlatsEntity_.deadlineYear.id;
    private final static int __ID_deadlineQuarter = NewHouseFlatsEntity_.deadlineQuarter.id;
    private final static int __ID_floor = NewHouseFlatsEntity_.floor.id;
    private final static int __ID_floors = NewHouseFlatsEntity_.floors.id;
    private final static int __ID_cellingHeight = NewHouseFlatsEntity_.cellingHeight.id;
    private final static int __ID_isApartments = NewHouseFlatsEntity_.isApartments.id;
    private final static int __ID_isStudio = NewHouseFlatsEntity_.isStudio.id;
    private final static int __ID_entranceNumber = NewHouseFlatsEntity_.entranceNumber.id;
    private final static int __ID_area = NewHouseFlatsEntity_.area.id;
    private final static int __ID_wall = NewHouseFlatsEntity_.wall.id;
    private final static int __ID_keep = NewHouseFlatsEntity_.keep.id;
    private final static int __ID_objectOwnerType = NewHouseFlatsEntity_.objectOwnerType.id;
    private final static int __ID_photo = NewHouseFlatsEntity_.photo.id;
    private final static int __ID_genPlanLeased = NewHouseFlatsEntity_.genPlanLeased.id;
    private final static int __ID_siteLink = NewHouseFlatsEntity_.siteLink.id;
    private final static int __ID_statusType = NewHouseFlatsEntity_.statusType.id;
    private final static int __ID_currencyId = NewHouseFlatsEntity_.currencyId.id;
    private final static int __ID_windowsView = NewHouseFlatsEntity_.windowsView.id;
    private final static int __ID_studioType = NewHouseFlatsEntity_.studioType.id;
    private final static int __ID_soldWithParking = NewHouseFlatsEntity_.soldWithParking.id;
    private final static int __ID_floorPlan = NewHouseFlatsEntity_.floorPlan.id;
    private final static int __ID_ownerTypeName = NewHouseFlatsEntity_.ownerTypeName.id;


    public NewHouseFlatsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewHouseFlatsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NewHouseFlatsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(NewHouseFlatsEntity entity) {
        List<String> windowsView = entity.getWindowsView();
        int __id40 = windowsView != null ? __ID_windowsView : 0;

        // Opens the multi-call put with PUT_FLAG_FIRST and key 0; every later call before the last
        // passes key 0 and flags 0, so this call must stay first.
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id40, windowsView);
        String newHouseName = entity.getNewHouseName();
        int __id2 = newHouseName != null ? __ID_newHouseName : 0;
        String newComplexName = entity.getNewComplexName();
        int __id15 = newComplexName != null ? __ID_newComplexName : 0;
        String city = entity.getCity();
        int __id16 = city != null ? __ID_city : 0;
        String district = entity.getDistrict();
        int __id17 = district != null ? __ID_district : 0;

        long newHouseId = entity.getNewHouseId();
        long newComplexId = entity.getNewComplexId();
        Long cityId = entity.getCityId();
        // Example: a cityId of 42 gets __ID_cityId and is sent as 42 in the third long slot of the
        // call below, while a null cityId gets id 0 and value 0.
        int __id21 = cityId != null ? __ID_cityId : 0;
        Integer deadlineYear = entity.getDeadlineYear();
        int __id23 = deadlineYear != null ? __ID_deadlineYear : 0;
        Integer deadlineQuarter = entity.getDeadlineQuarter();
        int __id24 = deadlineQuarter != null ? __ID_deadlineQuarter : 0;
        Float cellingHeight = entity.getCellingHeight();
        int __id25 = cellingHeight != null ? __ID_cellingHeight : 0;
        // Fills the four string slots of collect400000; a null name or address part arrives with
        // id 0 and is not written.
        collect400000(cursor, 0, 0,
                __id2, newHouseName,
                __id15, newComplexName,
                __id16, city,
                __id17, district);
        // The second group of four strings: collect400000 has only four string slots, so the eight
        // name and address strings need two calls.
        String street = entity.getStreet();
        int __id18 = street != null ? __ID_street : 0;
        String flat = entity.getFlat();
        int __id19 = flat != null ? __ID_flat : 0;
        String photo = entity.getPhoto();
        int __id37 = photo != null ? __ID_photo : 0;
        String siteLink = entity.getSiteLink();
        int __id39 = siteLink != null ? __ID_siteLink : 0;
        collect400000(cursor, 0, 0,
                __id18, street,
                __id19, flat,
                __id37, photo,
                __id39, siteLink);
        String studioType = entity.getStudioType();
        int __id41 = studioType != null ? __ID_studioType : 0;
        String floorPlan = entity.getFloorPlan();
        int __id42 = floorPlan != null ? __ID_floorPlan : 0;
        String ownerTypeName = entity.getOwnerTypeName();
        int __id43 = ownerTypeName != null ? __ID_ownerTypeName : 0;

        // Slots follow the 313311 layout: three strings, one byte array (unused here), three
        // longs, three ints, one float and one double. A boxed value is unboxed only when its id
        // is non-zero, so a null deadlineYear sends id 0 and value 0 and never throws on unboxing.
        collect313311(cursor, 0, 0,
                __id41, studioType,
                __id42, floorPlan,
                __id43, ownerTypeName,
                0, null,
                __ID_newHouseId, newHouseId,
                __ID_newComplexId, newComplexId,
                __id21, __id21 != 0 ? cityId : 0,
                __ID_rooms, entity.getRooms(),
                __id23, __id23 != 0 ? deadlineYear : 0,
                __id24, __id24 != 0 ? deadlineQuarter : 0,
                __id25, __id25 != 0 ? cellingHeight : 0,
                0, 0);
        Long salePrice = entity.getSalePrice();
        int __id3 = salePrice != null ? __ID_salePrice : 0;

        // Prices, floors and area, with every string and byte array slot passed empty.
        // isApartments is stored as the int 1 or 0, and area takes the float slot.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_price, entity.getPrice(),
                __id3, __id3 != 0 ? salePrice : 0,
                __ID_areaPrice, entity.getAreaPrice(),
                __ID_floor, entity.getFloor(),
                __ID_floors, entity.getFloors(),
                __ID_isApartments, entity.isApartments() ? 1 : 0,
                __ID_area, entity.getArea(),
                0, 0);
        Long wall = entity.getWall();
        int __id30 = wall != null ? __ID_wall : 0;
        Long keep = entity.getKeep();
        int __id31 = keep != null ? __ID_keep : 0;
        Boolean genPlanLeased = entity.getGenPlanLeased();
        int __id35 = genPlanLeased != null ? __ID_genPlanLeased : 0;
        Boolean soldWithParking = entity.getSoldWithParking();
        int __id44 = soldWithParking != null ? __ID_soldWithParking : 0;
        // The Boolean fields use && so a null value is never unboxed. With genPlanLeased null,
        // __id35 is 0, the condition stops early and the slot goes out as id 0, value 0. isStudio
        // is stored as 1 or 0.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_entranceNumber, entity.getEntranceNumber(),
                __id30, __id30 != 0 ? wall : 0,
                __id31, __id31 != 0 ? keep : 0,
                __ID_isStudio, entity.isStudio() ? 1 : 0,
                __id35, __id35 != 0 && genPlanLeased ? 1 : 0,
                __id44, __id44 != 0 && soldWithParking ? 1 : 0,
                0, 0,
                0, 0);
        Long objectOwnerType = entity.getObjectOwnerType();
        int __id38 = objectOwnerType != null ? __ID_objectOwnerType : 0;
        Long statusType = entity.getStatusType();
        int __id29 = statusType != null ? __ID_statusType : 0;
        Long currencyId = entity.getCurrencyId();
        int __id36 = currencyId != null ? __ID_currencyId : 0;

        // This is the only call with the real key and PUT_FLAG_COMPLETE, so it must come last. It
        // writes the three remaining nullable longs and returns the id the store used, which for a
        // key of 0 is a newly assigned one.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id38, __id38 != 0 ? objectOwnerType : 0,
                __id29, __id29 != 0 ? statusType : 0,
                __id36, __id36 != 0 ? currencyId : 0,
                0, 0);
        // Copying the id back makes a later put of this object update its row instead of adding
        // another.
        entity.setId(id);
        return id;
    }
}
