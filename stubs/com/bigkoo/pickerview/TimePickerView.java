// Stand-in for Android-PickerView 3.x's com.bigkoo.pickerview.TimePickerView: a DatePickerDialog,
// followed by a TimePickerDialog when hours or minutes are requested by setType.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Calendar calendar = Calendar.getInstance();
    private AlertDialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        DatePickerDialog dateDialog = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(year, month, day);
                // Hours or minutes open a second, 24-hour TimePickerDialog after the date, whereas
                // the library shows all requested fields as wheels in one view.
                if (builder.type[3] || builder.type[4]) {
                    showTime();
                } else {
                    deliver();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        open(dateDialog, dateDialog);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showTime() {
        TimePickerDialog timeDialog = new TimePickerDialog(builder.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                deliver();
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        open(timeDialog, timeDialog);
    }

    private void deliver() {
        // No seconds field is offered here, so with type[5] set the seconds left in calendar since
        // the view was built are delivered; the library lets a seconds wheel pick them.
        if (!builder.type[5]) {
            calendar.set(Calendar.SECOND, 0);
        }
        calendar.set(Calendar.MILLISECOND, 0);
        if (builder.listener != null) {
            builder.listener.onTimeSelect(calendar.getTime(), null);
        }
    }

    /** Applies the button texts, colours and outside-touch setting, then shows the dialog. */
    private void open(AlertDialog d, DialogInterface.OnClickListener buttons) {
        if (builder.submitText != null) {
            d.setButton(DialogInterface.BUTTON_POSITIVE, builder.submitText, buttons);
        }
        if (builder.cancelText != null) {
            d.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText, buttons);
        }
        d.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog = d;
        d.show();
        if (builder.submitColor != 0) {
            d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != 0) {
            d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
        }
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String submitText;
        private String cancelText;
        private int submitColor;
        private int cancelColor;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            if (type != null && type.length >= 6) {
                this.type = type;
            }
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** The stand-in is always shown as a dialog. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
