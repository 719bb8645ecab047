/*
 * Describes LatestSearchesEntity to ObjectBox: its class, its database name, its entity id, its
 * four properties, its id getter and its cursor factory. Here the key is userId, and two list
 * fields are stored as Strings through converter classes. Every EntityInfo method returns a static
 * singleton. Static fields initialise in order, so __INSTANCE exists before the properties built
 * from it.
 */
package com.core.models.data.latestsearches;

import com.core.models.converters.LongListConverter;
import com.core.models.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

/**
 * Entity metadata and properties of {@link LatestSearchesEntity}.
 */
public final class LatestSearchesEntity_ implements EntityInfo<LatestSearchesEntity> {
    public final static Class<LatestSearchesEntity> __ENTITY_CLASS = LatestSearchesEntity.class;

    public final static CursorFactory<LatestSearchesEntity> __CURSOR_FACTORY = new LatestSearchesEntityCursor.Factory();
    
    final static LatestSearchesEntityIdGetter __ID_GETTER = new LatestSearchesEntityIdGetter();

    // Created before the properties, which refer to it
    public final static LatestSearchesEntity_ __INSTANCE = new LatestSearchesEntity_();

    /**
     * Passing true marks userId as the key, so both getIdProperty and the id getter resolve to it
     * rather than to a field called id.
     */
    public final static io.objectbox.Property<LatestSearchesEntity> userId = new io.objectbox.Property<>(LatestSearchesEntity_.__INSTANCE, 0, 1, long.class, "userId", true, "userId");
    /**
     * Stored as String; the last two arguments name the converter and the List type the entity
     * exposes, and they match the converters the cursor applies on write.
     */
    public final static io.objectbox.Property<LatestSearchesEntity> contacts = new io.objectbox.Property<>(LatestSearchesEntity_.__INSTANCE, 1, 2, String.class, "contacts", false, "contacts", LongListConverter.class, List.class);
    public final static io.objectbox.Property<LatestSearchesEntity> queries = new io.objectbox.Property<>(LatestSearchesEntity_.__INSTANCE, 2, 3, String.class, "queries", false, "queries", StringListConverter.class, List.class);
    public final static io.objectbox.Property<LatestSearchesEntity> dateUpdate = new io.objectbox.Property<>(LatestSearchesEntity_.__INSTANCE, 3, 4, Date.class, "dateUpdate");
    public final static io.objectbox.Property<LatestSearchesEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        userId,
        contacts,
        queries,
        dateUpdate
    };
    public final static io.objectbox.Property<LatestSearchesEntity> __ID_PROPERTY = userId;
    
    /**
     * Reads the key from userId; the cursor's getId and put both depend on this field being the
     * key.
     */
    static final class LatestSearchesEntityIdGetter implements IdGetter<LatestSearchesEntity> {
        @Override
        public long getId(LatestSearchesEntity object) {
            return object.getUserId();
        }
    }

    @Override
    public Property<LatestSearchesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<LatestSearchesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same string as getEntityName.
     */
    @Override
    public String getDbName() {
        return "LatestSearchesEntity";
    }

    @Override
    public io.objectbox.Property<LatestSearchesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LatestSearchesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return 29;
    }

    @Override
    public Class<LatestSearchesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "LatestSearchesEntity";
    }
}
