/*
 * Declares injection into LoginAty; its builder takes a LoginViewModule, then build returns the
 * component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.LoginViewModule;
import com.fenrelia.evvorix.mine.activity.LoginAty;

public interface LoginComponent {
	
	void inject(LoginAty activity);
	
	interface LoginComponentBuilder{
		LoginComponentBuilder setModule(LoginViewModule module);
		LoginComponent build();
	}
	
}
