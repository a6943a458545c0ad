/*
 * Shows search results in two row layouts, hot and normal, which are registered in init under the
 * view types from the companion. convert picks the binding by view type. Hot rows get only a
 * poster image. Normal rows get a poster, a director line, a type line and a release-time line,
 * each built from a label plus the value or an unknown-info fallback. Every row then gets a title
 * taken from alias or name. When a keyword has been set, the first match in the title, and in a
 * normal row's actor line, is coloured with the theme colour. setKeyword does not refresh the
 * list, so it takes effect on rows bound after it is called.
 */
package com.fenrelia.evvorix.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.base.adapter.BaseMultiItemListAdapter
import com.fenrelia.evvorix.bean.SearchResultItem
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.utils.image.PosterRepository
import com.fenrelia.evvorix.view.EvvorixMultifunImageView
import com.zhy.autolayout.utils.AutoUtils
import swl.com.requestframe.entity.SearchShelveItem

class SearchResultAdapter(private val context: BaseActivity, datas: List<SearchResultItem>) : BaseMultiItemListAdapter<SearchResultItem, BaseViewHolder>(datas) {

	/**
	 * Null means titles are plain and the actor line is not set in convert.
	 */
	private var keyword: String? = null

	init {
		addItemType(hotType, R.layout.adapter_search_hot_item)
		addItemType(normalType, R.layout.adapter_search_normal_item)
	}

	/**
	 * These two values are the view types the item data must report; init assigns the same values
	 * again.
	 */
	companion object {
		val hotType: Int
		var normalType: Int = 1
			private set

		init {
			hotType = 0
			normalType = 1
		}
	}


	/**
	 * Only the first occurrence is coloured, and the match is case-sensitive. For "Actor: Tom
	 * Hanks" with key "Tom", the span covers indexes 7 to 10. If the key is absent, the text comes
	 * back with no span.
	 */
	private fun highlight(text: String, key: String): SpannableString {
		val string = SpannableString(text)
		if (text.contains(key)) {
			val start = text.indexOf(key)
			val end = start + key.length
			string.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.evvorix_theme_color)),
						   start,
						   end,
						   Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
		return string
	}

	private fun bindHotItem(helper: BaseViewHolder, position: Int, item: SearchResultItem) {
		(helper.getView<View>(R.id.iv_search_result) as EvvorixMultifunImageView).setData(item, R.drawable.bg_banner_default)
	}

	private fun bindNormalItem(helper: BaseViewHolder, position: Int, item: SearchResultItem) {
		// The cast requires every item of the normal type to be a SearchShelveItem.
		val result = item as SearchShelveItem
		helper.setText(R.id.tv_search_result_director, directorText(result))
		helper.setText(R.id.tv_search_result_type, typeText(result))
		helper.setText(R.id.tv_search_result_time, releaseText(result))

		(helper.getView<View>(R.id.imgMulti) as EvvorixMultifunImageView).setData(item, R.drawable.bg_program_default, PosterRepository.INSTANCE.posterType)
	}

	private fun titleText(item: SearchShelveItem): String {
		// firstNonEmpty prefers alias over name. The unknown-info text is used only when both give
		// an empty result.
		return if (!TextUtils.isEmpty(firstNonEmpty(item.alias, item.name))) {
			firstNonEmpty(item.alias, item.name)
		} else unknownText()
	}

	/**
	 * Always starts with the actor label, followed by actorDisplay or the unknown-info text. The
	 * director, type and release helpers below follow the same pattern.
	 */
	private fun actorText(item: SearchShelveItem): String {
		return if (!TextUtils.isEmpty(item.actorDisplay)) {
			getStringById(R.string.actor) + item.actorDisplay
		} else getStringById(R.string.actor) + unknownText()
	}

	private fun directorText(item: SearchShelveItem): String {
		return if (!TextUtils.isEmpty(item.director)) {
			getStringById(R.string.dector) + item.director
		} else getStringById(R.string.dector) + unknownText()
	}

	private fun unknownText(): String {
		return getStringById(R.string.unkownInfo)
	}

	private fun releaseText(info: SearchShelveItem): String {
		val time = info.releaseTime
		if (!TextUtils.isEmpty(time)) {
			return getStringById(R.string.release_time) + info.releaseTime
		}

		return getStringById(R.string.release_time) + unknownText()
	}

	private fun typeText(item: SearchShelveItem): String {
		return if (!TextUtils.isEmpty(item.tags)) {
			getStringById(R.string.type) + item.tags
		} else getStringById(R.string.type) + unknownText()
	}

	/**
	 * helper.itemViewType comes from the item's type and selects which layout's views exist in
	 * this holder.
	 */
	override fun convert(helper: BaseViewHolder, item: SearchResultItem) {
		val type = helper.itemViewType
		if (type == hotType) {
			bindHotItem(helper, helper.adapterPosition, item)
		} else if (type == normalType) {
			bindNormalItem(helper, helper.adapterPosition, item)

			// The actor line is written only when a keyword is set, and it is highlighted with the
			// same keyword as the title.
			if (keyword != null) {
				val actors = helper.getView<View>(R.id.tv_search_result_actors) as TextView
				val actor = actorText(item as SearchShelveItem)
				actors.text = highlight(actor, keyword!!)
				actors.movementMethod = LinkMovementMethod.getInstance()
			}
		}

		// This runs for both row types, so hot items must also be SearchShelveItem, and both
		// layouts must contain tv_search_result_title.
		val title = titleText(item as SearchShelveItem)
		val titleView = helper.getView<View>(R.id.tv_search_result_title) as TextView
		if (keyword != null) {
			titleView.text = highlight(title, keyword!!)
			titleView.movementMethod = LinkMovementMethod.getInstance()
		} else {
			titleView.text = title
		}
	}

	fun setKeyword(keyword: String?) {
		this.keyword = keyword
	}

	/**
	 * Adds AutoUtils sizing to every holder the base class creates, once per holder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
		val baseViewHolder = super.onCreateViewHolder(parent, viewType)
		AutoUtils.autoSize(baseViewHolder.convertView)
		return baseViewHolder
	}
}
