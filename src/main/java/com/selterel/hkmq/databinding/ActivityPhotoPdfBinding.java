/*
 * Abstract binding exposing a Toolbar, a RecyclerView and two TextViews, tvSelectPhoto and
 * tvCreatePdf, in final fields set right after ViewDataBinding's constructor. The two TextView
 * parameters are adjacent, so only their order tells which is which.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPhotoPdfBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final TextView tvSelectPhoto;
    public final TextView tvCreatePdf;

    protected ActivityPhotoPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, RecyclerView recyclerView, TextView tvSelectPhoto, TextView tvCreatePdf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.tvSelectPhoto = tvSelectPhoto;
        this.tvCreatePdf = tvCreatePdf;
    }
}
