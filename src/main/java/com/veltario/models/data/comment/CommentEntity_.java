/*
 * Describes the CommentEntity type to ObjectBox: its nine properties with their ordinals, ids,
 * Java types and names, its entity and database names, how to read an object's id, and which
 * factory builds its cursor. CommentEntityCursor copies its property ids and id getter from here,
 * and the Property constants also serve for building queries.
 */
package com.veltario.models.data.comment;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "CommentEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CommentEntity_ implements EntityInfo<CommentEntity> {

  public static final Class<CommentEntity> __ENTITY_CLASS = CommentEntity.class;

  public static final CursorFactory<CommentEntity> __CURSOR_FACTORY = new CommentEntityCursor.Factory();

  static final CommentEntity_.CommentEntityIdGetter __ID_GETTER = new CommentEntity_.CommentEntityIdGetter();

  /**
   * Must be created before the Property fields below, which pass it to their constructors. Static
   * fields initialise top to bottom, so moving this line after them would hand each Property a
   * null entity.
   */
  public static final CommentEntity_ __INSTANCE = new CommentEntity_();

  /**
   * The arguments are the entity, the ordinal (the position in __ALL_PROPERTIES), the property id
   * used by the cursor, the Java type and the name. The extra true and database name mark this as
   * the id property.
   */
  public static final Property<CommentEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<CommentEntity> topicId = new Property<>(__INSTANCE, 1, 2, long.class, "topicId");

  public static final Property<CommentEntity> topicTypeId = new Property<>(__INSTANCE, 2, 3, long.class, "topicTypeId");

  public static final Property<CommentEntity> text = new Property<>(__INSTANCE, 3, 4, String.class, "text");

  /**
   * Declared with Date as its type; CommentEntityCursor stores it as epoch milliseconds taken from
   * getTime.
   */
  public static final Property<CommentEntity> createdAt = new Property<>(__INSTANCE, 4, 5, Date.class, "createdAt");

  public static final Property<CommentEntity> authorId = new Property<>(__INSTANCE, 5, 6, long.class, "authorId");

  public static final Property<CommentEntity> authorFullName = new Property<>(__INSTANCE, 6, 7, String.class, "authorFullName");

  public static final Property<CommentEntity> authorAvatar = new Property<>(__INSTANCE, 7, 8, String.class, "authorAvatar");

  public static final Property<CommentEntity> authorPosition = new Property<>(__INSTANCE, 8, 9, String.class, "authorPosition");

  /**
   * Order must match each property's ordinal; for example, text has ordinal 3 and sits at index 3.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CommentEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      topicId,
      topicTypeId,
      text,
      createdAt,
      authorId,
      authorFullName,
      authorAvatar,
      authorPosition
  };

  public static final Property<CommentEntity> __ID_PROPERTY = id;

  @Override
  public Class<CommentEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "CommentEntity";
  }

  @Override
  public String getDbName() {
    return "CommentEntity";
  }

  @Override
  public Property<CommentEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<CommentEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CommentEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return 19;
  }

  /**
   * Shared by getIdGetter and CommentEntityCursor.getId, so both read the id through the entity's
   * own getId.
   */
  static final class CommentEntityIdGetter implements IdGetter<CommentEntity> {
    @Override
    public long getId(CommentEntity object) {
      return object.getId();
    }
  }

    @Override
    public io.objectbox.Property<CommentEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
