/*
 * Episode picker panel that inflates a layout holding a GridView and a ListView. It shows one of
 * them depending on the content type and fills it with an EpisodeAdapter over the given LoadTask
 * list. Both views use this class as their click listener, which marks the tapped row as selected
 * and passes the task and position to the registered ItemClickCallback. setData must run first,
 * because setCurrentPlayIndex does nothing while no adapter exists.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.EpisodeAdapter;
import com.fenrelia.evvorix.db.LoadTask;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.List;

/**
 * 选集布局
 */

public class OffPlayerSelectEpisode extends AutoFrameLayout implements AdapterView.OnItemClickListener{
    private View mContentView;
    private List<LoadTask> datas;
    private GridView mGridView;
    private ListView mTainGridView;
    private EpisodeAdapter mAdapter;
    private ItemClickCallback mItemClickCallback;

    public OffPlayerSelectEpisode(Context context) {
        this(context, null);
    }

    public OffPlayerSelectEpisode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OffPlayerSelectEpisode(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        setListener();
    }

    private void initView() {
        // Inflated with attachToRoot true, so the returned view is this frame itself, and the
        // lookups below search its new children.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_player_off_seleteposide, this, true);
        mGridView = (GridView) mContentView.findViewById(R.id.controller_pisode_gv);
        mTainGridView = (ListView) mContentView.findViewById(R.id.controller_tain_gv);
    }

    private void setGridViewAdapter(String poType) {
        // The types "variety", "documentary" and "news" use the single-column ListView. Any other
        // string, and null, use the grid.
        if (null == poType || (!poType.equals("variety") && !poType.equals("documentary") && !poType.equals("news"))) {
            mAdapter = new EpisodeAdapter(getContext(), datas, poType);
            mGridView.setVisibility(VISIBLE);
            mGridView.setAdapter(mAdapter);
        } else {
            mAdapter = new EpisodeAdapter(getContext(), datas, poType);
            mTainGridView.setVisibility(VISIBLE);
            mTainGridView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.setSelectedPosition(position);
        LoadTask task = mAdapter.getTask(position);
        // The position passed back is the adapter position, the same kind of index that
        // setCurrentPlayIndex takes.
        mItemClickCallback.itemClick(task, position);
    }

    public void setCurrentPlayIndex(int curPlayIndex) {
        if (mAdapter != null) {
            mAdapter.setSelectedPosition(curPlayIndex);
        }

    }

    public void setData(List<LoadTask> datas, String poType) {
        this.datas = datas;
        setGridViewAdapter(poType);
    }

    /**
     * Called from the constructor after initView, because both views must already be found.
     */
    protected void setListener() {
        mGridView.setOnItemClickListener(this);
        mTainGridView.setOnItemClickListener(this);
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        mItemClickCallback = callback;
    }

    public interface ItemClickCallback {
        void itemClick(LoadTask task, int position);
    }
}
