/*
 * Declares a constructor that receives a Button, an ImageView, four RelativeLayouts and five
 * TextViews. It drops all of them after the superclass records the binding component, root and
 * local field count, so this type exposes no view fields.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {

    protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button errorScreenRetry, ImageView ivKoneLogo,
                               RelativeLayout loadingScreen, RelativeLayout mainUI,
                               RelativeLayout offlineScreen, RelativeLayout omniButtonOverlay,
                               TextView tvConnectionMsg, TextView tvError, TextView tvErrorMessage,
                               TextView tvReloadingMessage, TextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
