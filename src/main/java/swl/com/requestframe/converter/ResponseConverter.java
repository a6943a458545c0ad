/*
 * Checks the server's status before decoding a response. The body text is read once and parsed as
 * an EncryptJsonBean to look at its return code. The same text, rewrapped, then goes to a
 * DecryptingResponseConverter that produces the typed result.
 */
package swl.com.requestframe.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import swl.com.requestframe.entity.EncryptJsonBean;
import swl.com.requestframe.entity.ResultException;

/**
 * Reads the envelope as DecryptingResponseConverter does, then ends the call with a
 * ResultException when the reply's returnCode is set and is not "0".
 */
final class ResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    /**
     * Built once per converter from the same Gson, adapter, type, key and annotations, and reused
     * for every response.
     */
    private final DecryptingResponseConverter<T> decrypting;

    ResponseConverter(Gson gson, TypeAdapter<T> adapter, Type type, String responseKey, Annotation[] annotations) {
        this.gson = gson;
        this.decrypting = new DecryptingResponseConverter<>(gson, adapter, type, responseKey, annotations);
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, which can be read only once; that is why the text is kept
        // here and rewrapped below.
        String response = value.string();
        EncryptJsonBean result = gson.fromJson(response, EncryptJsonBean.class);
        // A null parse result, as Gson gives for an empty body, or a missing returnCode skips the
        // check. For example, "0" passes, while "2" throws with the reply's errorMessage.
        if (result != null && result.getReturnCode() != null && !"0".equals(result.getReturnCode())) {
            throw new ResultException(result.getReturnCode(), result.getErrorMessage());
        }
        // A new body with the original content type carries the same text, since value is already
        // consumed.
        return decrypting.convert(ResponseBody.create(value.contentType(), response));
    }
}
