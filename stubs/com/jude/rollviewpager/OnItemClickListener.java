// Stand-in for Jude RollViewPager (com.jude.rollviewpager), not served by Maven Central.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
