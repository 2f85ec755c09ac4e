/*
 * Shows up to five product tiles from an EPG product response in a RecyclerView, loads their
 * images with Glide and reports clicks to a ProductClickListener. The tile at position p shows the
 * product at data index p + 1. When the list is short, the last tile becomes a fixed "more" tile
 * whose click sets the more flag. Focus enlarges the tile and brightens its image, and losing
 * focus shrinks and dims it again.
 */
package com.dalratro.fainbox.home.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.vo.ProductDetail;
import com.dalratro.fainbox.home.vo.response.EpgProductRandomListResponse;

public class MallInPlayerAdapter extends RecyclerView.Adapter {
    /**
     * May be null, which getItemCount treats as an empty list; binding assumes both this and its
     * data list are non-null.
     */
    public EpgProductRandomListResponse productResponse;
    ProductClickListener listener;
    private Context context;
    RequestOptions requestOptions;

    public MallInPlayerAdapter(EpgProductRandomListResponse epgProductRandomListResponsee, Context context, ProductClickListener listener) {
        this.productResponse = epgProductRandomListResponsee;
        this.context = context;
        this.listener = listener;
        // Shared by every image load: centre-crop, a default poster placeholder while loading, and
        // disk caching turned off.
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.background_vod_default_vertical)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProduct((MallInPlayerAdapter.ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (productResponse == null) return 0;

        // Caps the tile count at five, so 3 products give 3 tiles and 10 products give 5.
        return productResponse.data.size() <= 5 ? productResponse.data.size() : 5;
    }

    public void bindProduct(ViewHolder holder, final int position) {
        TextView productName = holder.productName;
        Button productButtom = holder.productButton;
        LinearLayout productBackground = holder.productLayout;
        ImageView productImage = holder.productImage;
        // Index 0 of data is skipped, so position p maps to data[p + 1]. With 3 products,
        // positions 0 and 1 show data[1] and data[2], and position 2 has no product, so it becomes
        // the more tile.
        final ProductDetail product = position < productResponse.data.size() - 1 ? productResponse.data.get(position + 1) : null;
        if (position < productResponse.data.size() - 1) {
            productName.setText(product.productName);
            String url = "http://images.example/" + productResponse.data.get(position + 1).productImg;
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(productImage);
        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, so it
            // cannot overwrite the more-tile image set next.
            Glide.with(context).clear(productImage);
            productImage.setImageResource(R.drawable.mall_tv_more);
            productName.setText("看更多");
        }
        productButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the bound test from binding instead of checking product for null;
                // position and product are captured per bind, so a recycled view gets a new
                // listener each time it is bound.
                if (position < productResponse.data.size() - 1) {
                    listener.onProductClick(product.productId, false);
                } else {
                    listener.onProductClick(0, true);
                }
            }
        });
        productButtom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (productBackground == null) {
                        return;
                    } else {
                        // Full opacity on focus, against the dimmed value of 200 the ViewHolder
                        // starts with.
                        productImage.setImageAlpha(255);
                        // translationZ exists only from Lollipop on; older devices get the scale
                        // alone and force the parent to lay out and redraw so the enlarged tile
                        // shows.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ViewCompat.animate(productBackground)
                                    .scaleX(1.1F)
                                    .scaleY(1.1F)
                                    .translationZ(1)
                                    .start();
                        } else {
                            ViewCompat.animate(productBackground)
                                    .scaleX(1.1F)
                                    .scaleY(1.1F)
                                    .start();

                            ViewGroup parent = (ViewGroup) productBackground.getParent();
                            parent.requestLayout();
                            parent.invalidate();
                        }


                    }
                } else {
                    if (productBackground == null) {
                        return;
                    }
                    // Back to the resting alpha of 200 the ViewHolder starts with.
                    productImage.setImageAlpha(200);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ViewCompat.animate(productBackground)
                                .scaleX(1F)
                                .scaleY(1F)
                                .translationZ(0)
                                .start();
                    } else {
                        ViewCompat.animate(productBackground)
                                .scaleX(1F)
                                .scaleY(1F)
                                .start();
                        ViewGroup parent = (ViewGroup) productImage.getParent();
                        parent.requestLayout();
                        parent.invalidate();
                    }


                }
            }
        });
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_channel_mall_product, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button productButton;
        private TextView productName;
        private ImageView productImage;
        private LinearLayout productLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.channel_product_text);
            productButton = itemView.findViewById(R.id.channel_product_button);
            productImage = itemView.findViewById(R.id.channel_product_iv);
            productLayout = itemView.findViewById(R.id.channel_product_list_ll);
            productImage.setImageAlpha(200);
        }
    }

    /**
     * Receives productId with more false for a product tile, or 0 with more true for the more
     * tile.
     */
    public interface ProductClickListener {
        void onProductClick(int productId, boolean more);
    }


}
