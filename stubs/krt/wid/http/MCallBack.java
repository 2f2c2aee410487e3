package krt.wid.http;

import android.content.Context;

import com.lzy.okgo.model.Response;

import java.io.IOException;

import krt.wid.util.MToast;

/** Stand-in for krt.wid's MCallBack. */
public abstract class MCallBack<T> {
    private final Context context;

    public MCallBack(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        MToast.showToast(context, "网络请求失败");
    }

    public T convertResponse(okhttp3.Response response) throws IOException {
        return (T) response.body().string();
    }
}
