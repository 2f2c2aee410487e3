/*
 * Runs each screen's setup in a fixed order: layout, preferences helper, view binding, then the
 * initView and loadData hooks, which do nothing unless overridden.
 */
package com.lanbemex.jz.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanbemex.jz.util.SpUtil;

public abstract class BaseActivity extends Activity {
    protected SpUtil spUtil;

    public abstract int bindLayout();

    public void initView() {
    }

    public void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        spUtil = new SpUtil(this);
        // Must follow setContentView, so that bound views exist.
        ButterKnife.bind(this);
        initView();
        loadData();
    }
}
