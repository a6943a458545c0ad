/*
 * Pages through a fixed list of prebuilt views. Each view is added when its page is created, used
 * as its own page key and removed when the page is destroyed, so pages reuse the same views.
 */
package com.fenrelia.evvorix.adapter

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

 class ViewPagerAdapter(private var list: List<View>) : PagerAdapter() {

	 override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		 container!!.removeView(obj as View)
	 }

	 override fun getCount(): Int {
		return list.size
	}

	 override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val view = list[position]
		container!!.addView(view)
		return view
	}

	 override fun isViewFromObject(view: View, obj: Any): Boolean {
		// instantiateItem returns the view itself, so the page key matches only that same view.
		return view == obj
	}
}
