/*
 * Home-screen top bar that inflates its own layout and wires two icons: search opens
 * SearchActivity, and scan asks for camera permission through RxPermissions before starting
 * CaptureActivity. setTitle changes only the title text. The view must be created with an Activity
 * context, because the permission request and startActivityForResult cast getContext to Activity.
 */
package com.eldero.android.product.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.search.SearchActivity;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;

public class HomeToolBar extends RelativeLayout {

    private TextView titleView;

    public HomeToolBar(Context context) {
        this(context, null);
    }

    public HomeToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor ends here, so the layout and click handlers are set up whichever
        // constructor inflation uses.
        initViews();
    }

    private void initViews() {
        // Inflates with this view as the parent, so the layout's children attach directly and the
        // findViewById calls below can find them.
        View.inflate(getContext(), R.layout.home_toolbar_layout, this);
        titleView = findViewById(R.id.topbar_title_tv);
        ImageView searchView = findViewById(R.id.topbar_search_iv);
        ImageView scanView = findViewById(R.id.topbar_scan_iv);
        searchView.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), SearchActivity.class)));
        scanView.setOnClickListener(v -> checkCameraPermission());
    }

    /**
     * The returned Disposable is not kept; the handler runs once the user answers the permission
     * request.
     */
    @SuppressLint("CheckResult")
    private void checkCameraPermission(){
        RxPermissions rxPermissions = new RxPermissions((Activity) getContext());
        rxPermissions.request("android.permission.CAMERA")
                .subscribe(granted -> {
                    if (granted){
                        // Request code 1 delivers the scan result to the hosting activity's
                        // onActivityResult.
                        Intent in = new Intent(getContext(), CaptureActivity.class);
                        ((Activity)getContext()).startActivityForResult(in, 1);
                    }else {
                        ToastUtils.show("您已拒绝权限，无法使用二维码组件");
                    }
                });
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }
}
