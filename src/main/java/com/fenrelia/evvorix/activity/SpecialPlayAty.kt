/*
 * Shows one topic's shelf assets in a list beneath a collapsing app bar, with actions to
 * favourite, share and play. The presenter, injected through a lazily built subcomponent, fills
 * the cover and favourite icon and later calls back with assets, loading, empty or error states.
 * Each of these callbacks either swaps the adapter's data or replaces its empty view. When assets
 * arrive, a scroll helper starts auto-playing the centred item, and onDestroy stops it.
 * initActions reads the lateinit mPresenter, so injectSelf must have run before initViews, or that
 * access throws.
 */
package com.fenrelia.evvorix.activity

import android.graphics.Color
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.DisplayAdapter
import com.fenrelia.evvorix.base.adapter.BaseListAdapter
import com.fenrelia.evvorix.di.component.SpecialPlayComponent
import com.fenrelia.evvorix.di2.SpecialPlayModule
import com.fenrelia.evvorix.mvp.contract.SpecialPlayContract
import com.fenrelia.evvorix.presenter.VodDetailPresenter
import com.fenrelia.evvorix.utils.AutoPlayScrollHelper
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.startPlayFromShelfAsset
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.ShareWindow
import com.fenrelia.evvorix.view.TopDecoration
import com.zhy.autolayout.utils.AutoUtils
import javax.inject.Inject
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ShelveAsset

class SpecialPlayAty : BaseActivity2(), SpecialPlayContract.SpecialPlayView {

    @set:Inject
    lateinit var mPresenter: VodDetailPresenter

    private var listHelper: AutoPlayScrollHelper? = null
    /**
     * Starts false, so the first offset callback with percent below 0.5 flips it to true and
     * applies the white icon set. Its current value is passed to toggleFavorite.
     */
    var isExpanded = false
    private val adapter = DisplayAdapter(this, true)
    /**
     * The starting intent must carry a ChildColumn under SpecialDescAty.columnDataKey, or this cast
     * fails on first access.
     */
    override val specialData: ChildColumn by lazy { intent.getSerializableExtra(SpecialDescAty.columnDataKey) as ChildColumn }
    /**
     * Built on first access, from injectSelf or getComponentObject, and hands this activity to
     * SpecialPlayModule.
     */
    val mComponent: SpecialPlayComponent by lazy { getAppComponent().specialPlaySubcomponent.module(SpecialPlayModule(this)).build() }
    override fun getBasePresenter(): Any = mPresenter
    override fun getComponentObject(): Any = mComponent

    private object ToolbarColorBlender {
        /**
         * Keeps the colour's RGB and scales only its alpha, truncating the result. For example,
         * white with alpha 255 and offset 0.5 gives alpha 127. The offset is expected to lie
         * between 0 and 1.
         */
        fun blendColor(color: Int, offset: Float): Int {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            val a = Color.alpha(color)

            val newA = (a * offset).toInt()
            return Color.argb(newA, r, g, b)
        }
    }

    private fun initAppBar() {
        // The offset runs from 0 when the bar is fully expanded down to -totalScrollRange when it
        // is collapsed. With a range of 400 and an offset of -300, percent is 0.75.
        findViewById<AppBarLayout>(R.id.specialAtyAppBarLayout)!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            var percent = (Math.abs((offset * 1.0f)) / appBarLayout.totalScrollRange).toDouble()

            // isExpanded makes the icons swap only when percent crosses 0.5, not on every
            // callback. A percent of exactly 0.5, or NaN from a zero range, matches neither
            // branch.
            if (percent > 0.5 && isExpanded) {
                isExpanded = false
                this.consume(">")

                findViewById<ImageView>(R.id.atyBack)?.apply { setImageDrawable(this@SpecialPlayAty.resources.getDrawable(R.drawable.icon_back)) }
                findViewById<ImageView>(R.id.specialAtyShare)?.apply { setImageDrawable(this@SpecialPlayAty.resources.getDrawable(R.drawable.playdetail_icon_share)) }
                // A missing tag counts as false. When the tag is true, the favourite icon keeps
                // its current drawable, and a non-Boolean tag makes this cast throw.
                if (!((findViewById<ImageView>(R.id.specialAtyFav)?.tag ?: false) as Boolean)) {
                    findViewById<ImageView>(R.id.specialAtyFav)?.apply { setImageDrawable(this@SpecialPlayAty.resources.getDrawable(R.drawable.playdetail_icon_collect_normal)) }
                }

            } else if (percent < 0.5 && !isExpanded) {
                isExpanded = true
                this.consume("<")

                findViewById<ImageView>(R.id.atyBack)?.apply { setImageDrawable(this@SpecialPlayAty.resources.getDrawable(R.drawable.icon_back_white)) }
                findViewById<ImageView>(R.id.specialAtyShare)?.apply { setImageDrawable(this@SpecialPlayAty.resources.getDrawable(R.drawable.playdetail_icon_screen_share)) }
                if (!((findViewById<ImageView>(R.id.specialAtyFav)?.tag ?: false) as Boolean)) {
                    findViewById<ImageView>(R.id.specialAtyFav)?.apply { setImageDrawable(this@SpecialPlayAty.resources.getDrawable(R.drawable.fullscreen_collect_normal)) }
                }
            }

            //变色
            findViewById<Toolbar>(R.id.specialAtyToolbar)!!.setBackgroundColor(
                    ToolbarColorBlender.blendColor(
                            resources.getColor(R.color.white),
                            Math.abs((offset * 1.0f)) / appBarLayout.totalScrollRange
                    )
            )
        })
    }

    private fun initActions() {
        // Both calls need the views to exist, so initViews must run after the layout is set.
        mPresenter.loadPoster(findViewById(R.id.specialAtyCover))
        mPresenter.updateFavoriteIcon(findViewById(R.id.specialAtyFav))
        findViewById<ImageView>(R.id.specialAtyFav)!!.setOnClickListener {
            mPresenter.toggleFavorite(findViewById(R.id.specialAtyFav), isExpanded)
        }
        findViewById<ImageView>(R.id.specialAtyShare)!!.setOnClickListener {
            // Uses the same title expression that initList writes into specialAtyTitle.
            ShareWindow(this, specialData.id.toString(), specialData.type, "load", firstNonEmpty(specialData.alias, specialData.name), isHalf = true)
                    .showMoreWindow(it)
        }
    }

    private fun initList() {
        val layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.specialAtyList).apply {
            this!!.layoutManager = layoutManager
        }

        findViewById<RecyclerView>(R.id.specialAtyList).apply {
            this!!.addItemDecoration(TopDecoration(AutoUtils.getPercentHeightSize(8)))
        }

        // Each item click casts the item to ShelveAsset and starts playback from it.
        adapter.bindToRecyclerView(findViewById(R.id.specialAtyList))
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            this.startPlayFromShelfAsset(adapter.getItem(position) as ShelveAsset)
        }
        findViewById<TextView>(R.id.specialAtyTitle)!!.run {
            text = firstNonEmpty(specialData.alias, specialData.name)
        }
    }

    override fun showEmpty() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_CONTENT)
    }

    override fun setPresenter(presenter: SpecialPlayContract.BasePresenter) {
    }

    override fun showShelveAssets(shelveAssets: List<ShelveAsset>) {
        // setNewData must come first, because the helper picks the centred item from the list as
        // it now stands.
        adapter.setNewData(shelveAssets)
        // The cast throws unless DisplayAdapter is a BaseListAdapter. A new helper is created each
        // time data arrives.
        listHelper = AutoPlayScrollHelper(this, findViewById(R.id.specialAtyList)!!, adapter as BaseListAdapter<ShelveAsset, BaseViewHolder>)
        listHelper?.playCenterItem()
    }

    override fun showLoading() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.LOADING)
    }

    override fun showNoContent() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_CONTENT)
    }

    /** The topic VodDetailPresenter loads, under the name it reads. */
    override val album: ChildColumn
        get() = specialData

    /**
     * Assets arriving through either callback take the same path.
     */
    override fun showAssets(assets: List<ShelveAsset>) = showShelveAssets(assets)

    override fun showError() {
        // Any error shows the NO_WIFI empty view, whatever its cause.
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_WIFI)
    }

    override fun injectSelf() {
        mComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.aty_special_desc
    /**
     * The app bar listener, the actions and the list are set up in that order, then the back
     * button finishes the activity.
     */
    override fun initViews() {
        initAppBar()
        initActions()
        initList()
        findViewById<ImageView>(R.id.atyBack)!!.run {
            setOnClickListener { finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops only the most recent helper, and does nothing when no assets ever arrived.
        listHelper?.stopPlayback()
    }

}
