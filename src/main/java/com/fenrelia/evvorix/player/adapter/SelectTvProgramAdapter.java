/*
 * Episode-number adapter for the popup picker: each row shows its series number, while the played
 * item instead shows a play icon and has its row view marked selected.
 */
package com.fenrelia.evvorix.player.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;

import swl.com.requestframe.cyhd.response.SimpleProgramList;

/**
 * 弹窗电视剧列表适配器
 *
 */
public final class SelectTvProgramAdapter extends ProgramListAdapter<SimpleProgramList, BaseViewHolder> {

    public SelectTvProgramAdapter() {
        super(R.layout.adapter_select_tv_program);
    }

    protected void bindItem(BaseViewHolder helper, SimpleProgramList item) {
        helper.setText(R.id.text_set, String.valueOf(item.getSeriesNumber()));
        // Each branch sets all three properties, since a recycled holder still carries whatever
        // the last bound item left on it.
        if (item.isPlayed()){
            helper.setVisible(R.id.text_set,false);
            helper.setVisible(R.id.img_play, true);
            helper.convertView.setSelected(true);
        } else {
            helper.setVisible(R.id.text_set,true);
            helper.setVisible(R.id.img_play,false);
            helper.convertView.setSelected(false);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SimpleProgramList item) {
        bindItem(helper, item);
    }

}
