/*
 * Runs a name search over VOD through an injected SearchResultPresenter. One RecyclerView and one
 * adapter show either the saved history or the paged results. The showingHistory flag, set by the
 * view callbacks, decides whether scrolling to the end asks for another page. An empty query loads
 * the history again, and a non-empty one starts a new search. The presenter is started at the end
 * of onCreate and stopped in onDestroy.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.SearchAdapter;
import com.fenrelia.evvorix.di.module.Search1Module;
import com.fenrelia.evvorix.mvp.contract.SearchResultContract;
import com.fenrelia.evvorix.presenter.SearchResultPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.ArrayList;

import swl.com.requestframe.cyhd.response.SearchShelveItem;

/**
 * VOD search by name (opened from the VOD page). Before a search it lists the saved search
 * history; results page in as the list reaches its end; opening a result saves it to the history
 * and plays it.
 */
public final class Search1Aty extends BaseActivity implements SearchResultContract.SearchResultView {
    private SearchResultPresenter presenter;

    private EditText input;
    private TextView empty;
    private View loadMore;
    private View clear;
    private SearchAdapter adapter;
    /**
     * The last query, trimmed. The scroll listener reuses it for further pages, so typing in the
     * box without searching does not change what later pages fetch.
     */
    private String keyWord = "";
    /**
     * True while the list holds history or nothing. While it is true, scrolling never asks for
     * more results.
     */
    private boolean showingHistory = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_search1);
        input = (EditText) findViewById(R.id.search1Input);
        empty = (TextView) findViewById(R.id.search1Empty);
        loadMore = findViewById(R.id.search1LoadMore);
        clear = findViewById(R.id.search1Clear);
        RecyclerView list = (RecyclerView) findViewById(R.id.search1List);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new SearchAdapter(this, new ArrayList<SearchShelveItem>());
        list.setAdapter(adapter);
        // Injected after the adapter exists and before any listener that calls presenter can fire.
        // The presenter arrives through injectPresenter.
        getAppComponent().getSearch1Subcomponent().module(new Search1Module(this)).build().inject(this);

        adapter.setListener(new SearchAdapter.SearchClickListener() {
            @Override
            public void onItemClick(SearchShelveItem data) {
                presenter.saveHistory(data);
                NavigationUtils.startPlayFromSearchShelve(Search1Aty.this, data);
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for when the last row shows.
                if (!showingHistory && dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // false asks for the next page of the same keyword. dy > 0 keeps upward
                    // scrolls from asking; with 20 rows, a request goes out once row 19 is
                    // visible.
                    presenter.searchByName(keyWord, false);
                }
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action, so the keyboard does not handle
                    // it too.
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search1Go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearHistory();
            }
        });
        findViewById(R.id.search1Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter.start();
    }

    private void search() {
        // Trimming makes input of only spaces count as empty, which shows the history instead of
        // searching.
        keyWord = input.getText().toString().trim();
        if (keyWord.isEmpty()) {
            showingHistory = true;
            presenter.loadHistory();
        } else {
            // true starts a new search rather than continuing the last one, as the scroll listener
            // does with false.
            presenter.searchByName(keyWord, true);
        }
    }

    public void injectPresenter(SearchResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPresenter(SearchResultContract.SearchResultPresenter presenter) {
    }

    @Override
    public void showResults(ArrayList<SearchShelveItem> items) {
        // History rows: the clear button shows and paging is off.
        showingHistory = true;
        clear.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        adapter.setData(items);
    }

    @Override
    public void appendResults(ArrayList<SearchShelveItem> items, boolean refresh) {
        showingHistory = false;
        clear.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        // refresh replaces the rows; otherwise the page is appended below the rows already shown.
        if (refresh) {
            adapter.setData(items);
        } else {
            adapter.addData(items);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, R.string.default_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadMore(boolean hasMoreResults) {
        loadMore.setVisibility(hasMoreResults ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when the first page of a search comes back empty.
     */
    @Override
    public void showLoading() {
        // With no results, paging is off and the list is cleared, so only the no-result text
        // shows.
        showingHistory = false;
        clear.setVisibility(View.GONE);
        adapter.setData(new ArrayList<SearchShelveItem>());
        empty.setText(R.string.search1_no_result);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        // Leaves showingHistory unchanged and clears the rows under the no-history text.
        clear.setVisibility(View.GONE);
        adapter.setData(new ArrayList<SearchShelveItem>());
        empty.setText(R.string.search1_no_history);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Only the load-more row is hidden; the rows already shown stay.
        loadMore.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }
}
