/*
 * Carries three required navigation arguments, target, url and title, all strings, between a
 * bundle and typed code. fromBundle requires all three keys but rejects a null value only for
 * title, so target and url may be stored as null. toBundle writes back whichever keys the map
 * holds. The nested Builder gathers values in its own map, which build copies into a new instance.
 * Equality, hashing and toString read the three values through their getters in the same order.
 */
package com.telnolor.kone.residential.ui.webView;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; key presence as well as value takes part in equals.
   */
  private final HashMap arguments = new HashMap();

  private WebViewFragmentArgs() {
  }

  /**
   * Takes a copy of the builder's entries, so the built instance does not change when the builder
   * is reused.
   */
  private WebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    // Keys are checked in the order target, url, title, so when several are missing the exception
    // names the first of them.
    if (bundle.containsKey("target")) {
      String target;
      // No null check here: a key present with a null value is accepted and kept, unlike title
      // below.
      target = bundle.getString("target");
      __result.arguments.put("target", target);
    } else {
      throw new IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    WebViewFragmentArgs that = (WebViewFragmentArgs) object;
    // Each argument is compared first by key presence and then by null-safe value equality, in the
    // same order that fromBundle reads them.
    if (arguments.containsKey("target") != that.arguments.containsKey("target")) {
      return false;
    }
    if (getTarget() != null ? !getTarget().equals(that.getTarget()) : that.getTarget() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  public String getTarget() {
    return (String) arguments.get("target");
  }

  public String getTitle() {
    return (String) arguments.get("title");
  }

  public String getUrl() {
    return (String) arguments.get("url");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three values in with factor 31, nulls counting as 0; with target and url both null
    // the running result is 961 before title, ending at 29791 plus the title's hash.
    result = 31 * result + (getTarget() != null ? getTarget().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so a null target or url is written as an entry
    // with a null string rather than dropped.
    if (arguments.containsKey("target")) {
      String target = (String) arguments.get("target");
      __result.putString("target", target);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "WebViewFragmentArgs{"
        + "target=" + getTarget()
        + ", url=" + getUrl()
        + ", title=" + getTitle()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(WebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String target, @NonNull String url, @NonNull String title) {
      this.arguments.put("target", target);
      this.arguments.put("url", url);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    public WebViewFragmentArgs build() {
      WebViewFragmentArgs result = new WebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public String getTarget() {
      return (String) arguments.get("target");
    }

    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @NonNull
    public WebViewFragmentArgs.Builder setTarget(@NonNull String target) {
      this.arguments.put("target", target);
      return this;
    }

    @NonNull
    public WebViewFragmentArgs.Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public WebViewFragmentArgs.Builder setUrl(@NonNull String url) {
      this.arguments.put("url", url);
      return this;
    }
  }
}
