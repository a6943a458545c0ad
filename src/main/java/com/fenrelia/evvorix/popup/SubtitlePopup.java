/*
 * A bottom popup listing subtitle choices in a ListView. setSubtitles replaces the adapter with
 * one built over the given list. Tapping a row passes that row's subtitle from the adapter to the
 * registered listener, if there is one, and then dismisses. The close button dismisses as well.
 */
package com.fenrelia.evvorix.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.SubTitleData;
import com.fenrelia.evvorix.player.adapter.SubtitleListAdapter;

import java.util.List;

public class SubtitlePopup extends SharePopupWindow {
    private ImageView closeView;
    private ListView subtitleList;
    /**
     * Null until setSubtitles runs; each call swaps in a new adapter.
     */
    private SubtitleListAdapter adapter;
    private OnSubtitleSelectListener listener;
    public SubtitlePopup(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_subtitle, null);
        setContentView(view);
        closeView = view.findViewById(R.id.image_close);
        subtitleList = view.findViewById(R.id.mListViewSub);
        closeView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        subtitleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener registered, a tap still closes the popup.
                if(listener!=null){
                    listener.onSubtitleSelected(adapter.getSubtitle(position));
                }
                dismiss();
            }
        });
    }

    public void setOnSubtitleSelectListener(OnSubtitleSelectListener listener) {
        this.listener = listener;
    }

    public void setSubtitles(List<SubTitleData> subTitles){
        adapter=new SubtitleListAdapter(subTitles);
        subtitleList.setAdapter(adapter);
    }

    /**
     * Returns null before setSubtitles has been called.
     */
    public SubtitleListAdapter getAdapter(){
        return adapter;
    }

    public interface OnSubtitleSelectListener{
        void onSubtitleSelected(SubTitleData subtitle);
    }
}
