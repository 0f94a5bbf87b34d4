/*
 * Feeds the picture grid of a community post, one centre-cropped image cell per attachment. Each
 * cell's address is built by putting a fixed host prefix in front of the attachment's relative
 * path, and recycled cells are rebound from a tagged holder.
 */
package com.valmefen.yin.sum10.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.bean.SheQuListBean;

import java.util.List;

/**
 * 社区动态的图片九宫格
 */
public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    private List<SheQuListBean.ResultsBean.AttachmentsBean> items;

    public ImageAdapter(Context context, List<SheQuListBean.ResultsBean.AttachmentsBean> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A post without attachments (null list) produces an empty grid.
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
            convertView = View.inflate(mContext, R.layout.item_image, null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SheQuListBean.ResultsBean.AttachmentsBean bean = items.get(position);
        // The prefix already ends in a slash and path is appended unchanged, so a path such as
        // a/b.jpg ends up directly under the host; centerCrop fills the square cell and trims the
        // overflow.
        Glide.with(mContext).load("http://speedtopic.cdn.meetfave.com/" + bean.path).centerCrop().into(holder.iv_image);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_image;
    }
}
