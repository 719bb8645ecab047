/*
 * Describes HomeSalesFilterEntity to ObjectBox: its class, its database name and entity id, its
 * eight properties, how to read its id and how to create its cursor. Every member is a static
 * singleton, and the EntityInfo methods only return these fields, so the store and
 * HomeSalesFilterEntityCursor share one set of Property objects. Static fields initialise in
 * textual order. That is why the factory, the id getter and __INSTANCE are declared before the
 * Property fields that pass __INSTANCE.
 */
package com.core.models.data.homesales;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Entity metadata and properties of {@link HomeSalesFilterEntity}.
 */
public final class HomeSalesFilterEntity_ implements EntityInfo<HomeSalesFilterEntity> {
    public final static Class<HomeSalesFilterEntity> __ENTITY_CLASS = HomeSalesFilterEntity.class;

    public final static CursorFactory<HomeSalesFilterEntity> __CURSOR_FACTORY = new HomeSalesFilterEntityCursor.Factory();
    
    final static HomeSalesFilterEntityIdGetter __ID_GETTER = new HomeSalesFilterEntityIdGetter();

    // Created before the properties, which refer to it
    public final static HomeSalesFilterEntity_ __INSTANCE = new HomeSalesFilterEntity_();

    /**
     * Each Property takes the owning info, its position in __ALL_PROPERTIES, its property id, the
     * Java type and the name. The id property also passes true and a database name, which marks it
     * as the key. The cursor reads the id field of these objects to tag the values it writes.
     */
    public final static io.objectbox.Property<HomeSalesFilterEntity> id = new io.objectbox.Property<>(HomeSalesFilterEntity_.__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static io.objectbox.Property<HomeSalesFilterEntity> status = new io.objectbox.Property<>(HomeSalesFilterEntity_.__INSTANCE, 1, 2, String.class, "status");
    /**
     * Declared as Date, but the cursor writes it as a long millisecond value.
     */
    public final static io.objectbox.Property<HomeSalesFilterEntity> dateOfSale = new io.objectbox.Property<>(HomeSalesFilterEntity_.__INSTANCE, 2, 3, Date.class, "dateOfSale");
    public final static io.objectbox.Property<HomeSalesFilterEntity> classType = new io.objectbox.Property<>(HomeSalesFilterEntity_.__INSTANCE, 3, 4, String.class, "classType");
    /**
     * Boxed Long lets these three ids be null, and the cursor then leaves them out of the write.
     */
    public final static io.objectbox.Property<HomeSalesFilterEntity> cityId = new io.objectbox.Property<>(HomeSalesFilterEntity_.__INSTANCE, 4, 5, Long.class, "cityId");
    public final static io.objectbox.Property<HomeSalesFilterEntity> districtId = new io.objectbox.Property<>(HomeSalesFilterEntity_.__INSTANCE, 5, 6, Long.class, "districtId");
    public final static io.objectbox.Property<HomeSalesFilterEntity> streetId = new io.objectbox.Property<>(HomeSalesFilterEntity_.__INSTANCE, 6, 7, Long.class, "streetId");
    public final static io.objectbox.Property<HomeSalesFilterEntity> houseDesc = new io.objectbox.Property<>(HomeSalesFilterEntity_.__INSTANCE, 7, 8, String.class, "houseDesc");
    /**
     * The order matches each property's position argument, 0 through 7.
     */
    public final static io.objectbox.Property<HomeSalesFilterEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        status,
        dateOfSale,
        classType,
        cityId,
        districtId,
        streetId,
        houseDesc
    };
    public final static io.objectbox.Property<HomeSalesFilterEntity> __ID_PROPERTY = id;
    
    /**
     * Reads the key directly from the entity's id field; the cursor's getId delegates here.
     */
    static final class HomeSalesFilterEntityIdGetter implements IdGetter<HomeSalesFilterEntity> {
        @Override
        public long getId(HomeSalesFilterEntity object) {
            return object.getId();
        }
    }

    @Override
    public Property<HomeSalesFilterEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<HomeSalesFilterEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "HomeSalesFilterEntity";
    }

    @Override
    public io.objectbox.Property<HomeSalesFilterEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HomeSalesFilterEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return 48;
    }

    @Override
    public Class<HomeSalesFilterEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "HomeSalesFilterEntity";
    }
}
