/*
 * Shows search rows in a RecyclerView, each with a type icon and a program name. Rows whose
 * programType is "history" get the history icon, and their name and click target come from the
 * mirrored index, so that part of the list reads back to front. All other rows are shown in list
 * order. setData replaces the held list, and addData appends to it. Both redraw every row.
 */
package com.fenrelia.evvorix.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenrelia.evvorix.R
import swl.com.requestframe.cyhd.response.SearchShelveItem

/**
 * @description 搜索界面的适配器
 */

class SearchAdapter(private var context: Context, private var data: ArrayList<SearchShelveItem>) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

	private val TAG = "SearchAdapter"

	private var listener: SearchClickListener? = null


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAdapter.SearchViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.adapter_search_item, parent, false)
		return SearchViewHolder(view)
	}

	interface SearchClickListener {
		fun onItemClick(data: SearchShelveItem)
	}

	fun setListener(listener: SearchClickListener) {
		this.listener = listener
	}

	override fun onBindViewHolder(holder: SearchAdapter.SearchViewHolder, position: Int) {
		// The history check uses the item at position, but the shown and clicked item is
		// data[reverseIndex]. With 5 items, position 0 shows item 4 and position 4 shows item 0.
		val isHistory = data[position].programType == "history"
		val reverseIndex = data.size - position - 1

		holder.typeView.setImageResource(if (isHistory) R.drawable.icon_search_history else R.drawable.icon_search_result)
		holder.nameView.text = if (isHistory) data[reverseIndex].name else data[position].name

		holder.itemView.setOnClickListener {
			listener?.onItemClick(if (isHistory) data[reverseIndex] else data[position])
		}
	}

	/**
	 * The given list is kept by reference, so later addData calls grow the caller's list too.
	 */
	fun setData(data: ArrayList<SearchShelveItem>) {
		this.data = data
		notifyDataSetChanged()
	}

	/**
	 * addAll changes the list object currently held, whichever one came from the constructor or
	 * setData.
	 */
	fun addData(data: ArrayList<SearchShelveItem>) {
		this.data.addAll(data)
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return data.size
	}

	class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		val typeView: ImageView = itemView.findViewById<ImageView>(R.id.mImageType)!!
		val nameView: TextView = itemView.findViewById<TextView>(R.id.mTextProgramName)!!

	}
}
