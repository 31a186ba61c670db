/*
 * Abstract binding for a key code section that holds a nullable bindable view model and exposes
 * four of the eight views its constructor receives: the continue button, enable switch, code label
 * and confirm button. The help, lock and arrow images and the hint text are passed in but not
 * kept. Subclasses must pass the views in the declared parameter order.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionViewModel;

public abstract class KeyCodeSectionBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    protected KeyCodeSectionViewModel mViewModel;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final Switch enableSwitch;

    @NonNull
    public final TextView codeLabel;

    @NonNull
    public final Button confirmButton;

    protected KeyCodeSectionBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,

            AppCompatButton continueButton,
            Switch enableSwitch,
            TextView codeLabel,
            ImageView helpImage,
            ImageView lockImage,
            Button confirmButton,
            ImageView keyCodeArrowImage,
            TextView noKeyCodeHintText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.continueButton = continueButton;
        this.enableSwitch = enableSwitch;
        this.codeLabel = codeLabel;
        this.confirmButton = confirmButton;

    }

}
