/*
 * Adapter for the comment list that draws each CommentBean as a row and reports taps on the like
 * button. CommentListHolder builds each row from one layout; its setData fills the views and hooks
 * the like button to the listener set through setPariseListener. The listener gets the comment id,
 * the row position and the liked state seen when the row was bound. After the server confirms a
 * like, addGood edits the stored bean so the row redraws as liked with a count one higher.
 */
package com.eldero.android.product.component.comment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseHolder;
import com.eldero.android.complat.base.BaseRecyclerAdapter;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.DateUtils;
import com.eldero.android.product.R;

public class CommentListAdapter extends BaseRecyclerAdapter<CommentBean> {

    private CommentPariseListener pariseListener;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.comment_list_item;
    }

    @Override
    public BaseHolder<CommentBean> createHolder(View view, int viewType) {
        return new CommentListHolder(view);
    }

    public void setPariseListener(CommentPariseListener listener) {
        pariseListener = listener;
    }

    public class CommentListHolder extends BaseHolder<CommentBean> {

        @BindView(R.id.comment_item_head)
        ImageView headImg;

        @BindView(R.id.comment_item_name)
        TextView nameTxt;

        @BindView(R.id.comment_item_time)
        TextView timeTxt;

        @BindView(R.id.comment_item_address)
        TextView addressTxt;

        @BindView(R.id.comment_item_parisenum)
        TextView parisenum;

        @BindView(R.id.comment_item_parise)
        LinearLayout pariseLinear;

        @BindView(R.id.comment_item_content)
        TextView contentTxt;

        @BindView(R.id.comment_item_clienttype)
        TextView clientTxt;

        @BindView(R.id.comment_item_pariseimg)
        ImageView pariseImg;

        CommentListHolder(View itemView) {
            super(itemView);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void setData(final CommentBean bean, final int pos) {
            // An empty name is shown as the visitor label.
            if (StringUtils.isEmpty(bean.getName())) {
                nameTxt.setText(R.string.comment_visitor);
            } else {
                nameTxt.setText(bean.getName());
            }
            if (!StringUtils.isEmpty(bean.getInfotime())) {
                // infotime must be the decimal text of a long, or parseLong throws
                // NumberFormatException; an empty value leaves timeTxt untouched.
                timeTxt.setText(DateUtils.formatDate(Long.parseLong(bean.getInfotime())));
            }
            addressTxt.setText(bean.getAddress());
            // An empty like count shows as blank rather than 0.
            parisenum.setText(StringUtils.isEmpty(bean.getGoodnum()) ? "" : bean.getGoodnum());
            contentTxt.setText(bean.getContext());
            String clienttype = bean.getClienttype();
            // Client types other than "2", "3" and "4" leave clientTxt unchanged.
            if ("2".equals(clienttype)) {
                clientTxt.setText(R.string.comment_ios_client);
            } else if ("3".equals(clienttype)) {
                clientTxt.setText(R.string.comment_android_client);
            } else if ("4".equals(clienttype)) {
                clientTxt.setText(R.string.comment_ipad_client);
            }
            // Read at bind time: a liked row gets the done icon and a disabled button.
            final String isgood = bean.getIsgood();
            if ("true".equals(isgood)) {
                pariseImg.setBackgroundResource(R.drawable.comment_item_parise_support_done);
                pariseLinear.setEnabled(false);
            } else {
                pariseImg.setBackgroundResource(R.drawable.comment_item_parise_support);
                pariseLinear.setEnabled(true);
            }
            loadAvatar(bean.getNameimage(), headImg);
            // The click reports isgood as it was at bind time, and the listener decides whether to
            // send a like.
            pariseLinear.setOnClickListener(v -> {
                if (pariseListener != null) {
                    if ("true".equals(isgood)) {
                        pariseListener.onPariseClick(bean.getCommentid(), pos, true);
                    } else {
                        pariseListener.onPariseClick(bean.getCommentid(), pos, false);
                    }
                }
            });
        }
    }

    public void addGood(int pos) {
        // pos indexes dataList directly. A null or empty count is taken as 0, so "" becomes "1"
        // and "7" becomes "8"; a non-numeric count throws NumberFormatException.
        String goodnum = dataList.get(pos).getGoodnum();
        int num = 0;
        if (goodnum != null && !"".equals(goodnum)) {
            num = Integer.parseInt(goodnum);
        }
        num++;
        dataList.get(pos).setGoodnum(num + "");
        dataList.get(pos).setIsgood("true");
        // Rebinds every row, so this row picks up the new count and the done icon.
        notifyDataSetChanged();
    }

    private void loadAvatar(String url, ImageView imageView) {
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setImageView(imageView);
        builder.setUrl(url);
        // Avatars are cropped to a circle and show the same default image while loading and on
        // error.
        builder.setCircleCrop(true);
        builder.setPlaceholder(R.drawable.mine_user_avatar);
        builder.setError(R.drawable.mine_user_avatar);
        builder.load();
    }

    public interface CommentPariseListener {
        void onPariseClick(String commentId, int pos, boolean isgood);
    }
}
