// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by Maven Central in its 2.x API.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
