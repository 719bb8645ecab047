/*
 * Gives ObjectBox the metadata for GpSelectorEntity: an id property, a name string, the id getter
 * and the cursor factory that creates GpSelectorEntityCursor. The EntityInfo methods only return
 * these static fields or fixed values, and the cursor reads name.id and __ID_GETTER from here.
 */
package com.core.models.data.gpselector;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class GpSelectorEntity_ implements EntityInfo<GpSelectorEntity> {

  public static final Class<GpSelectorEntity> __ENTITY_CLASS = GpSelectorEntity.class;

  public static final CursorFactory<GpSelectorEntity> __CURSOR_FACTORY = new GpSelectorEntityCursor.Factory();

  static final GpSelectorEntityIdGetter __ID_GETTER = new GpSelectorEntityIdGetter();

  /**
   * Created before the properties, which take it as their owner; static fields initialise in
   * textual order, so moving this below them would leave them with a null owner.
   */
  public static final GpSelectorEntity_ __INSTANCE = new GpSelectorEntity_();

  public static final Property<GpSelectorEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal 1 and model id 2; GpSelectorEntityCursor caches this id and passes it whenever it
   * writes a non-null name.
   */
  public static final Property<GpSelectorEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  @SuppressWarnings("unchecked")
  public static final Property<GpSelectorEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      name
  };

  public static final Property<GpSelectorEntity> __ID_PROPERTY = id;

  @Override
  public io.objectbox.Property<GpSelectorEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<GpSelectorEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "GpSelectorEntity";
  }

  /**
   * The fixed model id of this entity, 56.
   */
  @Override
  public int getEntityId() {
    return 56;
  }

  @Override
  public Property<GpSelectorEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<GpSelectorEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<GpSelectorEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return "GpSelectorEntity";
  }

  static final class GpSelectorEntityIdGetter implements IdGetter<GpSelectorEntity> {
    @Override
    public long getId(GpSelectorEntity object) {
      return object.getId();
    }
  }
}
