/*
 * Runs the splash screen and the first-launch terms dialog. When the saved first-open flag is
 * false, loadData shows a dialog that cannot be cancelled: declining exits the app, while
 * accepting stores the flag and calls checkLogin, which after one second opens either the main
 * screen or the login screen. In this class, checkLogin is only reached from that accept button,
 * and the activity_btn button skips it entirely.
 */
package com.lanbemex.jz.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.view.MyDialog;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends BaseActivity {
    /**
     * Created with no looper argument, so it uses the main looper of the thread that builds the
     * activity, and the delayed runnable runs on the UI thread.
     */
    private Handler handler = new Handler();
    @BindView(R.id.clayout)
    ConstraintLayout clayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        // Sets the Umeng analytics session-continue interval to 1000 ms: a resume after a longer
        // time in the background counts as a new session.
        MobclickAgent.setSessionContinueMillis(1000);
    }

    private void checkLogin() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The saved login state picks the next screen, and finish() then takes the welcome
                // screen off the back stack so Back does not return to it.
                if (spUtil.isLogin()) {

                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    public void loadData() {
        // 首次登陆
        if (!spUtil.isFirstOpen()) {
            showTermsDialog();

        }
    }


    /**
     * Goes straight to the main screen without the login check in checkLogin.
     */
    @OnClick(R.id.activity_btn)
    public void onClick(View view) {
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void showTermsDialog() {
        // Inflated with no parent view so the dialog can take the whole view as its content.
        View inflate = LayoutInflater.from(this).inflate(R.layout.user_mast_know1, null);
        MyDialog dialog = new MyDialog(this, 0,0,inflate,R.style.MyDialog);
        // Back presses and outside taps cannot close the dialog, so the user must press one of its
        // two buttons.
        dialog.setCancelable(false);
        Button btn_no = inflate.findViewById(R.id.btn_no_xian_ss);
        Button btn_yes = inflate.findViewById(R.id.btn_yes_xiaxian_ss);
        TextView user_http = inflate.findViewById(R.id.user_http);
        TextView user_hide = inflate.findViewById(R.id.user_hide);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Declining leaves the first-open flag false, so the next launch shows this dialog
                // again before the app exits.
                spUtil.setFirstOpen(false);
                spUtil.setisRead(1);
                AppUtils.exitApp();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting sets the flag to true, so later runs of loadData skip the dialog; the
                // dialog is dismissed before checkLogin starts its one-second delay.
                spUtil.setFirstOpen(true);
                spUtil.setisRead(1);
                dialog.dismiss();
                checkLogin();

            }
        });
        user_http.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same screen as the user_hide link but with tag 1, and the dialog stays
                // open behind it.
                startActivity(new Intent(WelcomeActivity.this, UserHttpsActivity.class).putExtra("tag", 1));
            }
        });
        user_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag 2 is the only difference from the user_http link above.
                startActivity(new Intent(WelcomeActivity.this, UserHttpsActivity.class).putExtra("tag", 2));
            }
        });
        dialog.show();
    }
}
