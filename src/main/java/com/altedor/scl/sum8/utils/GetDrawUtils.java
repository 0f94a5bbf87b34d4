/*
 * Maps short draw-result strings to drawables and colours from app resources, and classifies
 * numeric strings as big or small and odd or even. The lookup methods cover the numbers "1" to
 * "10", the four characters for odd, even, big and small, and, for icons only, 龙 and 虎. getBigText
 * and getSingleText produce the same 大/小 and 单/双 labels that the lookups accept. All methods are
 * static and stateless, and each reads resources through the Context it is given.
 */
package com.altedor.scl.sum8.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.altedor.scl.sum8.R;

public class GetDrawUtils {
    /**
     * Icons "1" to "10" are icon_s1 to icon_s10, 单, 小, 大 and 双 are icon_s11 to icon_s14, and 龙 and
     * 虎 have their own icons. There is no default case, so any other string, including "01" or "
     * 1", returns null. A null text throws NullPointerException, because a String switch calls
     * hashCode.
     */
    public static Drawable getDrawbale(Context context, String text) {
        Drawable draw = null;
        switch (text) {
            case "1":
                draw = context.getResources().getDrawable(R.mipmap.icon_s1);
                break;
            case "2":
                draw = context.getResources().getDrawable(R.mipmap.icon_s2);
                break;
            case "3":
                draw = context.getResources().getDrawable(R.mipmap.icon_s3);
                break;
            case "4":
                draw = context.getResources().getDrawable(R.mipmap.icon_s4);
                break;
            case "5":
                draw = context.getResources().getDrawable(R.mipmap.icon_s5);
                break;
            case "6":
                draw = context.getResources().getDrawable(R.mipmap.icon_s6);
                break;
            case "7":
                draw = context.getResources().getDrawable(R.mipmap.icon_s7);
                break;
            case "8":
                draw = context.getResources().getDrawable(R.mipmap.icon_s8);
                break;
            case "9":
                draw = context.getResources().getDrawable(R.mipmap.icon_s9);
                break;
            case "10":
                draw = context.getResources().getDrawable(R.mipmap.icon_s10);
                break;
            case "单":
                draw = context.getResources().getDrawable(R.mipmap.icon_s11);
                break;
            case "小":
                draw = context.getResources().getDrawable(R.mipmap.icon_s12);
                break;
            case "大":
                draw = context.getResources().getDrawable(R.mipmap.icon_s13);
                break;
            case "双":
                draw = context.getResources().getDrawable(R.mipmap.icon_s14);
                break;
            case "龙":
                draw = context.getResources().getDrawable(R.mipmap.icon_long);
                break;
            case "虎":
                draw = context.getResources().getDrawable(R.mipmap.icon_hu);
                break;
        }
        return draw;
    }

    /**
     * Each number gets its own colour, except that "3" and "6" share holo_red_light. Any unlisted
     * string, 龙 and 虎 included, falls to holo_blue_bright, so the result is never the initial 0. A
     * null num throws, as in getDrawbale.
     */
    public static int getBgColor(Context context, String num) {
        int bgcolor = 0;
        switch (num) {
            case "1":
                bgcolor = context.getResources().getColor(R.color.holo_blue_light);
                break;
            case "2":
                bgcolor = context.getResources().getColor(R.color.holo_green_light);
                break;
            case "3":
                bgcolor = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "4":
                bgcolor = context.getResources().getColor(R.color.holo_blue_dark);
                break;
            case "5":
                bgcolor = context.getResources().getColor(R.color.holo_green_dark);
                break;
            case "6":
                bgcolor = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "7":
                bgcolor = context.getResources().getColor(R.color.holo_red_dark);
                break;
            case "8":
                bgcolor = context.getResources().getColor(R.color.holo_purple);
                break;
            case "9":
                bgcolor = context.getResources().getColor(R.color.holo_orange_light);
                break;
            case "10":
                bgcolor = context.getResources().getColor(R.color.holo_orange_dark);
                break;

            case "大":
                bgcolor = context.getResources().getColor(R.color.football);
                break;
            case "双":
                bgcolor = context.getResources().getColor(R.color.god);
                break;
            case "单":
                bgcolor = context.getResources().getColor(R.color.basketball);
                break;
            case "小":
                bgcolor = context.getResources().getColor(R.color.open);
                break;

            default:
                bgcolor = context.getResources().getColor(R.color.holo_blue_bright);
                break;
        }

        return bgcolor;
    }

    /**
     * Paired with getTextColor: odd numbers get a white background and even numbers a coloured
     * one. For example, "4" gives holo_blue_dark here and white text there. Unlisted strings get
     * white, like the odd numbers.
     */
    public static int getBgColor2(Context context, String num) {
        int bgcolor = 0;
        switch (num) {
            case "1":
                bgcolor = context.getResources().getColor(R.color.white);
                break;
            case "2":
                bgcolor = context.getResources().getColor(R.color.holo_green_light);
                break;
            case "3":
                bgcolor = context.getResources().getColor(R.color.white);
                break;
            case "4":
                bgcolor = context.getResources().getColor(R.color.holo_blue_dark);
                break;
            case "5":
                bgcolor = context.getResources().getColor(R.color.white);
                break;
            case "6":
                bgcolor = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "7":
                bgcolor = context.getResources().getColor(R.color.white);
                break;
            case "8":
                bgcolor = context.getResources().getColor(R.color.holo_purple);
                break;
            case "9":
                bgcolor = context.getResources().getColor(R.color.white);
                break;
            case "10":
                bgcolor = context.getResources().getColor(R.color.holo_orange_dark);
                break;

            default:
                bgcolor = context.getResources().getColor(R.color.white);
                break;
        }

        return bgcolor;
    }

    /**
     * Chooses the text colour to contrast with getBgColor2: black text on the white odd-number
     * backgrounds, white text on the coloured even ones. The default is black text, matching
     * getBgColor2's white default.
     */
    public static int getTextColor(Context context, String num) {
        int textcolor = 0;
        switch (num) {
            case "1":
                textcolor = context.getResources().getColor(R.color.text_main_black);
                break;
            case "2":
                textcolor = context.getResources().getColor(R.color.white);
                break;
            case "3":
                textcolor = context.getResources().getColor(R.color.text_main_black);
                break;
            case "4":
                textcolor = context.getResources().getColor(R.color.white);
                break;
            case "5":
                textcolor = context.getResources().getColor(R.color.text_main_black);
                break;
            case "6":
                textcolor = context.getResources().getColor(R.color.white);
                break;
            case "7":
                textcolor = context.getResources().getColor(R.color.text_main_black);
                break;
            case "8":
                textcolor = context.getResources().getColor(R.color.white);
                break;
            case "9":
                textcolor = context.getResources().getColor(R.color.text_main_black);
                break;
            case "10":
                textcolor = context.getResources().getColor(R.color.white);
                break;

            default:
                textcolor = context.getResources().getColor(R.color.text_main_black);
                break;
        }

        return textcolor;
    }

    /**
     * Parses with Integer.valueOf, so non-numeric input such as "大" throws NumberFormatException.
     * The threshold is strict: "5" gives 小 and "6" gives 大. The context argument is not used.
     */
    public static String getBigText(Context context, String number) {
        return Integer.valueOf(number) > 5 ? "大" : "小";
    }

    /**
     * Uses the same "> 5" test as getBigText, so the label and its colour always agree. For
     * example, "6" gives holo_green_dark and "5" gives holo_blue_bright.
     */
    public static int getBigColor(Context context, String number) {
        return Integer.valueOf(number) > 5 ? context.getResources().getColor(R.color.holo_green_dark) : context.getResources().getColor(R.color.holo_blue_bright);
    }

    /**
     * Even values give 双. A negative odd value still gives 单, because -3 % 2 is -1, not 0.
     * Non-numeric input throws, as in getBigText.
     */
    public static String getSingleText(Context context, String number) {
        return Integer.valueOf(number) % 2 == 0 ? "双" : "单";
    }

    /**
     * Uses the same parity test as getSingleText: even gives holo_purple and odd gives
     * holo_red_light.
     */
    public static int getSingleColor(Context context, String number) {
        return Integer.valueOf(number) % 2 == 0 ? context.getResources().getColor(R.color.holo_purple) : context.getResources().getColor(R.color.holo_red_light);
    }
}
