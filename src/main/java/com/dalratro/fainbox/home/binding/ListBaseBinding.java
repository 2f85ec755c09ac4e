/*
 * Base for the list screens. It exposes the top layout and its recycler list as public fields,
 * which subclasses fill after finding both views in the inflated layout.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ListBaseBinding extends ViewDataBinding {
        
    @NonNull
    public final RecyclerView recyclerViewList;    
    @NonNull
    public final RelativeLayout topLayout;
    
     /**
      * localFieldCount sizes the base binding's table of observed fields; both list subclasses
      * pass zero.
      */
     protected ListBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RelativeLayout topLayout
        , RecyclerView recyclerViewList
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.topLayout = topLayout;
        this.recyclerViewList = recyclerViewList;
    }

}
