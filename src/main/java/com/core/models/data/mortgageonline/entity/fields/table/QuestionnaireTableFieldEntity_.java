/*
 * Describes QuestionnaireTableFieldEntity to ObjectBox. It covers five properties (id, borrowerId,
 * typeId, itemNumber and a converted fields list), the id property, the id getter and the cursor
 * factory, all fixed in static fields that the EntityInfo methods return.
 * QuestionnaireTableFieldEntityCursor reads its property ids from these fields, so changing an id
 * here changes which property put tags each value with.
 */
package com.core.models.data.mortgageonline.entity.fields.table;

import com.core.models.converters.QuestionnaireFieldsListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "QuestionnaireTableFieldEntity".
 */
public final class QuestionnaireTableFieldEntity_ implements EntityInfo<QuestionnaireTableFieldEntity> {

    public static final Class<QuestionnaireTableFieldEntity> __ENTITY_CLASS = QuestionnaireTableFieldEntity.class;

    public static final CursorFactory<QuestionnaireTableFieldEntity> __CURSOR_FACTORY = new QuestionnaireTableFieldEntityCursor.Factory();

    static final QuestionnaireTableFieldEntityIdGetter __ID_GETTER = new QuestionnaireTableFieldEntityIdGetter();

    /**
     * Must stay above the Property fields, because static initializers run in textual order and
     * every Property receives this instance as its owner.
     */
    public final static QuestionnaireTableFieldEntity_ __INSTANCE = new QuestionnaireTableFieldEntity_();

    /**
     * Position 0, property id 1; the true flag marks it as the id property.
     */
    public final static Property<QuestionnaireTableFieldEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1, property id 2. With no id flag, this is a plain long value.
     */
    public final static Property<QuestionnaireTableFieldEntity> borrowerId = new Property<>(__INSTANCE, 1, 2, long.class, "borrowerId");

    public final static Property<QuestionnaireTableFieldEntity> typeId = new Property<>(__INSTANCE, 2, 3, long.class, "typeId");

    /**
     * Declared as int, although the cursor passes it through a long slot.
     */
    public final static Property<QuestionnaireTableFieldEntity> itemNumber = new Property<>(__INSTANCE, 3, 4, int.class, "itemNumber");

    /**
     * Position 4, property id 5. It is stored as a String and turned into a List by
     * QuestionnaireFieldsListConverter.
     */
    public final static Property<QuestionnaireTableFieldEntity> fields = new Property<>(__INSTANCE, 4, 5, String.class, "fields", false, "fields", QuestionnaireFieldsListConverter.class, List.class);

    /**
     * Listed by position, from 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public final static Property<QuestionnaireTableFieldEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            borrowerId,
            typeId,
            itemNumber,
            fields
    };

    public final static Property<QuestionnaireTableFieldEntity> __ID_PROPERTY = id;

    @Override
    public Class<QuestionnaireTableFieldEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "QuestionnaireTableFieldEntity";
    }

    @Override
    public String getDbName() {
        return "QuestionnaireTableFieldEntity";
    }

    @Override
    public Property<QuestionnaireTableFieldEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<QuestionnaireTableFieldEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<QuestionnaireTableFieldEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<QuestionnaireTableFieldEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // The entity's type id in the store model; its siblings return 74 and 75.
        return 73;
    }

    /**
     * Returns the entity's own id for QuestionnaireTableFieldEntityCursor.getId.
     */
    static final class QuestionnaireTableFieldEntityIdGetter implements IdGetter<QuestionnaireTableFieldEntity> {
        @Override
        public long getId(QuestionnaireTableFieldEntity object) {
            return object.getId();
        }
    }

}
