package com.calvenia.datacenter.http.modules;

import io.reactivex.Single;

import com.calvenia.datacenter.http.HttpResponseBaseBean;

import errors.ErrorResult;

import io.reactivex.functions.Function;

import java.util.List;

// On failure, requests the next url in the list (wrapping around) until stopIndex is reached;
// a wrong base url fails at once.
public final class FallbackUrlHandler implements Function {
    public final int index;
    public final List urls;
    public final int stopIndex;

    public FallbackUrlHandler(int index, int stopIndex, List urls) {
        this.index = index;
        this.urls = urls;
        this.stopIndex = stopIndex;
    }

    @Override
    public final Object apply(Object throwable) {
        Throwable error = (Throwable) throwable;
        int nextIndex;
        if (error instanceof ErrorResult) {
            // A wrong base url is not tried on the other urls.
            if (((ErrorResult) error).code == HttpResponseBaseBean.RESPONSE_CODE_BASE_URL_WRONG) {
                return Single.error(error);
            }
            nextIndex = this.index + 1;
            // Wraps around: with 3 urls, index 2 moves on to 0.
            if (nextIndex == urls.size()) {
                nextIndex = 0;
            }
            // When stopIndex is the starting index, each url is tried once. For example, starting
            // at 1 of 3 tries 1, 2 and 0, then returns the error.
            if (nextIndex == this.stopIndex) {
                return Single.error(error);
            }
            return HttpRequestHelper.requestWithFallback(nextIndex, this.stopIndex, urls);
        }
        // Errors other than ErrorResult pass through without trying another url.
        return Single.error(error);
    }
}
