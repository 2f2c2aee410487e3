package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Response;

import java.io.IOException;

import krt.wid.http.MCallBack;
import okhttp3.*;

/** Stand-in for OkGo: a JSON POST over OkHttp, answered on the main thread; onError on failure. */
public class OkGo<T> implements Callback {
    private static final OkHttpClient client = new OkHttpClient();
    private final Request.Builder request;
    private MCallBack<T> callback;

    private OkGo(String url) {
        request = new Request.Builder().url(url);
    }

    public static <T> OkGo<T> post(String url) {
        return new OkGo<>(url);
    }

    public OkGo<T> upJson(String json) {
        request.post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json));
        return this;
    }

    public void execute(MCallBack<T> callback) {
        this.callback = callback;
        client.newCall(request.build()).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures reach onError with a null body and no exception, unlike the library, whose
        // error response carries the throwable.
        answer(null);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        try (okhttp3.Response r = response) {
            answer(r.isSuccessful() ? callback.convertResponse(r) : null);
        } catch (IOException e) {
            answer(null);
        }
    }

    private void answer(T body) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (body != null) {
                callback.onSuccess(new Response<>(body));
            } else {
                callback.onError(new Response<>(null));
            }
        });
    }
}
