package com.valmefen.yin.sum10.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.bean.MusicListBean;

import java.util.List;

/**
 * 音频排行列表：名次、歌名、歌手
 */
public class MusicListAdapter2 extends BaseAdapter {
    private Activity mActivity;
    private List<MusicListBean.ListBean> items;

    public MusicListAdapter2(Activity activity, List<MusicListBean.ListBean> items) {
        this.mActivity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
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
            convertView = View.inflate(mActivity, R.layout.item_music_list2, null);
            holder = new ViewHolder();
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MusicListBean.ListBean bean = items.get(position);
        holder.tv_num.setText(String.valueOf(position + 1));
        holder.tv_name.setText(bean.name);
        holder.tv_author.setText(bean.author);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_num, tv_name, tv_author;
    }
}
