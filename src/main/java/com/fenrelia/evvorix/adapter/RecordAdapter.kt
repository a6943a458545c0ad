/*
 * Shows a list of watch records in a RecyclerView, one inflated row per Album, with its poster,
 * its name and a progress line. The poster loads through ImageLoader, with a default drawable for
 * rows that have no image. The album's type string picks whether progress is shown as an episode
 * count or as minutes. Row taps go to the optional RecordClickListener. setAlbums swaps in a new
 * list and redraws every row.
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
import com.fenrelia.evvorix.db.Album
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.zhy.autolayout.utils.AutoUtils

/**
 * @description 记录页面的适配器
 */

class RecordAdapter(private var context: Context, private var data: ArrayList<Album>) :
		RecyclerView.Adapter<RecordAdapter.RecordViewHolder>() {


	/**
	 * Null until setListener is called; taps before that do nothing.
	 */
	private var listener: RecordClickListener? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordAdapter.RecordViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.adapter_record_item, parent, false)
		return RecordViewHolder(view)
	}


	interface RecordClickListener {
		fun onItemClick(album: Album, position: Int)
	}

	fun setListener(listener: RecordClickListener) {
		this.listener = listener
	}

	override fun onBindViewHolder(holder: RecordAdapter.RecordViewHolder, position: Int) {
		val album = data[position]

		ImageLoader.INSTANCE.loadImage(context, album.posterUrl, holder.posterView, R.drawable.bg_program_default)
		holder.nameView.text = album.name

		// playIndex counts from zero, so one is added for display: playIndex 4 shows episode 5.
		if (album.type == "0") {//按集
			holder.timeView.text = String.format(getStringById(R.string.watched_episodes), album.playIndex + 1)
			holder.timeView.visibility = View.VISIBLE
		} else if (album.type == "1") {//按时
			// Integer division by 1000 and then by 60 drops the remainder, so playTime 150000
			// shows 2.
			holder.timeView.text = String.format(getStringById(R.string.watched_minutes), album.playTime / 1000 / 60)
			holder.timeView.visibility = View.VISIBLE
		}

		holder.itemView.setOnClickListener {
			// The lambda captures the album and position from this bind, so the listener gets the
			// values as they were when the row was bound.
			listener?.onItemClick(album, position)
		}
	}

	fun setAlbums(data: List<Album>) {
		this.data = data as ArrayList<Album>
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return data.size
	}


	class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val posterView: ImageView
		val timeView: TextView
		val nameView: TextView

		/**
		 * Views are looked up once per holder and not on every bind. The !! turns a missing id
		 * into an immediate exception. AutoUtils.autoSize runs once here, when the holder is
		 * created.
		 */
		init {
			posterView = itemView.findViewById<ImageView>(R.id.mImagePoster)!!
			timeView = itemView.findViewById<TextView>(R.id.mTextTime)!!
			nameView = itemView.findViewById<TextView>(R.id.mTextProgramName)!!
			AutoUtils.autoSize(itemView)
		}
	}
}
