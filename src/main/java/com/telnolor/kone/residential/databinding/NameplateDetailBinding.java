/*
 * Abstract binding for the nameplate detail screen: it declares the bindable view model and
 * exposes thirteen views, while its constructor receives twenty-two views in a fixed order.
 * Several parameters are stored under different names; for example the RecyclerView parameter
 * divider becomes recyclerView, nameplateTitle becomes titleText and nameplateName becomes
 * nameInput. The remaining parameters are accepted and dropped. The implementation passes views
 * from its bindings array by position, so reordering parameters here would pair views with the
 * wrong fields.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnolor.kone.residential.ui.doorbell.NameplateDetailViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class NameplateDetailBinding extends ViewDataBinding {

    @NonNull
    public final View headingDivider;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected NameplateDetailViewModel viewModel;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatButton editButton;

    /**
     * The implementation fills this from bindings slot 22, which is the slot it maps to that error
     * banner id.
     */
    @NonNull
    public final BannerView errorBanner; // = R.id.nameplateDetail_errorBanner_view;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout shortcutContainer;

    @NonNull
    public final TextView shortcutNumberText;

    @NonNull
    public final AppCompatButton shareButton;

    @NonNull
    public final TextInputEditText nameInput;

    /**
     * The implementation sets its prefix text from the model's name prefix, so the prefix appears
     * in front of the editable name.
     */
    @NonNull
    public final TextInputLayout namePrefixLayout;

    @NonNull
    public final AppCompatButton removeButton;

    @NonNull
    public final AppCompatImageButton saveButton;

    protected NameplateDetailBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,

            View headingDivision,
            RecyclerView divider,
            TextView doorbellAddress,
            AppCompatImageButton closeButton,
            ConstraintLayout constraintLayout,
            AppCompatButton editButton,
            BannerView errorBanner,
            TextView nameplateTitle,
            ConstraintLayout nameplateDetailLinearLayout,
            ConstraintLayout intercomShortcutConstraintLayout,
            TextView intercomShortcutDescription,
            AppCompatImageView intercomShortcutInfoImageView,
            TextView intercomShortcutInfo,
            TextView intercomShortcutNumber,
            AppCompatButton shareButton,
            View lineView,
            TextInputEditText nameplateName,
            TextInputLayout textInputLayout,
            TextView nameplateTitleData,
            AppCompatButton removeButton,
            AppCompatImageButton saveButton,
            NestedScrollView scrollView

    ) {
        super(bindingComponent, root, localFieldCount);

        this.headingDivider = headingDivision;
        this.recyclerView = divider;
        this.closeButton = closeButton;
        this.editButton = editButton;
        this.errorBanner = errorBanner;
        this.titleText = nameplateTitle;
        this.shortcutContainer = intercomShortcutConstraintLayout;
        this.shortcutNumberText = intercomShortcutNumber;
        this.shareButton = shareButton;
        this.nameInput = nameplateName;
        this.namePrefixLayout = textInputLayout;
        this.removeButton = removeButton;
        this.saveButton = saveButton;

    }

}
