/*
 * Holds the in-progress state of FacebookFragment.fetchFacebookData, such as the URL, the SD and
 * HD data and intermediate values, so that call can continue where it suspended.
 */
package app.download.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.FacebookData;

public final class FbDataContinuation extends ContinuationImpl {
    public String url;
    public Object thirdValue;
    public FacebookData data;
    public FacebookData sdData;
    public FacebookData hdData;
    public Object result;
    public int label;
    public Object firstValue;
    public Object secondValue;
    public final FacebookFragment fragment;

    public FbDataContinuation(FacebookFragment facebookFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fragment = facebookFragment;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of label is set before re-entering fetchFacebookData with this object and a
        // null second argument.
        this.label |= Integer.MIN_VALUE;
        return FacebookFragment.fetchFacebookData(this.fragment, null, this);
    }
}
