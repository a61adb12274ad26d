package com.dalrivio.publik.mvp.model;

import android.os.Handler;
import android.os.Looper;

import com.dalrivio.publik.model.bean.DataBean;
import com.elvelio.mycommon.model.BaseModels;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads one category's template list from the backend (form fields type and category). The
 * callback hears the list, or onFailed for a failed request or an answer that is not a success.
 */
public class ListDataModel {
    private final ICallBack<DataBean> callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Call call;
    private volatile boolean recycled;

    public ListDataModel(ICallBack<DataBean> callBack) {
        this.callBack = callBack;
    }

    public void getList(String url, String type, String typeId) {
        FormBody body = new FormBody.Builder()
                .add("type", type)
                .add("category", typeId)
                .build();
        call = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseModels<List<DataBean>> models = null;
                try {
                    models = new Gson().fromJson(response.body().string(),
                            new TypeToken<BaseModels<List<DataBean>>>() {
                            }.getType());
                } catch (RuntimeException e) {
                    // not the backend's JSON: a failure below
                }
                if (models != null && models.isSuccess() && models.getStatusCode() == 1 && models.getData() != null) {
                    List<DataBean> list = models.getData();
                    deliver(() -> callBack.onSuccess(list));
                } else {
                    deliver(callBack::onFailed);
                }
            }
        });
    }

    private void deliver(Runnable result) {
        main.post(() -> {
            if (!recycled) {
                result.run();
            }
        });
    }

    /** Drops the request under way: its callback won't be heard. */
    public void recycle() {
        recycled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
