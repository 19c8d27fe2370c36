/*
 * Turns each text edit into a trimmed string that reaches onTextUpdated about 300 ms later;
 * subclasses override onTextUpdated. The watcher is also the RxJava observer that receives those
 * strings through onNext.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TextWatcherAdapter implements TextWatcher, Observer<String> {

    Disposable subscription = null;

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit gets its own one-item stream, so debounce only delays that item and separate
        // edits are not merged. By default RxJava runs this debounce on the computation scheduler,
        // so onTextUpdated is not called on the main thread. The map reads the Editable when the
        // delayed item is processed.
        Observable.just(s)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(e->{
                    return s.toString().trim();
                }).subscribe(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onSubscribe(Disposable d) {
        // Holds only the latest stream's Disposable, since each edit overwrites it.
        subscription = d;
    }

    @Override
    public void onNext(String s) {//this is the string trimmed version .toString
        onTextUpdated(s);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void onTextUpdated(String text){

    }
}
