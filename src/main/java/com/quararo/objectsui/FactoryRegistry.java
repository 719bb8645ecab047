/*
 * Maps a requested class to a newly built Toothpick factory for it, falling back to the base
 * class's child registries when this registry has no entry. The constructor fills a map from each
 * fully qualified class name to a small int index. A lookup turns that index into a group number
 * by dividing by 200, and the group's switch creates the matching factory. Index and switch must
 * stay in step, because the cast to Factory<T> is only correct when both name the same class.
 * Several entries share a simple name across packages, so only full names keep them apart.
 */
package com.quararo.objectsui;

import com.veltario.objectsui.buildermap.BuilderMapPresenter$$Factory;
import com.veltario.objectsui.cottagevillage.lands.CottageVillageLandPresenter$$Factory;
import com.veltario.objectsui.cottagevillage.map.CottageVillageMapPresenter$$Factory;
import com.veltario.objectsui.cottagevillage.offers.CottageVillageOffersPresenter$$Factory;
import com.veltario.objectsui.estatemap.EstateMapPresenter$$Factory;
import com.veltario.objectsui.featureslist.cottagevillage.FeaturesListPresenter$$Factory;
import com.veltario.objectsui.featureslist.newcomplex.FeaturesListNewComplexPresenter$$Factory;
import com.veltario.objectsui.groupflat.minilist.MiniFlatListPresenter$$Factory;
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterHolder$$Factory;
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterPresenter$$Factory;
import com.veltario.objectsui.newcomplex.genplan.GenplanPresenter$$Factory;
import com.veltario.objectsui.newcomplex.genplan.training.GenplanTrainingPresenter$$Factory;
import com.veltario.objectsui.newcomplex.offers.OffersPresenter$$Factory;
import com.veltario.objectsui.newcomplex.offers.list.OffersListPresenter$$Factory;
import com.veltario.objectsui.newcomplex.projectDeclararion.ProjectDeclarationPresenter$$Factory;
import com.veltario.objectsui.newcomplexmap.NewComplexMapPresenter$$Factory;
import com.veltario.objectsui.newcomplexold.actions.ActionsDiscountPresenter$$Factory;
import com.veltario.objectsui.objectstories.ObjectStoryPresenter$$Factory;
import com.veltario.objectsui.objectstories.create.ObjectStoriesChoosePreviewPresenter$$Factory;
import com.veltario.objectsui.objectstories.create.ObjectStoriesCreatePresenter$$Factory;
import com.veltario.objectsui.video.VideoPresenter$$Factory;
import com.veltario.objectsui.video.videolist.VideoListPresenter$$Factory;

import java.util.HashMap;
import java.util.Map;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

public final class FactoryRegistry extends AbstractFactoryRegistry {
  /**
   * Keyed by Class.getName(), so nested classes would need their dollar-sign form here. It is
   * written only during construction and only read afterwards.
   */
  private final Map<String, Integer> classNameToIndex = new HashMap<>();

  public FactoryRegistry() {
    // Must run before any lookup, since an empty map would send every class to the child
    // registries.
    registerGroup0();
  }

  @Override
  public <T> Factory<T> getFactory(Class<T> clazz) {
    // No cache is kept, so each successful call returns a new factory instance.
    Factory<T> factory = getFromThisRegistry(clazz);
    // A null here means only that this registry lacks the class. Resolution then goes on through
    // the child registries, whose result is returned as is.
    if (factory == null) {
      return getFactoryInChildrenRegistries(clazz);
    }
    return factory;
  }

  private <T> Factory<T> getFromThisRegistry(Class<T> clazz) {
    // The lookup is an exact string match on the full name. For example, VideoPresenter in package
    // com.veltario.objectsui.video gives 33, while an unregistered class gives null.
    Integer index = classNameToIndex.get(clazz.getName());
    if (index == null) {
      return null;
    }

    // Each group holds up to 200 indices. All current indices are between 0 and 34, so 33 / 200
    // gives 0 and the call goes to getFromGroup0. An index of 200 or more would land in default
    // and return null.
    switch (index / 200) {
      case 0: return getFromGroup0(index);
      default: return null;
    }
  }

  /**
   * Indices are contiguous from 0 and each must be unique. A duplicate key would silently
   * overwrite the earlier index, and a duplicate index would send two names to one factory.
   */
  private void registerGroup0() {
    classNameToIndex.put("com.veltario.objectsui.buildermap.BuilderMapPresenter", 0);
    // This name differs from the previous entry only by package. The two therefore get separate
    // indices and separate factory classes.
    classNameToIndex.put("com.veltario.objectsui.buildermapold.BuilderMapPresenter", 1);
    classNameToIndex.put("com.veltario.objectsui.cottagevillage.lands.CottageVillageLandPresenter", 2);
    classNameToIndex.put("com.veltario.objectsui.cottagevillage.map.CottageVillageMapPresenter", 3);
    classNameToIndex.put("com.veltario.objectsui.cottagevillage.offers.CottageVillageOffersPresenter", 4);
    classNameToIndex.put("com.veltario.objectsui.cottagevillageold.map.CottageVillageMapPresenter", 5);
    classNameToIndex.put("com.veltario.objectsui.estatemap.EstateMapPresenter", 6);
    classNameToIndex.put("com.veltario.objectsui.estatemapold.EstateMapPresenter", 7);
    classNameToIndex.put("com.veltario.objectsui.featureslist.cottagevillage.FeaturesListPresenter", 8);
    classNameToIndex.put("com.veltario.objectsui.featureslist.newcomplex.FeaturesListNewComplexPresenter", 9);
    classNameToIndex.put("com.veltario.objectsui.featureslistold.newcomplex.FeaturesListNewComplexPresenter", 10);
    classNameToIndex.put("com.veltario.objectsui.groupflat.minilist.MiniFlatListPresenter", 11);
    classNameToIndex.put("com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterHolder", 12);
    classNameToIndex.put("com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterPresenter", 13);
    classNameToIndex.put("com.veltario.objectsui.newcomplex.genplan.GenplanPresenter", 14);
    classNameToIndex.put("com.veltario.objectsui.newcomplex.genplan.training.GenplanTrainingPresenter", 15);
    classNameToIndex.put("com.veltario.objectsui.newcomplex.offers.OffersPresenter", 16);
    classNameToIndex.put("com.veltario.objectsui.newcomplex.offers.list.OffersListPresenter", 17);
    classNameToIndex.put("com.veltario.objectsui.newcomplex.projectDeclararion.ProjectDeclarationPresenter", 18);
    classNameToIndex.put("com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter.RoomFilterPresenter", 19);
    classNameToIndex.put("com.veltario.objectsui.newcomplexmap.NewComplexMapPresenter", 20);
    classNameToIndex.put("com.veltario.objectsui.newcomplexmaphalfold.NewComplexMapPresenter", 21);
    classNameToIndex.put("com.veltario.objectsui.newcomplexmapold.NewComplexMapPresenter", 22);
    classNameToIndex.put("com.veltario.objectsui.newcomplexold.actions.ActionsDiscountPresenter", 23);
    classNameToIndex.put("com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterHolder", 24);
    classNameToIndex.put("com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterPresenter", 25);
    classNameToIndex.put("com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationPresenter", 26);
    classNameToIndex.put("com.veltario.objectsui.objectstories.ObjectStoryPresenter", 27);
    classNameToIndex.put("com.veltario.objectsui.objectstories.create.ObjectStoriesChoosePreviewPresenter", 28);
    classNameToIndex.put("com.veltario.objectsui.objectstories.create.ObjectStoriesCreatePresenter", 29);
    classNameToIndex.put("com.veltario.objectsui.objectstoriesold.ObjectStoryPresenter", 30);
    classNameToIndex.put("com.veltario.objectsui.objectstoriesold.create.ObjectStoriesChoosePreviewPresenter", 31);
    classNameToIndex.put("com.veltario.objectsui.objectstoriesold.create.ObjectStoriesCreatePresenter", 32);
    classNameToIndex.put("com.veltario.objectsui.video.VideoPresenter", 33);
    classNameToIndex.put("com.veltario.objectsui.video.videolist.VideoListPresenter", 34);
  }

  /**
   * Turns an index into a new factory by explicit switch, without reflection. The unchecked cast
   * relies on the caller having obtained the index from the name of the class T.
   */
  private <T> Factory<T> getFromGroup0(int index) {
    switch (index) {
      case 0: return (Factory<T>) new BuilderMapPresenter$$Factory();
      // Written with its full package name because the imported BuilderMapPresenter$$Factory
      // already uses the simple name.
      case 1: return (Factory<T>) new com.veltario.objectsui.buildermapold.BuilderMapPresenter$$Factory();
      case 2: return (Factory<T>) new CottageVillageLandPresenter$$Factory();
      case 3: return (Factory<T>) new CottageVillageMapPresenter$$Factory();
      case 4: return (Factory<T>) new CottageVillageOffersPresenter$$Factory();
      case 5: return (Factory<T>) new com.veltario.objectsui.cottagevillageold.map.CottageVillageMapPresenter$$Factory();
      case 6: return (Factory<T>) new EstateMapPresenter$$Factory();
      case 7: return (Factory<T>) new com.veltario.objectsui.estatemapold.EstateMapPresenter$$Factory();
      case 8: return (Factory<T>) new FeaturesListPresenter$$Factory();
      case 9: return (Factory<T>) new FeaturesListNewComplexPresenter$$Factory();
      case 10: return (Factory<T>) new com.veltario.objectsui.featureslistold.newcomplex.FeaturesListNewComplexPresenter$$Factory();
      case 11: return (Factory<T>) new MiniFlatListPresenter$$Factory();
      case 12: return (Factory<T>) new RoomFilterHolder$$Factory();
      case 13: return (Factory<T>) new RoomFilterPresenter$$Factory();
      case 14: return (Factory<T>) new GenplanPresenter$$Factory();
      case 15: return (Factory<T>) new GenplanTrainingPresenter$$Factory();
      case 16: return (Factory<T>) new OffersPresenter$$Factory();
      case 17: return (Factory<T>) new OffersListPresenter$$Factory();
      case 18: return (Factory<T>) new ProjectDeclarationPresenter$$Factory();
      case 19: return (Factory<T>) new com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter.RoomFilterPresenter$$Factory();
      case 20: return (Factory<T>) new NewComplexMapPresenter$$Factory();
      case 21: return (Factory<T>) new com.veltario.objectsui.newcomplexmaphalfold.NewComplexMapPresenter$$Factory();
      case 22: return (Factory<T>) new com.veltario.objectsui.newcomplexmapold.NewComplexMapPresenter$$Factory();
      case 23: return (Factory<T>) new ActionsDiscountPresenter$$Factory();
      case 24: return (Factory<T>) new com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterHolder$$Factory();
      case 25: return (Factory<T>) new com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterPresenter$$Factory();
      case 26: return (Factory<T>) new com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationPresenter$$Factory();
      case 27: return (Factory<T>) new ObjectStoryPresenter$$Factory();
      case 28: return (Factory<T>) new ObjectStoriesChoosePreviewPresenter$$Factory();
      case 29: return (Factory<T>) new ObjectStoriesCreatePresenter$$Factory();
      case 30: return (Factory<T>) new com.veltario.objectsui.objectstoriesold.ObjectStoryPresenter$$Factory();
      case 31: return (Factory<T>) new com.veltario.objectsui.objectstoriesold.create.ObjectStoriesChoosePreviewPresenter$$Factory();
      case 32: return (Factory<T>) new com.veltario.objectsui.objectstoriesold.create.ObjectStoriesCreatePresenter$$Factory();
      case 33: return (Factory<T>) new VideoPresenter$$Factory();
      case 34: return (Factory<T>) new VideoListPresenter$$Factory();
      // Reached only if an index in the map has no case here. The caller then treats the class as
      // absent and delegates to the child registries.
      default: return null;
    }
  }
}
