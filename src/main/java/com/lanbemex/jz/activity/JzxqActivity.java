/*
 * Shows the id string of the job clicked in a list.
 */
package com.lanbemex.jz.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;

public class JzxqActivity extends BaseActivity {

    @BindView(R.id.tv_id)
    TextView tvId;

    @Override
    public int bindLayout() {
        return R.layout.activity_jzxq;
    }

    @Override
    public void initView() {
        // Without an "id" extra getStringExtra gives null, which the TextView shows as empty text.
        tvId.setText(getIntent().getStringExtra("id"));
    }
}
