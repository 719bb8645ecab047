/*
 * Describes CreateObjectStateGarageEntity to the ObjectBox store: its entity ID and name, 22
 * properties, and one to-one relation to WallEntity stored through wallId. Properties whose Java
 * type has no direct column form carry a converter class and a custom type, and
 * CreateObjectStateGarageEntityCursor applies those converters when writing. The cursor also reads
 * its property ID constants and its ID getter from this class. Static fields set up top to bottom,
 * so __INSTANCE is created before the properties and the relation that refer to it.
 */
package com.core.models.data.createobject.garage;

import com.core.models.converters.CityConverter;
import com.core.models.converters.DateConverter;
import com.core.models.converters.DistrictConverter;
import com.core.models.converters.EstateTypeConverter;
import com.core.models.converters.StreetConverter;
import com.core.models.data.city.City;
import com.core.models.data.district.District;
import com.core.models.data.street.Street;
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

public final class CreateObjectStateGarageEntity_ implements EntityInfo<CreateObjectStateGarageEntity> {

    /**
     * Numeric entity ID the store checks against its model; __DB_NAME is the stored entity name.
     */
    public static final int __ENTITY_ID = 51;
    public static final Class<CreateObjectStateGarageEntity> __ENTITY_CLASS = CreateObjectStateGarageEntity.class;
    public static final String __DB_NAME = "CreateObjectStateGarageEntity";
    public static final CursorFactory<CreateObjectStateGarageEntity> __CURSOR_FACTORY = new CreateObjectStateGarageEntityCursor.Factory();
    static final CreateObjectStateGarageEntityIdGetter __ID_GETTER = new CreateObjectStateGarageEntityIdGetter();
    /**
     * Placed before every Property and the RelationInfo because they take it as their owner;
     * placed lower, it would still be null when they are built.
     */
    public static final CreateObjectStateGarageEntity_ __INSTANCE = new CreateObjectStateGarageEntity_();
    /**
     * A primitive long ID marked as the ID property by the true flag and "id" column name.
     * __ID_PROPERTY points to it.
     */
    public static final Property<CreateObjectStateGarageEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CreateObjectStateGarageEntity> description = new Property<>(__INSTANCE, 1, 2, String.class, "description");
    public static final Property<CreateObjectStateGarageEntity> selfNote = new Property<>(__INSTANCE, 2, 3, String.class, "selfNote");
    public static final Property<CreateObjectStateGarageEntity> realtorNote = new Property<>(__INSTANCE, 3, 4, String.class, "realtorNote");
    public static final Property<CreateObjectStateGarageEntity> price = new Property<>(__INSTANCE, 4, 5, String.class, "price");
    public static final Property<CreateObjectStateGarageEntity> isEvaluatedObject = new Property<>(__INSTANCE, 5, 6, boolean.class, "isEvaluatedObject");
    /**
     * The column holds a long, while the entity field is a Date. DateConverter, named here, maps
     * between the two, and the cursor's put calls the same converter.
     */
    public static final Property<CreateObjectStateGarageEntity> evaluationRemoveDate = new Property<>(__INSTANCE, 6, 7, long.class, "evaluationRemoveDate", false, "evaluationRemoveDate", DateConverter.class, Date.class);
    public static final Property<CreateObjectStateGarageEntity> houseNumber = new Property<>(__INSTANCE, 7, 8, String.class, "houseNumber");
    public static final Property<CreateObjectStateGarageEntity> boxNumber = new Property<>(__INSTANCE, 8, 9, String.class, "boxNumber");
    /**
     * Stored as a String column with EstateTypeConverter mapping to EstateType. City, district and
     * street follow the same form with their own converters.
     */
    public static final Property<CreateObjectStateGarageEntity> estateType = new Property<>(__INSTANCE, 9, 10, String.class, "estateType", false, "estateType", EstateTypeConverter.class, EstateType.class);
    public static final Property<CreateObjectStateGarageEntity> tenantActionKey = new Property<>(__INSTANCE, 10, 11, String.class, "tenantActionKey");
    public static final Property<CreateObjectStateGarageEntity> city = new Property<>(__INSTANCE, 11, 12, String.class, "city", false, "city", CityConverter.class, City.class);
    public static final Property<CreateObjectStateGarageEntity> district = new Property<>(__INSTANCE, 12, 13, String.class, "district", false, "district", DistrictConverter.class, District.class);
    public static final Property<CreateObjectStateGarageEntity> street = new Property<>(__INSTANCE, 13, 14, String.class, "street", false, "street", StreetConverter.class, Street.class);
    public static final Property<CreateObjectStateGarageEntity> buildYear = new Property<>(__INSTANCE, 14, 15, Integer.class, "buildYear");
    public static final Property<CreateObjectStateGarageEntity> area = new Property<>(__INSTANCE, 15, 16, Float.class, "area");
    public static final Property<CreateObjectStateGarageEntity> length = new Property<>(__INSTANCE, 16, 17, Float.class, "length");
    public static final Property<CreateObjectStateGarageEntity> width = new Property<>(__INSTANCE, 17, 18, Float.class, "width");
    public static final Property<CreateObjectStateGarageEntity> height = new Property<>(__INSTANCE, 18, 19, Float.class, "height");
    /**
     * The ordinal and the property ID are separate numbers. Latitude sits at ordinal 19 but has ID
     * 21, longitude is 20/22, and wallId is 21/20. The cursor's collect calls use the ID, while
     * the ordinal matches the position in __ALL_PROPERTIES.
     */
    public static final Property<CreateObjectStateGarageEntity> latitude = new Property<>(__INSTANCE, 19, 21, String.class, "latitude");
    public static final Property<CreateObjectStateGarageEntity> longitude = new Property<>(__INSTANCE, 20, 22, String.class, "longitude");
    public static final Property<CreateObjectStateGarageEntity> wallId = new Property<>(__INSTANCE, 21, 20, long.class, "wallId", true);
    @SuppressWarnings("unchecked")
    public final static Property<CreateObjectStateGarageEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            description,
            selfNote,
            realtorNote,
            price,
            isEvaluatedObject,
            evaluationRemoveDate,
            houseNumber,
            boxNumber,
            estateType,
            tenantActionKey,
            city,
            district,
            street,
            buildYear,
            area,
            length,
            width,
            height,
            latitude,
            longitude,
            wallId
    };
    public final static Property<CreateObjectStateGarageEntity> __ID_PROPERTY = id;
    /**
     * Connects the entity to WallEntity through wallId. The getter returns the entity's wall
     * ToOne, the same field the cursor's put reads for its target ID.
     */
    public static final RelationInfo<CreateObjectStateGarageEntity, WallEntity> wall = new RelationInfo<CreateObjectStateGarageEntity, WallEntity>(__INSTANCE,
            WallEntity_.__INSTANCE, wallId, new ToOneGetter<CreateObjectStateGarageEntity, WallEntity>() {
        @Override
        public ToOne<WallEntity> getToOne(CreateObjectStateGarageEntity entity) {
            return entity.wall;
        }
    });

    @Override
    public Class<CreateObjectStateGarageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns the same name as getDbName, since the entity has no separate stored name.
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<CreateObjectStateGarageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<CreateObjectStateGarageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CreateObjectStateGarageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CreateObjectStateGarageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class CreateObjectStateGarageEntityIdGetter implements IdGetter<CreateObjectStateGarageEntity> {
        @Override
        public long getId(CreateObjectStateGarageEntity object) {
            // The ID is a primitive long, so no null check is needed here, unlike in a getter for
            // a boxed Long.
            return object.getId();
        }
    }
}
