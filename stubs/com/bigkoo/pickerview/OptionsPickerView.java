// Stand-in for Android-PickerView 3.x's com.bigkoo.pickerview.OptionsPickerView: a plain AlertDialog
// listing the options; the optional custom layout is shown as the dialog title.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final List<Object> items = new ArrayList<Object>();
    private int selected;
    private View customView;
    private AlertDialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options) {
        items.clear();
        items.addAll(options);
        selected = 0;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context);
        if (builder.layoutRes != 0) {
            customView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
            if (builder.customListener != null) {
                builder.customListener.customLayout(customView);
            }
            b.setCustomTitle(customView);
        }
        b.setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Tapping a row reports it at once and the AlertDialog closes itself, whereas the
                // library shows wheels and reports only on its submit button.
                selected = which;
                returnData();
            }
        });
        dialog = b.create();
        dialog.show();
        if (builder.dividerColor != 0) {
            ListView list = dialog.getListView();
            list.setDivider(new ColorDrawable(builder.dividerColor));
            list.setDividerHeight(1);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Reports the current option (the last one picked, else the first) to the listener. */
    public void returnData() {
        if (builder.listener != null && selected < items.size()) {
            // The second and third options are always 0 here; the library reports the positions of
            // its second and third wheels.
            builder.listener.onOptionsSelect(selected, 0, 0, customView);
        }
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int dividerColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        /** The stand-in is always shown as a dialog. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
