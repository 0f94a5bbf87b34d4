/*
 * Renders comments on a post as avatar, nickname, creation time and text, using the shared
 * item_comment row. Each bind takes one comment from the list, loads its avatar through Glide and
 * formats its numeric timestamp into a readable date. Rows are recycled, and their child views are
 * cached in a tagged holder.
 */
package com.valmefen.yin.sum10.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnotor.cld.sum3.bean.FootBallCommentsBean;
import com.valmefen.yin.sum10.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 球聊圈帖子的评论：头像、昵称、时间、内容
 */
public class FootballCommentsListAdapter extends BaseAdapter {
    private Context mContext;
    private List<FootBallCommentsBean.DataBean.CommentsBean> items;

    public FootballCommentsListAdapter(Context context, List<FootBallCommentsBean.DataBean.CommentsBean> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which also keeps getItem from being called on it.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // item_comment is the same row layout the other comment adapter inflates, so both
            // expect the ids iv_head, tv_name, tv_time and tv_content.
            convertView = View.inflate(mContext, R.layout.item_comment, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FootBallCommentsBean.DataBean.CommentsBean bean = items.get(position);
        // Tying Glide to the context lets it pause or clear loads along with that context's
        // lifecycle.
        Glide.with(mContext).load(bean.avatar).into(holder.iv_head);
        holder.tv_name.setText(bean.nickname);
        // createdAt is read as milliseconds since the epoch and printed in the device's default
        // time zone and locale; a new formatter is built on each bind, because SimpleDateFormat
        // keeps mutable state.
        holder.tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(bean.createdAt)));
        holder.tv_content.setText(bean.content);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name, tv_time, tv_content;
    }
}
