package com.fenrelia.rx;

import com.fenrelia.bean.ApiException;
import com.fenrelia.bean.UpdateBean;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads the update server's JSON reply into an UpdateBean. A reply without a package url ({} when
 * nothing newer exists) is no update: an ApiException, which the checkers' callbacks take as "latest
 * version".
 */
public class UpdateParser {

    public static UpdateBean parse(InputStream stream) {
        UpdateBean bean = new Gson().fromJson(new InputStreamReader(stream, Charset.forName("UTF-8")), UpdateBean.class);
        if (bean == null || bean.getUrl() == null || bean.getUrl().isEmpty()) {
            throw new ApiException("no update");
        }
        return bean;
    }
}
