package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.config.EvvorixPref;
import com.fenrelia.evvorix.di.component.MalaysiaComponent;
import com.fenrelia.evvorix.di.module.MalaysiaModule;
import com.fenrelia.evvorix.fragment.MalaysiaFragment;

/**
 * A column shown as one paged grid of videos (specialFlag 2, and 9 with enterType 1, which gives
 * the two-column layout). The grid is a MalaysiaFragment built from this screen's component.
 */
public final class MalaysiaAty extends BaseActivity {
    public static final Keys keys = new Keys();

    /**
     * Extra keys of the intent NavigationUtils.openColumn builds.
     */
    public static final class Keys {
        public String titleNameKey() {
            return "titleName";
        }

        public String enterTypeKey() {
            return "enterType";
        }
    }

    private MalaysiaComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_malaysia);
        getComponent().inject(this);
        ((TextView) findViewById(R.id.malaysiaTitle)).setText(getIntent().getStringExtra(keys.titleNameKey()));
        findViewById(R.id.malaysiaBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(MalaysiaFragment.Companion.getENTER_TYPE(),
                    getIntent().getIntExtra(keys.enterTypeKey(), 0) == 1 ? "9" : "2");
            args.putInt(MalaysiaFragment.Companion.getMALAYSIA_ID(), getIntent().getIntExtra(EvvorixPref.COLUMN_ID, -1));
            MalaysiaFragment fragment = new MalaysiaFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.malaysiaContainer, fragment).commit();
        }
    }

    @Override
    public MalaysiaComponent getComponent() {
        if (component == null) {
            component = getAppComponent().getMalaysiaSubcomponent().module(new MalaysiaModule(this)).build();
        }
        return component;
    }
}
