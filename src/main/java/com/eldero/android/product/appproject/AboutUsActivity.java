/*
 * Shows a static "about us" screen with a white status bar and a top bar whose left button goes
 * back.
 */
package com.eldero.android.product.appproject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * Launches this screen from any activity with an explicit intent and no extras.
     */
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity,AboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_aboutus_activity);
        // Sets a white status bar; the true flag is passed on to StatusBarUtils with the color.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, true);
        JmTopBar mTopToolBar = findViewById(R.id.top_toolbar);
        mTopToolBar.setTitle(R.string.aboutus_title);
        // The top bar's left button goes through onBackPressed, so it behaves the same as the
        // system back key.
        mTopToolBar.setOnLeftClickListener(() -> AboutUsActivity.this.onBackPressed());
    }
}
