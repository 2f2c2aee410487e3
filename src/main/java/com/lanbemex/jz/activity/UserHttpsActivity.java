/*
 * Shows one of two texts chosen by the intent's "tag" extra. A tag of 1, or no extra at all, gives
 * the user agreement, and any other value gives the privacy policy.
 */
package com.lanbemex.jz.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;

public class UserHttpsActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_https;
    }

    @Override
    public void initView() {
        tvContent.setText(getIntent().getIntExtra("tag", 1) == 1 ? R.string.user_agreement : R.string.privacy_policy);
    }
}
