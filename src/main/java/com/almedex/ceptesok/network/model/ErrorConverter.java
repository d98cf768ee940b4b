/*
 * Turns the error body of a failed Retrofit reply into the shared BaseResponse envelope, using the
 * converter of the app's configured Retrofit instance.
 */
package com.almedex.ceptesok.network.model;

import com.almedex.ceptesok.base.App;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorConverter {

    public static BaseResponse parseError(Response<?> response) {
        Converter<ResponseBody, BaseResponse> converter =
                App.getAppComponent().getRetrofit().responseBodyConverter(BaseResponse.class, new Annotation[0]);

        BaseResponse error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            // An unreadable body yields an empty envelope whose meta and pagination are null, so
            // the caller receives no messages instead of an exception.
            return new BaseResponse();
        }

        return error;
    }

}
