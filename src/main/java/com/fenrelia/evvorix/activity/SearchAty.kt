/*
 * Runs the search screen. Typed text is debounced and sent to the presenter's associate call for
 * suggestions, while an explicit search (IME search action, Enter key, or tapping a suggestion,
 * history or hot-search item) goes to its search call. The presenter answers through the
 * SearchContract.View methods, which switch visibility between the history grid, the hot-search
 * list, the suggestion list, the result list and the empty tip. Four lazily created adapters feed
 * these lists, and SearchHistory2 stores past keywords. mPresenter is lateinit, so injectComponent
 * must run before any listener fires, and onDestroy unsubscribes the input stream.
 */
package com.fenrelia.evvorix.activity

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Selection
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.HotSearchAdapter
import com.fenrelia.evvorix.adapter.SearchHistoryAdapter
import com.fenrelia.evvorix.adapter.SearchKeyAdapter
import com.fenrelia.evvorix.adapter.SearchResultAdapter
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.base.mvp.BaseContract
import com.fenrelia.evvorix.bean.SearchResultItem
import com.fenrelia.evvorix.di.component.SearchComponent
import com.fenrelia.evvorix.di.module.SearchModule
import com.fenrelia.evvorix.mvp.contract.SearchContract
import com.fenrelia.evvorix.presenter.SearchSuggestPresenter
import com.fenrelia.evvorix.utils.DensityUtils
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.startPlayFromSearch
import com.fenrelia.evvorix.utils.SearchHistory2
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper
import com.fenrelia.evvorix.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.aty_search.*
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import swl.com.requestframe.entity.SearchHotBean
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchAty : BaseActivity2(),SearchContract.View {
    /*提供搜索数据的类*/
    @set:Inject
    lateinit var mPresenter: SearchSuggestPresenter

    /**
     * Built once on first access from the app component's search subcomponent, with a SearchModule
     * bound to this activity. injectComponent and getComponentHolder both use this same instance.
     */
    val mComponent: SearchComponent by lazy {
        getAppComponent().searchSubcomponent.module(SearchModule(this)).build()
    }

    private val adapterHistory by lazy { SearchHistoryAdapter(this) }
    private val adapterKeyLink by lazy { SearchKeyAdapter(this) }
    private val adapterKeyResult by lazy { SearchResultAdapter(this, arrayListOf()) }
    private val adapterHotSearch by lazy { HotSearchAdapter(this) }

    /**
     * A suggestion request fires only after the text stays unchanged for 800 ms. Each keystroke
     * restarts the wait, so typing "abc" quickly sends one request, not three.
     */
    private val debounceMillis = 800L

    /**
     * Kept so onDestroy can unsubscribe. It is null until subscribeSearchInput runs.
     */
    private var searchSubscription: Subscription? = null


    override fun injectComponent() {
        mComponent.inject(this)

    }

    override fun getLayoutId(): Int {
        return R.layout.aty_search
    }

    override fun initListeners() {
        //取消
        searchCancel.setOnClickListener { _ -> finish() }
        // Setting the text to "" also emits a text change event, so after the debounce the
        // subscriber's showEmpty repeats the work of showInitialView.
        searchClear.setOnClickListener {
            //删除按钮
            searchEt.setText("")
            mPresenter.saveKeyword("")
            showInitialView()
        }
        // After clearing, the reload finds an empty list and hides the history section.
        historyDelete.setOnClickListener {
            //删除历史记录
            SearchHistory2.clearSearchHistory(applicationContext)
            loadSearchHistory()
        }
        // loadSearchHistory runs after initRecyclerViews, so the history data lands in an adapter
        // already bound to its list.
        bindInputListeners()
        initRecyclerViews()
        subscribeSearchInput()
        loadSearchHistory()
    }

    private fun setHistoryVisibility(visibility: Int) = with(visibility) { searchHistoryLayout.visibility = visibility }
    // also called from subscription
    private fun setHotSearchVisibility(visibility: Int) {
        // Returns early while no hot-search data is loaded, so an empty section is never shown.
        // Showing it also hides the result layout so the two do not overlap.
        adapterHotSearch.data.let { if (it.isEmpty()) return;hotSearch.visibility = visibility; if (visibility == View.VISIBLE) hideSearchResult() }
    }

    /**
     * setText fires a text change event, so about 800 ms later associate is also called with this
     * keyword. The selection then moves the cursor to the end of the text.
     */
    private fun searchFor(keyword: String) {
        mPresenter.search(keyword)
        searchEt.setText(keyword)
        searchEt.text?.let { Selection.setSelection(it, it.length) }
    }

    private fun bindInputListeners() {
        //for direct input search
        searchEt?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) mPresenter.search(searchEt.text.toString().trim())
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs. This path trims the text, while the Enter-key path below does not.
            false
        }
        //for physical keyboard input
        searchEt?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                searchEt?.let { mPresenter.search(getSearchText()) }
            }
            false
        }
    }

    private fun hideSearchResult() {
        searchResultLayout.visibility = View.GONE
    }

    /**
     * Any call hides the history section. VISIBLE also hides hot search, while GONE shows hot
     * search, but only when it has data.
     */
    override fun setResultVisibility(visibility: Int) {
        searchResultLayout.visibility = visibility
        setHistoryVisibility(View.GONE)
        if (visibility == View.GONE) setHotSearchVisibility(View.VISIBLE) else setHotSearchVisibility(View.GONE)
    }

    private fun loadSearchHistory() {
        // The history is read twice, once for the size check and once for the adapter. When it is
        // empty, the adapter keeps its old data and only the section is hidden.
        setHistoryVisibility(if (SearchHistory2.getSearchHistory(applicationContext).size > 0) {
            adapterHistory.setNewData(SearchHistory2.getSearchHistory(applicationContext))
            View.VISIBLE
        } else View.GONE)
    }

    /**
     * Has the same steps as showSearchPending: shows the no-result tip for the key and hides the
     * results, which brings hot search back.
     */
    override fun showSearchEmpty(searchKey: String) {
        showEmptyTip(searchKey)
        setResultVisibility(View.GONE)
    }

    override fun showSearchPending(searchKey: String) {
        showEmptyTip(searchKey)
        setResultVisibility(View.GONE)
    }

    /**
     * The keyword is set before the data and the result list replaces the suggestion list. Then
     * the result layout is shown, which hides history and hot search.
     */
    override fun showSearchResults(showResults: ArrayList<SearchResultItem>, searchKey: String) {
        adapterKeyResult.setKeyword(searchKey)
        adapterKeyResult.setNewData(showResults)
        setResultListVisible(true)
        setResultVisibility(View.VISIBLE)
    }

    override fun showHotSearchLayout() {
        hotSearch.visibility = View.VISIBLE
    }

    override fun setHotSearchData(assetList: List<SearchHotBean.SearchHotData.Lable>) {
        adapterHotSearch.setNewData(assetList)
    }

    override fun showAssociateLinks(names: List<String>, associateKey: String) {
        adapterKeyLink.setKeyword(associateKey)
        adapterKeyLink.setNewData(names)
    }

    /**
     * Exactly one of the suggestion list and the result list is visible after each call.
     */
    override fun setResultListVisible(visible: Boolean) {
        if (visible) {
            searchLinkList.visibility = View.GONE
            searchResultList.visibility = View.VISIBLE
        } else {
            searchLinkList.visibility = View.VISIBLE
            searchResultList.visibility = View.GONE
        }
    }

    /**
     * Has the same steps as the subscriber's showEmpty, used when the search box is cleared.
     */
    private fun showInitialView() {
        loadSearchHistory()
        setHotSearchVisibility(View.VISIBLE)
        hideEmptyView()
    }

    fun hideEmptyView() {
        searchEmpty.visibility = View.GONE
    }

    private fun initRecyclerViews() {
        searchLinkList.layoutManager = LinearLayoutManagerWrapper(getActivityContext(), RecyclerView.VERTICAL, false)
        adapterKeyLink.bindToRecyclerView(searchLinkList)
        adapterKeyLink.setOnItemClickListener { baseQuickAdapter, _, position ->
            searchFor(baseQuickAdapter.data[position] as String)
        }

        searchHistoryList.layoutManager = GridLayoutManagerWrapper(getActivityContext(), 2)
        // 12 dp is converted to pixels for both spacings, and the 2 matches the grid's span count.
        searchHistoryList.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(getActivityContext(), 12f), DensityUtils.dp2px(getActivityContext(), 12f), 2))
        adapterHistory.bindToRecyclerView(searchHistoryList)
        adapterHistory.setOnItemClickListener { baseQuickAdapter, _, position ->
            searchFor(baseQuickAdapter.data[position] as String)
        }

        searchResultList.layoutManager = LinearLayoutManagerWrapper(getActivityContext(), RecyclerView.VERTICAL, false)
        adapterKeyResult.bindToRecyclerView(searchResultList)
        // Records the result's alias or name, whichever firstNonEmpty returns, in history before
        // starting playback.
        adapterKeyResult.setOnItemClickListener { _, _, position ->
            val searchResult = adapterKeyResult.getItem(position) as SearchResultItem
            SearchHistory2.addSearchKey(getActivityContext(), firstNonEmpty(searchResult.alias, searchResult.name))
            this.startPlayFromSearch(searchResult)
        }

        hotSearchList.layoutManager = LinearLayoutManagerWrapper(getActivityContext(), RecyclerView.VERTICAL, false)
        adapterHotSearch.bindToRecyclerView(hotSearchList)
        adapterHotSearch.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as SearchHotBean.SearchHotData.Lable).let { item -> searchFor(item.lable) }
        }

    }


    private fun subscribeSearchInput() {
        // debounce emits off the main thread, so observeOn moves delivery back because onNext
        // touches views. RxBinding also emits the current text on subscribe, so an empty box
        // triggers showEmpty about 800 ms after start.
        searchSubscription = RxTextView.textChangeEvents(searchEt).debounce(debounceMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<TextViewTextChangeEvent>() {
                    override fun onCompleted() = Unit
                    // After onError the subscription ends, so no further suggestions arrive for
                    // the rest of this activity's life.
                    override fun onError(e: Throwable) {
                        showEmpty()
                    }

                    override fun onNext(t: TextViewTextChangeEvent) {
                        // The check is not trimmed, so text made only of spaces still triggers
                        // associate.
                        if (t.text().toString().isNotEmpty()) {
                            mPresenter.associate(t.text().toString())

                        } else {
                            showEmpty()
                        }
                    }

                    private fun showEmpty() {
                        loadSearchHistory()
                        setHotSearchVisibility(View.VISIBLE)
                        hideEmptyView()
                    }

                })
    }

    override fun showEmptyTip(showSearchKey: String) {
        searchEmpty.visibility = View.VISIBLE
        searchEmpty.setTip(App.instance.getString(R.string.search_no_result_remind,showSearchKey))
    }

    /**
     * Returns the raw, untrimmed text, or "" when the view or its text is null.
     */
    override fun getSearchText(): String {
        searchEt?.text?.let { return it.toString() }
        return ""
    }

    override fun setPresenter(presenter: SearchContract.Presenter) {
    }

    override fun onSearchIdle() {

    }

    override fun getComponentHolder(): Any {
        return mComponent
    }

    /**
     * Unsubscribes before super.onDestroy, so no pending debounced event can reach views after
     * destruction.
     */
    override fun onDestroy() {
        searchSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun getBasePresenter(): BaseContract.Presenter {
        return mPresenter
    }

}
