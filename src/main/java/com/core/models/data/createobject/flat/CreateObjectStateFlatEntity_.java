/*
 * Describes how the flat-creation state entity is stored, so the store can map it to records and
 * the application can build queries from the static Property fields. Each Property gives the
 * field's position, its numeric property id, its Java type and its name, plus a converter where
 * the stored type differs from the entity's type. The RelationInfo fields pair each to-one
 * relation with the id property that holds the target's id and with a getter for the entity's
 * ToOne field. The EntityInfo methods at the end hand the store the class, names, cursor factory,
 * id getter and the full property array.
 */
package com.core.models.data.createobject.flat;

import com.core.models.converters.CityConverter;
import com.core.models.converters.DateConverter;
import com.core.models.converters.DistrictConverter;
import com.core.models.converters.EstateTypeConverter;
import com.core.models.converters.StreetConverter;
import com.core.models.data.builderselector.BuilderSelectorEntity;
import com.core.models.data.builderselector.BuilderSelectorEntity_;
import com.core.models.data.city.City;
import com.core.models.data.district.District;
import com.core.models.data.gpselector.GpSelectorEntity;
import com.core.models.data.gpselector.GpSelectorEntity_;
import com.core.models.data.metro.MetroStationEntity;
import com.core.models.data.metro.MetroStationEntity_;
import com.core.models.data.objectseries.SeriesSelectorEntity;
import com.core.models.data.objectseries.SeriesSelectorEntity_;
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

/**
 * Properties for entity "CreateObjectStateFlatEntity".
 */
public final class CreateObjectStateFlatEntity_ implements EntityInfo<CreateObjectStateFlatEntity> {

    /**
     * Class object returned by getEntityClass.
     */
    public static final Class<CreateObjectStateFlatEntity> __ENTITY_CLASS = CreateObjectStateFlatEntity.class;

    /**
     * Factory returned by getCursorFactory, which the store uses to open a cursor for this entity
     * inside a transaction.
     */
    public static final CursorFactory<CreateObjectStateFlatEntity> __CURSOR_FACTORY = new CreateObjectStateFlatEntityCursor.Factory();
    
    /**
     * A single id getter that holds no state and is shared by every call to getIdGetter; it is
     * package-private, so classes in this package can reuse it.
     */
    static final CreateObjectStateFlatEntityIdGetter __ID_GETTER = new CreateObjectStateFlatEntityIdGetter();
    

    /**
     * Must be declared before the Property and RelationInfo fields, since each of them is passed
     * __INSTANCE as its owner; static fields initialise in textual order, so moving this line
     * below them would hand them null.
     */
    public final static CreateObjectStateFlatEntity_ __INSTANCE = new CreateObjectStateFlatEntity_();

    /**
     * Arguments are the ordinal (the index in __ALL_PROPERTIES), the property id, the Java type
     * and the name; the extra flag and database name make this the id property that __ID_PROPERTY
     * refers to.
     */
    public final static Property<CreateObjectStateFlatEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal and property id are independent: price is ordinal 1 with id 2, while description is
     * ordinal 2 with id 14, so an id cannot be inferred from a field's position.
     */
    public final static Property<CreateObjectStateFlatEntity> price = new Property<>(__INSTANCE, 1, 2, String.class, "price");

    public final static Property<CreateObjectStateFlatEntity> description = new Property<>(__INSTANCE, 2, 14, String.class, "description");

    public final static Property<CreateObjectStateFlatEntity> selfNote = new Property<>(__INSTANCE, 3, 15, String.class, "selfNote");

    public final static Property<CreateObjectStateFlatEntity> realtorNote = new Property<>(__INSTANCE, 4, 16, String.class, "realtorNote");

    /**
     * A primitive boolean, so this field always has a value, unlike the boxed Boolean fields
     * further down, which may be null.
     */
    public final static Property<CreateObjectStateFlatEntity> isEvaluatedObject = new Property<>(__INSTANCE, 5, 3, boolean.class, "isEvaluatedObject");

    /**
     * Stored as a long and turned into a java.util.Date on the entity by DateConverter, in both
     * directions.
     */
    public final static Property<CreateObjectStateFlatEntity> evaluationRemoveDate = new Property<>(__INSTANCE, 6, 4, long.class, "evaluationRemoveDate", false, "evaluationRemoveDate", DateConverter.class, Date.class);

    public final static Property<CreateObjectStateFlatEntity> houseNumber = new Property<>(__INSTANCE, 7, 5, String.class, "houseNumber");

    /**
     * Boxed Integer, so a flat number may be absent (null) rather than zero.
     */
    public final static Property<CreateObjectStateFlatEntity> flatNumber = new Property<>(__INSTANCE, 8, 31, Integer.class, "flatNumber");

    public final static Property<CreateObjectStateFlatEntity> flatOnFloor = new Property<>(__INSTANCE, 9, 43, Integer.class, "flatOnFloor");

    public final static Property<CreateObjectStateFlatEntity> buildYear = new Property<>(__INSTANCE, 10, 18, String.class, "buildYear");

    public final static Property<CreateObjectStateFlatEntity> floorsCount = new Property<>(__INSTANCE, 11, 19, Integer.class, "floorsCount");

    public final static Property<CreateObjectStateFlatEntity> floorsCountSharedProperty = new Property<>(__INSTANCE, 12, 35, Integer.class, "floorsCountSharedProperty");

    public final static Property<CreateObjectStateFlatEntity> entranceNumber = new Property<>(__INSTANCE, 13, 20, Integer.class, "entranceNumber");

    public final static Property<CreateObjectStateFlatEntity> roomsCount = new Property<>(__INSTANCE, 14, 32, Integer.class, "roomsCount");

    public final static Property<CreateObjectStateFlatEntity> flatLayoutKey = new Property<>(__INSTANCE, 15, 21, String.class, "flatLayoutKey");

    /**
     * The three area fields are boxed Float, so each may be null independently of the others.
     */
    public final static Property<CreateObjectStateFlatEntity> area = new Property<>(__INSTANCE, 16, 33, Float.class, "area");

    public final static Property<CreateObjectStateFlatEntity> livingArea = new Property<>(__INSTANCE, 17, 39, Float.class, "livingArea");

    public final static Property<CreateObjectStateFlatEntity> kitchenArea = new Property<>(__INSTANCE, 18, 40, Float.class, "kitchenArea");

    public final static Property<CreateObjectStateFlatEntity> cadastralNumber = new Property<>(__INSTANCE, 19, 41, String.class, "cadastralNumber");

    public final static Property<CreateObjectStateFlatEntity> balconyKey = new Property<>(__INSTANCE, 20, 42, String.class, "balconyKey");

    public final static Property<CreateObjectStateFlatEntity> floor = new Property<>(__INSTANCE, 21, 34, Integer.class, "floor");

    public final static Property<CreateObjectStateFlatEntity> sharedPropertyKey = new Property<>(__INSTANCE, 22, 22, String.class, "sharedPropertyKey");

    public final static Property<CreateObjectStateFlatEntity> repairsKey = new Property<>(__INSTANCE, 23, 23, String.class, "repairsKey");

    public final static Property<CreateObjectStateFlatEntity> isInfoClose = new Property<>(__INSTANCE, 24, 30, Boolean.class, "isInfoClose");

    public final static Property<CreateObjectStateFlatEntity> isInfoCloseSharedProperty = new Property<>(__INSTANCE, 25, 36, Boolean.class, "isInfoCloseSharedProperty");

    /**
     * Stored as a String and exposed on the entity as EstateType through EstateTypeConverter;
     * city, district and street below follow the same pattern with their own converter and type.
     */
    public final static Property<CreateObjectStateFlatEntity> estateType = new Property<>(__INSTANCE, 26, 10, String.class, "estateType", false, "estateType", EstateTypeConverter.class, EstateType.class);

    public final static Property<CreateObjectStateFlatEntity> tenantActionKey = new Property<>(__INSTANCE, 27, 24, String.class, "tenantActionKey");

    public final static Property<CreateObjectStateFlatEntity> city = new Property<>(__INSTANCE, 28, 11, String.class, "city", false, "city", CityConverter.class, City.class);

    public final static Property<CreateObjectStateFlatEntity> district = new Property<>(__INSTANCE, 29, 12, String.class, "district", false, "district", DistrictConverter.class, District.class);

    public final static Property<CreateObjectStateFlatEntity> street = new Property<>(__INSTANCE, 30, 13, String.class, "street", false, "street", StreetConverter.class, Street.class);

    public final static Property<CreateObjectStateFlatEntity> photographing = new Property<>(__INSTANCE, 31, 44, Boolean.class, "photographing");

    public final static Property<CreateObjectStateFlatEntity> tradeIn = new Property<>(__INSTANCE, 32, 45, Boolean.class, "tradeIn");

    public final static Property<CreateObjectStateFlatEntity> counterTicketNumber = new Property<>(__INSTANCE, 33, 46, Long.class, "counterTicketNumber");

    public final static Property<CreateObjectStateFlatEntity> counterTicketClientFio = new Property<>(__INSTANCE, 34, 47, String.class, "counterTicketClientFio");

    /**
     * The relation id properties start here; each holds the target object's id for one
     * RelationInfo below, e.g. metroStationId backs metroStation.
     */
    public final static Property<CreateObjectStateFlatEntity> metroStationId = new Property<>(__INSTANCE, 35, 25, long.class, "metroStationId", true);

    public final static Property<CreateObjectStateFlatEntity> wallId = new Property<>(__INSTANCE, 36, 26, long.class, "wallId", true);

    /**
     * Kept apart from wallId so that wall and wallSharedProperty, which both target WallEntity,
     * can point at different walls; seriesSharedPropertyId does the same for the series relations.
     */
    public final static Property<CreateObjectStateFlatEntity> wallSharedPropertyId = new Property<>(__INSTANCE, 37, 37, long.class, "wallSharedPropertyId", true);

    public final static Property<CreateObjectStateFlatEntity> builderId = new Property<>(__INSTANCE, 38, 27, long.class, "builderId", true);

    public final static Property<CreateObjectStateFlatEntity> seriesId = new Property<>(__INSTANCE, 39, 28, long.class, "seriesId", true);

    public final static Property<CreateObjectStateFlatEntity> seriesSharedPropertyId = new Property<>(__INSTANCE, 40, 38, long.class, "seriesSharedPropertyId", true);

    public final static Property<CreateObjectStateFlatEntity> gpId = new Property<>(__INSTANCE, 41, 29, long.class, "gpId", true);

    /**
     * Index i must hold the property whose ordinal is i: id sits at index 0, metroStationId at
     * index 35 and gpId at index 41, the last of the 42 entries. Adding a property means appending
     * it here with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CreateObjectStateFlatEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        price,
        description,
        selfNote,
        realtorNote,
        isEvaluatedObject,
        evaluationRemoveDate,
        houseNumber,
        flatNumber,
        flatOnFloor,
        buildYear,
        floorsCount,
        floorsCountSharedProperty,
        entranceNumber,
        roomsCount,
        flatLayoutKey,
        area,
        livingArea,
        kitchenArea,
        cadastralNumber,
        balconyKey,
        floor,
        sharedPropertyKey,
        repairsKey,
        isInfoClose,
        isInfoCloseSharedProperty,
        estateType,
        tenantActionKey,
        city,
        district,
        street,
        photographing,
        tradeIn,
        counterTicketNumber,
        counterTicketClientFio,
        metroStationId,
        wallId,
        wallSharedPropertyId,
        builderId,
        seriesId,
        seriesSharedPropertyId,
        gpId
    };
    
    /**
     * Alias for id, returned by getIdProperty.
     */
    public final static Property<CreateObjectStateFlatEntity> __ID_PROPERTY = id;
    /**
     * Links this entity, the target entity's info and metroStationId; the getter gives the store
     * the entity's metroStation field, so the store can read and set the target.
     */
    public final static RelationInfo<CreateObjectStateFlatEntity, MetroStationEntity> metroStation = new RelationInfo<>(__INSTANCE, MetroStationEntity_.__INSTANCE,
    metroStationId, new ToOneGetter<CreateObjectStateFlatEntity, MetroStationEntity>() {
            @Override
            public ToOne<MetroStationEntity> getToOne(CreateObjectStateFlatEntity entity) {
                return entity.metroStation;
            }
    });
    /**
     * The first of two relations to WallEntity, kept in the entity's wall field.
     */
    public final static RelationInfo<CreateObjectStateFlatEntity, WallEntity> wall = new RelationInfo<>(__INSTANCE, WallEntity_.__INSTANCE,
    wallId, new ToOneGetter<CreateObjectStateFlatEntity, WallEntity>() {
            @Override
            public ToOne<WallEntity> getToOne(CreateObjectStateFlatEntity entity) {
                return entity.wall;
            }
    });
    /**
     * Same target type as wall, but it reads wallSharedPropertyId and the wallSharedProperty
     * field, so the two relations never share state.
     */
    public final static RelationInfo<CreateObjectStateFlatEntity, WallEntity> wallSharedProperty = new RelationInfo<>(__INSTANCE, WallEntity_.__INSTANCE,
    wallSharedPropertyId, new ToOneGetter<CreateObjectStateFlatEntity, WallEntity>() {
            @Override
            public ToOne<WallEntity> getToOne(CreateObjectStateFlatEntity entity) {
                return entity.wallSharedProperty;
            }
    });
    /**
     * Relation to BuilderSelectorEntity through builderId and the builder field.
     */
    public final static RelationInfo<CreateObjectStateFlatEntity, BuilderSelectorEntity> builder = new RelationInfo<>(__INSTANCE, BuilderSelectorEntity_.__INSTANCE,
    builderId, new ToOneGetter<CreateObjectStateFlatEntity, BuilderSelectorEntity>() {
            @Override
            public ToOne<BuilderSelectorEntity> getToOne(CreateObjectStateFlatEntity entity) {
                return entity.builder;
            }
    });
    /**
     * Relation to SeriesSelectorEntity through seriesId; seriesSharedProperty below uses the same
     * target type with its own id property and field.
     */
    public final static RelationInfo<CreateObjectStateFlatEntity, SeriesSelectorEntity> series = new RelationInfo<>(__INSTANCE, SeriesSelectorEntity_.__INSTANCE,
    seriesId, new ToOneGetter<CreateObjectStateFlatEntity, SeriesSelectorEntity>() {
            @Override
            public ToOne<SeriesSelectorEntity> getToOne(CreateObjectStateFlatEntity entity) {
                return entity.series;
            }
    });
    public final static RelationInfo<CreateObjectStateFlatEntity, SeriesSelectorEntity> seriesSharedProperty = new RelationInfo<>(__INSTANCE, SeriesSelectorEntity_.__INSTANCE,
    seriesSharedPropertyId, new ToOneGetter<CreateObjectStateFlatEntity, SeriesSelectorEntity>() {
            @Override
            public ToOne<SeriesSelectorEntity> getToOne(CreateObjectStateFlatEntity entity) {
                return entity.seriesSharedProperty;
            }
    });
    /**
     * Relation to GpSelectorEntity through gpId and the gp field.
     */
    public final static RelationInfo<CreateObjectStateFlatEntity, GpSelectorEntity> gp = new RelationInfo<>(__INSTANCE, GpSelectorEntity_.__INSTANCE,
    gpId, new ToOneGetter<CreateObjectStateFlatEntity, GpSelectorEntity>() {
            @Override
            public ToOne<GpSelectorEntity> getToOne(CreateObjectStateFlatEntity entity) {
                return entity.gp;
            }
    });

    @Override
    public Class<CreateObjectStateFlatEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the same string as getDbName, so the entity's name and its stored name match.
     */
    @Override
    public String getEntityName() {
        return "CreateObjectStateFlatEntity";
    }

    /**
     * Fixed entity id reported to the store; it is a constant, not computed from the properties.
     */
    @Override
    public int getEntityId() {
        return 46;
    }

    @Override
    public CursorFactory<CreateObjectStateFlatEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.Property<CreateObjectStateFlatEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CreateObjectStateFlatEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "CreateObjectStateFlatEntity";
    }

    /**
     * Returns the shared array itself rather than a copy, so callers must not change it.
     */
    @Override
    public Property<CreateObjectStateFlatEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Reads the id through the entity's getId method, so the store learns the id without knowing
     * the field.
     */
    static final class CreateObjectStateFlatEntityIdGetter implements IdGetter<CreateObjectStateFlatEntity> {
        @Override
        public long getId(CreateObjectStateFlatEntity object) {
            return object.getId();
        }
    }

}
