/*
 * Shows posts in a grid, each cell holding a cover image and the post title. The cover is always
 * the first image of the post, and its address is built from the numeric user and image ids. Cells
 * are inflated from item_tuchong_grid only when there is none to recycle, and are rebound through
 * a tagged holder.
 */
package com.valmefen.yin.sum10.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.bean.TuChongListBean;

import java.util.List;

/**
 * @Description: 图虫网格（热门与分类）
 */
public class TuChongGridAdapter3 extends BaseAdapter {
    private Context mContext;
    private List<TuChongListBean.PostListBean> items;

    public TuChongGridAdapter3(Context context, List<TuChongListBean.PostListBean> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows no cells.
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
            // Both child views are looked up once and stored in the holder, so scrolling only
            // rebinds data.
            convertView = View.inflate(mContext, R.layout.item_tuchong_grid, null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置显示内容：封面取第一张图
        TuChongListBean.PostListBean bean = items.get(position);
        // Posts must have a non-empty images list; get(0) throws on an empty one and on a null
        // list it is a NullPointerException.
        TuChongListBean.PostListBean.ImagesBean image = bean.images.get(0);
        // For example, user_id 5 and img_id 88 load the host prefix followed by 5/f/88.jpg.
        Glide.with(mContext).load("https://photo.tuchong.com/" + image.user_id + "/f/" + image.img_id + ".jpg").into(holder.iv_image);
        // Setting the title on every bind replaces the text a recycled cell still shows from its
        // earlier post.
        holder.tv_title.setText(bean.title);

        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
    }
}
