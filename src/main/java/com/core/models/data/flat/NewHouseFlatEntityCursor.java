/*
 * Writes NewHouseFlatEntity objects into an ObjectBox store. put first saves a pending specialist
 * relation target, then passes the entity's fields to the native cursor in a fixed series of
 * collect calls. Each call carries a few properties grouped by kind (strings, longs, ints, a
 * float); the first call marks the start of a record and the last marks it complete. Property ids
 * are read once from NewHouseFlatEntity_, and a nullable field is skipped by passing id 0. The id
 * returned by the final call is written back to the entity before the store is attached to it.
 */
package com.core.models.data.flat;

import com.core.models.converters.DateConverter;
import com.core.models.data.specialist.SpecialistEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor used by NewHouseFlatEntity's CursorFactory to create Cursors.
 */
public final class NewHouseFlatEntityCursor extends Cursor<NewHouseFlatEntity> {
    /**
     * getId delegates to this shared getter from NewHouseFlatEntity_.
     */
    private final static NewHouseFlatEntity_.NewHouseFlatEntityIdGetter ID_GETTER = com.core.models.data.flat.NewHouseFlatEntity_.__ID_GETTER;

    // Constants (ID properties)
    private final static int __ID_newHouseId = com.core.models.data.flat.NewHouseFlatEntity_.newHouseId.id;
    /**
     * Each constant caches the model id of one property, read once when the class loads. Passing
     * one of these ids to a collect call writes that property, while passing 0 in its place leaves
     * the property out of the record.
     */
    private final static int __ID_entranceNumber = com.core.models.data.flat.NewHouseFlatEntity_.entranceNumber.id;
    private final static int __ID_floor = com.core.models.data.flat.NewHouseFlatEntity_.floor.id;
    private final static int __ID_floors = com.core.models.data.flat.NewHouseFlatEntity_.floors.id;
    private final static int __ID_numberOnFloor = com.core.models.data.flat.NewHouseFlatEntity_.numberOnFloor.id;
    private final static int __ID_price = com.core.models.data.flat.NewHouseFlatEntity_.price.id;
    private final static int __ID_status = com.core.models.data.flat.NewHouseFlatEntity_.status.id;
    private final static int __ID_hasDiscount = com.core.models.data.flat.NewHouseFlatEntity_.hasDiscount.id;
    private final static int __ID_priceDiscount = com.core.models.data.flat.NewHouseFlatEntity_.priceDiscount.id;
    private final static int __ID_rooms = com.core.models.data.flat.NewHouseFlatEntity_.rooms.id;
    private final static int __ID_square = com.core.models.data.flat.NewHouseFlatEntity_.square.id;
    private final static int __ID_isStudio = com.core.models.data.flat.NewHouseFlatEntity_.isStudio.id;
    private final static int __ID_commission = com.core.models.data.flat.NewHouseFlatEntity_.commission.id;
    private final static int __ID_isPercentCommission = com.core.models.data.flat.NewHouseFlatEntity_.isPercentCommission.id;
    private final static int __ID_pricePerSquareMeter = com.core.models.data.flat.NewHouseFlatEntity_.pricePerSquareMeter.id;
    private final static int __ID_soldDate = com.core.models.data.flat.NewHouseFlatEntity_.soldDate.id;
    private final static int __ID_soldPrice = com.core.models.data.flat.NewHouseFlatEntity_.soldPrice.id;
    private final static int __ID_layout = com.core.models.data.flat.NewHouseFlatEntity_.layout.id;
    private final static int __ID_shareHolder = com.core.models.data.flat.NewHouseFlatEntity_.shareHolder.id;
    private final static int __ID_fromContractor = com.core.models.data.flat.NewHouseFlatEntity_.fromContractor.id;
    private final static int __ID_ceilingHeight = com.core.models.data.flat.NewHouseFlatEntity_.ceilingHeight.id;
    private final static int __ID_decoration = com.core.models.data.flat.NewHouseFlatEntity_.decoration.id;
    private final static int __ID_window = com.core.models.data.flat.NewHouseFlatEntity_.window.id;
    private final static int __ID_isWanted = com.core.models.data.flat.NewHouseFlatEntity_.isWanted.id;
    private final static int __ID_link = com.core.models.data.flat.NewHouseFlatEntity_.link.id;
    private final static int __ID_isSelected = com.core.models.data.flat.NewHouseFlatEntity_.isSelected.id;
    private final static int __ID_isNarrow = com.core.models.data.flat.NewHouseFlatEntity_.isNarrow.id;
    private final static int __ID_isFavorite = com.core.models.data.flat.NewHouseFlatEntity_.isFavorite.id;
    private final static int __ID_isCompared = com.core.models.data.flat.NewHouseFlatEntity_.isCompared.id;
    private final static int __ID_newcomplexName = com.core.models.data.flat.NewHouseFlatEntity_.newcomplexName.id;
    private final static int __ID_address = com.core.models.data.flat.NewHouseFlatEntity_.address.id;
    private final static int __ID_currencySymbol = com.core.models.data.flat.NewHouseFlatEntity_.currencySymbol.id;
    private final static int __ID_cityId = com.core.models.data.flat.NewHouseFlatEntity_.cityId.id;
    private final static int __ID_sectionName = com.core.models.data.flat.NewHouseFlatEntity_.sectionName.id;
    private final static int __ID_virtualLayoutUrl = com.core.models.data.flat.NewHouseFlatEntity_.virtualLayoutUrl.id;
    private final static int __ID_newcomplexId = com.core.models.data.flat.NewHouseFlatEntity_.newcomplexId.id;
    private final static int __ID_newHouseName = com.core.models.data.flat.NewHouseFlatEntity_.newHouseName.id;
    private final static int __ID_flatLink = com.core.models.data.flat.NewHouseFlatEntity_.flatLink.id;
    private final static int __ID_metroStationId = com.core.models.data.flat.NewHouseFlatEntity_.metroStationId.id;
    private final static int __ID_timeToMetro = com.core.models.data.flat.NewHouseFlatEntity_.timeToMetro.id;
    private final static int __ID_flatNumber = com.core.models.data.flat.NewHouseFlatEntity_.flatNumber.id;
    private final static int __ID_isSelectedForCollections = com.core.models.data.flat.NewHouseFlatEntity_.isSelectedForCollections.id;
    private final static int __ID_floorPlanUrl = com.core.models.data.flat.NewHouseFlatEntity_.floorPlanUrl.id;
    private final static int __ID_isActive = com.core.models.data.flat.NewHouseFlatEntity_.isActive.id;
    private final static int __ID_linkViewFromWindows = com.core.models.data.flat.NewHouseFlatEntity_.linkViewFromWindows.id;
    private final static int __ID_useInRies = com.core.models.data.flat.NewHouseFlatEntity_.useInRies.id;
    private final static int __ID_showOnSite = com.core.models.data.flat.NewHouseFlatEntity_.showOnSite.id;
    private final static int __ID_isApartments = com.core.models.data.flat.NewHouseFlatEntity_.isApartments.id;
    private final static int __ID_specialistId = com.core.models.data.flat.NewHouseFlatEntity_.specialistId.id;

    /**
     * Held per cursor and used in put to turn soldDate into the value written to a long slot.
     */
    private final DateConverter soldDateConverter = new DateConverter();

    public NewHouseFlatEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds the cursor to NewHouseFlatEntity_'s metadata so the store knows the property
        // layout it writes.
        super(tx, cursor, com.core.models.data.flat.NewHouseFlatEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NewHouseFlatEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Attaches the box store to the entity so its relations can be resolved.
     */
    private void attachEntity(NewHouseFlatEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Writes the entity to the database.
     * May also use a cursor to put related entities in the database.
     */
    @Override
    public long put(NewHouseFlatEntity entity) {

        {
            // A specialist target that the relation reports as still needing a put is written
            // first, through a cursor for SpecialistEntity, so its target id is available when
            // specialistId is stored below. The try-with-resources block closes that relation
            // cursor.
            ToOne<SpecialistEntity> specialist = entity.specialist;
            if (specialist != null && specialist.internalRequiresPutTarget()) {
                try (Cursor<SpecialistEntity> specialistEntityCursor = getRelationTargetCursor(SpecialistEntity.class)) {
                    specialist.internalPutTarget(specialistEntityCursor);
                }
            }
        }

        String newHouseId = entity.getNewHouseId();
        // A null string gets id 0, which makes the collect call skip that slot. For example, a
        // null status gives __id7 = 0, so status is left out of the record instead of being stored
        // as an empty value.
        int __id1 = newHouseId != null ? __ID_newHouseId : 0;
        String status = entity.getStatus();
        int __id7 = status != null ? __ID_status : 0;
        String rooms = entity.getRooms();
        int __id11 = rooms != null ? __ID_rooms : 0;
        String commission = entity.getCommission();
        int __id15 = commission != null ? __ID_commission : 0;
        // Flag 1 marks this as the first chunk of a new record, and every later call except the
        // last passes 0. Each of these string calls carries up to four properties.
        collect400000(cursor, 0, 1,
                __id1, newHouseId, __id7, status, __id11, rooms, __id15, commission);

        String layout = entity.getLayout();
        int __id21 = layout != null ? __ID_layout : 0;
        String ceilingHeight = entity.getCeilingHeight();
        int __id22 = ceilingHeight != null ? __ID_ceilingHeight : 0;
        String decoration = entity.getDecoration();
        int __id23 = decoration != null ? __ID_decoration : 0;
        String window = entity.getWindow();
        int __id24 = window != null ? __ID_window : 0;
        collect400000(cursor, 0, 0,
                __id21, layout, __id22, ceilingHeight, __id23, decoration, __id24, window);

        String link = entity.getLink();
        int __id30 = link != null ? __ID_link : 0;
        String newcomplexName = entity.getNewcomplexName();
        int __id31 = newcomplexName != null ? __ID_newcomplexName : 0;
        String address = entity.getAddress();
        int __id32 = address != null ? __ID_address : 0;
        String currencySymbol = entity.getCurrencySymbol();
        int __id33 = currencySymbol != null ? __ID_currencySymbol : 0;
        collect400000(cursor, 0, 0,
                __id30, link, __id31, newcomplexName, __id32, address, __id33, currencySymbol);
        String cityId = entity.getCityId();
        int __id34 = cityId != null ? __ID_cityId : 0;
        String sectionName = entity.getSectionName();
        int __id35 = sectionName != null ? __ID_sectionName : 0;
        String virtualLayoutUrl = entity.getVirtualLayoutUrl();
        int __id36 = virtualLayoutUrl != null ? __ID_virtualLayoutUrl : 0;
        String newHouseName = entity.getNewHouseName();
        int __id37 = newHouseName != null ? __ID_newHouseName : 0;

        collect400000(cursor, 0, 0,
        __id34, cityId, __id35, sectionName, __id36, virtualLayoutUrl, __id37, newHouseName);
        String flatLink = entity.getFlatLink();
        int __id38 = flatLink != null ? __ID_flatLink : 0;
        String flatNumber = entity.getFlatNumber();
        int __id39 = flatNumber != null ? __ID_flatNumber : 0;
        String floorPlanUrl = entity.getFloorPlanUrl();
        int __id40 = floorPlanUrl != null ? __ID_floorPlanUrl : 0;
        String linkViewFromWindows = entity.getLinkViewFromWindows();
        int __id41 = linkViewFromWindows != null ? __ID_linkViewFromWindows : 0;

        collect400000(cursor, 0, 0,
                __id38, flatLink, __id39, flatNumber, __id40, floorPlanUrl, __id41, linkViewFromWindows);

        Float square = entity.getSquare();
        int __id5 = square != null ? __ID_square : 0;

        // The four leading string and byte pairs are unused (0 and null). The values then fill
        // three long slots (price, priceDiscount, pricePerSquareMeter), three int slots
        // (entranceNumber, floor, floors) and the float slot (square); the trailing 0, 0 leaves
        // the double slot unused. square is unboxed only when __id5 is non-zero, so a null square
        // does not throw.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0,
                null,
                __ID_price, entity.getPrice(), __ID_priceDiscount, entity.getPriceDiscount(),
                __ID_pricePerSquareMeter, entity.getPricePerSquareMeter(), __ID_entranceNumber,
                entity.getEntranceNumber(), __ID_floor, entity.getFloor(), __ID_floors,
                entity.getFloors(), __id5, __id5 != 0 ? square : 0, 0, 0);


        Date soldDate = entity.getSoldDate();
        int __id29 = soldDate != null ? __ID_soldDate : 0;
        Long soldPrice = entity.getSoldPrice();
        int __id43 = soldPrice != null ? __ID_soldPrice : 0;
        Long newcomplexId = entity.getNewcomplexId();
        int __id44 = newcomplexId != null ? __ID_newcomplexId : 0;
        Integer timeToMetro = entity.getTimeToMetro();
        int __id42 = timeToMetro != null ? __ID_timeToMetro : 0;
        // Each nullable wrapper is unboxed only when its id is non-zero. For example, a null
        // soldPrice gives __id43 = 0 and the value 0, so the ternary never unboxes null and the
        // slot is skipped. soldDate is converted only when present, while hasDiscount is always
        // written as 1 or 0.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id29, __id29 != 0 ? soldDateConverter.convertToDatabaseValue(soldDate) : 0,
                __id43, __id43 != 0 ? soldPrice : 0, __id44, __id44 != 0 ? newcomplexId : 0,
                __ID_numberOnFloor, entity.getNumberOnFloor(), __id42, __id42 != 0 ? timeToMetro : 0,
                __ID_hasDiscount, entity.getHasDiscount() ? 1 : 0, 0, 0, 0, 0);

        Long metroStationId = entity.getMetroStationId();
        int __id50 = metroStationId != null ? __ID_metroStationId : 0;
        Boolean percentCommission = entity.isPercentCommission();
        int __id53 = percentCommission != null ? __ID_isPercentCommission : 0;

        // specialistId is filled from the relation's target id in a long slot, after the target
        // put above. For percentCommission, the && short-circuits so a null Boolean is never
        // unboxed: null gives id 0 and the slot is skipped, false is written as 0 and true as 1.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id50, __id50 != 0 ? metroStationId : 0,
                __ID_specialistId,  entity.specialist.getTargetId(),
                __ID_isStudio, entity.isStudio() ? 1 : 0,
                __id53, __id53 != 0 && percentCommission ? 1 : 0,
                __ID_shareHolder, entity.getShareHolder() ? 1 : 0,
                __ID_fromContractor, entity.getFromContractor() ? 1 : 0,
                0, 0, 0, 0);

        // Six flags that are always present, each written as 1 or 0 across the long and int slots;
        // none of them is skipped.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_isWanted, entity.isWanted() ? 1 : 0,
                __ID_isSelected, entity.isSelected() ? 1 : 0,
                __ID_isNarrow, entity.isNarrow() ? 1 : 0,
                __ID_isFavorite, entity.isFavorite() ? 1 : 0,
                __ID_isCompared, entity.isCompared() ? 1 : 0,
                __ID_isSelectedForCollections, entity.isSelectedForCollections() ? 1 : 0,
                0, 0, 0, 0);

        // This must stay the last collect call. It passes the entity's current id as the key and
        // flag 2 to complete the record, carries four more booleans in its long slots, and returns
        // the id under which the record was stored.
        long insertId = collect004000(cursor, entity.getId(), 2,
                __ID_isActive, entity.isActive() ? 1 : 0,
                __ID_useInRies, entity.getUseInRies() ? 1 : 0,
                __ID_showOnSite, entity.getShowOnSite() ? 1 : 0,
                __ID_isApartments, entity.isApartments() ? 1 : 0);
        // Copies the id the store used back onto the entity, so the object in memory refers to the
        // record just written.
        entity.setId(insertId);
        attachEntity(entity);
        return insertId;
    }


    /**
     * Creates a new cursor for each transaction and native cursor handle that the store passes in.
     */
    static final class Factory implements CursorFactory<NewHouseFlatEntity> {
        @Override
        public Cursor<NewHouseFlatEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NewHouseFlatEntityCursor(tx, cursor, boxStore);
        }
    }
}
