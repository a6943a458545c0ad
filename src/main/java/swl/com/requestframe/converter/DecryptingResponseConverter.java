/*
 * Turns a Retrofit response body into the target type with Gson, decrypting the payload first when
 * CipherUtil reports that encryption is enabled. The constructor settles the decryption key once,
 * preferring a responseKey value found in the method's annotations over the supplied default, and
 * convert uses that key for each response. The body is read fully into a string, logged before and
 * after decryption, and closed after parsing whether or not parsing succeeds.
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
import swl.com.requestframe.log.CipherUtil;
import swl.com.requestframe.log.Priorities;

public final class DecryptingResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;
    private final String responseKey;
    private final String logTag = "response";

    public DecryptingResponseConverter(Gson gson, TypeAdapter<T> adapter, Type type, String responseKey, Annotation[] annotations) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
        this.responseKey = findResponseKey(annotations, responseKey);
    }

    /**
     * Takes the first annotation whose text contains "responseKey:" and returns what follows those
     * 12 characters, minus a trailing "])". For example, text ending in "responseKey:abc])" yields
     * "abc". Null or empty annotations, or no match, give the default key.
     */
    private String findResponseKey(Annotation[] annotations, String defaultResponseKey) {
        if (annotations != null && annotations.length > 0) {
            for (Annotation annotation : annotations) {
                String annotationStr = annotation.toString();
                if (annotationStr.contains("responseKey:")) {
                    return annotationStr.substring(annotationStr.indexOf("responseKey:") + 12).replace("])", "");
                }
            }
        }
        return defaultResponseKey;
    }

    /*
     * 处理解密返回来的数据
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        try {
            Priorities.applyHighMedium(logTag, "解密前 = " + response);

            if (CipherUtil.isEnabled()) {
                EncryptJsonBean encryptJsonBean = gson.fromJson(response, EncryptJsonBean.class);

                String decrypt = CipherUtil.decrypt(encryptJsonBean.getData(), responseKey);
                //用解密后的数据替换响应中加密的data字段
                String decryptResponse = response.replace("\"" + encryptJsonBean.getData() + "\"", decrypt);
                Priorities.applyHighMedium(logTag, "解密后 = " + decryptResponse);
                // The quotes around the ciphertext were replaced as well, so the decrypted JSON
                // sits in place as a nested value rather than as a string.
                return gson.fromJson(decryptResponse, type);
            } else {
                return gson.fromJson(response, type);
            }
        } finally {
            value.close();
        }
    }
}
