/*
 * Reads a text file from the app's assets and returns it as one string.
 */
package com.dordavia.slbnew.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsUtil {
    public String getStrngFromFile(Context mContext, String filename) {
        StringBuilder stringBuilder = new StringBuilder();
        // 得到资源中的asset数据流
        AssetManager assetManager = mContext.getAssets();
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(assetManager.open(filename)))) {
            String line;
            // Lines are appended without separators, and an IOException returns whatever was read
            // so far, possibly empty.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
