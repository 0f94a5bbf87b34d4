/*
 * Feeds a list widget with one row per match schedule entry, showing both teams' logos and names,
 * the time text and the score. getView inflates item_football_match only when no row can be
 * recycled and caches its child views in a ViewHolder kept in the view's tag. It then fills them
 * from the ScheduleBean at that position, with Glide fetching the two team logos from team1.logo
 * and team2.logo.
 */
package com.ixvidex.sbdcl.tmay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvidex.sbdcl.tmay.R;
import com.ixvidex.sbdcl.tmay.bean.FootBallMatchListBean;

import java.util.List;

public class FootballMatchAdapter extends BaseAdapter {
    private Context mContext;
    private List<FootBallMatchListBean.DataBean.ScheduleBean> items;

    public FootballMatchAdapter(Context mContext, List<FootBallMatchListBean.DataBean.ScheduleBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they change when the list is reordered or edited.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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
        FootBallMatchListBean.DataBean.ScheduleBean scheduleBean = items.get(position);

        // Glide loads the logo asynchronously and ties the request to the ImageView, so on a
        // recycled row the new load takes over from the one started for its previous item.
        Glide.with(mContext).load(scheduleBean.team1.logo).into(holder.iv_from);
        holder.tv_from.setText(scheduleBean.team1.name);
        // Joins matchTimeStr and the entry's name with two spaces between them.
        holder.tv_time.setText(scheduleBean.matchTimeStr + "  " + scheduleBean.name);
        // Both scores are ints joined into text: team1Score 2 and team2Score 1 give "2 - 1", and
        // an entry whose scores were never set shows "0 - 0".
        holder.tv_score.setText(scheduleBean.team1Score + " - " + scheduleBean.team2Score);

        Glide.with(mContext).load(scheduleBean.team2.logo).into(holder.iv_to);
        holder.tv_to.setText(scheduleBean.team2.name);

        return convertView;
    }

    /**
     * Holds the seven child views found at inflation, so rebinding a recycled row needs no
     * lookups.
     */
    static class ViewHolder {
        private ImageView iv_from;
        private TextView tv_from;
        private TextView tv_time;
        private TextView tv_score;
        private TextView tv_state;
        private ImageView iv_to;
        private TextView tv_to;
    }
}
