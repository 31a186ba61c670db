/*
 * Carries an optional text argument for the loading screen, with "Loading..." as its default.
 * fromBundle reads the text or substitutes the default, toBundle writes it back the same way, and
 * the Builder sets it in code. Unlike a required argument, the key can be absent: a Builder used
 * without setText builds an instance whose getText returns null, while toBundle still writes the
 * default.
 */
package com.telnolor.kone.residential.ui.loading;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoadingFragmentArgs implements NavArgs {

  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LoadingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoadingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LoadingFragmentArgs fromBundle(Bundle bundle) {
    LoadingFragmentArgs __result = new LoadingFragmentArgs();
    bundle.setClassLoader(LoadingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("text")) {
      String text;
      // getString returns whatever is stored under the key, so a null placed there explicitly
      // stays null and the default is not applied.
      text = bundle.getString("text");
      __result.arguments.put("text", text);
    } else {
      __result.arguments.put("text", "Loading...");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getText() {
    return (String) arguments.get("text");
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
    LoadingFragmentArgs that = (LoadingFragmentArgs) object;
    // An instance with no key is unequal to one holding "Loading...", even though both produce the
    // same bundle from toBundle.
    if (arguments.containsKey("text") != that.arguments.containsKey("text")) {
      return false;
    }
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "LoadingFragmentArgs{"
        + "text=" + getText()
        +
        "}";
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("text")) {
      String text = (String) arguments.get("text");
      __result.putString("text", text);
    } else {
      // Writing the default when the key is missing means every bundle from toBundle contains
      // "text".
      __result.putString("text", "Loading...");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static class Builder {

    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LoadingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public LoadingFragmentArgs build() {
      LoadingFragmentArgs result = new LoadingFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setText(String text) {
      // There is no null check, so setText(null) stores null and getText then returns null.
      this.arguments.put("text", text);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getText() {
      return (String) arguments.get("text");
    }
  }
}
