/*
 * Binds help-post items into list rows. Each created row gets an anonymous holder whose setData
 * fills the author avatar, author level, title and comment count. It also shows one of three
 * mutually exclusive labels (hot, distillate, or a relative creation time), chosen from the item's
 * state. A global setting decides whether the avatar is loaded from the network or replaced by a
 * local default.
 */
package com.weldevel.yinxiangbook.ui.easyadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.bean.BookHelpList;
import com.weldevel.yinxiangbook.manager.SettingManager;
import com.weldevel.yinxiangbook.util.FormatUtils;
import com.weldevel.yinxiangbook.view.recyclerview.adapter.BaseViewHolder;
import com.weldevel.yinxiangbook.view.recyclerview.adapter.RecyclerArrayAdapter;

public class BookHelpAdapter extends RecyclerArrayAdapter<BookHelpList.HelpsBean> {
    public BookHelpAdapter(Context context){
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a new holder on the help-list item layout, and setData rebinds it for
        // whatever item the row shows next.
        return new BaseViewHolder<BookHelpList.HelpsBean>(parent, R.layout.item_community_book_help_list){
            @Override
            public void setData(BookHelpList.HelpsBean item) {
                // When the setting disables covers, the bundled default avatar is shown and no
                // network image request is made; otherwise the avatar path is appended to a fixed
                // host prefix.
                if (!SettingManager.getInstance().isNoneCover()) {
                    this.holder.setCircleImageUrl(R.id.ivBookCover, "http://statics.zhuishushenqi.com" + item.author.avatar, R.drawable.avatar_default);
                }else{
                    this.holder.setImageResource(R.id.ivBookCover, R.drawable.avatar_default);
                }
                // The author level is formatted into a string resource, and the comment count is
                // turned into text by concatenation before it fills the helpful-yes slot.
                this.holder.setText(R.id.tvBookType, String.format(mContext.getString(R.string.book_detail_user_lv), item.author.lv))
                        .setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvHelpfulYes, item.commentCount+"");

                // TextUtils.equals tolerates a null state, so null or any unknown state falls
                // through to the time branch. Every branch sets all three views, because a reused
                // row would otherwise keep the labels of its previous item.
                if (TextUtils.equals(item.state, "hot")) {
                    this.holder.setVisible(R.id.tvHot, true);
                    this.holder.setVisible(R.id.tvTime, false);
                    this.holder.setVisible(R.id.tvDistillate, false);
                } else if (TextUtils.equals(item.state, "distillate")) {
                    this.holder.setVisible(R.id.tvDistillate, true);
                    this.holder.setVisible(R.id.tvHot, false);
                    this.holder.setVisible(R.id.tvTime, false);
                } else {
                    this.holder.setVisible(R.id.tvTime, true);
                    this.holder.setVisible(R.id.tvHot, false);
                    this.holder.setVisible(R.id.tvDistillate, false);
                    this.holder.setText(R.id.tvTime, FormatUtils.getDescriptionTimeFromDateString(item.created));
                }
            }
        };
    }
}
