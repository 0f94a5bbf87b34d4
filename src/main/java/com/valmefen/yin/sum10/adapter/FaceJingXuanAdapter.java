/*
 * Shows a list of people as avatar plus nickname, one item_face row each. Rows are rebound from a
 * ViewHolder kept in the view tag, and avatars load through Glide, tied to the activity that was
 * passed in.
 */
package com.valmefen.yin.sum10.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmefen.yin.sum10.R;
import com.dalnotor.cld.sum3.bean.FaceJingXuanListBean;

import java.util.List;

/**
 * @Description: 面对面精选列表
 */
public class FaceJingXuanAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> items;

    /**
     * The list is kept by reference, not copied, so later edits to it show up only once the
     * adapter is told the data changed.
     */
    public FaceJingXuanAdapter(Activity activity, List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> items) {
        this.mActivity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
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
        // convertView is null only when the list has no spare row to recycle, and that is the only
        // time the layout is inflated.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_face, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置显示内容
        FaceJingXuanListBean.ResponseBean.ResultBean.ListBean bean = items.get(position);
        // Glide drops any earlier request aimed at the same ImageView, so a recycled row does not
        // flash the previous person's avatar.
        Glide.with(mActivity).load(bean.avatar).into(holder.iv_head);
        holder.tv_name.setText(bean.nickname);

        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
    }
}
