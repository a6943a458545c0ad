/*
 * Builds the graph for the collection screen and acts as the parent of the collection-data child
 * graph. The builder takes a CollectionModule. initialize chains the module's view into the
 * favorite-edit presenter factory and then into a members injector that also carries the parent's
 * preference provider. inject runs that injector. getCollectionDataSubcomponent gives out child
 * builders bound to this instance.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.CollectionModule;
import com.fenrelia.evvorix.mine.activity.CollectionAty;
import com.fenrelia.evvorix.mine.activity.CollectionAtyMembersInjector;
import com.fenrelia.evvorix.mvp.contract.favorite.FavoriteEditView;
import com.fenrelia.evvorix.presenter.FavoriteEditPresenter;
import com.fenrelia.evvorix.presenter.FavoriteEditPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class CollectionComponentImpl implements CollectionComponent {
  /**
   * Parent graph. A child component reads this field to reach the same parent graph.
   */
  final MainAppComponentImpl main;

  private Provider<FavoriteEditView> viewProvider;

  private Provider<FavoriteEditPresenter> presenterProvider;

  private MembersInjector<CollectionAty> collectionAtyMembersInjector;

  private CollectionComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be set first, because the presenter factory on the next line captures it. getView runs
    // only once per component.
    this.viewProvider = InstanceFactory.create(builder.collectionModule.getView());
    this.presenterProvider = FavoriteEditPresenter_Factory.create(main.baseActivityProvider, viewProvider);
    // Comes after presenterProvider so the injector captures a non-null provider.
    this.collectionAtyMembersInjector = CollectionAtyMembersInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(CollectionAty instance) {
    // Injection is entirely delegated to the members injector prepared in initialize.
    collectionAtyMembersInjector.injectMembers(instance);
  }

  @Override
  public CollectionDataComponent.Builder getCollectionDataSubcomponent() {
    // Each call returns a new builder tied to this component. The caller must still supply both
    // child modules, or the child's build throws.
    return new CollectionDataComponentImpl.Builder(this);
  }

  static final class Builder implements CollectionComponent.Builder {
    private final MainAppComponentImpl parent;

    private CollectionModule collectionModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public CollectionComponent.Builder module(CollectionModule collectionModule) {
      this.collectionModule = Preconditions.checkNotNull(collectionModule);
      return this;
    }

    @Override
    public CollectionComponent build() {
      // Without a module, build throws IllegalStateException naming CollectionModule; module(null)
      // fails earlier with NullPointerException.
      if (collectionModule == null) {
        throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
      }
      return new CollectionComponentImpl(parent, this);
    }
  }
}
