/*
 * Holds three fixed lookup tables for the Moxy MVP library. The first maps each presenter class to
 * the object that supplies its view state. The second maps each fragment class to the list of
 * objects that bind its presenters. The third maps each strategy class to a single strategy
 * instance. All three maps are filled once, when the class is first initialized, and nothing here
 * changes them afterwards; the static getters hand out the maps themselves, so every caller shares
 * the same three tables and resolves an object by looking up a Class key.
 */
package com.quararo.objectsui;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.core.stuffs.moxy.MinusStrategyByTag;
import com.core.stuffs.moxy.PlusStrategyByTag;
import com.veltario.objectsui.buildermap.BuilderMapFragment;
import com.veltario.objectsui.buildermap.BuilderMapFragment$$PresentersBinder;
import com.veltario.objectsui.buildermap.BuilderMapPresenter;
import com.veltario.objectsui.buildermap.BuilderMapPresenter$$ViewStateProvider;
import com.veltario.objectsui.cottagevillage.lands.CottageVillageLandFragment;
import com.veltario.objectsui.cottagevillage.lands.CottageVillageLandFragment$$PresentersBinder;
import com.veltario.objectsui.cottagevillage.lands.CottageVillageLandPresenter;
import com.veltario.objectsui.cottagevillage.lands.CottageVillageLandPresenter$$ViewStateProvider;
import com.veltario.objectsui.cottagevillage.map.CottageVillageMapFragment;
import com.veltario.objectsui.cottagevillage.map.CottageVillageMapFragment$$PresentersBinder;
import com.veltario.objectsui.cottagevillage.map.CottageVillageMapPresenter;
import com.veltario.objectsui.cottagevillage.map.CottageVillageMapPresenter$$ViewStateProvider;
import com.veltario.objectsui.cottagevillage.offers.CottageVillageOffersFragment;
import com.veltario.objectsui.cottagevillage.offers.CottageVillageOffersFragment$$PresentersBinder;
import com.veltario.objectsui.cottagevillage.offers.CottageVillageOffersPresenter;
import com.veltario.objectsui.cottagevillage.offers.CottageVillageOffersPresenter$$ViewStateProvider;
import com.veltario.objectsui.estatemap.EstateMapFragment;
import com.veltario.objectsui.estatemap.EstateMapFragment$$PresentersBinder;
import com.veltario.objectsui.estatemap.EstateMapPresenter;
import com.veltario.objectsui.estatemap.EstateMapPresenter$$ViewStateProvider;
import com.veltario.objectsui.featureslist.cottagevillage.FeaturesListFragment;
import com.veltario.objectsui.featureslist.cottagevillage.FeaturesListFragment$$PresentersBinder;
import com.veltario.objectsui.featureslist.cottagevillage.FeaturesListPresenter;
import com.veltario.objectsui.featureslist.cottagevillage.FeaturesListPresenter$$ViewStateProvider;
import com.veltario.objectsui.featureslist.newcomplex.FeaturesListNewComplexFragment;
import com.veltario.objectsui.featureslist.newcomplex.FeaturesListNewComplexFragment$$PresentersBinder;
import com.veltario.objectsui.featureslist.newcomplex.FeaturesListNewComplexPresenter;
import com.veltario.objectsui.featureslist.newcomplex.FeaturesListNewComplexPresenter$$ViewStateProvider;
import com.veltario.objectsui.groupflat.minilist.MiniFlatListFragment;
import com.veltario.objectsui.groupflat.minilist.MiniFlatListFragment$$PresentersBinder;
import com.veltario.objectsui.groupflat.minilist.MiniFlatListPresenter;
import com.veltario.objectsui.groupflat.minilist.MiniFlatListPresenter$$ViewStateProvider;
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterFragment;
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterFragment$$PresentersBinder;
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterPresenter;
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterPresenter$$ViewStateProvider;
import com.veltario.objectsui.newcomplex.genplan.GenplanFragment;
import com.veltario.objectsui.newcomplex.genplan.GenplanFragment$$PresentersBinder;
import com.veltario.objectsui.newcomplex.genplan.GenplanPresenter;
import com.veltario.objectsui.newcomplex.genplan.GenplanPresenter$$ViewStateProvider;
import com.veltario.objectsui.newcomplex.genplan.training.GenplanTrainingFragment;
import com.veltario.objectsui.newcomplex.genplan.training.GenplanTrainingFragment$$PresentersBinder;
import com.veltario.objectsui.newcomplex.genplan.training.GenplanTrainingPresenter;
import com.veltario.objectsui.newcomplex.genplan.training.GenplanTrainingPresenter$$ViewStateProvider;
import com.veltario.objectsui.newcomplex.offers.OffersFragment;
import com.veltario.objectsui.newcomplex.offers.OffersFragment$$PresentersBinder;
import com.veltario.objectsui.newcomplex.offers.OffersPresenter;
import com.veltario.objectsui.newcomplex.offers.OffersPresenter$$ViewStateProvider;
import com.veltario.objectsui.newcomplex.offers.list.OffersListFragment;
import com.veltario.objectsui.newcomplex.offers.list.OffersListFragment$$PresentersBinder;
import com.veltario.objectsui.newcomplex.offers.list.OffersListPresenter;
import com.veltario.objectsui.newcomplex.offers.list.OffersListPresenter$$ViewStateProvider;
import com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationFragment;
import com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationFragment$$PresentersBinder;
import com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationPresenter;
import com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationPresenter$$ViewStateProvider;
import com.veltario.objectsui.newcomplexmap.NewComplexMapFragment;
import com.veltario.objectsui.newcomplexmap.NewComplexMapFragment$$PresentersBinder;
import com.veltario.objectsui.newcomplexmap.NewComplexMapPresenter;
import com.veltario.objectsui.newcomplexmap.NewComplexMapPresenter$$ViewStateProvider;
import com.veltario.objectsui.newcomplex.actions.ActionsDiscountFragment;
import com.veltario.objectsui.newcomplex.actions.ActionsDiscountFragment$$PresentersBinder;
import com.veltario.objectsui.newcomplex.actions.ActionsDiscountPresenter;
import com.veltario.objectsui.newcomplex.actions.ActionsDiscountPresenter$$ViewStateProvider;
import com.veltario.objectsui.objectstories.ObjectStoryFragment;
import com.veltario.objectsui.objectstories.ObjectStoryFragment$$PresentersBinder;
import com.veltario.objectsui.objectstories.ObjectStoryPresenter;
import com.veltario.objectsui.objectstories.ObjectStoryPresenter$$ViewStateProvider;
import com.veltario.objectsui.objectstories.create.ObjectStoriesChoosePreviewFragment;
import com.veltario.objectsui.objectstories.create.ObjectStoriesChoosePreviewFragment$$PresentersBinder;
import com.veltario.objectsui.objectstories.create.ObjectStoriesChoosePreviewPresenter;
import com.veltario.objectsui.objectstories.create.ObjectStoriesChoosePreviewPresenter$$ViewStateProvider;
import com.veltario.objectsui.video.VideoFragment;
import com.veltario.objectsui.video.VideoFragment$$PresentersBinder;
import com.veltario.objectsui.video.VideoPresenter;
import com.veltario.objectsui.video.VideoPresenter$$ViewStateProvider;
import com.veltario.objectsui.video.videolist.VideoListFragment;
import com.veltario.objectsui.video.videolist.VideoListFragment$$PresentersBinder;
import com.veltario.objectsui.video.videolist.VideoListPresenter;
import com.veltario.objectsui.video.videolist.VideoListPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything here is static and no instance is ever made. Class initialization runs the field
 * initializer and the three static blocks once, in the order they appear, before any getter can
 * return. Any thread that reads a map through a getter therefore sees it already filled, even
 * though the maps are plain unsynchronized HashMaps.
 */
public class MoxyReflector {
    /**
     * Keyed by presenter Class; each value is one $$ViewStateProvider instance, stored as Object
     * so that providers of unrelated types fit in one map. Unlike the other two maps, this one is
     * created at its declaration rather than inside its static block. Either way it exists before
     * the first put, because field initializers and static blocks run top to bottom.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Keyed by fragment Class. The value is a List, so a class could carry several binders, though
     * each put below supplies a one-element list. The map stays null until the second static block
     * assigns it, which happens before any getter can be reached.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;
    /**
     * Keyed by the strategy's own Class, so a lookup by strategy type returns the one shared
     * instance created in the last static block rather than a new object per use.
     */
    private static Map<Class<?>, Object> sStrategies;

    static {
        // Keys are Class objects, so classes with the same simple name in different packages are
        // separate keys. BuilderMapPresenter here and the one under buildermapold on the next line
        // both keep their own provider. HashMap.put replaces the value when the same Class is put
        // again, so only the last provider registered for a given class remains.
        sViewStateProviders.put(BuilderMapPresenter.class, new BuilderMapPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.veltario.objectsui.buildermapold.BuilderMapPresenter.class, new com.veltario.objectsui.buildermapold.BuilderMapPresenter$$ViewStateProvider());
        sViewStateProviders.put(CottageVillageLandPresenter.class, new CottageVillageLandPresenter$$ViewStateProvider());
        sViewStateProviders.put(CottageVillageMapPresenter.class, new CottageVillageMapPresenter$$ViewStateProvider());
        sViewStateProviders.put(CottageVillageOffersPresenter.class, new CottageVillageOffersPresenter$$ViewStateProvider());
        // The cottagevillageold CottageVillageMapPresenter is a different class from the imported
        // CottageVillageMapPresenter two lines up. A lookup with either class returns only the
        // provider registered for that exact class.
        sViewStateProviders.put(com.veltario.objectsui.cottagevillageold.map.CottageVillageMapPresenter.class, new com.veltario.objectsui.cottagevillageold.map.CottageVillageMapPresenter$$ViewStateProvider());
        sViewStateProviders.put(EstateMapPresenter.class, new EstateMapPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.veltario.objectsui.estatemapold.EstateMapPresenter.class, new com.veltario.objectsui.estatemapold.EstateMapPresenter$$ViewStateProvider());
        sViewStateProviders.put(FeaturesListPresenter.class, new FeaturesListPresenter$$ViewStateProvider());
        sViewStateProviders.put(FeaturesListNewComplexPresenter.class, new FeaturesListNewComplexPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.veltario.objectsui.featureslistold.newcomplex.FeaturesListNewComplexPresenter.class, new com.veltario.objectsui.featureslistold.newcomplex.FeaturesListNewComplexPresenter$$ViewStateProvider());
        sViewStateProviders.put(MiniFlatListPresenter.class, new MiniFlatListPresenter$$ViewStateProvider());
        sViewStateProviders.put(RoomFilterPresenter.class, new RoomFilterPresenter$$ViewStateProvider());
        sViewStateProviders.put(GenplanPresenter.class, new GenplanPresenter$$ViewStateProvider());
        sViewStateProviders.put(GenplanTrainingPresenter.class, new GenplanTrainingPresenter$$ViewStateProvider());
        sViewStateProviders.put(OffersPresenter.class, new OffersPresenter$$ViewStateProvider());
        sViewStateProviders.put(OffersListPresenter.class, new OffersListPresenter$$ViewStateProvider());
        sViewStateProviders.put(ProjectDeclarationPresenter.class, new ProjectDeclarationPresenter$$ViewStateProvider());
        // The RoomFilterPresenter classes from the newcomplex, newcomplexhalfold and newcomplexold
        // packages are three distinct keys, each with its own provider. The same holds for the
        // three NewComplexMapPresenter entries just below.
        sViewStateProviders.put(com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter.RoomFilterPresenter.class, new com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter.RoomFilterPresenter$$ViewStateProvider());
        sViewStateProviders.put(NewComplexMapPresenter.class, new NewComplexMapPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.veltario.objectsui.newcomplexmaphalfold.NewComplexMapPresenter.class, new com.veltario.objectsui.newcomplexmaphalfold.NewComplexMapPresenter$$ViewStateProvider());
        // Variants are matched strictly by package. A presenter from newcomplexmapold that asks
        // for its provider gets only the provider from that package, never the one from
        // newcomplexmap or newcomplexmaphalfold.
        sViewStateProviders.put(com.veltario.objectsui.newcomplexmapold.NewComplexMapPresenter.class, new com.veltario.objectsui.newcomplexmapold.NewComplexMapPresenter$$ViewStateProvider());
        sViewStateProviders.put(ActionsDiscountPresenter.class, new ActionsDiscountPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterPresenter.class, new com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationPresenter.class, new com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationPresenter$$ViewStateProvider());
        sViewStateProviders.put(ObjectStoryPresenter.class, new ObjectStoryPresenter$$ViewStateProvider());
        sViewStateProviders.put(ObjectStoriesChoosePreviewPresenter.class, new ObjectStoriesChoosePreviewPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.veltario.objectsui.objectstoriesold.ObjectStoryPresenter.class, new com.veltario.objectsui.objectstoriesold.ObjectStoryPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.veltario.objectsui.objectstoriesold.create.ObjectStoriesChoosePreviewPresenter.class, new com.veltario.objectsui.objectstoriesold.create.ObjectStoriesChoosePreviewPresenter$$ViewStateProvider());
        sViewStateProviders.put(VideoPresenter.class, new VideoPresenter$$ViewStateProvider());
        sViewStateProviders.put(VideoListPresenter.class, new VideoListPresenter$$ViewStateProvider());
    }

    static {
        // Each value comes from Arrays.asList on a single element cast to Object. The cast makes
        // the inferred element type Object, so the result is a List<Object> matching this map's
        // value type. Without the cast the list would be typed to the concrete binder class, and
        // it could not be stored here. Arrays.asList returns a fixed-size list: add or remove on a
        // value throws UnsupportedOperationException, while set on index 0 works.
        sPresenterBinders = new HashMap<>();
        // The same keying rule as the providers applies. BuilderMapFragment here and the
        // buildermapold BuilderMapFragment on the next line are different classes, so each gets
        // its own one-element binder list.
        sPresenterBinders.put(BuilderMapFragment.class, Arrays.asList((Object) new BuilderMapFragment$$PresentersBinder()));
        sPresenterBinders.put(com.veltario.objectsui.buildermapold.BuilderMapFragment.class, Arrays.asList((Object) new com.veltario.objectsui.buildermapold.BuilderMapFragment$$PresentersBinder()));
        sPresenterBinders.put(CottageVillageLandFragment.class, Arrays.asList((Object) new CottageVillageLandFragment$$PresentersBinder()));
        sPresenterBinders.put(CottageVillageMapFragment.class, Arrays.asList((Object) new CottageVillageMapFragment$$PresentersBinder()));
        sPresenterBinders.put(CottageVillageOffersFragment.class, Arrays.asList((Object) new CottageVillageOffersFragment$$PresentersBinder()));
        sPresenterBinders.put(com.veltario.objectsui.cottagevillageold.map.CottageVillageMapFragment.class, Arrays.asList((Object) new com.veltario.objectsui.cottagevillageold.map.CottageVillageMapFragment$$PresentersBinder()));
        sPresenterBinders.put(EstateMapFragment.class, Arrays.asList((Object) new EstateMapFragment$$PresentersBinder()));
        sPresenterBinders.put(com.veltario.objectsui.estatemapold.EstateMapFragment.class, Arrays.asList((Object) new com.veltario.objectsui.estatemapold.EstateMapFragment$$PresentersBinder()));
        sPresenterBinders.put(FeaturesListFragment.class, Arrays.asList((Object) new FeaturesListFragment$$PresentersBinder()));
        sPresenterBinders.put(FeaturesListNewComplexFragment.class, Arrays.asList((Object) new FeaturesListNewComplexFragment$$PresentersBinder()));
        sPresenterBinders.put(com.veltario.objectsui.featureslistold.newcomplex.FeaturesListNewComplexFragment.class, Arrays.asList((Object) new com.veltario.objectsui.featureslistold.newcomplex.FeaturesListNewComplexFragment$$PresentersBinder()));
        sPresenterBinders.put(MiniFlatListFragment.class, Arrays.asList((Object) new MiniFlatListFragment$$PresentersBinder()));
        sPresenterBinders.put(RoomFilterFragment.class, Arrays.asList((Object) new RoomFilterFragment$$PresentersBinder()));
        sPresenterBinders.put(GenplanFragment.class, Arrays.asList((Object) new GenplanFragment$$PresentersBinder()));
        sPresenterBinders.put(GenplanTrainingFragment.class, Arrays.asList((Object) new GenplanTrainingFragment$$PresentersBinder()));
        sPresenterBinders.put(OffersFragment.class, Arrays.asList((Object) new OffersFragment$$PresentersBinder()));
        sPresenterBinders.put(OffersListFragment.class, Arrays.asList((Object) new OffersListFragment$$PresentersBinder()));
        sPresenterBinders.put(ProjectDeclarationFragment.class, Arrays.asList((Object) new ProjectDeclarationFragment$$PresentersBinder()));
        // The newcomplexhalfold RoomFilterFragment is separate from the imported
        // RoomFilterFragment. Its list holds a binder from its own package, so each fragment is
        // paired with the binder of the same package.
        sPresenterBinders.put(com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter.RoomFilterFragment.class, Arrays.asList((Object) new com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter.RoomFilterFragment$$PresentersBinder()));
        sPresenterBinders.put(NewComplexMapFragment.class, Arrays.asList((Object) new NewComplexMapFragment$$PresentersBinder()));
        // The newcomplexmaphalfold and newcomplexmapold NewComplexMapFragment classes each get
        // their own binder, giving three separate NewComplexMapFragment keys in all.
        sPresenterBinders.put(com.veltario.objectsui.newcomplexmaphalfold.NewComplexMapFragment.class, Arrays.asList((Object) new com.veltario.objectsui.newcomplexmaphalfold.NewComplexMapFragment$$PresentersBinder()));
        sPresenterBinders.put(com.veltario.objectsui.newcomplexmapold.NewComplexMapFragment.class, Arrays.asList((Object) new com.veltario.objectsui.newcomplexmapold.NewComplexMapFragment$$PresentersBinder()));
        sPresenterBinders.put(ActionsDiscountFragment.class, Arrays.asList((Object) new ActionsDiscountFragment$$PresentersBinder()));
        sPresenterBinders.put(com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterFragment.class, Arrays.asList((Object) new com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterFragment$$PresentersBinder()));
        sPresenterBinders.put(com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationFragment.class, Arrays.asList((Object) new com.veltario.objectsui.newcomplexold.projectdeclararion.ProjectDeclarationFragment$$PresentersBinder()));
        sPresenterBinders.put(ObjectStoryFragment.class, Arrays.asList((Object) new ObjectStoryFragment$$PresentersBinder()));
        sPresenterBinders.put(ObjectStoriesChoosePreviewFragment.class, Arrays.asList((Object) new ObjectStoriesChoosePreviewFragment$$PresentersBinder()));
        sPresenterBinders.put(com.veltario.objectsui.objectstoriesold.ObjectStoryFragment.class, Arrays.asList((Object) new com.veltario.objectsui.objectstoriesold.ObjectStoryFragment$$PresentersBinder()));
        sPresenterBinders.put(com.veltario.objectsui.objectstoriesold.create.ObjectStoriesChoosePreviewFragment.class, Arrays.asList((Object) new com.veltario.objectsui.objectstoriesold.create.ObjectStoriesChoosePreviewFragment$$PresentersBinder()));
        sPresenterBinders.put(VideoFragment.class, Arrays.asList((Object) new VideoFragment$$PresentersBinder()));
        sPresenterBinders.put(VideoListFragment.class, Arrays.asList((Object) new VideoListFragment$$PresentersBinder()));
    }

    static {
        // One instance per strategy class is created eagerly here. Every lookup of, say,
        // SkipStrategy.class returns that same object, so any state a strategy instance held would
        // be shared by every user of that strategy.
        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
        // MinusStrategyByTag and PlusStrategyByTag come from com.core.stuffs.moxy rather than from
        // the library's strategy package. They are registered the same way, keyed by their own
        // classes.
        sStrategies.put(MinusStrategyByTag.class, new MinusStrategyByTag());
        sStrategies.put(PlusStrategyByTag.class, new PlusStrategyByTag());
    }

    /**
     * Returns the live map, not a copy, so a put or remove by one caller is seen by every later
     * caller. For example, get(VideoPresenter.class) yields the VideoPresenter$$ViewStateProvider
     * created in the first static block. get with a class missing from the table returns null,
     * which the caller has to handle.
     */
    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    /**
     * Returns the live map. The map itself can be changed, but each list inside it is fixed-size.
     * getPresenterBinders().get(VideoFragment.class) yields a one-element list holding a
     * VideoFragment$$PresentersBinder. A class not registered here, including a subclass of a
     * listed fragment, yields null, because HashMap matches keys by exact Class equality.
     */
    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    /**
     * Returns the live strategy map, keyed by the strategy classes themselves.
     * get(AddToEndStrategy.class) returns the single AddToEndStrategy made in the last static
     * block. A strategy class that is not registered, such as a subclass of
     * AddToEndSingleStrategy, returns null rather than the parent's instance, because lookup is by
     * the exact Class key.
     */
    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }
}
