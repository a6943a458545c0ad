/*
 * Declares injection into SettingsFragment; its builder takes a ChannelViewModule, and
 * ListComponent.getBuilder is one source of that builder.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.ChannelViewModule;
import com.fenrelia.evvorix.fragment.SettingsFragment;

public interface SettingsComponent {
	void inject(SettingsFragment fragment);
	
	interface SettingsComponentBuilder{
		SettingsComponentBuilder setModule(ChannelViewModule module);
		SettingsComponent build();
	}
}
