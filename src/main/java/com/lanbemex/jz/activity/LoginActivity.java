/*
 * Takes a user id from a text field. When the button is pressed, it stores the id and a logged-in
 * flag in the shared preferences, then opens the main list and closes itself.
 */
package com.lanbemex.jz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;

import krt.wid.util.MToast;

/** Plain stand-in for the sign-in: the user id typed here is saved as logged in. */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_user_id)
    EditText etUserId;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.btn_login)
    public void onClick(View view) {
        String userId = etUserId.getText().toString().trim();
        // Trimming first means an id of only spaces is refused with a toast and nothing is saved.
        if (userId.isEmpty()) {
            MToast.showToast(LoginActivity.this, "请输入用户ID");
            return;
        }
        spUtil.setUserId(userId);
        spUtil.setLogin(true);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }
}
