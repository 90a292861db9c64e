// Part of the RxPanda 1.0.x stand-in: unwraps the {code, msg, data} envelope into the API's payload.
package com.pandaq.rxpanda.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pandaq.rxpanda.entity.IApiData;
import com.pandaq.rxpanda.entity.NullDataValue;
import com.pandaq.rxpanda.exception.ApiException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiDataConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();
    private final Class<?> apiDataClazz;
    private final long successCode;
    private final NullDataValue defaultValue;

    public ApiDataConverterFactory(Class<?> apiDataClazz, long successCode, NullDataValue defaultValue) {
        this.apiDataClazz = apiDataClazz;
        this.successCode = successCode;
        this.defaultValue = defaultValue;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Type envelope = TypeToken.getParameterized(apiDataClazz, type).getType();
        return body -> {
            IApiData<?> result;
            try {
                result = gson.fromJson(body.charStream(), envelope);
            } finally {
                body.close();
            }
            if (result.getCode() != successCode) {
                throw new ApiException(result.getCode(), result.getMsg());
            }
            if (result.getData() != null) {
                return result.getData();
            }
            if (type == String.class) {
                return defaultValue.defString;
            }
            return gson.fromJson(Collection.class.isAssignableFrom(TypeToken.get(type).getRawType()) ? "[]" : "{}", type);
        };
    }
}
