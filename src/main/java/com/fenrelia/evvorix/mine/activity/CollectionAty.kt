/*
 * Shows the user's collections in three tabs (videos, topics, discovery), each a
 * CollectionFragment told its kind through an argument, and drives a per-tab edit mode. The
 * settings button asks the injected FavoriteEditPresenter to toggle edit mode for the current
 * page. The presenter then calls back through the tab-indexed view methods, which show or hide the
 * matching fragment's edit bar and editable state. Switching tabs or pressing back turns editing
 * off again and resets the button label to "edit".
 */
package com.fenrelia.evvorix.mine.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity2
import com.fenrelia.evvorix.adapter.TabPagerAdapter
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter
import com.fenrelia.evvorix.di.component.CollectionComponent
import com.fenrelia.evvorix.di.module.CollectionModule
import com.fenrelia.evvorix.mine.album.CollectionFragment
import com.fenrelia.evvorix.mvp.contract.CollectionContract
import com.fenrelia.evvorix.presenter.FavoriteEditPresenter
import com.fenrelia.evvorix.utils.getStringById
import kotlinx.android.synthetic.main.aty_conllection.*
import javax.inject.Inject

/**
 * 收藏
 */
class CollectionAty : BaseActivity2(), CollectionContract.View {

    /**
     * Set only by mComponent.inject in attachView. As a lateinit property, any read before that
     * throws UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var mPresenter: FavoriteEditPresenter

    /**
     * Created once, on first access. The same instance goes into the tab adapter and is the one
     * later targeted by the show/hide methods and hasContent, so edit changes reach the page on
     * screen.
     */
    private val videoFragment by lazy {
        CollectionFragment().apply {
            arguments = Bundle().apply {
                putString(CollectionFragment.enterTypeKey, CollectionFragment.typeVod)
            }
        }
    }
    private val topicFragment by lazy {
        CollectionFragment().apply {
            arguments = Bundle().apply {
                putString(CollectionFragment.enterTypeKey, CollectionFragment.typeTopic)
            }
        }
    }
    private val discoveryFragment by lazy {
        CollectionFragment().apply {
            arguments = Bundle().apply {
                putString(CollectionFragment.enterTypeKey, CollectionFragment.typeDiscovery)
            }
        }
    }

    override fun getBasePresenter(): BasePresenter {
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_conllection
    }

    override fun getComponentObject(): Any {
        return mComponent
    }

    override fun setPresenter(presenter: CollectionContract.Presenter) {
    }

    override fun setPresenter(presenter: Any?) {
    }

    // The edit presenter names the page actions below by tab index.
    override fun canToggle(index: Int): Boolean = hasContent(index)

    override fun currentTab(): Int = getCurrentPage()

    override fun editTab0() = showVideo()

    override fun editTab1() = showTopic()

    override fun editTab2() = showDiscovery()

    override fun exitEditTab0() = hideVideo()

    override fun exitEditTab1() = hideTopic()

    override fun exitEditTab2() = hideDiscovery()

    override fun showDeleteButton(tab: Int) = onTabChanged(tab)

    override fun hideDeleteButton() = resetSettingText()

    /**
     * Built lazily on first use, either from attachView or from getComponentObject, and bound to
     * this activity through CollectionModule.
     */
    val mComponent: CollectionComponent by lazy {
        appComponent.getCollectionSubcomponent()
                .module(CollectionModule(this))
                .build()
    }


    override fun attachView() {
        mComponent.inject(this)
    }

    override fun initViews() {
        // Passes the clicked TextView and the current page so the presenter can both toggle that
        // tab's edit mode and change the button label.
        titleView.setSettingClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.toggleEditMode(v as TextView, getCurrentPage())
            }
        })
        titleView.setOnBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        setupTabs()
    }

    /**
     * The order of the tabs added here sets the index mapping used by every when below: 0 is
     * videos, 1 is topics, 2 is discovery.
     */
    private fun setupTabs() {
        val videoTitle = getStringById(R.string.mine_video)
        val topicTitle = getStringById(R.string.mine_topic)
        val discoveryTitle = getStringById(R.string.mine_hot)
        val tabs: ArrayList<TabPagerAdapter.TabItem> = ArrayList()
        tabs.add(TabPagerAdapter.TabItem(videoTitle, videoFragment, videoTitle))
        tabs.add(TabPagerAdapter.TabItem(topicTitle, topicFragment, topicTitle))
        tabs.add(TabPagerAdapter.TabItem(discoveryTitle, discoveryFragment, discoveryTitle))

        val adapter = TabPagerAdapter(tabs, supportFragmentManager)
        viewpager.adapter = adapter
        tabLayout.setViewPager(viewpager)
    }

    /**
     * Resets the label and leaves edit mode on the given page. Any index other than 0 or 1 falls
     * to the discovery branch.
     */
    override fun onTabChanged(page: Int) {
        resetSettingText()
        when (page) {
            0 -> hideVideo()
            1 -> hideTopic()
            else -> hideDiscovery()
        }
    }

    override fun resetSettingText() {
        titleView.setSettingText(getStringById(R.string.edit))
    }

    override fun showVideo() {
        videoFragment.setEditBarVisibility(View.VISIBLE)
        videoFragment.setEditable(true)
    }

    override fun hideVideo() {
        videoFragment.setEditBarVisibility(View.GONE)
        videoFragment.setEditable(false)
    }

    override fun showTopic() {
        topicFragment.setEditBarVisibility(View.VISIBLE)
        topicFragment.setEditable(true)
    }

    override fun hideTopic() {
        topicFragment.setEditBarVisibility(View.GONE)
        topicFragment.setEditable(false)
    }

    override fun showDiscovery() {
        discoveryFragment.setEditBarVisibility(View.VISIBLE)
        discoveryFragment.setEditable(true)
    }

    override fun hideDiscovery() {
        discoveryFragment.setEditBarVisibility(View.GONE)
        discoveryFragment.setEditable(false)
    }

    /**
     * 判断是否有内容
     */
    override fun hasContent(page: Int): Boolean {
        // A tab has content when its fragment's album list is not empty. As in onTabChanged, any
        // page other than 0 or 1 is checked against the discovery fragment.
        return when (page) {
            0 -> !videoFragment.albums.isEmpty()
            1 -> !topicFragment.albums.isEmpty()
            else -> !discoveryFragment.albums.isEmpty()
        }
    }

    override fun getCurrentPage(): Int {
        return viewpager.currentItem
    }

    /**
     * Back first leaves edit mode. For example, on page 1 with the topic fragment editing, one
     * press resets the label, hides the topic edit bar and stays on the screen. A second press
     * finds it not editing and falls through to super.
     */
    override fun onBackPressed() {
        val currentPage = getCurrentPage()
        resetSettingText()
        when (currentPage) {
            0 -> {
                if (videoFragment.isEditing()) {
                    hideVideo()
                    return
                }
            }
            1 -> {
                if (topicFragment.isEditing()) {
                    hideTopic()
                    return
                }
            }
            2 -> {
                if (discoveryFragment.isEditing()) {
                    hideDiscovery()
                    return
                }
            }
            else -> return
        }

        // Reached only for pages 0 to 2 whose fragment is not editing, so only then does the
        // activity take the default back action.
        super.onBackPressed()
    }
}
