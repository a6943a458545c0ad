/*
 * Shows one topic, passed in the launching intent as a ChildColumn, as a collapsing header with
 * cover, favorite and share buttons above a list of its shelf assets. A Dagger subcomponent built
 * from the app component injects FavoritePresenter, which loads the poster and favorite state and
 * reports list states back through the view callbacks. Each callback swaps the adapter's empty
 * view or replaces its data. Injection has to finish before initViews, since setupActionButtons
 * reads the lateinit presenter. Scrolling the app bar past half its range swaps the toolbar icons
 * and fades the toolbar background in.
 */
package com.fenrelia.evvorix.activity

import android.graphics.Color
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.SpecialDescAdapter
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.di.component.SpecialDescComponent
import com.fenrelia.evvorix.di2.SpecialDescModule
import com.fenrelia.evvorix.mvp.contract.SpecialDescContract.SpecialDescPresenterContract
import com.fenrelia.evvorix.mvp.contract.SpecialDescContract.SpecialDescView
import com.fenrelia.evvorix.presenter.FavoritePresenter
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.startPlayFromShelfAsset
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.ShareWindow
import kotlinx.android.synthetic.main.aty_special_desc.*
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ShelveAsset
import javax.inject.Inject

class SpecialDescAty : BaseActivity2(), SpecialDescView {
    @set:Inject
    lateinit var mPresenter: FavoritePresenter

    /**
     * Starts false, is flipped only by the offset listener when the scroll ratio crosses 0.5, and
     * is handed to toggleFavorite on each click.
     */
    var isCollapsed: Boolean = false

    /**
     * Read once on first access; a missing or differently typed extra makes the cast throw.
     */
    override val specialData: ChildColumn by lazy {
        intent.getSerializableExtra(columnDataKey) as ChildColumn
    }
    private val adapter = SpecialDescAdapter(this)

    /**
     * Built on first use, which is either injectComponent or getComponentHolder, whichever runs
     * first.
     */
    val mComponent: SpecialDescComponent by lazy {
        getAppComponent().specialDescSubcomponent.module(SpecialDescModule(this))
                .build()
    }

    fun bindPresenter(presenter: SpecialDescPresenterContract) {
    }

    override fun showEmptyView() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_CONTENT)
    }

    override fun showLoadingView() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.LOADING)
    }

    override fun showNoContentView() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_CONTENT)
    }

    override fun showAssets(shelveAssets: List<ShelveAsset>) {
        adapter.setNewData(shelveAssets)
    }

    /** FavoritePresenter reads the topic and reports its states under these names. */
    override fun getSpecialDesc() = specialData

    override fun showLoading() = showLoadingView()

    override fun showEmpty() = showEmptyView()

    /**
     * Errors show the no-network empty view instead of the no-content one.
     */
    override fun showError() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_WIFI)
    }

    override fun injectComponent() {
        mComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_special_desc
    }

    companion object {
        /**
         * Key under which the launcher must put the ChildColumn that specialData reads; only this
         * class can reassign it.
         */
        var columnDataKey = "columnData"
            private set
    }


    override fun initViews() {
        setupAppBarListener()
        setupActionButtons()
        setupList()
        atyBack.setOnClickListener { finish() }
    }

    private fun setupActionButtons() {
        fun shareClick(v: View) {
            ShareWindow(this,
                    specialData.id.toString(),
                    specialData.type,
                    "load",
                    firstNonEmpty(specialData.alias, specialData.name), isHalf = true).showMoreWindow(v)
        }
        // These presenter calls need mPresenter already injected, otherwise the lateinit access
        // throws.
        mPresenter.loadPoster(specialAtyCover)
        //设置收藏状态，判断是否已收藏
        mPresenter.updateFavoriteState(specialAtyFav)

        specialAtyFav.setOnClickListener { mPresenter.toggleFavorite(specialAtyFav, isCollapsed) }
        specialAtyShare.setOnClickListener { v -> shareClick(v) }
    }

    private fun setupAppBarListener() {
        // Keeps the colour's RGB and multiplies its alpha by the factor, e.g. opaque white (alpha
        // 255) at 0.5 becomes alpha 127 after truncation.
        fun CAlpha(color: Int, alpha: Float): Int {
            val mRed = Color.red(color);
            val mGreen = Color.green(color);
            val mBlue = Color.blue(color);
            return Color.argb((Color.alpha(color) * alpha).toInt(), mRed, mGreen, mBlue);
        }
        specialAtyAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val tempF: Float = i.toFloat()
            // The offset is zero when expanded and negative while collapsing, so an offset of -300
            // over a range of 400 gives 0.75.
            val scale: Float = Math.abs(tempF) / appBarLayout.totalScrollRange.toFloat()
            val isCOllapsingNeedChange: Boolean = scale > 0.5
            // Each branch runs only on a change of state, so icons are swapped once per crossing
            // rather than on every offset; a ratio of exactly 0.5 matches neither branch.
            if (isCOllapsingNeedChange && isCollapsed) {
                isCollapsed = false
                this.consume(">")
                atyBack?.setImageDrawable(resources.getDrawable(R.drawable.icon_back))
                specialAtyShare?.setImageDrawable(resources.getDrawable(R.drawable.playdetail_icon_share))
                //如果不是收藏过状态,将图标恢复成非收藏状态
                if (!((specialAtyFav?.tag ?: false) as Boolean)) {
                    specialAtyFav?.setImageDrawable(resources.getDrawable(R.drawable.playdetail_icon_collect_normal))
                }
            } else if (scale < 0.5 && !isCollapsed) {
                isCollapsed = true
                this.consume("<")
                atyBack?.setImageDrawable(resources.getDrawable(R.drawable.icon_back_white))
                specialAtyShare?.setImageDrawable(resources.getDrawable(R.drawable.playdetail_icon_screen_share))
                //如果不是收藏过状态,将图标恢复成非收藏状态
                if (!((specialAtyFav?.tag ?: false) as Boolean)) {
                    specialAtyFav?.setImageDrawable(resources.getDrawable(R.drawable.fullscreen_collect_normal))
                }
            }
            // The background goes from transparent at full expansion to opaque white at full
            // collapse, using the same ratio as above.
            specialAtyToolbar.setBackgroundColor(CAlpha(resources.getColor(R.color.white), Math.abs(tempF) / appBarLayout.totalScrollRange));
        })
    }

    private fun setupList() {
        val layoutManager = LinearLayoutManager(getActivityContext())
        specialAtyList.layoutManager = layoutManager
        adapter.bindToRecyclerView(specialAtyList)
        // Each row is a ShelveAsset; tapping one starts playback of that asset.
        adapter.setOnItemClickListener { adapter, view, position ->
            val asset = adapter.getItem(position) as ShelveAsset
            this.startPlayFromShelfAsset(asset)
        }
        // The title prefers alias and falls back to name, the same choice the share window uses.
        specialAtyTitle.text = firstNonEmpty(specialData.alias, specialData.name)
    }

    override fun getPresenterView(): Any {
        return mPresenter
    }

    override fun getComponentHolder(): Any {
        return mComponent
    }

    /**
     * The argument must be a SpecialDescPresenterContract, or the cast throws.
     */
    override fun setPresenter(presenter: Any) {
        bindPresenter(presenter as SpecialDescPresenterContract)
    }
}
