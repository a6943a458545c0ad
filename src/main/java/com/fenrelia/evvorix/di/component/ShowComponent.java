/*
 * Declares injection into HomeFrag; its builder takes a BookmarkViewModule and a
 * BaseFragmentModule, then build returns the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.BookmarkViewModule;
import com.fenrelia.evvorix.fragment.HomeFrag;

public interface ShowComponent {
	void inject(HomeFrag fragment);
	
	interface ShowComponentBuilder{
		ShowComponentBuilder setModule(BookmarkViewModule module);

		ShowComponentBuilder setExtraModule(BaseFragmentModule module);
		
		ShowComponent build();
	}
}
