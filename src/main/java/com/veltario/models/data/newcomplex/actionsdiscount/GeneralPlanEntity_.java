/*
 * Describes GeneralPlanEntity to ObjectBox: its entity and database name, its four properties, the
 * id property and getter, and the cursor factory. GeneralPlanEntityCursor reads property ids and
 * the id getter from here, and the store reads the rest through __INSTANCE. Static fields
 * initialize in declaration order, so __INSTANCE must precede the Property fields that take it.
 */
package com.veltario.models.data.newcomplex.actionsdiscount;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class GeneralPlanEntity_ implements EntityInfo<GeneralPlanEntity> {
    public static final Class<GeneralPlanEntity> __ENTITY_CLASS = GeneralPlanEntity.class;
    public static final CursorFactory<GeneralPlanEntity> __CURSOR_FACTORY = new GeneralPlanEntityCursor.Factory();
    static final GeneralPlanEntityIdGetter __ID_GETTER = new GeneralPlanEntityIdGetter();
    public static final GeneralPlanEntity_ __INSTANCE = new GeneralPlanEntity_();

    public static final Property<GeneralPlanEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal and property id differ here: newComplexId is ordinal 1 but id 4, while name and
     * projectDeclarationLink keep ids 2 and 3. The cursor uses the ids, and __ALL_PROPERTIES
     * follows the ordinals. The property is typed Long so it can be absent, matching the cursor's
     * null handling.
     */
    public static final Property<GeneralPlanEntity> newComplexId = new Property<>(__INSTANCE, 1, 4, Long.class, "newComplexId");
    public static final Property<GeneralPlanEntity> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");
    public static final Property<GeneralPlanEntity> projectDeclarationLink = new Property<>(__INSTANCE, 3, 3, String.class, "projectDeclarationLink");
    public static final Property<GeneralPlanEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            newComplexId,
            name,
            projectDeclarationLink
    };
    public static final Property<GeneralPlanEntity> __ID_PROPERTY = id;

    @Override
    public Class<GeneralPlanEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "GeneralPlanEntity";
    }

    @Override
    public int getEntityId() {
        // Returned as a literal, so the same number is reported on every call.
        return 27;
    }

    @Override
    public Property<GeneralPlanEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<GeneralPlanEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GeneralPlanEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "GeneralPlanEntity";
    }

    static final class GeneralPlanEntityIdGetter implements IdGetter<GeneralPlanEntity> {
        @Override
        public long getId(GeneralPlanEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<GeneralPlanEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
