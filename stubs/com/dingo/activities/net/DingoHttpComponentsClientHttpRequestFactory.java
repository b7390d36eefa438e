package com.dingo.activities.net;

import android.content.Context;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * Stand-in for an outside library's request factory, which no registry serves: the plain
 * HttpURLConnection factory of Spring for Android, built from a Context as the client builds it.
 */
public class DingoHttpComponentsClientHttpRequestFactory extends SimpleClientHttpRequestFactory {

    public DingoHttpComponentsClientHttpRequestFactory(Context context) {
        super();
    }
}
