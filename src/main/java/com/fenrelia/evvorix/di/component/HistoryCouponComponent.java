/*
 * Declares injection into HistoryCouponAty; its builder takes an OrderViewModule, then build
 * returns the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.HistoryCouponAty;
import com.fenrelia.evvorix.di.module.OrderViewModule;

public interface HistoryCouponComponent {
	void inject(HistoryCouponAty activity);
	
	interface HistoryCouponComponentBuilder{
		HistoryCouponComponentBuilder setModule(OrderViewModule module);
		HistoryCouponComponent build();
	}
}
