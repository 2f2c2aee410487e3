/*
 * Fetches the job list from the jobs API once the screen is built and shows it in a RecyclerView
 * through WNTJAdpater. A button opens YBaomingActivity. The request is posted when onCreate
 * reaches loadData, and its answer comes back to the callback later.
 */
package com.lanbemex.jz.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.adapter.WNTJAdpater;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.bean.CollectBean;
import com.lanbemex.jz.bean.WorkListBean;

import krt.wid.http.MCallBack;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class MainActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void loadData() {
        // Channel 6, page 1 and a limit of 10000 ask for everything in one page. searchParams
        // stays null, so fastjson leaves that key out and the body is
        // {"channelId":6,"limit":10000,"page":1}.
        CollectBean collectBean = new CollectBean();
        collectBean.setChannelId(6);
        collectBean.setPage(1);
        collectBean.setLimit(10000);
        OkGo.<String>post("http://app.jobs-api.example/app.ashx?action=GetCommonListByJson")
                .upJson(ParseJsonUtil.toJson(collectBean)).execute(new MCallBack<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // A code of 1 means success. Any other code shows the server's msg as a toast and
                // leaves the list as it was.
                WorkListBean workListBean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                if (workListBean.getCode() == 1) {
                    // A fresh adapter per answer replaces any earlier one.
                    recyclerView.setAdapter(new WNTJAdpater(workListBean.getData(), MainActivity.this));
                } else {
                    MToast.showToast(MainActivity.this, workListBean.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.btn_baoming)
    public void onClick(View view) {
        startActivity(new Intent(MainActivity.this, YBaomingActivity.class));
    }
}
