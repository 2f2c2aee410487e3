/*
 * Shows the job list for the current user on channel 6. initData posts a single request for page 1
 * with a limit of 10000 and waits for the reply. A reply with code 1 and items numbers each item,
 * appends it to workListBeans and builds a new adapter around that list; a reply with code 1 and
 * no items shows the empty-state layout instead. A pull-to-refresh replaces workListBeans with a
 * new empty list before fetching again, so that items are not appended twice.
 */
package com.lanbemex.jz.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.bean.CollectBean;
import com.lanbemex.jz.bean.WorkListBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MTitle;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class YBaomingActivity extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.mTitle)
    MTitle mTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.type_has_date)
    RelativeLayout typeHasDate;
    private BaomingAdapter typeWorkAdpater;
    List<WorkListBean.DataBean> workListBeans;


    @Override
    public int bindLayout() {
        return R.layout.activity_ybaoming;
    }

    @Override
    public void initView() {
        MobclickAgent.setSessionContinueMillis(1000);
        workListBeans = new ArrayList<>();
        // The later call wins, so 3000 ms is the session interval in effect for this screen.
        MobclickAgent.setSessionContinueMillis(3000);
        recyclerView.setLayoutManager(new LinearLayoutManager(YBaomingActivity.this));
        // The first fetch starts here, because loadData is empty.
        initData();
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list is reset and a new request is sent. The toast
                // and the spinner hide run right after the request is sent, not when the reply
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //在此编写刷新后更新数据的代码
                        workListBeans = new ArrayList<>();
                        initData();
                        Toast.makeText(YBaomingActivity.this, "岗位更新完成哦~", Toast.LENGTH_LONG).show();
                        //刷新完数据后用以下代码隐藏刷新的进度条
                        swipeLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    private void initAdapter() {
        // The adapter wraps the workListBeans list object itself, and a new adapter is built on
        // every non-empty reply.
        typeWorkAdpater = new BaomingAdapter(workListBeans);
        recyclerView.setAdapter(typeWorkAdpater);
        typeWorkAdpater.openLoadAnimation();
        // This call sets the scale-in animation type on top of the default enabled by the line
        // above.
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (spUtil.isLogin()) {
                    // Both branches open the detail screen with the tapped item's job id, taken
                    // from the adapter's data at position i.
                    startActivity(new Intent(YBaomingActivity.this, JzxqActivity.class).putExtra("id", typeWorkAdpater.getItem(i).getJobId()));
                } else {
                    startActivity(new Intent(YBaomingActivity.this, JzxqActivity.class).putExtra("id", typeWorkAdpater.getItem(i).getJobId()));
                }

            }
        });
        //取消所有刷新
        swipeLayout.setRefreshing(false);
        // Load-more is off because the whole result arrives as one page of up to 10000 items.
        typeWorkAdpater.setEnableLoadMore(false);
    }

    /**
     * Maps one job item to an item_baoming row.
     */
    public class BaomingAdapter extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {
        public BaomingAdapter(List<WorkListBean.DataBean> data) {
            super(R.layout.item_baoming, data);
        }

        @Override

        protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {
            //映射
            helper.setText(R.id.item_title, item.getTitle());
            helper.setText(R.id.item_ms, item.getPayType());
            // Salary and pay unit are joined with no separator: for example, 150 and "元/天" give
            // "150元/天".
            helper.setText(R.id.item_price, item.getSalary() + item.getPayUnit());
            helper.setText(R.id.item_gs, item.getCompany());
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(YBaomingActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(typeWorkAdpater);
    }


    @Override
    public void loadData() {


    }

    private void initData() {
        // Request body: channel 6, page 1, limit 10000, and the saved user id as the only search
        // parameter.
        CollectBean collectBean = new CollectBean();
        collectBean.setChannelId(6);
        collectBean.setPage(1);
        collectBean.setLimit(10000);
        collectBean.setSearchParams(new CollectBean.SearchParamsBean());
        collectBean.getSearchParams().setUserId(spUtil.getUserId());
        String s = ParseJsonUtil.toJson(collectBean);
        Log.w("bm", s);
        // The JSON built above goes out as the raw POST body. OkGo delivers the callbacks on the
        // main thread, so onSuccess can change views directly.
        OkGo.<String>post("http://app.jobs-api.example/app.ashx?action=GetCommonListByJson")
                .upJson(s).execute(new MCallBack<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {

                WorkListBean workListBean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                // Any code other than 1 shows the server's msg and leaves the list as it was.
                if (workListBean.getCode() == 1) {
                    if (workListBean.getData().size() == 0) {
                        //显示没有数据
                        layout.setVisibility(View.VISIBLE);
                        typeHasDate.setVisibility(View.GONE);
                    } else {
                        layout.setVisibility(View.GONE);
                        typeHasDate.setVisibility(View.VISIBLE);
                        Log.w("请求数据", JSON.toJSONString(workListBean));
                        for (int i = 0; i < workListBean.getData().size(); i++) {
                            // Items are numbered 0 to n-1 in reply order; for example, three items
                            // get positions 0, 1 and 2.
                            workListBean.getData().get(i).setPostion(i);
                            workListBeans.add(workListBean.getData().get(i));
                        }
                        initAdapter();

                    }
                } else {
                    MToast.showToast(YBaomingActivity.this, workListBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only MCallBack's own error handling runs here, and the list and visibility stay
                // unchanged.
                super.onError(response);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Same reset-and-fetch as the swipe listener in initView, but with no delay and no toast.
        workListBeans = new ArrayList<>();
        initData();
        swipeLayout.setRefreshing(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
