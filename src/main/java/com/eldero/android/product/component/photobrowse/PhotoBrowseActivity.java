/*
 * Full-screen picture browser with two launch modes. In plain mode, start passes image URLs and
 * texts in a PIC bundle. In album mode, startWithInfo passes an InfoEntry, and the pictures,
 * collect state and comment count are fetched through PhotoBrowsePresenter. initView wires the
 * pager, buttons and tap listener and then calls readIntentData, which fills picBundle or
 * picInfoBundle; initData uses those to choose the mode. Album results come back through the
 * PhotoBrowseView methods, and showPhotos keeps pics in the same order as the pager URLs so the
 * page listener and share button can index pics by pager position. PhotoPageListener and
 * PhotoTapListener read the package-visible view fields and pics directly.
 */
package com.eldero.android.product.component.photobrowse;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.comment.CommentActivity;
import com.eldero.android.product.component.info.InfoEntry;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowseActivity extends BaseActivity<PhotoBrowsePresenter> implements PhotoBrowseView,View.OnClickListener {
    // 初始化一个标题栏
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @BindView(R.id.picture_collect)
    Button picture_collect;
    @BindView(R.id.picture_down)
    Button picture_down;
    @BindView(R.id.picture_count)
    TextView picture_count;
    @BindView(R.id.picture_share)
    Button picture_share;
    @BindView(R.id.picture_title)
    TextView picture_title;
    @BindView(R.id.picture_text)
    TextView picture_text;
    @BindView(R.id.picture_viewPager)
    ViewPager viewPager;
    @BindView(R.id.picture_bottom)
    RelativeLayout picbuttom;
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;
    @BindView(R.id.picture_comment)
    Button picture_comment;
    @BindView(R.id.commentr1)
    RelativeLayout commentr1;

    /**
     * Owns the pager's pages; its URL list is the one the download button indexes by current page.
     */
    private PhotoPagerAdapter pagerAdapter;
    private ArrayList<String> imageUrls;
    /**
     * Index of the first page shown, and of the item whose title and text are shown before any
     * swipe; set from CUR_POSITION in plain mode and left at 0 for albums.
     */
    private int curPosition = 0;
    private Bundle picBundle;
    private Bundle picInfoBundle;
    /**
     * Local copy of the collect state: setCollected sets it from the store and the collect button
     * flips it, and it decides whether the next tap removes or saves.
     */
    private boolean collected;
    private RxPermissions permissionRequester;
    // 图片的标题和描述
    List<PhotoEntity.PhotoItem> pics = new ArrayList<>();
    /**
     * Album data from the last showPhotos call; it becomes null when plain mode calls showPhotos
     * with a null entity.
     */
    private PhotoEntity entity = new PhotoEntity();
    private InfoEntry infoEntity;
    /**
     * Launch source from the FROM extra; only the value "push" changes behaviour, in
     * startWithInfo's flags and in onBackPressed.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.photo_browser_activity;
    }


    @Override
    protected void initData() {
        // Picks the mode from the bundles readIntentData stored. Plain mode needs no network,
        // while an album fires three independent presenter requests whose results return through
        // setCollected, showCommentNum and showPhotos.
        if (picBundle != null) {
            showPhotos(null, imageUrls);
            // Runs after showPhotos has given the adapter its URLs, so the pager has pages to move
            // to.
            viewPager.setCurrentItem(curPosition);
        } else if (picInfoBundle != null) {
            presenter.refreshCollectState(infoEntity.getTitleId());
            presenter.loadCommentNum(infoEntity.getTitleId(),infoEntity.getResourceId(),1);
            presenter.loadPhotos(infoEntity.getResourceId(), infoEntity.getTitleId());
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, Color.BLACK, false);
        permissionRequester = new RxPermissions(this);
        // Routing the back arrow through onBackPressed gives the arrow and the system back key the
        // same push-launch handling.
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        // The comment button follows AppConfig.showComment and the share button follows
        // AppConfig.showShare. Plain mode later hides share regardless.
        if(AppConfig.showComment){
            picture_comment.setVisibility(View.VISIBLE);
        }else{
            picture_comment.setVisibility(View.GONE);
        }
        if (AppConfig.showShare) {
            picture_share.setVisibility(View.VISIBLE);
        } else {
            picture_share.setVisibility(View.GONE);
        }
        // Lets a long description scroll inside its own TextView.
        picture_text.setMovementMethod(ScrollingMovementMethod.getInstance());
        pagerAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        // A single tap on any page toggles the top and bottom bars.
        pagerAdapter.setTapListener(new PhotoTapListener(this));
        picture_comment.setOnClickListener(this);
        picture_down.setOnClickListener(this);
        picture_collect.setOnClickListener(this);
        picture_share.setOnClickListener(this);
        // Runs after the visibility settings above, so plain mode's hiding of collect, share and
        // the commentr1 group is what stays on screen.
        readIntentData();

    }

    @Override
    public void createPresenter() {
        presenter = new PhotoBrowsePresenter();
    }

    @Override
    public void showPhotos(PhotoEntity entity,ArrayList<String> imageUrls) {
        // The pages come from imageUrls alone; entity only supplies the counter, title and text.
        pagerAdapter.setImageUrls(imageUrls);
        this.entity = entity;
        // Skipped in plain mode, where entity is null, and for an empty album, so the texts set by
        // readIntentData stay.
        if (entity != null && entity.getPics().size() > 0) {
            pics = entity.getPics();
            // Example: with curPosition 0 and four pics this shows "1/4"; the int addition runs
            // before the string join.
            picture_count.setText(curPosition + 1 + "/" + pics.size());
            picture_title.setText(pics.get(curPosition).getTitle());
            picture_text.setText(pics.get(curPosition).getText());
        }
        // Each call registers another listener, which reads pics from the activity when a page is
        // selected.
        viewPager.addOnPageChangeListener(new PhotoPageListener(this, imageUrls));
    }

    /**
     * These keys must match the ones written by start and startWithInfo.
     */
    private void readIntentData() {
        picBundle = this.getIntent().getBundleExtra("PIC");
        picInfoBundle = this.getIntent().getBundleExtra("PIC_INFO");
        from = this.getIntent().getStringExtra("FROM");
        if (picBundle != null) {//纯图片的
            imageUrls = picBundle.getStringArrayList("PIC_IMGS");
            curPosition = picBundle.getInt("CUR_POSITION",0);
            String title = picBundle.getString("PIC_TITLE");
            String picText = picBundle.getString("PIC_TTEXT");
            //屏蔽评论、收藏和分享
            commentr1.setVisibility(View.GONE);
            picture_collect.setVisibility(View.GONE);
            picture_share.setVisibility(View.GONE);
            // Example: CUR_POSITION 2 with five URLs shows "3/5".
            picture_count.setText((curPosition + 1) + "/" + imageUrls.size());
            picture_title.setText(title);
            picture_text.setText(picText);
        } else if(picInfoBundle !=null){//资讯图集
            infoEntity = picInfoBundle.getParcelable("INFO_ENTITY");
        }
    }

    // 静图
    public static void start(Activity activity, ArrayList<String> imageUrls, String title, String pictext,int position) {
        // In plain mode the Intent carries only a PIC bundle, so readIntentData takes its first
        // branch and no presenter request is made; position chooses the first page shown.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("PIC_IMGS", imageUrls);
        bundle.putString("PIC_TITLE", title);
        bundle.putString("PIC_TTEXT", pictext);
        bundle.putInt("CUR_POSITION",position);
        intent.putExtra("PIC", bundle);
        intent.setClass(activity, PhotoBrowseActivity.class);
        activity.startActivity(intent);
    }

    // 资讯图集
    public static void startWithInfo(Context context, InfoEntry infoEntry, String from) {
        // In album mode the InfoEntry travels as a Parcelable inside the PIC_INFO bundle, and FROM
        // is a separate extra.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("INFO_ENTITY", infoEntry);
        intent.putExtra("PIC_INFO", bundle);
        intent.putExtra("FROM",from);
        intent.setClass(context, PhotoBrowseActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity; CLEAR_TOP removes
        // any activities above an existing instance in that task.
        if ("push".equals(from)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    // 加载失败时禁用操作按钮
    @Override
    public void showEmptyView() {
        // Called from PhotoListCallback.onFail; no shown code sets these buttons enabled again.
        picture_comment.setEnabled(false);
        picture_down.setEnabled(false);
        picture_collect.setEnabled(false);
        picture_share.setEnabled(false);
    }

    @Override
    public void toastMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setCollected(boolean collected) {
        // Called through presenter.refreshCollectState with the stored state; the pressed drawable
        // marks a collected album.
        this.collected = collected;
        if (collected) {
            picture_collect.setBackgroundResource(R.drawable.photo_collectbtn_press);
        } else {
            picture_collect.setBackgroundResource(R.drawable.photo_collectbtn);
        }
    }

    @Override
    public void showCommentNum(String commentNum) {
        // Called only for a non-empty, non-zero count, so otherwise the badge keeps its layout
        // visibility.
        commentNumTxt.setText(commentNum);
        commentNumTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // For a push launch, the home activity named by AppConfig.homeActivityClass is started
        // before this screen finishes, so back lands on home.
        if ("push".equals(from)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), AppConfig.homeActivityClass));
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Comment, collect and share read infoEntity or pics, which only album mode fills; plain
        // mode hides collect, share and the commentr1 group.
        switch (v.getId()){
            case R.id.picture_comment:
                // Type "1" matches the type 1 that initData passes to loadCommentNum for albums.
                CommentActivity.start(this,infoEntity.getTitleId(),infoEntity.getResourceId(),"1");
                break;
            case R.id.picture_down:
                // Downloads the URL at the pager's current index; with no pictures there is none.
                // The subscription is tied to the activity lifecycle.
                if (pagerAdapter.getCount() == 0) {
                    break;
                }
                permissionRequester.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).compose(bindToLifecycle()).subscribe(granted -> {
                    if (granted) {
                        // The page index is read when the permission result arrives, so the
                        // picture on screen at that moment is saved.
                        presenter.downloadPhoto(pagerAdapter.getImageUrls().get(viewPager.getCurrentItem()));
                    } else {
                        ToastUtils.show("您已拒绝授权，将无法正常使用此功能！");
                    }
                });
                break;
            case R.id.picture_collect:
                int messageRes;
                // The flag and drawable are updated right after the presenter call, without
                // reading the store back, so a second tap undoes the first.
                if (collected) {
                    presenter.removeCollect(infoEntity.getTitleId());
                    collected = false;
                    picture_collect.setBackgroundResource(R.drawable.photo_collectbtn);
                    messageRes = R.string.favorite_cancle;
                } else {
                    presenter.saveCollect(infoEntity);
                    collected = true;
                    picture_collect.setBackgroundResource(R.drawable.photo_collectbtn_press);
                    messageRes = R.string.favorite_success;
                }
                ToastUtils.show(messageRes);
                break;
            case R.id.picture_share:
                // Indexes pics by the pager position, so it relies on pics being in the same order
                // as the pager URLs. Before the album loads, or in one with no pictures, there is
                // nothing to share.
                if (pics.isEmpty()) {
                    break;
                }
                PhotoEntity.PhotoItem photoItem = pics.get(viewPager.getCurrentItem());//当前展示的图片元素
                String dirPath = FileUtils.getExternalDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/share/";
                String savePath = dirPath+photoItem.getId()+".png";
                String url = photoItem.getUrl();//当前图片的Url
                // The presenter saves the picture to the share directory as id.png and skips the
                // download when that file already exists.
                presenter.sharePhoto(photoItem.getId(),url);
                String code = entity.getDownurl();
                if (code != null) {
                    "".equals(code);
                }
                break;
        }
    }
}
