/*
 * Supplies Retrofit with Gson-based converters. Request bodies are always serialized through
 * RequestBodyConverter, while response bodies go to one of two converters chosen by the encrypted
 * flag. The factory methods fix the Gson instance, that flag and a fallback response key, which
 * each response converter may override from its method's annotations.
 */
package swl.com.requestframe.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.evvorix.crypto.DesCipher;

public final class JsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final boolean encrypted;
    private final String responseKey;

    private JsonConverterFactory(Gson gson, boolean encrypted, String responseKey) {
        // Both converter methods dereference gson, so a missing instance is rejected at
        // construction.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
        this.encrypted = encrypted;
        this.responseKey = responseKey;
    }

    public static JsonConverterFactory create(Gson gson, boolean encrypted, String responseKey) {
        return new JsonConverterFactory(gson, encrypted, responseKey);
    }

    /**
     * Uses DesCipher.defaultUuid as the fallback response key. HTML escaping is disabled so that
     * characters such as < and = stay literal in serialized JSON.
     */
    public static JsonConverterFactory createDefault(boolean encrypted) {
        return create(new GsonBuilder().disableHtmlEscaping().create(), encrypted, DesCipher.defaultUuid);
    }

    public static JsonConverterFactory createWithKey(boolean encrypted, String responseKey) {
        return create(new GsonBuilder().disableHtmlEscaping().create(), encrypted, responseKey);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        // True selects ResponseConverter and false selects DecryptingResponseConverter, which
        // still decrypts only when CipherUtil reports that encryption is enabled.
        if (encrypted) {
            return new ResponseConverter<>(gson, adapter, type, responseKey, annotations);
        } else {
            return new DecryptingResponseConverter<>(gson, adapter, type, responseKey, annotations);
        }
    }
}
