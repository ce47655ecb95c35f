/*
 * Connects a VoiceHolder to its audio row: the constructor stores the title, time, cover image,
 * tap area, play icon and duration text, each found by id, and unbind clears all six.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$VoiceHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.VoiceHolder target;

  public InfoListDelegateAdapter$VoiceHolder_ViewBinding(
      InfoListDelegateAdapter.VoiceHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
    // rl_iv_audio must be a RelativeLayout and iv_audio an ImageView, because VoiceHolder sets the
    // tap listener on the first and swaps drawables on the second.
    target.rl_iv_audio = Utils.findRequiredViewAsType(source, R.id.rl_iv_audio, "field 'rl_iv_audio'", RelativeLayout.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    target.longtime = Utils.findRequiredViewAsType(source, R.id.audio_longtime, "field 'longtime'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.VoiceHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.mImageView = null;
    target.rl_iv_audio = null;
    target.iv_audio = null;
    target.longtime = null;
  }
}
