/*
 * Turns string labels into display resources and derived labels. The labels are the numbers
 * "1"–"10" and a few single characters. getDrawbale, getBgColor, getBgColor2 and getTextColor each
 * switch on the label and fetch a drawable or colour from the context's resources. getBigText,
 * getBigColor, getSingleText and getSingleColor parse the label as an integer and classify it by
 * size (above 5) or by parity. A null label throws in every method: the switch on a String calls
 * hashCode, and Integer.valueOf(null) throws NumberFormatException.
 */
package com.valmefen.yin.sum10.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valmefen.yin.sum10.R;

public class GetDrawUtils {
    /**
     * Returns null for any label not listed. The character labels do not follow the icons' numeric
     * order; for example "单" maps to icon_s11 and "小" to icon_s12.
     */
    public static Drawable getDrawbale(Context context, String name) {
        Drawable drawable = null;
        switch (name) {
            case "1":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s1);
                break;
            case "2":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s2);
                break;
            case "3":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s3);
                break;
            case "4":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s4);
                break;
            case "5":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s5);
                break;
            case "6":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s6);
                break;
            case "7":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s7);
                break;
            case "8":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s8);
                break;
            case "9":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s9);
                break;
            case "10":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s10);
                break;
            case "小":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s12);
                break;
            case "大":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s13);
                break;
            case "单":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s11);
                break;
            case "双":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s14);
                break;
            case "虎":
                drawable = context.getResources().getDrawable(R.mipmap.icon_hu);
                break;
            case "龙":
                drawable = context.getResources().getDrawable(R.mipmap.icon_long);
                break;
        }
        return drawable;
    }

    /**
     * Gives a colour for every label: labels with no case, including "虎" and "龙", fall to the
     * default holo_blue_bright.
     */
    public static int getBgColor(Context context, String name) {
        int anInt = 0;
        switch (name) {
            case "1":
                anInt = context.getResources().getColor(R.color.holo_blue_light);
                break;
            case "2":
                anInt = context.getResources().getColor(R.color.holo_green_light);
                break;
            case "3":
                anInt = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "4":
                anInt = context.getResources().getColor(R.color.holo_blue_dark);
                break;
            case "5":
                anInt = context.getResources().getColor(R.color.holo_green_dark);
                break;
            case "6":
                anInt = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "7":
                anInt = context.getResources().getColor(R.color.holo_red_dark);
                break;
            case "8":
                anInt = context.getResources().getColor(R.color.holo_purple);
                break;
            case "9":
                anInt = context.getResources().getColor(R.color.holo_orange_light);
                break;
            case "10":
                anInt = context.getResources().getColor(R.color.holo_orange_dark);
                break;
            case "大":
                anInt = context.getResources().getColor(R.color.football);
                break;
            case "小":
                anInt = context.getResources().getColor(R.color.open);
                break;
            case "单":
                anInt = context.getResources().getColor(R.color.basketball);
                break;
            case "双":
                anInt = context.getResources().getColor(R.color.god);
                break;
            default:
                anInt = context.getResources().getColor(R.color.holo_blue_bright);
                break;
        }
        return anInt;
    }

    /**
     * Even numbers get the same colour as in getBgColor, e.g. "4" is holo_blue_dark in both. Odd
     * numbers and any other label get white.
     */
    public static int getBgColor2(Context context, String name) {
        int anInt = 0;
        switch (name) {
            case "1":
                anInt = context.getResources().getColor(R.color.white);
                break;
            case "2":
                anInt = context.getResources().getColor(R.color.holo_green_light);
                break;
            case "3":
                anInt = context.getResources().getColor(R.color.white);
                break;
            case "4":
                anInt = context.getResources().getColor(R.color.holo_blue_dark);
                break;
            case "5":
                anInt = context.getResources().getColor(R.color.white);
                break;
            case "6":
                anInt = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "7":
                anInt = context.getResources().getColor(R.color.white);
                break;
            case "8":
                anInt = context.getResources().getColor(R.color.holo_purple);
                break;
            case "9":
                anInt = context.getResources().getColor(R.color.white);
                break;
            case "10":
                anInt = context.getResources().getColor(R.color.holo_orange_dark);
                break;
            default:
                anInt = context.getResources().getColor(R.color.white);
                break;
        }
        return anInt;
    }

    /**
     * Pairs with getBgColor2: even numbers get white text, for their coloured background, and odd
     * numbers and other labels get text_main_black on white. For example, "2" gives white text on
     * holo_green_light.
     */
    public static int getTextColor(Context context, String name) {
        int anInt = 0;
        switch (name) {
            case "1":
                anInt = context.getResources().getColor(R.color.text_main_black);
                break;
            case "2":
                anInt = context.getResources().getColor(R.color.white);
                break;
            case "3":
                anInt = context.getResources().getColor(R.color.text_main_black);
                break;
            case "4":
                anInt = context.getResources().getColor(R.color.white);
                break;
            case "5":
                anInt = context.getResources().getColor(R.color.text_main_black);
                break;
            case "6":
                anInt = context.getResources().getColor(R.color.white);
                break;
            case "7":
                anInt = context.getResources().getColor(R.color.text_main_black);
                break;
            case "8":
                anInt = context.getResources().getColor(R.color.white);
                break;
            case "9":
                anInt = context.getResources().getColor(R.color.text_main_black);
                break;
            case "10":
                anInt = context.getResources().getColor(R.color.white);
                break;
            default:
                anInt = context.getResources().getColor(R.color.text_main_black);
                break;
        }
        return anInt;
    }

    /**
     * Parses the label, so it only works for numeric labels; a label such as "大" throws
     * NumberFormatException. The split is strictly above 5: "6" gives "大" and "5" gives "小".
     */
    public static String getBigText(Context context, String name) {
        int anInt = Integer.valueOf(name);
        if (anInt > 5) {
            return "大";
        } else {
            return "小";
        }
    }

    /**
     * Uses the same split as getBigText: "6" to "10" give holo_green_dark, and 5 or below gives
     * holo_blue_bright. These colours differ from the ones getBgColor gives for the "大" and "小"
     * labels.
     */
    public static int getBigColor(Context context, String name) {
        int anInt = Integer.valueOf(name);
        if (anInt > 5) {
            return context.getResources().getColor(R.color.holo_green_dark);
        } else {
            return context.getResources().getColor(R.color.holo_blue_bright);
        }
    }

    /**
     * Uses parity of the parsed value: "10" gives "双" and "7" gives "单". A negative odd number
     * gives a remainder of -1, not 0, so it is still classed as "单".
     */
    public static String getSingleText(Context context, String name) {
        int anInt = Integer.valueOf(name);
        if ((anInt % 2) == 0) {
            return "双";
        } else {
            return "单";
        }
    }

    /**
     * Uses the same parity rule as getSingleText: even values give holo_purple and odd values give
     * holo_red_light.
     */
    public static int getSingleColor(Context context, String name) {
        int anInt = Integer.valueOf(name);
        if ((anInt % 2) == 0) {
            return context.getResources().getColor(R.color.holo_purple);
        } else {
            return context.getResources().getColor(R.color.holo_red_light);
        }
    }
}
