/*
 * Shows the user's favorites of one kind (video, topic or discovery) in a RecyclerView, with an
 * edit bar for selecting and deleting entries. The enter-type argument chooses both the adapter
 * class and the layout manager. The same listCheck list goes to the adapter and is returned by
 * getSelectionStates, so the adapter and the presenter work on one set of selection flags. The
 * presenter is injected through mComponent and reloads favorites on every onResume. It then drives
 * the screen back through the AlbumEditView methods, while row taps, checkbox changes and edit-bar
 * actions are forwarded to it.
 */
package com.fenrelia.evvorix.mine.album

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import com.log.printer.LogPrinter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.SpecialDescAty
import com.fenrelia.evvorix.activity.SpecialPlayAty
import com.fenrelia.evvorix.adapter.FavoriteAlbumAdapter
import com.fenrelia.evvorix.adapter.FavoriteVideoAdapter
import com.fenrelia.evvorix.adapter.TopicFavAdapter
import com.fenrelia.evvorix.base.mvp.presenter.BasePresenter
import com.fenrelia.evvorix.db.Album
import com.fenrelia.evvorix.db.VodDao
import com.fenrelia.evvorix.di.component.CollectionComponent
import com.fenrelia.evvorix.di.module.CollectionFragmentModule
import com.fenrelia.evvorix.di2.BaseFragmentModule
import com.fenrelia.evvorix.fragment.BaseMvpFragment
import com.fenrelia.evvorix.mvp.contract.page.AlbumEditContract.AlbumEditPresenter
import com.fenrelia.evvorix.mvp.contract.page.AlbumEditContract.AlbumEditView
import com.fenrelia.evvorix.presenter2.FavoritePresenter
import com.fenrelia.evvorix.utils.DensityUtils
import com.fenrelia.evvorix.utils.startActivityWithExtras
import com.fenrelia.evvorix.utils.startPlayFromHistory
import com.fenrelia.evvorix.view.BlackDecoration
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper
import com.fenrelia.evvorix.view.EvvorixEditView
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper
import com.fenrelia.evvorix.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.frag_collection.*
import javax.inject.Inject

class CollectionFragment : BaseMvpFragment(), AlbumEditView {
    /**
     * Read from the fragment arguments on first use; the !! throws if the fragment was created
     * without arguments.
     */
    val enterType by lazy {
        arguments!!.getString(enterTypeKey)
    }
    /**
     * One shared instance: the adapter receives it and getSelectionStates returns it, so a change
     * made by either side is seen by the other.
     */
    val listCheck by lazy {
        arrayListOf<Boolean>()
    }

    override fun getLabel(): String? = enterType

    override fun getSelectionStates(): ArrayList<Boolean> = listCheck
    /**
     * Created on first access, which fixes the adapter class for the fragment's life; any enter
     * type not listed falls back to the video adapter.
     */
    private val adapter by lazy {
        when (enterType) {
            CollectionFragment.typeVod -> FavoriteVideoAdapter(listCheck)
            CollectionFragment.typeTopic -> TopicFavAdapter(listCheck)
            CollectionFragment.typeDiscovery -> FavoriteAlbumAdapter(listCheck)
            else -> FavoriteVideoAdapter(listCheck)
        }
    }

    @set:Inject
    lateinit var mPresenter: FavoritePresenter
    /**
     * Set only at the end of initViews, so setUserVisibleHint does not touch the adapter or
     * presenter before the list is bound.
     */
    private var initialized = false


    /**
     * Built lazily from the activity's CollectionComponent; the first access, in inject(), needs
     * that activity component to exist.
     */
    val mComponent by lazy {
        getActivityComponent(CollectionComponent::class.java)
                .getCollectionDataSubcomponent()
                .setExtraModule(BaseFragmentModule(this@CollectionFragment))
                .module(CollectionFragmentModule(this@CollectionFragment))
                .build()
    }

    override fun getPresenter(): BasePresenter = mPresenter

    override fun getLayoutId(): Int = R.layout.frag_collection
    /**
     * Each type gets its own layout: three grid columns with 12dp and 3.5dp spacing for video, two
     * columns for topics, and a vertical list with divider decoration for discovery.
     */
    override fun initViews() {
        when (enterType) {
            typeVod -> {
                val manager = GridLayoutManagerWrapper(context, 3)
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.layoutManager = manager
                recyclerView.addItemDecoration(
                        SpaceItemDecoration(DensityUtils.dpToPx(context, 12f), DensityUtils.dpToPx(context, 3.5f), 3))
            }
            typeTopic -> {
                recyclerView.layoutManager = GridLayoutManagerWrapper(context, 2)
                recyclerView.itemAnimator = DefaultItemAnimator()
            }
            typeDiscovery -> {
                recyclerView.layoutManager = LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false)
                recyclerView.addItemDecoration(BlackDecoration(activity))
            }
        }
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnItemActionListener(object : OnItemActionListener {
            override fun onItemClick(item: Album) {
                // A topic favorite is turned into a column through VodDao; specialFlag "11" opens
                // SpecialPlayAty and any other value opens SpecialDescAty, with the column passed
                // as an extra in both cases.
                if (enterType == typeTopic) {
                    this@CollectionFragment.startActivityWithExtras(if (VodDao(context!!).getFavTopic2Column(item).specialFlag == "11") SpecialPlayAty::class.java
                    else SpecialDescAty::class.java,
                            { intent ->
                                intent.putExtra(SpecialDescAty.columnDataKey, VodDao(context!!).getFavTopic2Column(item))
                                intent
                            })
                } else {
                    // Video and discovery favorites are played through startPlayFromHistory.
                    this@CollectionFragment.startPlayFromHistory(item)
                }
            }

            override fun onItemCheckChanged(position: Int, checked: Boolean) {
                mPresenter.setItemChecked(position, checked)
            }
        })
        // Select-all and cancel-all both call toggleSelectAll, so the presenter decides from its
        // own state which way to switch.
        evvorixEditView.setListener(object : EvvorixEditView.Listener {
            override fun selectAll() {
                mPresenter.toggleSelectAll()
            }

            override fun cancerAll() {
                mPresenter.toggleSelectAll()
            }

            override fun delete() {
                mPresenter.deleteSelected()
            }
        })
        initialized = true
    }

    override fun inject() {
        mComponent.inject(this)
    }

    override fun setPresenter(presenter: AlbumEditPresenter) {

    }

    override fun showLoading() {
        evvorixEditView.checkAll()
    }

    override fun showEmpty() {
        evvorixEditView.cancerAll()
    }

    override fun showAlbums(albums: List<Album>) {
        adapter.setNewData(albums)
    }

    override fun refreshView() {
        adapter.notifyDataSetChanged()
    }

    override fun getComponentInstance(): Any? {
        return mComponent
    }

    /**
     * Unchecked cast of the adapter's List<Any>; an element that is not an Album only fails when
     * it is read as one.
     */
    override fun getAlbums(): MutableList<Album> {
        return adapter.data as MutableList<Album>
    }

    override fun onDestroy() {
        adapter.setOnItemClickListener(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reloads on every resume, so favorites changed on another screen show up when the user comes
     * back.
     */
    override fun onResume() {
        mPresenter.loadFavorites(enterType)
        super.onResume()
    }

    /**
     * The !! throws if no view holder is bound at that position, for example when the row is
     * scrolled off screen.
     */
    override fun getCoverView(position: Int): ImageView {
        return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(com.fenrelia.evvorix.R.id.itemCheckbox) as ImageView
    }

    /**
     * Editing is judged only by whether the edit bar is visible.
     */
    fun isEditing(): Boolean {
        return evvorixEditView != null && evvorixEditView.visibility == View.VISIBLE

    }

    override fun setEditable(editable: Boolean) {
        adapter.isEditMode = editable
    }

    override fun selectAll2() {
        evvorixEmptyView.visibility = View.VISIBLE
    }

    override fun showSelectedCount(count: Int) {
        evvorixEditView.deleteNum(count)
    }

    override fun removeItem(position: Int) {
        adapter.remove(position)
    }

    /**
     * Hiding the bar resets its delete count to 0 first, so a stale count is not shown when the
     * bar reappears.
     */
    override fun setEditBarVisibility(visibility: Int) {
        if (visibility == View.GONE)
            evvorixEditView.deleteNum(0)
        evvorixEditView.visibility = visibility
    }

    override fun hideEmptyView() {
        evvorixEmptyView.visibility = View.GONE
    }

    override fun showEmptyView() {
        evvorixEmptyView.visibility = View.VISIBLE
    }

    /**
     * Same unchecked cast as getAlbums; an out-of-range position throws.
     */
    override fun getAlbum(position: Int): Album {
        return adapter.data[position] as Album
    }

    override fun lazyLoad() {
        if (isUserVisible && !isLoaded) {
        }
    }

    /**
     * Common base for the favorite adapters; its data is typed Any, so callers cast items to
     * Album.
     */
    abstract class CollectionAdapter(
            layoutResId: Int, data: List<Any>? = null
    ) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
        val onItemActionListener: OnItemActionListener? get() = listener

        /**
         * Changing the mode rebinds every row, so all items redraw at once with or without their
         * checkboxes.
         */
        var isEditMode: Boolean = false
            set(editMode) {
                field = editMode
                notifyDataSetChanged()
            }

        /**
         * The listener field is private and is read through onItemActionListener.
         */
        fun setOnItemActionListener(listener: OnItemActionListener?) {
            this.listener = listener
        }

        private var listener: OnItemActionListener? = null
    }

    /**
     * Implemented in initViews so that rows can report taps and checkbox changes back to the
     * fragment.
     */
    interface OnItemActionListener {
        fun onItemClick(item: Album)
        fun onItemCheckChanged(position: Int, checked: Boolean)
    }

    /**
     * When this page becomes visible after its views are set up, the current list is passed to the
     * presenter to update the delete button.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogPrinter.print("visibleHint:$userVisibleHint")
        if (userVisibleHint && initialized) {
            mPresenter.postDeleteBtnEvent(adapter.data as List<Album>)
        }
    }

    /**
     * The fav*Type names hold the same strings as the type* names, so both sets of names match the
     * same branches.
     */
    companion object {
        val enterTypeKey="enter_type"
        val typeVod = "VOD"
        val typeTopic = "Topic"
        val typeDiscovery = "Discovery"
        val favVideoType = typeVod
        val favTopicType = typeTopic
        val favOtherType = typeDiscovery
    }
}
