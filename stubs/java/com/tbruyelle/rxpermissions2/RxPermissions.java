package com.tbruyelle.rxpermissions2;

/*
 * Stands in for com.tbruyelle.rxpermissions2.RxPermissions (a runtime-permission library that no
 * registry serves): asks Android for the permissions not yet held, through a headless fragment of
 * the activity, and emits one Permission for each asked name (the held ones at once, the others when
 * the user answers). Subscribe on the main thread.
 */

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = RxPermissions.class.getName();
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Permission> held = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    held.add(new Permission(permission, true));
                } else {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) return Observable.fromIterable(held);
            return Observable.fromIterable(held).concatWith(fragment().request(missing.toArray(new String[0])));
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives Android's answer to the permission request. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Permission> pending;

        Observable<Permission> request(String[] permissions) {
            PublishSubject<Permission> subject = PublishSubject.create();
            return subject.doOnSubscribe(d -> {
                // A request that starts while another awaits Android's answer completes the
                // earlier one without its results; the library instead keeps one subject per
                // permission name.
                if (pending != null) pending.onComplete();
                pending = subject;
                requestPermissions(permissions, REQUEST_CODE);
            });
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) return;
            PublishSubject<Permission> subject = pending;
            pending = null;
            for (int i = 0; i < permissions.length; i++) {
                subject.onNext(new Permission(permissions[i],
                        i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            subject.onComplete();
        }
    }
}
