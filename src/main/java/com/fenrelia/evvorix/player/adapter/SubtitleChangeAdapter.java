/*
 * Adapter for the subtitle-choice list: each row shows a language name, and the selected entry is
 * tinted with color_03a9f4 and shows its flag view. convert hands every row to bindItem, and each
 * created holder is scaled with AutoLayout before use.
 */
package com.fenrelia.evvorix.player.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;
import com.fenrelia.evvorix.bean.SubTitleData;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 字幕选择适配器
 *
 */
public final class SubtitleChangeAdapter extends BaseListAdapter<SubTitleData,BaseViewHolder>{

    public SubtitleChangeAdapter() {
        super(R.layout.adapter_item_change,null);
    }

    protected void bindItem(BaseViewHolder helper, SubTitleData item) {
        // Each branch sets both the title colour and the flag visibility, because a recycled
        // holder keeps what the last bound item left; GONE also removes the flag's space on
        // unselected rows.
        if (item.isSelected()) {
            View mTitle = helper.getView(com.kb.R.id.title);
            ((TextView) mTitle).setTextColor(helper.convertView.getContext().getResources().getColor(R.color.color_03a9f4));
            helper.getView(R.id.flag).setVisibility(View.VISIBLE);
        } else {
            View mTitle = helper.getView(com.kb.R.id.title);
            ((TextView) mTitle).setTextColor(Color.WHITE);
            helper.getView(R.id.flag).setVisibility(View.GONE);
        }
        helper.setText(com.kb.R.id.title, item.getLanguage());
    }

    @Override
    public void convert(BaseViewHolder helper, SubTitleData item) {
        bindItem(helper, item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        AutoUtils.autoSize(holder.convertView);
        return holder;
    }
}
