/*
 * Shows a web page in an AgentWeb-managed WebView, with a splash image on top that fades out
 * shortly after launch. onCreate first calls initView, which builds the web view inside
 * view_group, loads url and hides the progress indicator. It then calls doImageAnim to schedule
 * the fade. Back presses go back through web history first, and exit needs two presses within two
 * seconds. The lifecycle callbacks pass resume, pause and destroy on to the WebView.
 */
package com.norterix.bgs;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.just.library.AgentWeb;
import com.just.library.BaseProgressSpec;
import com.just.library.IndicatorController;

public class MainActivity extends AppCompatActivity {

    private AgentWeb mAgentWeb;
    private Context mContext;
    private String url = "https://www.webapp.example";
    /**
     * 0 means no exit press is pending; 1 means the exit toast was shown and the next back press
     * within 2000 ms closes the activity.
     */
    private int backIndex = 0;
    private ImageView mIvSplash;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initView();

        // 图片渐变动画效果
        doImageAnim();

    }

    /**
     * 图片渐变动画效果
     */
    private void doImageAnim() {

        mHandler = new Handler();
        // The fade starts 2000 ms after onCreate and runs for 800 ms, dropping alpha from 1.0 to
        // 0.0 in quarter steps; the splash view stays in the layout and only becomes transparent.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ObjectAnimator oa = ObjectAnimator.ofFloat(mIvSplash, "alpha",
                            1.0f, 0.75f, 0.5f, 0.25f, 0.0f);
                        oa.setDuration(800L);
                        oa.start();

                    }
                });
            }
        }, 2000);

    }

    private void initView() {

        mIvSplash = (ImageView) findViewById(R.id.iv_splash);

        FrameLayout viewGroup = (FrameLayout) findViewById(R.id.view_group);

        mAgentWeb = AgentWeb.with(this).
            // 设置AgentWeb 父控件
                setAgentWebParent(viewGroup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                // 使用默认进度条
                .useDefaultIndicator()
                .setIndicatorColor(Color.TRANSPARENT)
                // 设置 Web 页面的 title 回调
                .setReceivedTitleCallback(null)
                // 设置WebViewClient
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                // 执行跳转
                .go(url);

        // The indicator is already transparent, and hiding it as well keeps any progress bar from
        // showing while pages load.
        IndicatorController indicatorController = mAgentWeb.getIndicatorController();
        BaseProgressSpec baseProgressSpec = indicatorController.offerIndicator();
        baseProgressSpec.hide();

    }

    /**
     * An empty subclass keeps every default WebViewClient behaviour; setting any client makes
     * links open inside this WebView.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
    };

    @Override
    public void onBackPressed() {
        //按返回按钮时回退
        if (!mAgentWeb.back()) {
            // For example, a first press shows the toast and sets the flag to 1, and a second
            // press within two seconds reaches super.onBackPressed; after two seconds the flag
            // resets to 0.
            if (backIndex == 0) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                backIndex = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backIndex = 0;
                    }
                }, 2000);
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mAgentWeb.getWebView().onResume();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebView().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Depends on initView having created mAgentWeb during onCreate.
        mAgentWeb.getWebView().destroy();
        super.onDestroy();
    }
}
