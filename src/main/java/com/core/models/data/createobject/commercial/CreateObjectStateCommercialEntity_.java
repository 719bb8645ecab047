/*
 * Describes how CreateObjectStateCommercialEntity maps onto the ObjectBox store. It gives the
 * entity's name and entity id, its id property, and one Property per stored field with its
 * ordinal, property id, stored type and, where needed, a converter to the Java field type. The
 * store reads all of this through the EntityInfo methods below, which supply the property list,
 * the id getter and the factory that builds CreateObjectStateCommercialEntityCursor. That cursor
 * copies its property ids from these constants, so changing an id here changes which property put
 * fills.
 */
package com.core.models.data.createobject.commercial;

import com.core.models.converters.CityConverter;
import com.core.models.converters.DateConverter;
import com.core.models.converters.DistrictConverter;
import com.core.models.converters.EstateTypeConverter;
import com.core.models.converters.StreetConverter;
import com.core.models.data.city.City;
import com.core.models.data.district.District;
import com.core.models.data.street.Street;
import com.core.models.mnemonics.estate.EstateType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * ObjectBox metadata for {@link CreateObjectStateCommercialEntity}.
 */
@SuppressWarnings("unused")
public final class CreateObjectStateCommercialEntity_ implements EntityInfo<CreateObjectStateCommercialEntity> {

    public static final Class<CreateObjectStateCommercialEntity> __ENTITY_CLASS = CreateObjectStateCommercialEntity.class;

    /**
     * One factory instance serves every transaction, and each call to it builds a separate cursor.
     */
    public static final CursorFactory<CreateObjectStateCommercialEntity> __CURSOR_FACTORY = new CreateObjectStateCommercialEntityCursor.Factory();

    /**
     * Package-private so the cursor can reuse this same getter in its getId.
     */
    static final CreateObjectStateCommercialEntityIdGetter __ID_GETTER = new CreateObjectStateCommercialEntityIdGetter();

    /**
     * Must stay above the Property fields. Each Property is built with __INSTANCE, and static
     * fields initialise in textual order, so moving this line below them would hand them null.
     */
    public final static CreateObjectStateCommercialEntity_ __INSTANCE = new CreateObjectStateCommercialEntity_();

    /**
     * The arguments are owner, ordinal, property id, stored type, name, id flag and stored name.
     * This is the only property flagged true, and its ordinal 0 matches its position in
     * __ALL_PROPERTIES.
     */
    public final static Property<CreateObjectStateCommercialEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Stored as a String, with EstateTypeConverter turning it back into an EstateType on read.
     * City, district and street follow the same pattern with their own converters.
     */
    public final static Property<CreateObjectStateCommercialEntity> estateType = new Property<>(__INSTANCE, 1, 2, String.class, "estateType", false, "estateType", EstateTypeConverter.class, EstateType.class);

    public final static Property<CreateObjectStateCommercialEntity> tenantActionKey = new Property<>(__INSTANCE, 2, 3, String.class, "tenantActionKey");

    public final static Property<CreateObjectStateCommercialEntity> city = new Property<>(__INSTANCE, 3, 4, String.class, "city", false, "city", CityConverter.class, City.class);

    public final static Property<CreateObjectStateCommercialEntity> district = new Property<>(__INSTANCE, 4, 5, String.class, "district", false, "district", DistrictConverter.class, District.class);

    public final static Property<CreateObjectStateCommercialEntity> street = new Property<>(__INSTANCE, 5, 6, String.class, "street", false, "street", StreetConverter.class, Street.class);

    public final static Property<CreateObjectStateCommercialEntity> buildYear = new Property<>(__INSTANCE, 6, 7, Integer.class, "buildYear");

    public final static Property<CreateObjectStateCommercialEntity> area = new Property<>(__INSTANCE, 7, 8, Float.class, "area");

    public final static Property<CreateObjectStateCommercialEntity> houseNumber = new Property<>(__INSTANCE, 8, 9, String.class, "houseNumber");

    public final static Property<CreateObjectStateCommercialEntity> businessTypeKey = new Property<>(__INSTANCE, 9, 10, String.class, "businessTypeKey");

    /**
     * Ordinal and property id differ here (10 against 25). The ordinal follows array position,
     * while the id is what the cursor sends in put; latitude and longitude differ the same way.
     */
    public final static Property<CreateObjectStateCommercialEntity> commercialLayoutKey = new Property<>(__INSTANCE, 10, 25, String.class, "commercialLayoutKey");

    public final static Property<CreateObjectStateCommercialEntity> cadastralNumber = new Property<>(__INSTANCE, 11, 11, String.class, "cadastralNumber");

    public final static Property<CreateObjectStateCommercialEntity> latitude = new Property<>(__INSTANCE, 12, 20, String.class, "latitude");

    public final static Property<CreateObjectStateCommercialEntity> longitude = new Property<>(__INSTANCE, 13, 21, String.class, "longitude");

    public final static Property<CreateObjectStateCommercialEntity> floorsCount = new Property<>(__INSTANCE, 14, 12, Integer.class, "floorsCount");

    public final static Property<CreateObjectStateCommercialEntity> floor = new Property<>(__INSTANCE, 15, 13, String.class, "floor");

    public final static Property<CreateObjectStateCommercialEntity> description = new Property<>(__INSTANCE, 16, 14, String.class, "description");

    public final static Property<CreateObjectStateCommercialEntity> selfNote = new Property<>(__INSTANCE, 17, 15, String.class, "selfNote");

    public final static Property<CreateObjectStateCommercialEntity> realtorNote = new Property<>(__INSTANCE, 18, 16, String.class, "realtorNote");

    public final static Property<CreateObjectStateCommercialEntity> price = new Property<>(__INSTANCE, 19, 17, String.class, "price");

    /**
     * A primitive boolean, unlike tradeIn's Boolean, so it has no null case and the cursor always
     * writes it.
     */
    public final static Property<CreateObjectStateCommercialEntity> isEvaluatedObject = new Property<>(__INSTANCE, 20, 18, boolean.class, "isEvaluatedObject");

    /**
     * Stored as a long and converted to and from Date by DateConverter; the cursor converts only
     * non-null dates and otherwise skips the slot.
     */
    public final static Property<CreateObjectStateCommercialEntity> evaluationRemoveDate = new Property<>(__INSTANCE, 21, 19, long.class, "evaluationRemoveDate", false, "evaluationRemoveDate", DateConverter.class, Date.class);

    public final static Property<CreateObjectStateCommercialEntity> tradeIn = new Property<>(__INSTANCE, 22, 22, Boolean.class, "tradeIn");

    public final static Property<CreateObjectStateCommercialEntity> counterTicketNumber = new Property<>(__INSTANCE, 23, 23, Long.class, "counterTicketNumber");

    public final static Property<CreateObjectStateCommercialEntity> counterTicketClientFio = new Property<>(__INSTANCE, 24, 24, String.class, "counterTicketClientFio");

    /**
     * Listed in ordinal order from 0 to 24, so each property's ordinal equals its index in this
     * array. getAllProperties returns this array itself, not a copy.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CreateObjectStateCommercialEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            estateType,
            tenantActionKey,
            city,
            district,
            street,
            buildYear,
            area,
            houseNumber,
            businessTypeKey,
            commercialLayoutKey,
            cadastralNumber,
            latitude,
            longitude,
            floorsCount,
            floor,
            description,
            selfNote,
            realtorNote,
            price,
            isEvaluatedObject,
            evaluationRemoveDate,
            tradeIn,
            counterTicketNumber,
            counterTicketClientFio
    };

    /**
     * Alias of id, declared after it so the reference is already initialised; getIdProperty
     * returns it.
     */
    public final static Property<CreateObjectStateCommercialEntity> __ID_PROPERTY = id;

    @Override
    public Class<CreateObjectStateCommercialEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Logical name of the entity, identical to the stored name that getDbName returns.
        return "CreateObjectStateCommercialEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed entity id for this type; it is returned as a constant, not looked up.
        return 52;
    }

    @Override
    public String getDbName() {
        return "CreateObjectStateCommercialEntity";
    }

    @Override
    public Property<CreateObjectStateCommercialEntity>[] getAllProperties() {
        // Hands out the shared static array, so callers that modify it would affect every later
        // caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CreateObjectStateCommercialEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CreateObjectStateCommercialEntity> getIdGetter() {
        // Returns the same getter the cursor uses, keeping id reads consistent between store and
        // cursor.
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CreateObjectStateCommercialEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @SuppressWarnings("unchecked")
    static final class CreateObjectStateCommercialEntityIdGetter implements IdGetter<CreateObjectStateCommercialEntity> {
        @Override
        public long getId(CreateObjectStateCommercialEntity object) {
            // Returns the entity's stored id field directly; put passes this value to the store,
            // where 0 asks for a new id.
            return object.getId();
        }
    }

}
