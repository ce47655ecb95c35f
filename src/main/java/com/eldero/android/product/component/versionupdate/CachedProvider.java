/*
 * Lazily supplies the UpdateFragment for UpdateChecker: the first get asks the owner to find or
 * add it in the FragmentManager, and later calls return that same cached instance.
 */
package com.eldero.android.product.component.versionupdate;

import android.support.v4.app.FragmentManager;

class CachedProvider implements UpdateChecker.Provider<UpdateFragment> {

    final FragmentManager fragmentManager;
    private UpdateFragment value;
    final UpdateChecker owner;

    CachedProvider(UpdateChecker owner, FragmentManager fragmentManager) {
        this.owner = owner;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public synchronized UpdateFragment get() {
        if (value == null) {
            value = owner.getOrAddFragment(fragmentManager);
        }
        return value;
    }
}
