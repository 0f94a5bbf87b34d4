/*
 * Lists audio tracks by name and artist, with an optional 1-based running number. The row layout
 * defaults to item_music_list, and a package-private constructor lets subclasses swap it. The
 * number is set only when the inflated layout has a tv_num view.
 */
package com.valmefen.yin.sum10.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.bean.MusicListBean;

import java.util.List;

/**
 * 音频列表：歌名、歌手
 */
public class MusicListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MusicListBean.ListBean> items;

    /**
     * Default row layout, used by the public constructor; only the three-argument constructor
     * replaces it.
     */
    private int mLayoutId = R.layout.item_music_list;

    public MusicListAdapter(Context context, List<MusicListBean.ListBean> items) {
        this.mContext = context;
        this.items = items;
    }

    /**
     * Package-private, so only classes in this package, such as the ranking subclass, can pick a
     * different row layout.
     */
    MusicListAdapter(Context context, List<MusicListBean.ListBean> items, int layoutId) {
        this(context, items);
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // The list must be non-null here, since size() is called on it directly.
        return items.size();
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
            // Whatever layout is used has to contain tv_name and tv_author, because both are
            // written on every bind without a null check.
            convertView = View.inflate(mContext, mLayoutId, null);
            holder = new ViewHolder();
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MusicListBean.ListBean bean = items.get(position);
        holder.tv_name.setText(bean.name);
        holder.tv_author.setText(bean.author);
        // findViewById returns null when the layout has no tv_num, so the number is shown only for
        // layouts that have it; position 0 displays 1.
        if (holder.tv_num != null) {
            holder.tv_num.setText(String.valueOf(position + 1));
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_num, tv_name, tv_author;
    }
}
