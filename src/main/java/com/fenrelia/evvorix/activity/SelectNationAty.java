/*
 * Builds the nation list from two parallel string arrays, lets NationUtils order it by first
 * letter and mark the first entry of each letter, and shows it in a ListView. A tapped row is sent
 * back to the caller as a result with the nation's name and calling code, and the screen closes.
 * The back button closes it without a result.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.NationBean;
import com.fenrelia.evvorix.di.module.SelectNationModule;
import com.fenrelia.evvorix.mvp.contract.SearchPlaceholderContract;
import com.fenrelia.evvorix.presenter.SearchPlaceholderPresenter;
import com.fenrelia.evvorix.utils.NationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Country picker for phone numbers. The callers start it for request code 2 and read result 3 with
 * the country's name ("register_nation") and its calling code without the plus ("register_code").
 */
public final class SelectNationAty extends BaseActivity implements SearchPlaceholderContract.View2 {
    /**
     * The callers test for this result code instead of RESULT_OK.
     */
    public static final int RESULT_NATION = 3;
    public static final String REGISTER_NATION = "register_nation";
    public static final String REGISTER_CODE = "register_code";

    private SearchPlaceholderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_select_nation);
        // Builds the screen's subcomponent with this activity handed to SelectNationModule, then
        // injects this activity.
        getAppComponent().getSelectNationSubcomponent().module(new SelectNationModule(this)).build().inject(this);

        String[] names = getResources().getStringArray(R.array.nation_names);
        String[] codes = getResources().getStringArray(R.array.nation_codes);
        List<NationBean> nations = new ArrayList<>();
        // Entry i of names and entry i of codes describe the same nation, so codes must be at
        // least as long as names or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            NationBean nation = new NationBean();
            nation.setCountry(names[i]);
            nation.setCode(codes[i]);
            nations.add(nation);
        }
        // Filed under their first letters, A to Z; the first nation of each letter shows it.
        final List<NationBean> rows = NationUtils.sortNations(nations, new HashMap<String, Integer>());
        ListView list = (ListView) findViewById(R.id.selectNationList);
        // The stock ArrayAdapter first fills itemNationName with the item's toString(); getView
        // then replaces that text with the name and "+code", so a name "Chad" with code "235"
        // shows "Chad  +235".
        list.setAdapter(new ArrayAdapter<NationBean>(this, R.layout.item_nation, R.id.itemNationName, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                NationBean nation = getItem(position);
                TextView letter = (TextView) row.findViewById(R.id.itemNationLetter);
                letter.setText(nation.getSzm());
                // Both the letter and its visibility are set on every row, because convertView may
                // be a recycled row whose header was showing.
                letter.setVisibility(nation.isFirstSZM() ? View.VISIBLE : View.GONE);
                ((TextView) row.findViewById(R.id.itemNationName)).setText(nation.getCountry() + "  +" + nation.getCode());
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // rows is the same ordered list the adapter shows, so position picks the tapped
                // entry; the code goes back without a plus.
                data.putExtra(REGISTER_NATION, rows.get(position).getCountry());
                data.putExtra(REGISTER_CODE, rows.get(position).getCode());
                setResult(RESULT_NATION, data);
                finish();
            }
        });
        findViewById(R.id.selectNationBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() without setResult, so the caller gets RESULT_CANCELED and no extras.
                finish();
            }
        });
    }

    /**
     * setPresenter below ignores its argument, so this is the only place the field is set.
     */
    public void injectPresenter(SearchPlaceholderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
