/*
 * Binds draw records to list rows, each showing the issue number, the open time and the drawn
 * code. A new row is inflated only when nothing can be recycled, and the looked-up views ride
 * along in the row's tag so that rebinding is cheap.
 */
package com.valmefen.yin.sum10.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnotor.cld.sum3.bean.AllInfoBean;
import com.valmefen.yin.sum10.R;

import java.util.List;

/**
 * 彩种开奖记录：期号、开奖时间、开奖号码
 */
public class AllDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<AllInfoBean.DataBean> items;
    /** 彩种代码 */
    private String type;

    public AllDetailAdapter(Context context, List<AllInfoBean.DataBean> items, String type) {
        this.mContext = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position that does not
        // exist.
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
        // Only a fresh row inflates the layout and finds its views; a recycled row takes its
        // holder back from the tag and skips the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_all_detail, null);
            holder = new ViewHolder();
            holder.tv_expect = (TextView) convertView.findViewById(R.id.tv_expect);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllInfoBean.DataBean bean = items.get(position);
        // For example, an expect of 001 renders as 第001期, while opentime and opencode are shown
        // exactly as received.
        holder.tv_expect.setText("第" + bean.expect + "期");
        holder.tv_time.setText(bean.opentime);
        holder.tv_code.setText(bean.opencode);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_expect, tv_time, tv_code;
    }
}
