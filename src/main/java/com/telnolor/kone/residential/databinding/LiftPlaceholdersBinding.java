/*
 * Abstract binding base that receives the lift call and placeholder views of its layout and
 * forwards only the binding component, root view and local field count to ViewDataBinding. It
 * defines no fields, variables or setters of its own.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LiftPlaceholdersBinding extends ViewDataBinding {

    /**
     * Subclass constructors pass views positionally, so arguments must follow this exact order.
     */
    protected LiftPlaceholdersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLiftIcon
        , android.widget.ImageView ivLiftUp
        , android.widget.ImageView ivLiftDown
        , android.widget.ImageView ivLiftFavorite
        , android.widget.ImageView ivLiftUpPlaceholder
        , android.widget.ImageView ivLiftDownPlaceholder
        , android.widget.ImageView ivLiftFavoritePlaceholder
        , android.widget.ImageView ivLiftPlaceholder
        , android.widget.RelativeLayout rlLiftCall
        , android.widget.RelativeLayout rlLiftUpPlaceholder
        , android.widget.RelativeLayout rlLiftDownPlaceholder
        , android.widget.RelativeLayout rlLiftFavoritePlaceholder
        , android.widget.RelativeLayout rlLiftPlaceholder
        , android.widget.TextView tvSiteNameLabel
        , android.widget.TextView tvSiteName
        , android.widget.TextView tvLiftCall
        , android.widget.TextView tvLiftLoadingText
        , android.widget.TextView tvGroundLevelUpPlaceholder
        , android.widget.TextView tvPlaceholderUp
        , android.widget.TextView tvPlaceholderDown
        , android.widget.TextView tvPlaceholderFavorite
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
