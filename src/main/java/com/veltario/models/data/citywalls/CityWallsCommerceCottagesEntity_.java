/*
 * Describes CityWallsCommerceCottagesEntity to the store: three properties (id, objectClass,
 * cityId), its cursor factory, its id getter, and a standalone to-many relation to
 * WallCommerceCottagesEntity. The cursor reads property ids and the id getter from here. Its put
 * saves the relation through the list field of the entity.
 */
package com.veltario.models.data.citywalls;

import com.veltario.models.data.walls.WallCommerceCottagesEntity;
import com.veltario.models.data.walls.WallCommerceCottagesEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class CityWallsCommerceCottagesEntity_ implements EntityInfo<CityWallsCommerceCottagesEntity> {

    public static final Class<CityWallsCommerceCottagesEntity> __ENTITY_CLASS = CityWallsCommerceCottagesEntity.class;

    public static final CursorFactory<CityWallsCommerceCottagesEntity> __CURSOR_FACTORY = new CityWallsCommerceCottagesEntityCursor.Factory();

    static final CityWallsCommerceCottagesEntityIdGetter __ID_GETTER = new CityWallsCommerceCottagesEntityIdGetter();

    /**
     * This is created before the Property and RelationInfo fields, because all of them pass
     * __INSTANCE while the class initializes. Placed later, they would receive null.
     */
    public static final CityWallsCommerceCottagesEntity_ __INSTANCE = new CityWallsCommerceCottagesEntity_();

    public static final Property<CityWallsCommerceCottagesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * This is stored as a nullable Long. When it is null, the cursor sends value 0 with property
     * id 0.
     */
    public static final Property<CityWallsCommerceCottagesEntity> objectClass = new Property<>(__INSTANCE, 1, 2, Long.class, "objectClass");

    public static final Property<CityWallsCommerceCottagesEntity> cityId = new Property<>(__INSTANCE, 2, 3, Long.class, "cityId");

    /**
     * Positions here match the ordinals 0 to 2 given above.
     */
    public static final Property<CityWallsCommerceCottagesEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            objectClass,
            cityId
    };

    /**
     * An alias of id, returned by getIdProperty.
     */
    public static final Property<CityWallsCommerceCottagesEntity> __ID_PROPERTY = id;

    // Standalone to-many relation, stored under relation id 3
    public static final RelationInfo<CityWallsCommerceCottagesEntity, WallCommerceCottagesEntity> wallCommerceCottages =
            new RelationInfo<>(__INSTANCE,
                    WallCommerceCottagesEntity_.__INSTANCE, new ToManyGetter<CityWallsCommerceCottagesEntity, WallCommerceCottagesEntity>() {
                // Returns the entity's own list field directly, so the relation works on the same
                // list the caller changed.
                @Override
                public List<WallCommerceCottagesEntity> getToMany(CityWallsCommerceCottagesEntity entity) {
                    return entity.wallCommerceCottages;
                }
            }, 3);

    @Override
    public Class<CityWallsCommerceCottagesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CityWallsCommerceCottagesEntity";
    }

    @Override
    public int getEntityId() {
        // This fixed id is returned to the store for this type.
        return 8;
    }

    @Override
    public Property<CityWallsCommerceCottagesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "CityWallsCommerceCottagesEntity";
    }

    public IdGetter<CityWallsCommerceCottagesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<CityWallsCommerceCottagesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used by the cursor's getId, it returns the entity's id field unchanged.
     */
    static final class CityWallsCommerceCottagesEntityIdGetter implements IdGetter<CityWallsCommerceCottagesEntity> {
        public long getId(CityWallsCommerceCottagesEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<CityWallsCommerceCottagesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
