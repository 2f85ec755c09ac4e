/*
 * LiveData observer that routes each Resource by status to the subclass's onSuccess or onError and
 * drives an optional ProgressCallback. LOADING shows progress without blocking. SUCCESS and ERROR
 * complete the progress when showProgress is set. Null values are ignored.
 */
package com.dalratro.fainbox.home.util;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dalratro.fainbox.home.ui.base.ProgressCallback;
import com.dalratro.fainbox.home.vo.Resource;

public abstract class ResourceObserver<T extends Resource> implements Observer<T> {
    boolean showProgress;
    ProgressCallback view;

    public ResourceObserver(ProgressCallback view, boolean showProgress) {
        this.view = view;
        this.showProgress = showProgress;
    }

    @Override
    public void onChanged(@Nullable T object) {
        dispatch(object);
    }

    public void dispatch(@Nullable T result) {
        if(result != null) {
            switch (result.status) {
                case SUCCESS:
                    Logger.logVerbose("SUCCESS");
                    onSuccess(result);
                    // Completion is signalled only after onSuccess has run.
                    if(showProgress && view != null) view.onComplete();
                    break;
                case LOADING:
                    Logger.logVerbose("LOADING");
                    // The false argument is passed for every LOADING update.
                    if(showProgress && view != null) view.onProgress(false);
                    break;
                case ERROR:
                    Logger.logVerbose("ERROR:"+result.code + " " + result.message + "   errorCode: "+ result.errorCode);
                    onError(result);
                    if(view != null) {
                        // Completion depends on showProgress, but the failure report below needs
                        // only a non-null view.
                        if(showProgress) view.onComplete();
                        // No error message for these 400 error codes
                        if (!(result.code == 400 &&
                                ("00010".equals(result.errorCode) || "00028".equals(result.errorCode) || "00031".equals(result.errorCode)))){
                            view.onFailure(result.code , result.errorCode, result.message);
                        }
                    }
                    break;
            }
        }
    }

    public abstract void onSuccess(@Nullable T result);

    public abstract void onError(@Nullable T result);
}
