/*
 * Describes MortgageFilterEntity to ObjectBox with these items: the entity class, its names, a
 * numeric entity id, the Property descriptors, the id property, an id getter and the cursor
 * factory. Queries and MortgageFilterEntityCursor refer to properties through the Property
 * constants, and the cursor reads each constant's id. Everything is built in static fields when
 * the class loads, and the EntityInfo methods only return those constants.
 */
package com.core.models.data.mortgage.filter;

import com.core.models.converters.LongListConverter;
import com.core.models.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "MortgageFilterEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MortgageFilterEntity_ implements EntityInfo<MortgageFilterEntity> {

    public static final Class<MortgageFilterEntity> __ENTITY_CLASS = MortgageFilterEntity.class;
    /**
     * ObjectBox uses this one Factory instance to create a new MortgageFilterEntityCursor each
     * time a transaction needs one.
     */
    public static final CursorFactory<MortgageFilterEntity> __CURSOR_FACTORY = new MortgageFilterEntityCursor.Factory();
    /**
     * MortgageFilterEntityCursor copies this into its own ID_GETTER field.
     */
    static final MortgageFilterEntityIdGetter __ID_GETTER = new MortgageFilterEntityIdGetter();
    /**
     * Declared before the Property constants because each one is constructed with __INSTANCE.
     * Placed after them, static initialization in text order would hand them null.
     */
    public final static MortgageFilterEntity_ __INSTANCE = new MortgageFilterEntity_();

    /**
     * Only this property passes true after its name, marking it as the object's id; __ID_PROPERTY
     * also points to it.
     */
    public final static Property<MortgageFilterEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<MortgageFilterEntity> workExperience = new Property<>(__INSTANCE, 12, 8, String.class, "workExperience");
    /**
     * Properties with a converter are typed String in the database, while the entity holds the
     * type given last: String here and List for the next three. The cursor converts them on put.
     */
    public final static Property<MortgageFilterEntity> selectedType = new Property<>(__INSTANCE, 13, 18, String.class, "selectedType", false, "selectedType", NullToEmptyStringConverter.class, String.class);
    public final static Property<MortgageFilterEntity> socialPrograms = new Property<>(__INSTANCE, 14, 10, String.class, "socialPrograms", false, "socialPrograms", StringListConverter.class, List.class);
    public final static Property<MortgageFilterEntity> selectedMethods = new Property<>(__INSTANCE, 15, 11, String.class, "selectedMethods", false, "selectedMethods", StringListConverter.class, List.class);
    public final static Property<MortgageFilterEntity> selectedBanksIds = new Property<>(__INSTANCE, 16, 12, String.class, "selectedBanksIds", false, "selectedBanksIds", LongListConverter.class, List.class);
    /**
     * Plain long and int properties need no converter; their getters feed the cursor's long and
     * int slots directly.
     */
    public final static Property<MortgageFilterEntity> cityId = new Property<>(__INSTANCE, 1, 2, long.class, "cityId");
    public final static Property<MortgageFilterEntity> costLong = new Property<>(__INSTANCE, 7, 13, long.class, "costLong");
    public final static Property<MortgageFilterEntity> creditTermLong = new Property<>(__INSTANCE, 8, 14, long.class, "creditTermLong");
    public final static Property<MortgageFilterEntity> cost = new Property<>(__INSTANCE, 2, 3, int.class, "cost");
    public final static Property<MortgageFilterEntity> creditTerm = new Property<>(__INSTANCE, 3, 4, int.class, "creditTerm");
    public final static Property<MortgageFilterEntity> initialSum = new Property<>(__INSTANCE, 4, 5, int.class, "initialSum");
    public final static Property<MortgageFilterEntity> initialSumLong = new Property<>(__INSTANCE, 9, 15, long.class, "initialSumLong");
    public final static Property<MortgageFilterEntity> creditSumLong = new Property<>(__INSTANCE, 10, 16, long.class, "creditSumLong");
    public final static Property<MortgageFilterEntity> initialPercentLong = new Property<>(__INSTANCE, 11, 17, long.class, "initialPercentLong");
    public final static Property<MortgageFilterEntity> creditSum = new Property<>(__INSTANCE, 5, 6, int.class, "creditSum");
    public final static Property<MortgageFilterEntity> initialPercent = new Property<>(__INSTANCE, 6, 7, int.class, "initialPercent");

    /**
     * The raw Property[] is needed because Java cannot create a generic array, hence the unchecked
     * warning. Entries are ordered by each Property's second constructor argument, 0 to 16, not by
     * declaration order.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MortgageFilterEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        cityId,
        cost,
        creditTerm,
        initialSum,
        creditSum,
        initialPercent,
        costLong,
        creditTermLong,
        initialSumLong,
        creditSumLong,
        initialPercentLong,
        workExperience,
        selectedType,
        socialPrograms,
        selectedMethods,
        selectedBanksIds
    };
    public final static Property<MortgageFilterEntity> __ID_PROPERTY = id;

    @Override
    public Class<MortgageFilterEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MortgageFilterEntity";
    }

    @Override
    public String getDbName() {
        return "MortgageFilterEntity";
    }

    @Override
    public Property<MortgageFilterEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<MortgageFilterEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MortgageFilterEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MortgageFilterEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 32;
    }

    /**
     * Returns the entity's own getId value without lookup or caching.
     */
    static final class MortgageFilterEntityIdGetter implements IdGetter<MortgageFilterEntity> {
        @Override
        public long getId(MortgageFilterEntity object) {
            return object.getId();
        }
    }
}
