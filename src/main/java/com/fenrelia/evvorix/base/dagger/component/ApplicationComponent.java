package com.fenrelia.evvorix.base.dagger.component;

import com.fenrelia.evvorix.base.BaseApplication;
import com.fenrelia.evvorix.base.component.BaseComponent;

/**
 * The base module's application-wide component: it supplies the Context (see BaseComponent) and
 * injects the application.
 */
public interface ApplicationComponent extends BaseComponent {
    void inject(BaseApplication baseApplication);
}
