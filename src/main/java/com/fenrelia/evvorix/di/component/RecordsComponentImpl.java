/*
 * Wires a RecordsAty from a RecordsModule and the parent MainAppComponentImpl. initialize() wraps
 * the module's AlbumListView as a fixed provider. It then builds a HistoryPresenter provider from
 * three inputs: a members injector over the app's vodDaoProvider, the parent's
 * baseActivityProvider and that view. The resulting presenter provider is combined with the
 * preference provider into the RecordsAty injector that inject() applies.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.RecordsAty;
import com.fenrelia.evvorix.activity.RecordsAtyInjector;
import com.fenrelia.evvorix.di.module.RecordsModule;
import com.fenrelia.evvorix.mvp.contract.AlbumListContract;
import com.fenrelia.evvorix.presenter.HistoryPresenter;
import com.fenrelia.evvorix.presenter.HistoryPresenterFactory;
import com.fenrelia.evvorix.presenter.HistoryPresenterMembersInjector;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class RecordsComponentImpl implements RecordsComponent {
  final MainAppComponentImpl main;

  private Provider<AlbumListContract.AlbumListView> viewProvider;

  private Provider<HistoryPresenter> presenterProvider;

  private MembersInjector<RecordsAty> recordsAtyMembersInjector;

  private RecordsComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.recordsModule.getView());
    // The presenter factory receives a members injector bound to the vod DAO provider alongside
    // its constructor inputs. viewProvider must already be set, because its current value is
    // passed here.
    this.presenterProvider = HistoryPresenterFactory.create(HistoryPresenterMembersInjector.create(main.app.vodDaoProvider), main.baseActivityProvider, viewProvider);
    this.recordsAtyMembersInjector = RecordsAtyInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(RecordsAty instance) {
    recordsAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements RecordsComponent.Builder {
    private final MainAppComponentImpl parent;

    private RecordsModule recordsModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public RecordsComponent.Builder module(RecordsModule recordsModule) {
      this.recordsModule = Preconditions.checkNotNull(recordsModule);
      return this;
    }

    @Override
    public RecordsComponent build() {
      // Fails with IllegalStateException naming the module class when module() was never called.
      if (recordsModule == null) {
        throw new IllegalStateException(RecordsModule.class.getCanonicalName() + " must be set");
      }
      return new RecordsComponentImpl(parent, this);
    }
  }
}
