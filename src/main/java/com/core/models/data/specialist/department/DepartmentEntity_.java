/*
 * Describes DepartmentEntity to ObjectBox: its class, its entity and database name, its two
 * properties, the key property, the id getter and the cursor factory. DepartmentEntityCursor reads
 * the name property id and the id getter from here. Queries build conditions from the static id
 * and name fields.
 */
package com.core.models.data.specialist.department;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DepartmentEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DepartmentEntity_ implements EntityInfo<DepartmentEntity> {

    public static final Class<DepartmentEntity> __ENTITY_CLASS = DepartmentEntity.class;
    public static final CursorFactory<DepartmentEntity> __CURSOR_FACTORY = new DepartmentEntityCursor.Factory();
    static final DepartmentEntityIdGetter __ID_GETTER = new DepartmentEntityIdGetter();
    /**
     * This comes before id and name because both pass __INSTANCE to the Property constructor.
     * Declared after them, it would still be null at that point.
     */
    public static final DepartmentEntity_ __INSTANCE = new DepartmentEntity_();

    /**
     * Ordinal 0 and property id 1, marked as the key. name follows with ordinal 1 and property id
     * 2, the value the cursor caches as __ID_name.
     */
    public static final Property<DepartmentEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DepartmentEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * The entries are listed in ordinal order, 0 then 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DepartmentEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };
    public static final Property<DepartmentEntity> __ID_PROPERTY = id;

    @Override
    public Class<DepartmentEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "DepartmentEntity";
    }

    @Override
    public Property<DepartmentEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "DepartmentEntity";
    }

    @Override
    public io.objectbox.Property<DepartmentEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DepartmentEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DepartmentEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the fixed number 25 that identifies this entity type in the store's model.
        return 25;
    }

    /**
     * Lets the store and DepartmentEntityCursor read an entity's key through getId without knowing
     * the concrete class.
     */
    static final class DepartmentEntityIdGetter implements IdGetter<DepartmentEntity> {
        @Override
        public long getId(DepartmentEntity object) {
            return object.getId();
        }
    }

}
