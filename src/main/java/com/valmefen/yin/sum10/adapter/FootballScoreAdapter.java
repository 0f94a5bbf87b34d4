/*
 * Shows a football league table, one row per team, with rank, club logo and name, matches played,
 * wins/draws/losses, goals for/against and points. Each row binds one ranking entry, numbers are
 * turned into text before display, and logos load through Glide. Inflated rows are reused through
 * a holder stored in their tag.
 */
package com.valmefen.yin.sum10.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnotor.cld.sum3.bean.FootballScoreBean;
import com.valmefen.yin.sum10.R;

import java.util.List;

/**
 * 足球积分榜：排名、球队、场次、胜/平/负、进/失球、积分
 */
public class FootballScoreAdapter extends BaseAdapter {
    private Context mContext;
    private List<FootballScoreBean.DataBean.ScoreBean.排行Bean> items;

    public FootballScoreAdapter(Context context, List<FootballScoreBean.DataBean.ScoreBean.排行Bean> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // With a null list the table simply shows no rows.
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
            // Seven child views are looked up once per inflated row and cached, since a full table
            // rebinds many rows while it scrolls.
            convertView = View.inflate(mContext, R.layout.item_football_score, null);
            holder = new ViewHolder();
            holder.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
            holder.tv_result = (TextView) convertView.findViewById(R.id.tv_result);
            holder.tv_goal = (TextView) convertView.findViewById(R.id.tv_goal);
            holder.tv_points = (TextView) convertView.findViewById(R.id.tv_points);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FootballScoreBean.DataBean.ScoreBean.排行Bean bean = items.get(position);
        // String.valueOf is required here: handing an int straight to setText makes Android treat
        // it as a string resource id and fail to find one.
        holder.tv_rank.setText(String.valueOf(bean.rank));
        Glide.with(mContext).load(bean.teamLogo).into(holder.iv_logo);
        holder.tv_name.setText(bean.clubName);
        holder.tv_total.setText(String.valueOf(bean.matchesTotal));
        // String concatenation converts the numbers, so 5 wins, 2 draws and 1 loss show as 5/2/1.
        holder.tv_result.setText(bean.matchesWon + "/" + bean.matchesDraw + "/" + bean.matchesLost);
        // For example, 12 goals scored and 7 conceded display as 12/7.
        holder.tv_goal.setText(bean.goalsPro + "/" + bean.goalsAgainst);
        holder.tv_points.setText(String.valueOf(bean.points));
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_logo;
        private TextView tv_rank, tv_name, tv_total, tv_result, tv_goal, tv_points;
    }
}
