/*
 * ObjectBox cursor that writes an `ObjectEntity` into the store. `put` breaks the entity's fields
 * into five native `collect` calls. The first passes `PUT_FLAG_FIRST` and the last passes the
 * entity's id with flag 2 and returns the stored id. Column ids are read once from the
 * `ObjectEntity_` metadata. Nullable fields are sent with column id 0 when null, so only present
 * values are written. List, address and responsible fields pass through converters to become
 * column values before the first call.
 */
package com.core.models.space.data.objects;

import com.core.models.converters.AddressConverter;
import com.core.models.converters.FullObjectResponsibleConverter;
import com.core.models.converters.StringListConverter;
import com.core.models.space.data.address.Address;
import com.core.models.space.data.objects.object.FullObjectResponsible;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class ObjectEntityCursor extends Cursor<ObjectEntity> {
    /**
     * Converters are per-cursor instances; photos and layouts each get their own
     * `StringListConverter`, although both convert the same way.
     */
    private final StringListConverter photosConverter = new StringListConverter();
    private final StringListConverter layoutsConverter = new StringListConverter();
    private final AddressConverter addressConverter = new AddressConverter();
    private final FullObjectResponsibleConverter responsibleConverter = new FullObjectResponsibleConverter();

    /**
     * Builds a cursor bound to the given transaction and native cursor handle; the store reaches
     * it through the metadata's cursor factory.
     */
    static final class Factory implements CursorFactory<ObjectEntity> {
        @Override
        public Cursor<ObjectEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final ObjectEntity_.ObjectEntityIdGetter ID_GETTER = ObjectEntity_.__ID_GETTER;

    /**
     * Property ids (the `Property.id` values, not ordinals) resolved once at class load; every
     * `collect` slot below is addressed by these.
     */
    private static final int __ID_typeId = ObjectEntity_.typeId.id;
    private static final int __ID_ticketTypeId = ObjectEntity_.ticketTypeId.id;
    private static final int __ID_statusId = ObjectEntity_.statusId.id;
    private static final int __ID_officeId = ObjectEntity_.officeId.id;
    private static final int __ID_price = ObjectEntity_.price.id;
    private static final int __ID_priceCurrencyId = ObjectEntity_.priceCurrencyId.id;
    private static final int __ID_oldPrice = ObjectEntity_.oldPrice.id;
    private static final int __ID_oldPriceCurrencyId = ObjectEntity_.oldPriceCurrencyId.id;
    private static final int __ID_photos = ObjectEntity_.photos.id;
    private static final int __ID_layouts = ObjectEntity_.layouts.id;
    private static final int __ID_square = ObjectEntity_.square.id;
    private static final int __ID_landSquare = ObjectEntity_.landSquare.id;
    private static final int __ID_houseSquare = ObjectEntity_.houseSquare.id;
    private static final int __ID_floorNumber = ObjectEntity_.floorNumber.id;
    private static final int __ID_floorsCount = ObjectEntity_.floorsCount.id;
    private static final int __ID_objectId = ObjectEntity_.objectId.id;
    private static final int __ID_width = ObjectEntity_.width.id;
    private static final int __ID_height = ObjectEntity_.height.id;
    private static final int __ID_length = ObjectEntity_.length.id;
    private static final int __ID_roomsCount = ObjectEntity_.roomsCount.id;
    private static final int __ID_isStudio = ObjectEntity_.isStudio.id;
    private static final int __ID_hasSitePhotosOrReadyLayouts = ObjectEntity_.hasSitePhotosOrReadyLayouts.id;
    private static final int __ID_urgentSale = ObjectEntity_.urgentSale.id;
    private static final int __ID_address = ObjectEntity_.address.id;
    private static final int __ID_responsible = ObjectEntity_.responsible.id;
    private static final int __ID_objectDescription = ObjectEntity_.objectDescription.id;

    @SuppressWarnings("unused")
    public ObjectEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passing `ObjectEntity_.__INSTANCE` gives the base cursor the entity's metadata.
        super(tx, cursor, ObjectEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectEntity entity) {
        // A null getter result turns the slot's column id into 0, and the converter is then
        // skipped with null passed instead, so a null field writes nothing for that column.
        List<String> photos = entity.getPhotos();
        int __id14 = photos != null ? __ID_photos : 0;
        List<String> layouts = entity.getLayouts();
        int __id15 = layouts != null ? __ID_layouts : 0;
        Address address = entity.getAddress();
        int __id16 = address != null ? __ID_address : 0;
        FullObjectResponsible responsible = entity.getResponsible();
        int __id17 = responsible != null ? __ID_responsible : 0;

        // First call of the sequence, flagged `PUT_FLAG_FIRST`, carries only the four converted
        // values.
        collect400000(this.cursor, 0, Cursor.PUT_FLAG_FIRST, __id14, __id14 != 0 ? photosConverter.convertToDatabaseValue(photos) : null, __id15, __id15 != 0 ? layoutsConverter.convertToDatabaseValue(layouts) : null, __id16, __id16 != 0 ? addressConverter.convertToDatabaseValue(address) : null, __id17, __id17 != 0 ? responsibleConverter.convertToDatabaseValue(responsible) : null);

        // second sequence
        String objectDescription = entity.getObjectDescription();
        // `__id14` to `__id17` are reused for new fields; each earlier call has already consumed
        // their old values.
        __id14 = objectDescription != null ? __ID_objectDescription : 0;
        Integer floorNumber = entity.getFloorNumber();
        __id15 = floorNumber != null ? __ID_floorNumber : 0;
        Integer floorsCount = entity.getFloorsCount();
        __id16 = floorsCount != null ? __ID_floorsCount : 0;
        Integer roomsCount = entity.getRoomsCount();
        __id17 = roomsCount != null ? __ID_roomsCount : 0;
        Float square = entity.getSquare();
        int __id18 = square != null ? __ID_square : 0;
        // `typeId`, `ticketTypeId` and `statusId` are passed with their real column ids and no
        // null check, so they are always written. The nullable counts and `square` go in the next
        // slots and send 0 or 0.0f with column id 0 when absent.
        collect313311(this.cursor, 0, 0, __id14, objectDescription, 0, null, 0, null, 0, null, __ID_typeId, entity.getTypeId(), __ID_ticketTypeId, entity.getTicketTypeId(), __ID_statusId, entity.getStatusId(), __id15, __id15 != 0 ? floorNumber.intValue() : 0, __id16, __id16 != 0 ? floorsCount.intValue() : 0, __id17, __id17 != 0 ? roomsCount.intValue() : 0, __id18, __id18 != 0 ? square.floatValue() : 0.0f, 0, 0.0);

        // third sequence
        Long officeId = entity.getOfficeId();
        __id14 = officeId != null ? __ID_officeId : 0;
        Float landSquare = entity.getLandSquare();
        __id15 = landSquare != null ? __ID_landSquare : 0;
        // Booleans are written as 1 or 0 into int slots. Example: a null `officeId` makes `__id14`
        // 0, so its slot sends (0, 0L) and no office id is stored.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id14, __id14 != 0 ? officeId.longValue() : 0L, __ID_price, entity.getPrice(), __ID_priceCurrencyId, entity.getPriceCurrencyId(), __ID_isStudio, entity.isStudio() ? 1 : 0, __ID_hasSitePhotosOrReadyLayouts, entity.getHasSitePhotosOrReadyLayouts() ? 1 : 0, __ID_urgentSale, entity.getUrgentSale() ? 1 : 0, __id15, __id15 != 0 ? landSquare.floatValue() : 0.0f, 0, 0.0);

        // fourth sequence
        Long oldPrice = entity.getOldPrice();
        __id14 = oldPrice != null ? __ID_oldPrice : 0;
        Long oldPriceCurrencyId = entity.getOldPriceCurrencyId();
        int __id19 = oldPriceCurrencyId != null ? __ID_oldPriceCurrencyId : 0;
        Float houseSquare = entity.getHouseSquare();
        __id15 = houseSquare != null ? __ID_houseSquare : 0;
        Float width = entity.getWidth();
        __id16 = width != null ? __ID_width : 0;
        Float height = entity.getHeight();
        __id17 = height != null ? __ID_height : 0;
        // Only two long and three float slots are used here; the three trailing double slots are
        // all sent as (0, 0.0).
        collect002033(this.cursor, 0, 0, __id14, __id14 != 0 ? oldPrice.longValue() : 0L, __id19,
                __id19 != 0 ? oldPriceCurrencyId.longValue() : 0L, __id15, __id15 != 0 ? houseSquare.floatValue() : 0.0f,
                __id16, __id16 != 0 ? width.floatValue() : 0.0f, __id17, __id17 != 0 ? height.floatValue() : 0.0f,
                0, 0.0, 0, 0.0, 0, 0.0);

        // fifth sequence
        Long objectId = entity.getObjectId();
        __id14 = objectId != null ? __ID_objectId : 0;
        Float length = entity.getLength();
        __id15 = length != null ? __ID_length : 0;
        // Final call: passes the entity's current id with flag 2 and returns the id the store kept
        // for the object.
        long id = collect313311(this.cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __id14, __id14 != 0 ? objectId.longValue() : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, __id15, __id15 != 0 ? length.floatValue() : 0.0f, 0, 0.0);

        // Writes the returned id back onto the entity, so after `put` it carries the id it was
        // stored under.
        entity.setId(id);
        return id;
    }
}
