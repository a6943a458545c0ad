package com.fenrelia.rx;

import com.fenrelia.bean.UpdateBean;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads the update server's JSON reply into an UpdateBean.
 */
public class UpdateParser {

    public static UpdateBean parse(InputStream stream) {
        return new Gson().fromJson(new InputStreamReader(stream, Charset.forName("UTF-8")), UpdateBean.class);
    }
}
