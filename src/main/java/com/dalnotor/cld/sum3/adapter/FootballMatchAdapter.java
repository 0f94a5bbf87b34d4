/*
 * Binds a list of match schedule entries to item_football_match rows. Each row shows both teams'
 * logos and names, the match time with the match name, and the score. getView inflates a row only
 * when no recycled view is given, keeps the row's child views in a ViewHolder stored as its tag,
 * and then fills each shown field from the bean at that position. Glide loads the team logos from
 * the URLs held in team1 and team2.
 */
package com.dalnotor.cld.sum3.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnotor.cld.sum3.R;
import com.dalnotor.cld.sum3.bean.FootBallMatchListBean;

import java.util.List;

public class FootballMatchAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference. A null list shows as zero rows through getCount.
     */
    private List<FootBallMatchListBean.DataBean.ScheduleBean> items;

    public FootballMatchAdapter(Context context, List<FootBallMatchListBean.DataBean.ScheduleBean> items) {
        this.mContext = context;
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
    public View getView(int position, View convertView, final ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_football_match, null);
            holder = new ViewHolder();
            holder.iv_from = (ImageView) convertView.findViewById(R.id.iv_from);
            holder.tv_from = (TextView) convertView.findViewById(R.id.tv_from);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.iv_to = (ImageView) convertView.findViewById(R.id.iv_to);
            holder.tv_to = (TextView) convertView.findViewById(R.id.tv_to);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置显示内容
        FootBallMatchListBean.DataBean.ScheduleBean bean = items.get(position);


        // Glide loads the logo into the image view asynchronously. team1 and team2 must not be
        // null, because their fields are read directly.
        Glide.with(mContext).load(bean.team1.logo).into(holder.iv_from);
        holder.tv_from.setText(bean.team1.name);
        // Joins the time string and the match name with two spaces between them.
        holder.tv_time.setText(bean.matchTimeStr+"  "+bean.name);
        // The int scores are joined into a String, so 2 and 1 show as "2 - 1". Passing a bare int
        // to setText would be taken as a resource id.
        holder.tv_score.setText(bean.team1Score+" - "+bean.team2Score);
        Glide.with(mContext).load(bean.team2.logo).into(holder.iv_to);
        holder.tv_to.setText(bean.team2.name);

        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_from,iv_to;
        private TextView tv_from,tv_to,tv_time,tv_score,tv_state;
    }
}
