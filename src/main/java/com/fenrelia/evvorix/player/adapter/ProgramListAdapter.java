/*
 * Base adapter for episode lists that tracks the playing episode both as a position and as each
 * item's played flag. updatePlayedItem keeps the two in step, so subclasses read only isPlayed
 * when binding rows, and every created holder is scaled with AutoLayout.
 */
package com.fenrelia.evvorix.player.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import swl.com.requestframe.cyhd.response.SimpleProgramList;

/**
 * 剧集列表Base适配器
 *
 */
public abstract class ProgramListAdapter<T extends SimpleProgramList, H extends BaseViewHolder> extends BaseListAdapter<T,H> {

    /**
     * -1 means nothing is highlighted; setSelectedPosition changes only this field, not the items'
     * played flags.
     */
    private int selectedPosition = -1;

    public ProgramListAdapter(int layoutResId) {
        super(layoutResId,null);
    }

    /**
     * 获取播放高亮位置
     */
    public final int getSelectedPosition(){
        return this.selectedPosition;
    }
    /**
     * 设置播放高亮位置
     */
    public final void setSelectedPosition(int position){
        this.selectedPosition=position;
    }

    /**
     * 更新正在播放的剧集
     */
    public void updatePlayedItem(int position) {
        selectedPosition = position;
        for(T item : getData()){
            item.setPlayed(false);
        }
        notifyDataSetChanged();
        // Passing 3 clears every flag, then marks item 3 as played and redraws it; passing -1
        // leaves every item unplayed.
        if (selectedPosition != -1) {
            SimpleProgramList simpleProgramList= getItem(position);
            simpleProgramList.setPlayed(true);
            notifyItemChanged(position);
        }
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType){
        H h=super.onCreateViewHolder(parent,viewType);
        AutoUtils.autoSize(h.convertView);
        return h;
    }
}
