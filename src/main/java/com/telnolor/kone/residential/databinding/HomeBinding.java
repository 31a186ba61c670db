/*
 * Base binding for the home layout that exposes the bulletin NestedScrollView as a public final
 * field, set once by the protected constructor after ViewDataBinding is initialised.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.core.widget.NestedScrollView homeBulletinNestedScrollView;

    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView homeBulletinFragment
        , androidx.core.widget.NestedScrollView homeBulletinNestedScrollView
        , android.widget.FrameLayout homeElementFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeBulletinNestedScrollView = homeBulletinNestedScrollView;
    }

}
