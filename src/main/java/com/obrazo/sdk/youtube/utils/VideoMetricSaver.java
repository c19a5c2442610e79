/*
 * Passes the given VideoLoadScore, wrapped in an e_2 with the constant 5, to
 * ThreadPoolProvider.c.a.
 */
package com.obrazo.sdk.youtube.utils;

import androidx.webkit.internal.e_2;

import com.obrazo.sdk.database.VideoLoadScore;
import com.obrazo.sdk.utils.ThreadPoolProvider;

public class VideoMetricSaver {
    public static void a(VideoLoadScore metrics) {
        ThreadPoolProvider.c.a(new e_2(5, metrics));
    }
}
