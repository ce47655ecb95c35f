/*
 * Entry point for an update check from an activity. It keeps a CachedProvider bound to the
 * activity's support FragmentManager, and checkUpdate gets the headless UpdateFragment from it and
 * delegates. The fragment is looked up by TAG first and added only when absent, so repeated checks
 * reuse one fragment per FragmentManager.
 */
package com.eldero.android.product.component.versionupdate;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentActivity;

public class UpdateChecker {


    static final String TAG = "i";

    @FunctionalInterface
    public interface Provider<V> {

        V get();
    }

    Provider<UpdateFragment> provider;

    public UpdateChecker(FragmentActivity activity) {
            provider = createProvider(activity.getSupportFragmentManager());
    }

    private UpdateFragment findFragment(FragmentManager fragmentManager) {
        return (UpdateFragment) fragmentManager.findFragmentByTag(TAG);
    }

    private Provider<UpdateFragment> createProvider(FragmentManager fragmentManager) {
        return new CachedProvider(this, fragmentManager);
    }

    final UpdateFragment getOrAddFragment(FragmentManager fragmentManager) {
        boolean isNewlyCreated;
        UpdateFragment fragment = findFragment(fragmentManager);
        isNewlyCreated = (fragment == null);
        if (isNewlyCreated) {
            fragment = new UpdateFragment();
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.add(fragment, TAG);
            // commitNow adds the fragment at once so checkUpdate can call it straight away; it
            // must run on the main thread and before the activity saves its state.
            trans.commitNow();
        }
        return fragment;
    }


    public void checkUpdate(String source) {
        provider.get().checkUpdate(source);
    }
}
