/*
 * Declares the store metadata for SpecialistEntity: one Property per field with its ordinal, model
 * property id, stored type and, for personalPhones, a list converter. The EntityInfo methods
 * return these static singletons together with the entity names, the entity id, the id getter and
 * the cursor factory. SpecialistEntityCursor writes each field under the property id taken from
 * here, and queries use the same Property objects.
 */
package com.core.models.data.specialist;

import com.core.models.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "SpecialistEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SpecialistEntity_ implements EntityInfo<SpecialistEntity> {
    public static final Class<SpecialistEntity> __ENTITY_CLASS = SpecialistEntity.class;
    public static final CursorFactory<SpecialistEntity> __CURSOR_FACTORY = new SpecialistEntityCursor.Factory();
    static final SpecialistEntityIdGetter __ID_GETTER = new SpecialistEntityIdGetter();
    /**
     * Must come before the Property fields, since each is constructed with __INSTANCE and static
     * initialisation runs top to bottom.
     */
    public static final SpecialistEntity_ __INSTANCE = new SpecialistEntity_();
    /**
     * Ordinal 0, property id 1, type long, and the true flag marks it as the id property.
     */
    public static final Property<SpecialistEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SpecialistEntity> fio = new Property<>(__INSTANCE, 1, 2, String.class, "fio");
    public static final Property<SpecialistEntity> phone = new Property<>(__INSTANCE, 2, 3, String.class, "phone");
    public static final Property<SpecialistEntity> email = new Property<>(__INSTANCE, 3, 4, String.class, "email");
    public static final Property<SpecialistEntity> photoUrl = new Property<>(__INSTANCE, 4, 5, String.class, "photoUrl");
    /**
     * The Long type makes this nullable, and the cursor skips it when null. The same holds for
     * managerId, departmentId and positionId.
     */
    public static final Property<SpecialistEntity> lkId = new Property<>(__INSTANCE, 5, 6, Long.class, "lkId");
    public static final Property<SpecialistEntity> managerId = new Property<>(__INSTANCE, 6, 7, Long.class, "managerId");
    public static final Property<SpecialistEntity> positionName = new Property<>(__INSTANCE, 7, 8, String.class, "positionName");
    /**
     * Primitive long with no null state; the cursor writes it on every put.
     */
    public static final Property<SpecialistEntity> cityId = new Property<>(__INSTANCE, 8, 9, long.class, "cityId");
    /**
     * Ordinal 9 but property id 21. Ordinals follow this class's order, while the cursor writes by
     * property id, so the two numbers need not match. dateUpdated (23) and userStatus (22) are
     * further cases.
     */
    public static final Property<SpecialistEntity> workStatus = new Property<>(__INSTANCE, 9, 21, String.class, "workStatus");
    /**
     * Declared as boolean; the cursor passes it through an int slot as 1 or 0.
     */
    public static final Property<SpecialistEntity> isMySpecialist = new Property<>(__INSTANCE, 10, 10, boolean.class, "isMySpecialist");
    public static final Property<SpecialistEntity> url = new Property<>(__INSTANCE, 11, 11, String.class, "url");
    public static final Property<SpecialistEntity> departmentName = new Property<>(__INSTANCE, 12, 12, String.class, "departmentName");
    public static final Property<SpecialistEntity> managerFio = new Property<>(__INSTANCE, 13, 13, String.class, "managerFio");
    public static final Property<SpecialistEntity> dateUpdated = new Property<>(__INSTANCE, 14, 23, String.class, "dateUpdated");
    /**
     * Ordinal 15 maps to property id 14, and positionId (16 to 15) and fullPhotoUrl (17 to 16) are
     * shifted the same way.
     */
    public static final Property<SpecialistEntity> departmentId = new Property<>(__INSTANCE, 15, 14, Long.class, "departmentId");
    public static final Property<SpecialistEntity> positionId = new Property<>(__INSTANCE, 16, 15, Long.class, "positionId");
    public static final Property<SpecialistEntity> fullPhotoUrl = new Property<>(__INSTANCE, 17, 16, String.class, "fullPhotoUrl");
    /**
     * The value is stored as String while the entity field is a List, and StringListConverter maps
     * between the two.
     */
    public static final Property<SpecialistEntity> personalPhones = new Property<>(__INSTANCE, 18, 19, String.class, "personalPhones", false, "personalPhones", StringListConverter.class, List.class);
    public static final Property<SpecialistEntity> userStatus = new Property<>(__INSTANCE, 19, 22, String.class, "userStatus");
    /**
     * Array order matches the ordinals 0 to 19, so a new property must be appended with the next
     * ordinal.
     */
    public static final Property<SpecialistEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            fio,
            phone,
            email,
            photoUrl,
            lkId,
            managerId,
            positionName,
            cityId,
            workStatus,
            isMySpecialist,
            url,
            departmentName,
            managerFio,
            dateUpdated,
            departmentId,
            positionId,
            fullPhotoUrl,
            personalPhones,
            userStatus
    };
    public static final Property<SpecialistEntity> __ID_PROPERTY = id;

    @Override
    public Class<SpecialistEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SpecialistEntity";
    }

    @Override
    public String getDbName() {
        return "SpecialistEntity";
    }

    @Override
    public Property<SpecialistEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SpecialistEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpecialistEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpecialistEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Fixed entity type id in the store model; every call returns it unchanged.
        return 3;
    }

    /**
     * Reads the id from the entity, and SpecialistEntityCursor.getId delegates here.
     */
    static final class SpecialistEntityIdGetter implements IdGetter<SpecialistEntity> {
        @Override
        public long getId(SpecialistEntity object) {
            return object.getId();
        }
    }
}
