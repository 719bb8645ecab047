/*
 * Describes QuestionnaireFieldsEntity to ObjectBox: its class, its names, its two properties (id
 * and fields), the id property, the id getter and the cursor factory. All of these are held in
 * static fields and returned by the EntityInfo getters. The cursor class reads its property ids
 * from here. The fields property records that a List is stored as a String through
 * QuestionnaireFieldsListConverter.
 */
package com.core.models.data.mortgageonline.entity.fields;

import com.core.models.converters.QuestionnaireFieldsListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "QuestionnaireFieldsEntity".
 */
public final class QuestionnaireFieldsEntity_ implements EntityInfo<QuestionnaireFieldsEntity> {

    public static final Class<QuestionnaireFieldsEntity> __ENTITY_CLASS = QuestionnaireFieldsEntity.class;

    public static final CursorFactory<QuestionnaireFieldsEntity> __CURSOR_FACTORY = new QuestionnaireFieldsEntityCursor.Factory();

    static final QuestionnaireFieldsEntityIdGetter __ID_GETTER = new QuestionnaireFieldsEntityIdGetter();

    /**
     * This field must be initialized before the Property fields below, because Java runs static
     * initializers in textual order and each Property takes this instance as its owner. If it were
     * declared lower, they would receive null.
     */
    public final static QuestionnaireFieldsEntity_ __INSTANCE = new QuestionnaireFieldsEntity_();

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES (0), the property id (1), the
     * Java type, the name, the id flag and the database name.
     */
    public final static Property<QuestionnaireFieldsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1, property id 2. The last two arguments name the converter and the List type it
     * converts from, while String is the stored type.
     */
    public final static Property<QuestionnaireFieldsEntity> fields = new Property<>(__INSTANCE, 1, 2, String.class, "fields", false, "fields", QuestionnaireFieldsListConverter.class, List.class);

    /**
     * The order follows each property's position argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<QuestionnaireFieldsEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            fields
    };

    public final static Property<QuestionnaireFieldsEntity> __ID_PROPERTY = id;

    @Override
    public Class<QuestionnaireFieldsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "QuestionnaireFieldsEntity";
    }

    @Override
    public String getDbName() {
        return "QuestionnaireFieldsEntity";
    }

    @Override
    public Property<QuestionnaireFieldsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<QuestionnaireFieldsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<QuestionnaireFieldsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<QuestionnaireFieldsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Gives the entity's type id within the store model; the two sibling entities return 73
        // and 75.
        return 74;
    }

    /**
     * Reads the id straight from the entity; the cursor's getId goes through this getter.
     */
    static final class QuestionnaireFieldsEntityIdGetter implements IdGetter<QuestionnaireFieldsEntity> {
        @Override
        public long getId(QuestionnaireFieldsEntity object) {
            return object.getId();
        }
    }

}
