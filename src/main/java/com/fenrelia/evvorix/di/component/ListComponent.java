/*
 * Declares injection into ListFragment, built from a ChildColumnViewModule plus a
 * BaseFragmentModule, and hands out a builder for SettingsComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.ChildColumnViewModule;
import com.fenrelia.evvorix.fragment.ListFragment;

public interface ListComponent {
	void inject(ListFragment fragment);
	/**
	 * Lets an already built ListComponent start a SettingsComponent build.
	 */
	SettingsComponent.SettingsComponentBuilder getBuilder();
	
	
	interface ListComponentBuilder{
		ListComponentBuilder setModule(ChildColumnViewModule module);
		ListComponentBuilder setExtraModule(BaseFragmentModule module);
		ListComponent build();
	}
	
}
