/*
 * Retrofit converter that turns a response body into an UpdateBean by handing the body's byte
 * stream to UpdateParser.parse and returning its result.
 */
package com.fenrelia.bean;

import okhttp3.ResponseBody;

import com.fenrelia.rx.UpdateParser;

import retrofit2.Converter;

public class UpdateBeanConverter implements Converter<ResponseBody,UpdateBean> {

    @Override
    public UpdateBean convert(ResponseBody value) {
        return parse(value);
    }

    private UpdateBean parse(ResponseBody body){
        return UpdateParser.parse(body.byteStream());

    }
}
