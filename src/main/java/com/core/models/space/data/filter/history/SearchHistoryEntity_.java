/*
 * Describes SearchHistoryEntity to ObjectBox: its class and names, its four properties, the id
 * getter, the cursor factory and the to-one link to SpaceSearchFilterEntity kept in filterId. The
 * cursor reads property ids and the id getter from these static fields. The store reaches the same
 * objects through the EntityInfo overrides, which just return them.
 */
package com.core.models.space.data.filter.history;

import com.core.models.space.data.filter.SpaceSearchFilterEntity;
import com.core.models.space.data.filter.SpaceSearchFilterEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class SearchHistoryEntity_ implements EntityInfo<SearchHistoryEntity> {

    public static final Class<SearchHistoryEntity> __ENTITY_CLASS = SearchHistoryEntity.class;
    public static final CursorFactory<SearchHistoryEntity> __CURSOR_FACTORY = new SearchHistoryEntityCursor.Factory();
    static final SearchHistoryEntityIdGetter __ID_GETTER = new SearchHistoryEntityIdGetter();
    /**
     * Static fields initialize in textual order, so __INSTANCE must exist before the Property and
     * RelationInfo fields below, which pass it as their owner. Moving this line after them would
     * hand them null.
     */
    public static final SearchHistoryEntity_ __INSTANCE = new SearchHistoryEntity_();

    /**
     * In each Property the first number is the ordinal and the second is the property id, which
     * the cursor reads through .id and passes into its collect call.
     */
    public static final Property<SearchHistoryEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SearchHistoryEntity> date = new Property<>(__INSTANCE, 1, 2, Date.class, "date");
    public static final Property<SearchHistoryEntity> isCurrent = new Property<>(__INSTANCE, 2, 3, boolean.class, "isCurrent");
    public static final Property<SearchHistoryEntity> filterId = new Property<>(__INSTANCE, 3, 4, long.class, "filterId", true);
    public static final Property<SearchHistoryEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            date,
            isCurrent,
            filterId
    };

    public static final Property<SearchHistoryEntity> __ID_PROPERTY = id;
    /**
     * Ties the filter relation to the filterId property and to the target's entity info. The
     * anonymous getter is how ObjectBox reaches each entity's ToOne field.
     */
    public static final RelationInfo<SearchHistoryEntity, SpaceSearchFilterEntity> filter = new RelationInfo<>(__INSTANCE, SpaceSearchFilterEntity_.__INSTANCE, filterId, new ToOneGetter<SearchHistoryEntity, SpaceSearchFilterEntity>() {
        @Override
        public ToOne<SpaceSearchFilterEntity> getToOne(SearchHistoryEntity entity) {
            return entity.filter;
        }
    });


    @Override
    public Class<SearchHistoryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SearchHistoryEntity";
    }

    @Override
    public String getDbName() {
        return "SearchHistoryEntity";
    }

    @Override
    public Property<SearchHistoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SearchHistoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchHistoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHistoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 99;
    }


    /**
     * Returns the entity's own getId value; the cursor's getId override delegates here.
     */
    static final class SearchHistoryEntityIdGetter implements IdGetter<SearchHistoryEntity> {
        @Override
        public long getId(SearchHistoryEntity object) {
            return object.getId();
        }
    }
}
