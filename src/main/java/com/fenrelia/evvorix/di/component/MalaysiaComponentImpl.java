/*
 * Activity-level component for the Malaysia screen. Its Builder requires a MalaysiaModule, and
 * inject gives MalaysiaAty only the app preference. getMalaysiaSubcomponent returns a new
 * ProfileComponent Builder bound to this instance, so profile components can be created under it.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.MalaysiaAty;
import com.fenrelia.evvorix.di.module.MalaysiaModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class MalaysiaComponentImpl implements MalaysiaComponent {
  final MainAppComponentImpl main;

  private MalaysiaComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  }

  @Override
  public void inject(MalaysiaAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The preference comes from the app component via main.app each time inject runs.
    instance.injectPreference(main.app.prefProvider.get());
  }

  @Override
  public ProfileComponent.Builder getMalaysiaSubcomponent() {
    // The method name matches the parent's own getter, but this one returns a profile builder, not
    // a Malaysia one.
    return new ProfileComponentImpl.Builder(this);
  }

  static final class Builder implements MalaysiaComponent.Builder {
    private final MainAppComponentImpl parent;

    private MalaysiaModule malaysiaModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public MalaysiaComponent.Builder module(MalaysiaModule malaysiaModule) {
      this.malaysiaModule = Preconditions.checkNotNull(malaysiaModule);
      return this;
    }

    @Override
    public MalaysiaComponent build() {
      if (malaysiaModule == null) {
        throw new IllegalStateException(MalaysiaModule.class.getCanonicalName() + " must be set");
      }
      return new MalaysiaComponentImpl(parent, this);
    }
  }
}
