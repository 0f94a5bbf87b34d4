/*
 * Supplies list rows that each show a name and some number balls, built from a list of
 * NamesBean.QgcBean entries. The list widget calls getCount and then getView for each position.
 * getView inflates item_fragment_all only when no recycled row is passed in, and keeps that row's
 * three child views in a ViewHolder stored as its tag. It then throws away the old balls and
 * builds new ones on every call. The type passed to the constructor picks one of four pairs of
 * name background and ball drawable, so every row of one adapter uses the same style. A list of
 * ten or more numbers is split across two rows of balls.
 */
package com.dalnotor.cld.sum3.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.bean.NamesBean;

import java.util.List;

public class AllFragmentAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, to create the ball TextViews and to look up drawables and colours.
     */
    private Context mContext;
    /**
     * Kept by reference, not copied. It may be null, and getCount then reports zero rows.
     */
    private List<NamesBean.QgcBean> items;
    /**
     * Style selector checked in getView. Values 1 to 4 each pick a drawable set; any other value
     * leaves the default backgrounds.
     */
    private int type;

    public AllFragmentAdapter(Context context, List<NamesBean.QgcBean> items,int type) {
        this.mContext = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside the list, and for every position when items is null. The
        // list widget only asks for positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows a slot in the list, not a particular
        // bean.
        return position;

    }

    @Override
    public View getView(int position, View convertView, final ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. A new row is inflated, its child
        // views are looked up once and the holder is stored in the tag. Otherwise the stored
        // holder is read back and findViewById is skipped.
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
        //设置显示内容
        NamesBean.QgcBean bean = items.get(position);
        holder.tv_name.setText(bean.name);
        // type never changes after construction, so a recycled row always got its background from
        // this same switch.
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
        }

        // num must not be null. Its size decides whether the balls go in one row or two.
        List<String> num = bean.num;
        // A recycled row still holds the balls of the item it showed before. Both rows are emptied
        // first so balls from that item don't pile up with the new ones.
        holder.ll.removeAllViews();
        holder.ll2.removeAllViews();
        // One LayoutParams object is shared by every ball made in this call. All of them need the
        // same wrap-content size and a left margin of 10 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10,0,0,0);
        // ten or more numbers are split over two rows
        if(num.size()>=10){
            // Integer division puts the smaller half in the first row. With 11 numbers, size is 5,
            // so ll gets indexes 0–4 and ll2 gets 5–10. With 10 numbers each row gets 5.
            int size = num.size()/2;
            holder.ll2.setVisibility(View.VISIBLE);
            for (int i=0;i<size;i++) {
                TextView view = new TextView(mContext);
                view.setText(num.get(i));
                // setWidth and setHeight take pixels, so each ball is 70 by 70 pixels. The text
                // size of 12 is given in scale-independent pixels.
                view.setWidth(70);
                view.setHeight(70);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(mContext.getResources().getColor(R.color.white));
                switch (type) {
                    case 1:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
                        break;
                    case 2:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
                        break;
                    case 3:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
                        break;
                    case 4:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image4));
                        break;
                }
                view.setLayoutParams(params);
                holder.ll.addView(view);
            }
            // Starts at size, where the first loop stopped, so each number goes into exactly one
            // of the two rows.
            for (int i=size;i<num.size();i++) {
                TextView view = new TextView(mContext);
                view.setText(num.get(i));
                view.setWidth(70);
                view.setHeight(70);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(mContext.getResources().getColor(R.color.white));
                switch (type) {
                    case 1:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
                        break;
                    case 2:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
                        break;
                    case 3:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
                        break;
                    case 4:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image4));
                        break;
                }
                view.setLayoutParams(params);
                holder.ll2.addView(view);
            }

        }else{
            // With fewer than ten numbers, all balls go into ll in list order and ll2 gets none.
            // An empty num adds no balls at all.
            for (int i=0;i<num.size();i++) {
                TextView view = new TextView(mContext);
                view.setText(num.get(i));
                view.setWidth(70);
                view.setHeight(70);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(mContext.getResources().getColor(R.color.white));
                switch (type) {
                    case 1:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
                        break;
                    case 2:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
                        break;
                    case 3:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
                        break;
                    case 4:
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image4));
                        break;
                }
                view.setLayoutParams(params);
                holder.ll.addView(view);
            }
        }


        return convertView;
    }

    /**
     * Caches a row's child views so findViewById only runs when the row is first inflated.
     */
    static class ViewHolder {
        private TextView tv_name;
        private LinearLayout ll,ll2;
    }
}
