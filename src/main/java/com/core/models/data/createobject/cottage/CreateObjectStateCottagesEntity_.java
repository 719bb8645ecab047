/*
 * Describes CreateObjectStateCottagesEntity to ObjectBox: its 24 properties, its id property, its
 * to-one wall relation, and the getters and factory the store uses to read ids and open cursors.
 * Each Property carries an ordinal (its position in __ALL_PROPERTIES, 0 to 23), a property id that
 * the cursor uses to key written values, and the stored Java type. Properties with custom types
 * also carry a converter class and a domain class. CreateObjectStateCottagesEntityCursor copies
 * these property ids into its own static fields, and the cursor factory here builds that cursor.
 * The interface methods at the end only return these static fields or constants.
 */
package com.core.models.data.createobject.cottage;

import com.core.models.converters.CityConverter;
import com.core.models.converters.DateConverter;
import com.core.models.converters.DistrictConverter;
import com.core.models.converters.EstateTypeConverter;
import com.core.models.converters.StreetConverter;
import com.core.models.converters.TractConverter;
import com.core.models.data.city.City;
import com.core.models.data.district.District;
import com.core.models.data.street.Street;
import com.core.models.data.tract.Tract;
import com.core.models.data.wall.WallEntity;
import com.core.models.data.wall.WallEntity_;
import com.core.models.mnemonics.estate.EstateType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity "CreateObjectStateCottagesEntity".
 */
public final class CreateObjectStateCottagesEntity_ implements EntityInfo<CreateObjectStateCottagesEntity> {

    public static final Class<CreateObjectStateCottagesEntity> __ENTITY_CLASS = CreateObjectStateCottagesEntity.class;
    public static final CursorFactory<CreateObjectStateCottagesEntity> __CURSOR_FACTORY = new CreateObjectStateCottagesEntityCursor.Factory();
    static final CreateObjectStateCottagesEntityIdGetter __ID_GETTER = new CreateObjectStateCottagesEntityIdGetter();
    /**
     * Declared before every Property field that takes it as an argument, because Java rejects a
     * static initialiser that reads a later field by its simple name.
     */
    public static final CreateObjectStateCottagesEntity_ __INSTANCE = new CreateObjectStateCottagesEntity_();
    /**
     * id has ordinal 0 and property id 1. The true flag marks it as the id property, and the same
     * field is later returned through __ID_PROPERTY and getIdProperty.
     */
    public static final Property<CreateObjectStateCottagesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CreateObjectStateCottagesEntity> price = new Property<>(__INSTANCE, 1, 2, String.class, "price");
    public static final Property<CreateObjectStateCottagesEntity> description = new Property<>(__INSTANCE, 2, 13, String.class, "description");
    public static final Property<CreateObjectStateCottagesEntity> selfNote = new Property<>(__INSTANCE, 3, 14, String.class, "selfNote");
    public static final Property<CreateObjectStateCottagesEntity> realtorNote = new Property<>(__INSTANCE, 4, 15, String.class, "realtorNote");
    public static final Property<CreateObjectStateCottagesEntity> isEvaluatedObject = new Property<>(__INSTANCE, 5, 3, boolean.class, "isEvaluatedObject");
    public static final Property<CreateObjectStateCottagesEntity> cadastralNumber = new Property<>(__INSTANCE, 6, 20, String.class, "cadastralNumber");
    /**
     * Stored as a long column. DateConverter maps the Date to and from that long, and the cursor
     * applies its own DateConverter when writing.
     */
    public static final Property<CreateObjectStateCottagesEntity> evaluationRemoveDate = new Property<>(__INSTANCE, 7, 4, long.class, "evaluationRemoveDate", false, "evaluationRemoveDate", DateConverter.class, Date.class);
    /**
     * Tract, estateType, city, district and street follow the same pattern: a string column paired
     * with its own converter and domain class.
     */
    public static final Property<CreateObjectStateCottagesEntity> tract = new Property<>(__INSTANCE, 8, 5, String.class, "tract", false, "tract", TractConverter.class, Tract.class);
    public static final Property<CreateObjectStateCottagesEntity> flatNumber = new Property<>(__INSTANCE, 9, 23, String.class, "flatNumber");
    public static final Property<CreateObjectStateCottagesEntity> plotNumber = new Property<>(__INSTANCE, 10, 6, String.class, "plotNumber");
    /**
     * plotArea and houseArea use boxed Float, so the cursor can skip a null area by sending
     * property id 0 instead of storing 0.
     */
    public static final Property<CreateObjectStateCottagesEntity> plotArea = new Property<>(__INSTANCE, 11, 18, Float.class, "plotArea");
    public static final Property<CreateObjectStateCottagesEntity> houseArea = new Property<>(__INSTANCE, 12, 19, Float.class, "houseArea");
    public static final Property<CreateObjectStateCottagesEntity> estateType = new Property<>(__INSTANCE, 13, 9, String.class, "estateType", false, "estateType", EstateTypeConverter.class, EstateType.class);
    public static final Property<CreateObjectStateCottagesEntity> tenantActionKey = new Property<>(__INSTANCE, 14, 16, String.class, "tenantActionKey");
    public static final Property<CreateObjectStateCottagesEntity> city = new Property<>(__INSTANCE, 15, 10, String.class, "city", false, "city", CityConverter.class, City.class);
    public static final Property<CreateObjectStateCottagesEntity> district = new Property<>(__INSTANCE, 16, 11, String.class, "district", false, "district", DistrictConverter.class, District.class);
    public static final Property<CreateObjectStateCottagesEntity> street = new Property<>(__INSTANCE, 17, 12, String.class, "street", false, "street", StreetConverter.class, Street.class);
    public static final Property<CreateObjectStateCottagesEntity> latitude = new Property<>(__INSTANCE, 18, 21, String.class, "latitude");
    public static final Property<CreateObjectStateCottagesEntity> longitude = new Property<>(__INSTANCE, 19, 22, String.class, "longitude");
    /**
     * tradeIn and counterTicketNumber are boxed as well. isEvaluatedObject, at ordinal 5, is a
     * primitive boolean and is always written.
     */
    public static final Property<CreateObjectStateCottagesEntity> tradeIn = new Property<>(__INSTANCE, 20, 24, Boolean.class, "tradeIn");
    public static final Property<CreateObjectStateCottagesEntity> counterTicketNumber = new Property<>(__INSTANCE, 21, 25, Long.class, "counterTicketNumber");
    public static final Property<CreateObjectStateCottagesEntity> counterTicketClientFio = new Property<>(__INSTANCE, 22, 26, String.class, "counterTicketClientFio");

    /**
     * Holds the target id of the wall relation below. The cursor writes this value from
     * entity.wall.getTargetId(), since the entity has no getter for it.
     */
    public static final Property<CreateObjectStateCottagesEntity> wallId = new Property<>(__INSTANCE, 23, 17, long.class, "wallId", true);
    /**
     * Listed in ordinal order from 0 to 23, so each property's ordinal equals its index in this
     * array.
     */
    public static final Property<CreateObjectStateCottagesEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        price,
        description,
        selfNote,
        realtorNote,
        isEvaluatedObject,
        cadastralNumber,
        evaluationRemoveDate,
        tract,
        flatNumber,
        plotNumber,
        plotArea,
        houseArea,
        estateType,
        tenantActionKey,
        city,
        district,
        street,
        latitude,
        longitude,
        tradeIn,
        counterTicketNumber,
        counterTicketClientFio,
        wallId
    };
    public static final Property<CreateObjectStateCottagesEntity> __ID_PROPERTY = id;
    /**
     * Links the entity to WallEntity through the wallId property. The getter hands the store the
     * entity's ToOne, so the store can read or set the target.
     */
    public static final RelationInfo<CreateObjectStateCottagesEntity, WallEntity> wall = new RelationInfo<>(__INSTANCE, WallEntity_.__INSTANCE, wallId,
            new ToOneGetter<CreateObjectStateCottagesEntity, WallEntity>() {
                @Override
                public ToOne<WallEntity> getToOne(CreateObjectStateCottagesEntity entity) {
                    return entity.wall;
                }
            });

    /**
     * Returns the shared static array itself, so every caller sees the same elements.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<CreateObjectStateCottagesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CreateObjectStateCottagesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CreateObjectStateCottagesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CreateObjectStateCottagesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<CreateObjectStateCottagesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CreateObjectStateCottagesEntity";
    }

    @Override
    public int getEntityId() {
        // Returns a fixed constant as this type's entity id rather than deriving it.
        return 45;
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName, so the stored name matches the class name.
        return "CreateObjectStateCottagesEntity";
    }

    /**
     * Backs both getIdGetter and the cursor's getId, reading the id through entity.getId().
     */
    static final class CreateObjectStateCottagesEntityIdGetter implements IdGetter<CreateObjectStateCottagesEntity> {
        @Override
        public long getId(CreateObjectStateCottagesEntity object) {
            return object.getId();
        }
    }

}
