/*
 * Feeds a list of category tiles, pairing each drawable resource in columnPicUrls with a fixed
 * title string by index. getView reuses rows through a ViewHolder kept in the view tag.
 */
package com.fenrelia.evvorix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fenrelia.evvorix.R

/**
 * 图片文字
 */
class VodColumnAdapter(private val context: Context, private val columnPicUrls: IntArray) : BaseAdapter() {
    /**
     * Eight titles in a fixed order; getView indexes them by position, so columnPicUrls may hold
     * at most eight entries, in matching order.
     */
    private val columnTitles = arrayOf(R.string.recommend_movie, R.string.recommend_tv, R.string.recommend_child, R.string.recommend_special, R.string.recommend_national, R.string.recommend_cartoon, R.string.recommend_3D, R.string.recommend_DOC)

    override fun getCount(): Int = columnPicUrls.size

    /**
     * Returns the boxed drawable resource id at that position.
     */
    override fun getItem(position: Int): Any = columnPicUrls[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder
        var view: View
        // A new row is inflated and its holder cached in the tag; a recycled row reads the holder
        // back instead of looking up its views again.
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_vod_column_item, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.image.setImageDrawable(context.resources.getDrawable(columnPicUrls[position]))
        holder.text.text = context.getString(columnTitles[position])
        return view
    }

    inner class ViewHolder(private var view: View) {
        private val imageView: ImageView = view.findViewById(R.id.columnImage)!!

        val image: ImageView
            get() = imageView

        private val textView: TextView = view.findViewById(R.id.columnText)!!

        val text: TextView
            get() = textView
    }
}
