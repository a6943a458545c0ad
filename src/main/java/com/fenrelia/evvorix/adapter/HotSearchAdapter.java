/*
 * Shows a numbered hot-search ranking list. Each row gets a badge background chosen by its
 * position and a 1-based rank number, with the label text next to it. Because both are derived
 * from the holder's adapter position, a row's badge and number depend on where it sits, not on the
 * label.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;

import swl.com.requestframe.entity.SearchHotBean;

public final class HotSearchAdapter extends BaseQuickAdapter<SearchHotBean.SearchHotData.Lable, BaseViewHolder> {

    /**
     * Used only to resolve the rank badge drawables.
     */
    private final Context context;

    @Override
    public void convert(BaseViewHolder bvh, SearchHotBean.SearchHotData.Lable lable) {
        bindHotSearch(bvh, lable);
    }

    public HotSearchAdapter(Context context) {
        super(R.layout.adapter_hot_search);
        this.context = context;
    }

    protected void bindHotSearch(BaseViewHolder helper, SearchHotBean.SearchHotData.Lable item) {

        // Positions 0, 1 and 2 each get their own badge (rank_1 to rank_3); every later position
        // shares rank_4.
        if (helper.getAdapterPosition() == 0) {
            ((TextView) helper.getView(R.id.sequence)).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.hot_search_rank_1));
        } else if (helper.getAdapterPosition() == 1) {
            ((TextView) helper.getView(R.id.sequence)).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.hot_search_rank_2));
        } else if (helper.getAdapterPosition() == 2) {
            ((TextView) helper.getView(R.id.sequence)).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.hot_search_rank_3));
        } else {
            ((TextView) helper.getView(R.id.sequence)).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.hot_search_rank_4));
        }
        View view = helper.getView(R.id.sequence);
        ((TextView) view).setText(String.valueOf(helper.getAdapterPosition() + 1));
        // The title id comes from the com.kb R class, not from the app's own R.
        View view2 = helper.getView(com.kb.R.id.title);
        ((TextView) view2).setText(item.getLable());
    }
}
