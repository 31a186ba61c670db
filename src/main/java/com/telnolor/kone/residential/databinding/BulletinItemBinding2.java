/*
 * Abstract binding for a bulletin list row that receives six views from its subclass but keeps
 * only the root ConstraintLayout as a public field. The image, date, preview, title and unread
 * views reach the constructor and are not retained.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BulletinItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The subclass passes these views by position from its bindings array, so the parameter order
     * must match the order of its casts.
     */
    protected BulletinItemBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,

            ImageView imageView,
            ConstraintLayout bulletinLinearLayout,
            TextView dateTextView,
            TextView previewMessageTextView,
            TextView titleTextView,
            ImageView unreadImageView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = bulletinLinearLayout;
    }

}
