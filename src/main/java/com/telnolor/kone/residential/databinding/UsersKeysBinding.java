/*
 * Declares the typed binding for the user keys screen. It exposes the add, delete, edit and back
 * buttons, the info button, a banner, the name edit, a divider and an enable switch. It also
 * exposes the keys container and three fragment containers for the keys, access period and key
 * code sections, plus a bindable UsersKeysViewModel. The constructor receives twenty views in
 * layout order and stores thirteen as public fields; the rest, such as the unavailable-state icons
 * and texts, are only passed in.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnolor.kone.residential.ui.users.UsersKeysViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class UsersKeysBinding extends ViewDataBinding {
    public final AppCompatButton addKeyButton;

    public final BannerView banner;

    public final AppCompatImageButton infoButton;

    public final AppCompatButton deleteButton;

    public final ConstraintLayout keysContainer;

    public final FragmentContainerView keysFragment;

    public final FragmentContainerView accessPeriodFragment;

    public final FragmentContainerView keyCodeFragment;

    public final TextInputEditText nameEdit;

    public final View divider;

    public final AppCompatButton editButton;

    public final AppCompatImageButton backButton;

    public final Switch enableSwitch;

    /**
     * Protected and bindable; holds the view model that a concrete subclass binds the layout
     * against.
     */
    @Bindable
    protected UsersKeysViewModel mViewModel;

    /**
     * The parameter order must match the order in which the subclass passes its views. Swapping
     * two views of the same type, such as the three fragment containers or the add, delete and
     * edit buttons, would still compile but bind the wrong views.
     */
    protected UsersKeysBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootContainer
        , AppCompatButton addKeyButton
        , BannerView banner
        , AppCompatImageButton infoButton
        , ImageView keysUnavailableIconImageView
        , AppCompatButton deleteButton
        , ConstraintLayout keysContainer
        , FragmentContainerView keysFragment
        , FragmentContainerView accessPeriodFragment
        , FragmentContainerView keyCodeFragment
        , View keyNameBottomLine
        , TextInputEditText nameEdit
        , TextInputLayout keyNameInputLayout
        , View divider
        , AppCompatButton editButton
        , AppCompatImageButton backButton
        , Switch enableSwitch
        , ImageView keysUnavailableIconLogoImageView
        , TextView keysUnavailableTextView
        , TextView keysUnavailableTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addKeyButton = addKeyButton;
        this.banner = banner;
        this.infoButton = infoButton;
        this.deleteButton = deleteButton;
        this.keysContainer = keysContainer;
        this.keysFragment = keysFragment;
        this.accessPeriodFragment = accessPeriodFragment;
        this.keyCodeFragment = keyCodeFragment;
        this.nameEdit = nameEdit;
        this.divider = divider;
        this.editButton = editButton;
        this.backButton = backButton;
        this.enableSwitch = enableSwitch;
    }
}
