/*
 * Describes the direction entity to ObjectBox, with a long id and a String title as its only
 * properties. The cursor reads the title's property id and the shared id getter from here. The
 * class also hands out the cursor factory, the stored name and the entity id. All values are
 * static constants fixed at class initialization. The order of the field declarations matters: the
 * shared instance must exist before the properties that refer to it.
 */
package com.core.models.space.data.direction;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for SpaceDirectionEntity.
 */
public final class SpaceDirectionEntity_ implements EntityInfo<SpaceDirectionEntity> {

    public static final Class<SpaceDirectionEntity> __ENTITY_CLASS = SpaceDirectionEntity.class;

    public static final CursorFactory<SpaceDirectionEntity> __CURSOR_FACTORY = new SpaceDirectionEntityCursor.Factory();

    /**
     * Must come before the property fields, since Java runs static initializers top to bottom and
     * the properties pass this instance to their constructors.
     */
    public static final SpaceDirectionEntity_ __INSTANCE = new SpaceDirectionEntity_();

    public static final Property<SpaceDirectionEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1, property id 2; SpaceDirectionEntityCursor uses this id when it stores the title.
     */
    public static final Property<SpaceDirectionEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    @SuppressWarnings("unchecked")
    public static final Property<SpaceDirectionEntity>[] __ALL_PROPERTIES = new Property[]{ id, title };

    public static final Property<SpaceDirectionEntity> __ID_PROPERTY = id;

    static final SpaceDirectionEntityIdGetter __ID_GETTER = new SpaceDirectionEntityIdGetter();

    @Override
    public Class<SpaceDirectionEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "SpaceDirectionEntity";
    }

    @Override
    public Property<SpaceDirectionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        // A fixed entity id, different from the 101 and 103 of the city and district types.
        return 110;
    }

    @Override
    public String getEntityName() {
        return "SpaceDirectionEntity";
    }

    @Override
    public CursorFactory<SpaceDirectionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.Property<SpaceDirectionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpaceDirectionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * ID getter for SpaceDirectionEntity.
     */
    static final class SpaceDirectionEntityIdGetter implements IdGetter<SpaceDirectionEntity> {
        @Override
        public long getId(SpaceDirectionEntity object) {
            return object.getId();
        }
    }
}
