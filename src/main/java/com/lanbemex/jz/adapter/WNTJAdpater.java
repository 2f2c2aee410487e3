/*
 * Binds job items to item_x_wntj3 rows. The location and tag words are picked at random on each
 * bind, so they can change when a row scrolls back into view. The saved address from SpUtil is
 * read again on every bind and decides whether the row shows a location derived from a city or the
 * item's expiry date.
 */
package com.lanbemex.jz.adapter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbemex.jz.R;
import com.lanbemex.jz.bean.WorkListBean;
import com.lanbemex.jz.util.SpUtil;

import java.util.List;

public class WNTJAdpater extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {
    private SpUtil spUtil;
    public WNTJAdpater(List<WorkListBean.DataBean> data, Context context) {
        super(R.layout.item_x_wntj3, data);
        // The SpUtil instance is built from the context passed in, and convert reads the address
        // from it.
        spUtil = new SpUtil(context);
        Log.w("sssss", "cccc"  ) ;
    }
    @Override
    protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {
        Log.w("jklove",JSON.toJSONString(item));
        String[] disc = {"长期", "官方", "靠谱", "正规", "精选", "首推", "优选"};
        // Any of the 7 words can be picked.
        helper.setText(R.id.item_type, disc[(int) (Math.random() * disc.length)]);
        helper.setText(R.id.item_title, item.getTitle());
        // An address with no "市" (empty, "中国") shows the item's own expiry date in place of a location.
        if (spUtil.getAddress().indexOf("市") == -1) {
            helper.setText(R.id.item_ms, item.getExpiryDate());
            helper.setText(R.id.item_ms1, item.getJobTime() + "");
            helper.setText(R.id.item_ms2, item.getPayType() + "");
        } else {
            // 截取省与市之间的城市名
            String shi = spUtil.getAddress().substring(0, spUtil.getAddress().indexOf("市"));
            // Example: "广东省深圳市南山区" is cut to "广东省深圳", then after "省" to "深圳", and becomes "深圳市".
            // With no "省", indexOf returns -1, the +1 makes it 0, and the whole prefix is kept:
            // "北京市朝阳区" gives "北京市".
            String city = shi.substring(shi.indexOf("省") + 1) + "市";
            // Any of the 9 entries can show; the city fills 4.
            String[] places = {city, city, city, city, "全国", "在家可做", "无限制", "广州市", "地点协商安排"};
            helper.setText(R.id.item_ms, places[(int) (Math.random() * places.length)]);
            helper.setText(R.id.item_ms1, item.getJobTime() + "");
            helper.setText(R.id.item_ms2, item.getPayType() + "");
        }
        // Salary and pay unit go into separate views here.
        helper.setText(R.id.item_price, item.getSalary() + "");
        helper.setText(R.id.item_dw, item.getPayUnit());
        // The item's own address is shown with a "地点:" prefix in both branches.
        helper.setText(R.id.item_gs, "地点:" + item.getAddress());
        helper.setText(R.id.item_gzsj, (int) (Math.random() * 10) + "-" + (int) (Math.random() * 1000) + "人");
        // The headcount comes from the item: for example, num 5 shows "5人".
        helper.setText(R.id.item_gzsj, item.getNum() + "人");


    }
}
