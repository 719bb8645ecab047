/*
 * Describes the DeadlinesEntity table to ObjectBox. The table has two properties: cityId, which is
 * the id, and deadlinesByYear, stored as a String and converted to and from a List of Deadline by
 * DeadlinesConverter. The cursor factory and id getter here are what DeadlinesEntityCursor relies
 * on, and the Property constants serve as query handles.
 */
package com.core.models.data.deadline;

import com.core.models.converters.DeadlinesConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "DeadlinesEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DeadlinesEntity_ implements EntityInfo<DeadlinesEntity> {

    public final static Class<DeadlinesEntity> __ENTITY_CLASS = DeadlinesEntity.class;

    public final static CursorFactory<DeadlinesEntity> __CURSOR_FACTORY = new DeadlinesEntityCursor.Factory();

    final static DeadlinesEntityIdGetter __ID_GETTER = new DeadlinesEntityIdGetter();

    /**
     * Must precede the Property fields that receive it, because statics initialize in declaration
     * order.
     */
    public final static DeadlinesEntity_ __INSTANCE = new DeadlinesEntity_();

    /**
     * cityId is the id property, so each stored object has one cityId. A put with a cityId that
     * already exists replaces that object.
     */
    public final static Property<DeadlinesEntity> cityId = new Property<>(__INSTANCE, 0, 1, long.class, "cityId", true, "cityId");

    /**
     * The database type is String. The converter class and List.class tell the store how to map
     * the stored value back to the entity's List field.
     */
    public final static Property<DeadlinesEntity> deadlinesByYear = new Property<>(__INSTANCE, 1, 2, String.class, "deadlinesByYear", false, "deadlinesByYear", DeadlinesConverter.class, List.class);

    public final static Property<DeadlinesEntity>[] __ALL_PROPERTIES = new Property[]{cityId, deadlinesByYear};

    public final static Property<DeadlinesEntity> __ID_PROPERTY = cityId;

    @Override
    public Property<DeadlinesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "DeadlinesEntity";
    }

    @Override
    public Class<DeadlinesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "DeadlinesEntity";
    }

    @Override
    public int getEntityId() {
        // The fixed id of this entity type in the store model.
        return 14;
    }

    @Override
    public io.objectbox.Property<DeadlinesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeadlinesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeadlinesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns cityId, because that field acts as the id here.
     */
    static final class DeadlinesEntityIdGetter implements IdGetter<DeadlinesEntity> {
        @Override
        public long getId(DeadlinesEntity object) {
            return object.getCityId();
        }
    }

}
