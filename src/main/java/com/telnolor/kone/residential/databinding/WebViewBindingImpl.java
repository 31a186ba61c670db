/*
 * Concrete binding for a web content layout that holds no bound variables: it maps eight views by
 * id, from a progress indicator through a WebView to an HTML text view in a scroll view, plus the
 * root ConstraintLayout, and passes them to WebContentBinding. Its only dirty bit is 0x1, the
 * full-refresh bit, and executeBindings has nothing to write, so a pass simply clears that bit.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class WebViewBindingImpl extends WebContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix array positions: progress 1, headline section 2, title 3, close button
        // 4, divider 5, web view 6, scroll view 7, HTML text 8; slot 0 is the root.
        sViewsWithIds.put(R.id.webview_kone_progress, 1);
        sViewsWithIds.put(R.id.webViewHeadlineSection_constraintLayout, 2);
        sViewsWithIds.put(R.id.webViewHeadlineTitle_textView, 3);
        sViewsWithIds.put(R.id.webViewClose_button, 4);
        sViewsWithIds.put(R.id.webViewHeadlineDivider_view, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.web_view_html_content_scroll_view, 7);
        sViewsWithIds.put(R.id.web_view_html_content_textView, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow WebContentBinding's parameter order, so the web view at slot 6 is
        // passed first and the progress view at slot 1 last.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.jalveria.ito.core.tochange.KoneProgress) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is only one flag to set, so this single bit makes
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
