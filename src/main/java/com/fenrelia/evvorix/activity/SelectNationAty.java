package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.di.module.SelectNationModule;
import com.fenrelia.evvorix.mvp.contract.SearchPlaceholderContract;
import com.fenrelia.evvorix.presenter.SearchPlaceholderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Country picker for phone numbers. The callers start it for request code 2 and read result 3 with
 * the country's name ("register_nation") and its calling code without the plus ("register_code").
 */
public final class SelectNationAty extends BaseActivity implements SearchPlaceholderContract.View2 {
    public static final int RESULT_NATION = 3;
    public static final String REGISTER_NATION = "register_nation";
    public static final String REGISTER_CODE = "register_code";

    private SearchPlaceholderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_select_nation);
        getAppComponent().getSelectNationSubcomponent().module(new SelectNationModule(this)).build().inject(this);

        final String[] names = getResources().getStringArray(R.array.nation_names);
        final String[] codes = getResources().getStringArray(R.array.nation_codes);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            rows.add(names[i] + "  +" + codes[i]);
        }
        ListView list = (ListView) findViewById(R.id.selectNationList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(REGISTER_NATION, names[position]);
                data.putExtra(REGISTER_CODE, codes[position]);
                setResult(RESULT_NATION, data);
                finish();
            }
        });
        findViewById(R.id.selectNationBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void injectPresenter(SearchPlaceholderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
