/*
 * Fills a four-slot recommendation grid (left top, right top, left bottom, right bottom) and adds
 * a "more" link for the column. Styled attributes give the column icon, the column name and the
 * isTv flag once, at inflation. setData copies up to four ShelveAssets into recommendData and
 * fills each slot's poster, name and score or episode line. setOnClick makes each slot open
 * playback for the item at the same index, and makes "more" open the column list. Both click paths
 * cast the context to BaseActivity, so the view must sit in one.
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.bean.EnterType
import com.fenrelia.evvorix.fragment.BaseFragment
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.isNotEmpty
import com.fenrelia.evvorix.utils.startColumnList
import com.fenrelia.evvorix.utils.startPlayActivity
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.fenrelia.evvorix.utils.image.PosterRepository
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.AutoRelativeLayout
import swl.com.requestframe.cyhd.response.ChildColumnList
import swl.com.requestframe.entity.ShelveAsset
import swl.com.requestframe.entity.ShelvePoster

class QuartetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AutoRelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Read from styled attributes in init; setting it later changes setTextInfo's branch but not
     * the score colours already applied.
     */
    var isTv: Boolean = false
    /**
     * Written by setData and read by the click listeners when a click happens, so clicks always
     * use the latest data. Index 0 is left top, 1 right top, 2 left bottom, 3 right bottom.
     */
    var recommendData: MutableList<ShelveAsset>
    /**
     * Starts as an empty ChildColumnList, so "more" before setData opens a column list for that
     * empty object.
     */
    private var columnBean: ChildColumnList? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_quartet, this,true)
        // The values below are read by position 0, 1 and 2 in the QuartetView styleable array, not
        // by named R.styleable constants.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.QuartetView, defStyleAttr, defStyleAttr)
        // If the icon attribute is absent the default 0 is passed to setImageResource, which
        // clears the image.
        val imgId = ta.getResourceId(0, 0)
        val columnName = ta.getString(1)
        isTv = ta.getBoolean(2, false)
        // isTv picks between two colour resources for all four score labels.
        val scoreColor = if (isTv) R.color.color_ffffff else R.color.color_ff8900
        (findViewById<TextView>(R.id.tv_columnScoreLeftTop)!!).setTextColor(resources.getColor(scoreColor))
        (findViewById<TextView>(R.id.tv_columnScoreLeftBottom)!!).setTextColor(resources.getColor(scoreColor))
        (findViewById<TextView>(R.id.tv_columnScoreRightTop)!!).setTextColor(resources.getColor(scoreColor))
        (findViewById<TextView>(R.id.tv_columnScoreRightBotm)!!).setTextColor(resources.getColor(scoreColor))
        (findViewById<ImageView>(R.id.iv_columnTypeImage)!!).setImageResource(imgId)
        (findViewById<TextView>(R.id.tv_column)!!).text = columnName
        ta.recycle()
        columnBean = ChildColumnList()
        recommendData = mutableListOf()
    }

    /**
     * 加载图片
     */
    private fun loadImg(view: ImageView, posters : List<ShelvePoster>) {
        // An empty poster list leaves the ImageView as it was, without even the placeholder.
        if (isNotEmpty(posters)) {
            // On success the resolved poster's fileUrl is loaded with the placeholder; on error
            // only the placeholder is set.
            PosterRepository.INSTANCE.getShelvePosters(posters, PosterRepository.INSTANCE.posterType).subscribe({ poster ->
                ImageLoader.INSTANCE.loadImage(context, poster.fileUrl, view, R.drawable.column_image_placeholder)
            }, {
                view.setImageResource(R.drawable.column_image_placeholder)
            })
        }

    }

    /**
     * 设置图片下的文字信息
     */
    private fun setTextInfo(tvName: TextView, tvScore: TextView, data: ShelveAsset) {
        tvName.text = firstNonEmpty(data.alias, data.name)
        if (isTv) {
            val episodes: String
            val assetInfo: String
            // For example, 12 updated of 12 formats the "all episodes" string with 12, while 8 of
            // 12 formats the plain one with 8.
            if (data.updateCount == data.volumnCount) {
                episodes = getResources().getString(R.string.recommend_episodes_all)
                assetInfo = String.format(episodes, data.volumnCount)
            } else {
                episodes = getResources().getString(R.string.recommend_episodes)
                assetInfo = String.format(episodes, data.updateCount)
            }
            tvScore.text = assetInfo
            tvScore.visibility = View.VISIBLE
        } else {
            // A score of exactly 0f hides the label; otherwise, for example, 8.5f shows "8.5".
            tvScore.visibility = if (data.score == 0f) View.GONE else View.VISIBLE
            tvScore.text = data.score.toString()
        }


    }

    /**
     * 启动播放界面
     */
    private fun startAty(contentId: String, programType: String, type: String) {
        (this@QuartetView.getContext() as BaseActivity).startPlayActivity(type, programType, contentId, EnterType.RECOMMEND, null)
    }

    /**
     * columnBean is replaced even for empty data. An empty list then returns early, so
     * recommendData and the slots keep the previous items.
     */
    fun setData(data: List<ShelveAsset>, ColumnData: ChildColumnList) {
        this@QuartetView.columnBean = ColumnData
        if (data.isEmpty()) return
        recommendData.clear()
        recommendData.addAll(data)
        // realData serves only for the size checks below, and data is indexed directly.
        val realData = data.toList()
        var imageView = findViewById<ImageView>(R.id.iv_columnImageLeftTop)!!
        loadImg(imageView, data[0].posterList)
        var tvName = findViewById<TextView>(R.id.tv_columnNameLeftTop)!!
        var tvScore = findViewById<TextView>(R.id.tv_columnScoreLeftTop)!!
        setTextInfo(tvName, tvScore, data[0])
        // With two items, only the two top slots are filled and the bottom slots keep whatever
        // they showed before.
        if (realData.size > 1) {
            imageView = findViewById<ImageView>(R.id.iv_columnImageRightTop)!!
            loadImg(imageView, data[1].posterList)
            tvName = findViewById<TextView>(R.id.tv_columnNameRightTop)!!
            tvScore = findViewById<TextView>(R.id.tv_columnScoreRightTop)!!
            setTextInfo(tvName, tvScore, data[1])
        }
        if (realData.size > 2) {
            imageView = findViewById<ImageView>(R.id.iv_columnImageLeftBottom)!!
            loadImg(imageView, data[2].posterList)
            tvName = findViewById<TextView>(R.id.tv_columnNameLeftBottom)!!
            tvScore = findViewById<TextView>(R.id.tv_columnScoreLeftBottom)!!
            setTextInfo(tvName, tvScore, data[2])
        }
        if (realData.size > 3) {
            imageView = findViewById<ImageView>(R.id.iv_columnImageRightBotm)!!
            loadImg(imageView, data[3].posterList)
            tvName = findViewById<TextView>(R.id.tv_columnNameRightBotm)!!
            tvScore = findViewById<TextView>(R.id.tv_columnScoreRightBotm)!!
            setTextInfo(tvName, tvScore, data[3])
        }
    }


    /**
     * The listeners read recommendData and columnBean when clicked, so one call is enough even if
     * setData runs again later.
     */
    fun setOnClick(frag: BaseFragment) {
        (findViewById<AutoLinearLayout>(R.id.mLayoutColumnItemLeftTop)!!).setOnClickListener {
            // These size guards keep clicks on unfilled slots from indexing past the list.
            if (recommendData.size > 0) {
                startAty(recommendData[0].contentId, recommendData[0].programType, recommendData[0].type)
            }
        }
        (findViewById<AutoLinearLayout>(R.id.mLayoutColumnItemRightTop)!!).setOnClickListener {
            if (recommendData.size > 1) {
                startAty(recommendData[1].contentId, recommendData[1].programType, recommendData[1].type)
            }
        }
        (findViewById<AutoLinearLayout>(R.id.mLayoutColumnItemLeftBottom)!!).setOnClickListener {
            if (recommendData.size > 2) {
                startAty(recommendData[2].contentId, recommendData[2].programType, recommendData[2].type)
            }
        }
        (findViewById<AutoLinearLayout>(R.id.mLayoutColumnItemRightBotm)!!).setOnClickListener {
            if (recommendData.size > 3) {
                startAty(recommendData[3].contentId, recommendData[3].programType, recommendData[3].type)
            }
        }
        (findViewById<TextView>(R.id.tv_columnToMore)!!).setOnClickListener {
            // columnBean is never null after init, so this branch runs on every click.
            columnBean?.let {
                (this@QuartetView.getContext() as BaseActivity).startColumnList(it)
            }
        }
    }


}
