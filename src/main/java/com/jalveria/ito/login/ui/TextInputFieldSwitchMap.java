/*
 * Maps TextInputField ordinals to case numbers in two identical tables, EMAIL to 1 and PASSWORD to
 * 2; any other constant reads 0. Each constant is read once into a local and reused, so both
 * tables use the same ordinals, and both are sized from values().
 */
package com.jalveria.ito.login.ui;

import com.jalveria.ito.core.TextInputField;

public final class TextInputFieldSwitchMap {
    public static final int[] $SwitchMap$com$kone$ito$core$TextInputField = new int[TextInputField.values().length];
    public static final int[] $SwitchMap$com$kone$ito$core$TextInputField$;

    static {
        TextInputField email = TextInputField.EMAIL;
        $SwitchMap$com$kone$ito$core$TextInputField[email.ordinal()] = 1;
        TextInputField password = TextInputField.PASSWORD;
        $SwitchMap$com$kone$ito$core$TextInputField[password.ordinal()] = 2;
        $SwitchMap$com$kone$ito$core$TextInputField$ = new int[TextInputField.values().length];
        $SwitchMap$com$kone$ito$core$TextInputField$[email.ordinal()] = 1;
        $SwitchMap$com$kone$ito$core$TextInputField$[password.ordinal()] = 2;
    }
}
