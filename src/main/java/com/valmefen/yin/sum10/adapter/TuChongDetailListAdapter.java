/*
 * Shows every image of a single post as a list of pictures. Each entry's numeric user and image
 * ids are turned into a photo address that Glide loads into an item_tuchong_image row. Rows are
 * recycled with a holder kept in the tag.
 */
package com.valmefen.yin.sum10.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.bean.TuChongListBean;

import java.util.List;

/**
 * @Description: 图虫作品图片列表
 */
public class TuChongDetailListAdapter extends BaseAdapter {
    private Context mContext;
    private List<TuChongListBean.PostListBean.ImagesBean> items;

    public TuChongDetailListAdapter(Context context, List<TuChongListBean.PostListBean.ImagesBean> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A post whose image list is null shows no rows.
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
            // A null parent is passed to inflate, so the list view assigns the row's layout params
            // when it adds the row.
            convertView = View.inflate(mContext, R.layout.item_tuchong_image, null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置显示内容
        TuChongListBean.PostListBean.ImagesBean bean = items.get(position);
        // Ints are concatenated as decimal text, so user_id 7 and img_id 901 form the host prefix
        // followed by 7/f/901.jpg.
        Glide.with(mContext).load("https://photo.tuchong.com/" + bean.user_id + "/f/" + bean.img_id + ".jpg").into(holder.iv_image);

        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_image;
    }
}
