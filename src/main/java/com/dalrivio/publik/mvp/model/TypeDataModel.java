/*
 * Posts one form field to the given URL with OkHttp, parses the JSON answer with Gson into
 * BaseModels holding a list of TypeBean, and hands the result to the callback on the main thread.
 * A network failure, unparsable text and an answer that fails the success check all end in
 * onFailed.
 */
package com.dalrivio.publik.mvp.model;

import android.os.Handler;
import android.os.Looper;

import com.dalrivio.publik.model.bean.TypeBean;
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
 * Loads the template categories from the backend (form field type). The callback hears the list,
 * or onFailed for a failed request or an answer that is not a success.
 */
public class TypeDataModel {
    private final ICallBack<TypeBean> callBack;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TypeDataModel(ICallBack<TypeBean> callBack) {
        this.callBack = callBack;
    }

    public void getTypeList(String url, String type) {
        FormBody body = new FormBody.Builder().add("type", type).build();
        // Each call builds its own OkHttpClient and enqueues, so getTypeList returns at once; both
        // callbacks below run on OkHttp's worker thread, not the main one, hence the posts to
        // main.
        new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callBack::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseModels<List<TypeBean>> models = null;
                try {
                    models = new Gson().fromJson(response.body().string(),
                            new TypeToken<BaseModels<List<TypeBean>>>() {
                            }.getType());
                } catch (RuntimeException e) {
                    // not the backend's JSON: a failure below
                }
                // All four must hold: for example statusCode 1 with success false, or with data
                // null, goes to onFailed, while a success with an empty list reaches onSuccess
                // with that empty list.
                if (models != null && models.isSuccess() && models.getStatusCode() == 1 && models.getData() != null) {
                    List<TypeBean> list = models.getData();
                    main.post(() -> callBack.onSuccess(list));
                } else {
                    main.post(callBack::onFailed);
                }
            }
        });
    }
}
