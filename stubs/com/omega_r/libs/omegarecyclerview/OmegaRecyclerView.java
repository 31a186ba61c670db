/*
 * Stand-in for omegarecyclerview (com.omega-r.libs:omegarecyclerview, not served on Maven Central):
 * only what the bulletin list calls: the RecyclerView, its Adapter and a ViewHolder that finds its views,
 * context and strings.
 */
package com.omega_r.libs.omegarecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class OmegaRecyclerView extends RecyclerView {

    public OmegaRecyclerView(@NonNull Context context) {
        super(context);
    }

    public OmegaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        protected final <T extends View> T findViewById(int id) {
            return (T) itemView.findViewById(id);
        }

        protected final Context getContext() {
            return itemView.getContext();
        }

        protected final String getString(@StringRes int res) {
            return getContext().getString(res);
        }
    }
}
