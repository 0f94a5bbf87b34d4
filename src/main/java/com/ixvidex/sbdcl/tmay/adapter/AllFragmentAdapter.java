/*
 * Feeds a list widget with one row per NamesBean.QgcBean, showing the entry's name and its num
 * strings as small ball-shaped TextViews built in code. The type given at construction picks one
 * of four matching background sets for both the name and the balls; any other value leaves
 * backgrounds as they are. getView reuses recycled rows through ViewHolder, empties their two ball
 * containers and rebuilds them. Fewer than ten numbers go on one line, and ten or more are split
 * over two.
 */
package com.ixvidex.sbdcl.tmay.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvidex.sbdcl.tmay.R;
import com.valmefen.yin.sum10.bean.NamesBean;

import java.util.List;

public class AllFragmentAdapter extends BaseAdapter {

    private Context mContext;
    private List<NamesBean.QgcBean> items;
    /**
     * Fixed for the adapter's life, so every row, recycled or new, is styled with the same case;
     * values 1 to 4 pick a background pair in getView, and others set none.
     */
    private int type;

    public AllFragmentAdapter(Context mContext, List<NamesBean.QgcBean> items, int type) {
        this.mContext = mContext;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows instead of reaching into
        // items.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order and shift when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only when no row can be recycled; then the layout is inflated once,
        // its child views are looked up and cached in a ViewHolder stored as the view's tag, and
        // later binds skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_fragment_all, null);
            holder = new ViewHolder();

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NamesBean.QgcBean qgcBean = items.get(position);

        holder.tv_name.setText(qgcBean.name);

        // Name background follows type; cases 1 to 4 pair with the same cases of the ball switches
        // below, so name and balls always match.
        switch (type) {
            case 1:
                holder.tv_name.setBackground(mContext.getResources().getDrawable(R.mipmap.image_bg));
                break;

            case 2:
                holder.tv_name.setBackground(mContext.getResources().getDrawable(R.mipmap.image_bg2));
                break;

            case 3:
                holder.tv_name.setBackground(mContext.getResources().getDrawable(R.mipmap.image_bg3));
                break;

            case 4:
                holder.tv_name.setBackground(mContext.getResources().getDrawable(R.mipmap.image_bg4));
                break;

            default:
                break;
        }

        List<String> num = qgcBean.num;
        // A recycled row still holds the balls of the item it showed before, so both containers
        // are cleared first; without this, balls would pile up with every bind.
        holder.ll.removeAllViews();
        holder.ll2.removeAllViews();

        // One LayoutParams instance with a 10-pixel left margin spaces every ball added in this
        // call.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 0, 0, 0);

        // 10 个及以上的号码分两行显示
        if (num.size() >= 10) {
            // The first line gets half, rounded down, and the second line the rest: 11 numbers
            // give count 5, so indices 0 to 4 go to ll and 5 to 10 (six balls) go to ll2, while 10
            // numbers split 5 and 5.
            int count = num.size() / 2;
            // ll2 is made visible here because only this branch fills it.
            holder.ll2.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(num.get(i));
                // setWidth and setHeight take pixels while the text size is in scaled pixels, so
                // the 12sp label grows with the user's font setting but the 70 by 70 ball does
                // not.
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));

                switch (type) {
                    case 1:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
                        break;

                    case 2:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
                        break;

                    case 3:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
                        break;

                    case 4:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image4));
                        break;

                    default:
                        break;
                }

                // 设置彩球间距
                textView.setLayoutParams(lp);
                holder.ll.addView(textView);
            }

            // Starts where the first loop stopped, so each index from 0 to size-1 lands on exactly
            // one of the two lines.
            for (int i = count; i < num.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setText(num.get(i));
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));

                switch (type) {
                    case 1:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
                        break;

                    case 2:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
                        break;

                    case 3:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
                        break;

                    case 4:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image4));
                        break;

                    default:
                        break;
                }

                // 设置彩球间距
                textView.setLayoutParams(lp);
                holder.ll2.addView(textView);
            }

        } else {
            // With fewer than ten numbers all balls go on the first line in list order; an empty
            // list leaves only the name showing.
            for (int i = 0; i < num.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setText(num.get(i));
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));

                switch (type) {
                    case 1:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
                        break;

                    case 2:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
                        break;

                    case 3:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
                        break;

                    case 4:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image4));
                        break;

                    default:
                        break;
                }

                // 设置彩球间距
                textView.setLayoutParams(lp);
                holder.ll.addView(textView);
            }

        }

        return convertView;
    }

    /**
     * Caches the three child views found at inflation; one instance lives in the tag of each
     * inflated row.
     */
    static class ViewHolder {
        private TextView tv_name;
        private LinearLayout ll;
        private LinearLayout ll2;
    }
}
