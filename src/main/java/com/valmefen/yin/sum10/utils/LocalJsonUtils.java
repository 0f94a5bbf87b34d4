/*
 * Reads a bundled asset file as UTF-8 text and parses JSON text into a given class with Gson.
 */
package com.valmefen.yin.sum10.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @Description: 读取 assets 下的 json 文件并解析
 */
public class LocalJsonUtils {

    /**
     * 读取 assets 下的文件内容（UTF-8）
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so lines are joined with nothing between them;
                // that is harmless for JSON but merges plain text lines.
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On a read failure the method returns whatever had been read so far, which may be
            // nothing.
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * json 转对象
     */
    public static <T> T JsonToObject(String json, Class<T> type) {
        // A fresh Gson is made per call; text that does not fit the target type raises
        // JsonSyntaxException.
        return new Gson().fromJson(json, type);
    }
}
