/*
 * Declares the binding for a screen that shows web content. It exposes a close button, a web view,
 * a headline, a scrollable text area and a progress indicator as public fields, all set once in
 * the constructor.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.tochange.KoneProgress;

public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ScrollView webViewHtmlContentScrollView;

  @NonNull
  public final TextView webViewHtmlContentTextView;

  @NonNull
  public final KoneProgress webviewKoneProgress;

  @NonNull
  public final TextView webViewHeadlineTitleTextView;

  @NonNull
  public final WebView webView;

  /**
   * The parameter names differ from the field names: close is stored as closeButton, title as
   * webViewHeadlineTitleTextView, contentScroll as webViewHtmlContentScrollView and message as
   * webViewHtmlContentTextView. Callers therefore have to match the views by position when this
   * order changes.
   */
  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, AppCompatImageButton close, View topBackground,
      ConstraintLayout webContainer, TextView title, ScrollView contentScroll, TextView message,
      KoneProgress progressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = close;
    this.webViewHtmlContentScrollView = contentScroll;
    this.webViewHtmlContentTextView = message;
    this.webviewKoneProgress = progressIndicator;
    this.webViewHeadlineTitleTextView = title;
    this.webView = webView;
  }
}
