/*
 * ListView adapter over a caller-supplied list of subtitles, kept by reference so later changes to
 * that list show once the adapter is refreshed. Row views are inflated once, scaled with
 * AutoLayout and cached with their child views in a ViewHolder tag for reuse. The selected
 * subtitle is tinted with color_03a9f4 and shows its icon; the others use color_666666.
 */
package com.fenrelia.evvorix.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.SubTitleData;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 字幕列表适配器
 *
 */
public class SubtitleListAdapter extends BaseAdapter {

	private List<SubTitleData> subtitles;

	/**
	 * The list must be non-null, since getCount calls size() on it directly.
	 */
	public SubtitleListAdapter(List<SubTitleData> subtitles) {
		this.subtitles = subtitles;
	}

	public SubTitleData getSubtitle(int position) {
		return subtitles.get(position);
	}

	public List<SubTitleData> getSubtitles(){
		return subtitles;
	}

	@Override
	public int getCount() {
		return subtitles.size();
	}

	@Override
	public Object getItem(int position) {
		SubTitleData subtitle = getSubtitle(position);
		return subtitle;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override 
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder h;
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pop_subtitle_item, parent, false);
			h = new ViewHolder();
			h.titleText = (TextView)convertView.findViewById(R.id.text_title);
			h.iconView = (ImageView)convertView.findViewById(R.id.image_icon);
			AutoUtils.autoSize(convertView);
			convertView.setTag(h);
		} else {
			h = (ViewHolder)convertView.getTag();
		}

		SubTitleData subtitle = subtitles.get(position);
		h.titleText.setText(subtitle.getLanguage());
		if (subtitle.isSelected()){

			h.titleText.setTextColor(parent.getResources().getColor(R.color.color_03a9f4));
			h.iconView.setVisibility(View.VISIBLE);
		} else {
			h.titleText.setTextColor(parent.getResources().getColor(R.color.color_666666));
			// INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not
			// a row is selected.
			h.iconView.setVisibility(View.INVISIBLE);
		}

		return convertView;
		
	}
	
	static class ViewHolder {
		TextView titleText;
		ImageView iconView;
	}
}
