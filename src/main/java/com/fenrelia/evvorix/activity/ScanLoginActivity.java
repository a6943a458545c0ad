package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrelia.evvorix.R;

/**
 * Scan-to-log-in page opened from the mine page once the camera is granted. The project holds
 * neither a QR decoder nor a request that confirms a scanned login, so this page only shows how to
 * scan and goes back.
 */
public final class ScanLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_scan_login);
        findViewById(R.id.scanLoginBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
