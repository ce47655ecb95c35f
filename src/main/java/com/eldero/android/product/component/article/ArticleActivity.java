/*
 * Hosts one article screen: the static starters pack the article entry, an optional video type,
 * URL and cover image, and the launch source into an Intent, and initFragment copies those extras
 * into a new ArticleFragment placed in R.id.wrap_fl. The "FROM" value is kept in a field because
 * back handling depends on it. An article opened from a push runs in a new task, so leaving it
 * first starts the app's home activity.
 */
package com.eldero.android.product.component.article;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.config.AppConfig;

public class ArticleActivity extends BaseActivity {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    /**
     * Launch source read from the "FROM" extra in initFragment; onBackPressed compares it with
     * "push".
     */
    private String from;

    /**
     * Opens a plain article: no INFO_TYPE or video extras are added, so the fragment later reads
     * them as empty strings and builds no video player.
     */
    public static void start(Context context, InfoEntry entity, String from) {
        Intent intent = new Intent();
        intent.putExtra("INFO_ENTITY", entity);
        intent.putExtra("FROM", from);
        intent.setClass(context, ArticleActivity.class);
        // 推送启动时以新任务打开
        if ("push".equals(from)) {
            // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP removes any
            // activities above an existing copy of it in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start, but also passes the info type and video data that the fragment needs to show
     * the player (type "6").
     */
    public static void startWithVideo(Context context, InfoEntry entity, String infoType, String videoUrl, String videoImg, String from) {
        Intent intent = new Intent();
        intent.putExtra("INFO_ENTITY", entity);
        intent.putExtra("INFO_TYPE", infoType);
        intent.putExtra("VIDEO_URL", videoUrl);
        intent.putExtra("VIDEO_IMG", videoImg);
        intent.putExtra("FROM", from);
        intent.setClass(context, ArticleActivity.class);
        // 推送启动时以新任务打开
        if ("push".equals(from)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.wrap_activity;
    }


    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, true);
        // The shared wrapper layout's toolbar is hidden because the fragment layout has its own
        // back button.
        mTopToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initFragment() {
        // from must be set here, before any back press, because onBackPressed reads it.
        from = getIntent().getStringExtra("FROM");
        final ArticleFragment articleFragment =
                ArticleFragment.newInstance((InfoEntry) getIntent().getParcelableExtra("INFO_ENTITY"),
                        getIntent().getStringExtra("INFO_TYPE"),
                        getIntent().getStringExtra("VIDEO_URL"),
                        getIntent().getStringExtra("VIDEO_IMG"), from);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so only one ArticleFragment sits in the container.
        transaction.replace(R.id.wrap_fl, articleFragment);
        transaction.commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press ends here: the activity neither finishes nor
        // starts the home screen.
        if (Jzvd.backPress()) {
            return;
        }
        // For a push launch the home activity is started first; super.onBackPressed then finishes
        // this screen, so the user lands on home instead of leaving the app.
        if ("push".equals(from)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), AppConfig.homeActivityClass));
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
