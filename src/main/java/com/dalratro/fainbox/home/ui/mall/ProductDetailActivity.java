/*
 * Shows one mall product on a D-pad driven screen and turns the viewer's choices into a purchase
 * request. onStart loads the product through the view model. setProductDetail compares the result
 * with the held copy and, when it differs, showProductDetail fills the views, starts the image
 * slideshow or the description list, and wires key handlers for spec, size, count and the buy
 * button. The chosen count, spec, size and point discount live in activity fields and text views,
 * and onBuyClick reads them to fill the shared purchaseProduct, either directly or after the
 * point-discount popup. purchase checks the profile status and opens the pay page on success.
 */
package com.dalratro.fainbox.home.ui.mall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.binding.ProductDetailBaseBinding;
import com.dalratro.fainbox.home.ui.accounting.PayPageActivity;
import com.dalratro.fainbox.home.ui.adapter.ProductDetailItemContentImageAdapter;
import com.dalratro.fainbox.home.ui.base.BaseUIActivity;
import com.dalratro.fainbox.home.ui.base.ConfirmDialog;
import com.dalratro.fainbox.home.ui.custom_view.ImageListScrollRecycler;
import com.dalratro.fainbox.home.ui.custom_view.ImagelistScrollLayoutManager;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity;
import com.dalratro.fainbox.home.ui.member.MemberGeneralInfoActivity;
import com.dalratro.fainbox.home.util.HomeUtils;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.util.NumberUtils;
import com.dalratro.fainbox.home.util.ResourceObserver;
import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.ProductDetail;
import com.dalratro.fainbox.home.vo.PurchaseProduct;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse;
import com.dalratro.fainbox.home.vo.response.ProductDetailResponse;

public class ProductDetailActivity extends BaseUIActivity {

    /**
     * Glide options built in onCreate: images are fitted to the view and never written to the disk
     * cache.
     */
    RequestOptions glideOptions;
    ProductDetailBaseBinding binding;
    ProductDetailViewModel productViewModel;
    ConfirmDialog messageDialog;
    private Context context;

    /**
     * Point-discount popup, non-null only after showDiscountPopup has run; onStop and purchase
     * failures dismiss it when it is showing.
     */
    PopupWindow discountPopup;
    View popupContentView;
    TextView popupTitleText;
    TextView popupSellingPriceText;
    TextView popupMaxDiscountText;
    TextView popupCountText;
    TextView popupDiscountText;
    TextView popupPointDiscountText;
    KeyboardEditText popupDiscountInput;
    Button notUsePointButton;
    Button usePointButton;
    TextView popupUserPointText;


    TextView descTitleText;
    TextView descMsgText;
    TextView sellingPriceText;
    TextView maxDiscountText;
    TextView pointDiscountText;
    TextView userPointText;

    TextView specText;
    TextView sizeText;
    TextView countText;
    TextView discountButtonText;

    /**
     * Main-screen discount field: showProductDetail, handleVersionResponse and the count handler
     * all write it, and the zero-points purchase path reads it.
     */
    KeyboardEditText discountInput;

    FrameLayout ytFragmentContainer;
    FrameLayout imageFragmentContainer;
    RelativeLayout specLayout;
    RelativeLayout sizeLayout;
    RelativeLayout countLayout;
    RelativeLayout billLayout;

    /**
     * The arrows are looked up only when description images exist, and the scroll listener
     * attached in that same case is their only user.
     */
    ImageListScrollRecycler descImageList;
    ImageView arrowUpView;
    ImageView arrowDownView;
    AlertDialog.Builder dialogBuilder;

    AlertDialog alertDialog;

    /**
     * rootLayout is what the popup fades; decImagesBackground is the frame behind the description
     * images, whose highlight focus changes toggle.
     */
    FrameLayout rootLayout;
    FrameLayout decImagesBackground;

    final Handler uiHandler = new Handler();

    /**
     * Positions of the displayed entry in productSpec and productSize; the spec and size key
     * handlers wrap them around both ends, and setProductDetail resets them to 0 when new data
     * arrives.
     */
    int specIndex = 0;
    int sizeIndex = 0;
    /**
     * Count shown in countText, kept between 1 and maxCount by the count key handler; onBuyClick
     * parses the text rather than reading this field.
     */
    int purchaseCount = 1;

    /**
     * totalDiscount is unitMaxDiscount times purchaseCount, recomputed on each count change; both
     * start at the product's maxPointDiscount in showProductDetail.
     */
    int totalDiscount = 0;
    int unitMaxDiscount = 0;


    /**
     * Points reported by the customer-info request; stays 0 until that response arrives or when
     * its body lacks data.
     */
    int memberPoints = 0;
    /**
     * Discount last accepted, either capped by the count handler or confirmed in the popup; BACK
     * in the popup restores the input to this value.
     */
    int appliedDiscount = 0;

    /**
     * Starts as an empty instance so that the first server result, compared as JSON in
     * setProductDetail, normally counts as new and gets shown.
     */
    public ProductDetail productDetail = new ProductDetail();
    public PurchaseProduct purchaseProduct;

    /**
     * Drives the image slideshow; onPause removes its pending slide and onResume posts it again.
     */
    final Handler mainHandler = new Handler();

    /**
     * onStart loads details only when this is not -1. Because onCreate reads the extra with a
     * default of 0, a missing extra gives 0 rather than -1.
     */
    int productId = -1;
    /**
     * Replaced in onCreate by the "from" extra, or by an empty string when that key is absent;
     * onBackPressed acts only on "LivePlayer" and "Mall".
     */
    String fromSource = "Live";

    /**
     * Becomes true once the key handlers are bound or unchanged data is confirmed; onBuyClick
     * treats false like zero stock, so presses during a reload only show the no-stock dialog.
     */
    boolean detailBound = false;

    String pendingCode = "";
    boolean resumed = false;

    private int reservedFlagA = 0;

    private int reservedFlagB = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // DataBindingUtil inflates the layout and returns its generated binding; the views are
        // still fetched by id below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);

        binding.setModel(productViewModel);

        // Lets LiveData bound in the layout update the views only while this activity is active.
        binding.setLifecycleOwner(this);

        context = this;

        // One ConfirmDialog is reused for every message on this screen, and each use sets its own
        // title before showing it.
        messageDialog = new ConfirmDialog(this);

        // Created once and overwritten field by field before each call to purchase.
        purchaseProduct = new PurchaseProduct();

        rootLayout = findViewById(R.id.fl_product_detail);
        decImagesBackground = findViewById(R.id.dec_images_bg);
        ytFragmentContainer = findViewById(R.id.product_yt_fragment_container);
        imageFragmentContainer = findViewById(R.id.product_iv_fragment_container);

        // Sizes the video and image containers to half the screen width at a 16:9 ratio, e.g. a
        // 1920 px wide screen gives 960 × 540 px, pinned top-left with 105 dp and 115 dp margins.
        // Both containers share this one params object.
        FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams((int) (HomeUtils.getScreenWidth(this) * 0.5f), (int) (HomeUtils.getScreenWidth(this) * 0.5f * (9f / 16f)));
        newLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        newLayoutParams.leftMargin = HomeUtils.dpToPixels(this, 105);
        newLayoutParams.topMargin = HomeUtils.dpToPixels(this, 115);

        ytFragmentContainer.setLayoutParams(newLayoutParams);
        imageFragmentContainer.setLayoutParams(newLayoutParams);

        // getExtras() returns null when the launching intent carried no extras, so this screen
        // must be started with at least productId set.
        Bundle extraBundle = getIntent().getExtras();
        // 拿參數 productId
        this.productId = extraBundle.getInt("productId", 0);

        // With no "from" extra, the default empty string replaces "Live", and onBackPressed then
        // adds no navigation.
        try {
            // 指定從那個來源頁面進來
            this.fromSource = extraBundle.getString("from", "");
        } catch (NullPointerException ex) {
        }

        glideOptions = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Records the screen view tagged with this product id; onDestroy sends
        // trackScreenEntryWith with the same tag and id.
        trackScreenViewWith("PROD", productId + "");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so returning from the pay or member page reloads the product;
        // setProductDetail then skips rebuilding when nothing changed.
        if (productId != -1) {
            onCompleted();
        }
    }

    public void onCompleted() {

        // Cleared first so the buy button stays inert until this load rebinds the handlers or
        // confirms the data is unchanged. The observer routes SUCCESS with a body to
        // setProductDetail, SUCCESS without one to a toast and ERROR to onFailure, and it ignores
        // LOADING.
        detailBound = false;

        // 欄位資訊

        productViewModel.loadProductDetail(this.productId)
                .observe(this, new ResourceObserver<Resource<ProductDetailResponse>>(this, true) {

                    @Override
                    public void onSuccess(@Nullable Resource<ProductDetailResponse> resource) {

                        if (resource != null && resource.status.equals(Status.SUCCESS)) {

                            // A successful response with no body shows a toast and leaves the
                            // screen as it was.
                            if (resource.data != null) {

                                setProductDetail(resource.data.data);

                            } else {

                                Toast.makeText(ProductDetailActivity.this,
                                        R.string.product_detail_incomplete, Toast.LENGTH_SHORT).show();
                            }

                        } else if (resource != null && resource.status.equals(Status.LOADING)) {
                            // nothing to do while loading
                        } else if (resource != null && resource.status.equals(Status.ERROR)) {

                            onFailure(resource.code, resource.errorCode, resource.message);
                        }
                    }

                    @Override
                    public void onError(@Nullable Resource<ProductDetailResponse> resource) {

                        onFailure(resource.code, resource.errorCode, resource.message);
                    }

                });
    }

    public void showProductDetail(ProductDetail productDetail) {

        // Only NullPointerException is caught, so any null view or field below ends in the exit
        // dialog; an empty spec or size list makes get(0) throw IndexOutOfBoundsException, which
        // this catch does not cover.
        try {

            // 資料
            descTitleText = findViewById(R.id.tv_product_detail_desc_title);
            descMsgText = findViewById(R.id.tv_product_detail_desc_msg);
            sellingPriceText = findViewById(R.id.tv_product_detail_desc_selling_price);
            maxDiscountText = findViewById(R.id.tv_product_detail_desc_max_discount);
            pointDiscountText = findViewById(R.id.tv_product_detail_desc_point_discount);
            specText = findViewById(R.id.tv_product_detail_spec_btn);
            sizeText = findViewById(R.id.tv_product_detail_size_btn);
            countText = findViewById(R.id.tv_product_detail_max_count_btn);
            discountButtonText = findViewById(R.id.tv_product_detail_discount_btn);
            discountInput = findViewById(R.id.et_product_detail_discount_btn);

            // The point discount is shown as a plain number, while both prices go through
            // formatCurrency.
            descTitleText.setText(productDetail.productName);
            descMsgText.setText(productDetail.productDesc);
            sellingPriceText.setText(HomeUtils.formatCurrency(String.valueOf(productDetail.sellingPrice)));
            maxDiscountText.setText(String.valueOf(productDetail.maxPointDiscount));
            pointDiscountText.setText(HomeUtils.formatCurrency(String.valueOf(productDetail.pointDiscountPrice)));

            // The first spec and size are shown, matching the indices of 0 that setProductDetail
            // set.
            specText.setText(productDetail.productSpec.get(0));
            sizeText.setText(productDetail.productSize.get(0));
            countText.setText(String.valueOf(purchaseCount));
            discountButtonText.setText(String.valueOf(productDetail.maxPointDiscount));
            // Pre-fills the discount field with the full per-item maximum; handleVersionResponse
            // later lowers it to the member's points when those are fewer.
            discountInput.setText(String.valueOf(productDetail.maxPointDiscount));

            // Both start equal because purchaseCount is 1 here, so the total is the unit value
            // times 1.
            totalDiscount = productDetail.maxPointDiscount;
            unitMaxDiscount = productDetail.maxPointDiscount;

            // 說明區選項框
            specLayout = findViewById(R.id.rl_product_detail_spec);
            sizeLayout = findViewById(R.id.rl_product_detail_size);
            countLayout = findViewById(R.id.rl_product_detail_max_count);

            // The arrow background marks boxes whose value can change. With a single option, or a
            // maxCount of 1 or less, the text is grayed instead, though the key handlers are still
            // bound.
            if (productDetail.productSpec.size() > 1) {
                specLayout.setBackgroundResource(R.drawable.product_box_selector_arrow);
            } else {
                specText.setTextColor(getColor(R.color.gray_979797));
            }

            if (productDetail.productSize.size() > 1) {
                sizeLayout.setBackgroundResource(R.drawable.product_box_selector_arrow);
            } else {
                sizeText.setTextColor(getColor(R.color.gray_979797));
            }

            if (productDetail.maxCount > 1) {
                countLayout.setBackgroundResource(R.drawable.product_box_selector_arrow);
            } else {
                countText.setTextColor(getColor(R.color.gray_979797));
            }

            // 商品介紹
            descImageList = findViewById(R.id.dec_images);

            // With description images, the vertical list is shown and the slideshow is not started
            // here; without them, the list is hidden and the slideshow container is shown.
            if (productDetail.productDescImgs != null && productDetail.productDescImgs.size() > 0) {

                arrowUpView = findViewById(R.id.dec_arrow_up);
                arrowDownView = findViewById(R.id.dec_arrow_down);

                decImagesBackground.setVisibility(View.VISIBLE);
                descImageList.setVisibility(View.VISIBLE);
                descImageList.setOffset(4);
                descImageList.setLayoutManager(new ImagelistScrollLayoutManager(this, ImagelistScrollLayoutManager.VERTICAL, false));
                descImageList.setAdapter(new ProductDetailItemContentImageAdapter(productDetail.productDescImgs));

                // Arrow visibility follows scroll position. At the top the up arrow hides, and the
                // down arrow shows only if more content lies below, so a list shorter than its
                // view hides both. At the bottom the down arrow hides, and mid-list both show.
                descImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            Logger.logVerbose(" SCROLL_STATE_IDLE: " + !recyclerView.canScrollVertically(-1));
                        }
                    }

                    @Override
                    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        if (!recyclerView.canScrollVertically(-1)) {

                            onReachTop();

                            arrowUpView.setVisibility(View.INVISIBLE);

                            if(!recyclerView.canScrollVertically(1)) {

                                arrowDownView.setVisibility(View.INVISIBLE);
                            } else {

                                arrowDownView.setVisibility(View.VISIBLE);

                                Logger.logVerbose(" onScrolledToTop:   沒滑到底部");
                            }

                            Logger.logVerbose(" onScrolledToTop: bottom? " + !recyclerView.canScrollVertically(1));
                        } else if (!recyclerView.canScrollVertically(1)) {

                            onReachBottom();

                            arrowDownView.setVisibility(View.INVISIBLE);

                            Logger.logVerbose(" onScrolledToBottom: ");
                        } else if (dy < 0) {
                            onScrollUp();

                            arrowUpView.setVisibility(View.VISIBLE);
                            arrowDownView.setVisibility(View.VISIBLE);

                        } else if (dy > 0) {
                            onScrollDown();

                            arrowUpView.setVisibility(View.VISIBLE);
                            arrowDownView.setVisibility(View.VISIBLE);

                        }
                    }

                    // These hooks have empty bodies, so the arrow updates are the only effect of
                    // scrolling.
                    public void onScrollUp() {
                    }

                    public void onScrollDown() {
                    }

                    public void onReachTop() {
                    }

                    public void onReachBottom() {
                    }
                });

            } else {

                decImagesBackground.setVisibility(View.INVISIBLE);
                descImageList.setVisibility(View.INVISIBLE);
                imageFragmentContainer.setVisibility(View.VISIBLE);

                // Starts the slideshow at once; onResume also posts it, and the runnable removes
                // pending copies of itself so only one chain runs.
                mainHandler.post(imageSlideRunnable);
            }


            // 按鍵用

            bindDescClick(productDetail);
            // Order matters: bindCountKeys sets detailBound and installs a focus listener that
            // reads billLayout, which bindBill assigns right after; bindBill finally moves focus
            // to the first control.
            bindSpecKeys(productDetail);
            bindSizeKeys(productDetail);
            bindCountKeys(productDetail);
            bindBill(productDetail);

            // Member points arrive separately; until then memberPoints is 0, so a buy press before
            // this response takes the zero-points path.
            productViewModel.getCustomerInfo().observe(this, resource -> handleVersionResponse(resource));

        } catch (NullPointerException ex) {

            // The dialog's exit button and its dismissal both finish the activity.
            messageDialog.setTitle(getString(R.string.product_detail_incomplete));
            messageDialog.setMessage("")
                    .setPositiveButton(R.string.button_exit, view -> closeActivity(view));
            messageDialog.getPositiveButton().requestFocus();
            messageDialog.setOnDismissListener(di -> onMessageDismiss(di));

            messageDialog.create();
            messageDialog.show();
        }
    }

    /**
     * On SUCCESS, shows and stores the member's point total and caps the discount field at it,
     * e.g. a maxPointDiscount of 500 with 300 points shows 300. Any other status changes nothing.
     */
    private void handleVersionResponse(Resource resource) {

        if (resource != null && resource.status.equals(Status.SUCCESS)) {

            userPointText = findViewById(R.id.user_point);

            try {

                if (resource.data != null && ((CustomerInfoResponse) resource.data).data != null) {

                    Logger.logVerbose("取得會員點數: " + ((CustomerInfoResponse) resource.data).data.totalPoints);

                    userPointText.setText(String.format(getString(R.string.points), String.valueOf(((CustomerInfoResponse) resource.data).data.totalPoints)));

                    memberPoints = ((CustomerInfoResponse) resource.data).data.totalPoints;

                    if (productDetail != null && productDetail.maxPointDiscount > memberPoints) {
                        discountInput.setText(String.valueOf(memberPoints));
                    }
                }
            } catch (NullPointerException ex) {

                // A null inside the response body is treated as zero points, and the discount
                // field is set to 0.
                Logger.logVerbose("取得會員點數: Null");

                userPointText.setText(String.format(getString(R.string.points), String.valueOf(0)));
                memberPoints = 0;
                discountInput.setText(String.valueOf(memberPoints));
            }

        }
    }

    private void closeActivity(View view) {

        finish();
    }

    private void onMessageDismiss(DialogInterface di) {

        finish();
    }

    /**
     * A click opens the description image dialog; up and down key events are consumed so vertical
     * presses cannot move focus off this box, while left and right pass through.
     */
    public void bindDescClick(ProductDetail productDetail) {

        RelativeLayout imageLayout = findViewById(R.id.rl_product_detail_desc);

        imageLayout.setOnClickListener(view -> onDescClick(productDetail, view));

        imageLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                        keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {

                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                }

                return false;
            }
        });
    }

    private void onDescClick(ProductDetail productDetail, View view) {

        if (productDetail.productDescImgs != null && productDetail.productDescImgs.size() > 0) {

            // Built on the first click and reused afterwards. show comes before setContentView
            // because an AlertDialog installs its own content the first time it is shown, which
            // would replace a view set earlier. The window height matches the screen, and a dim
            // amount of 1.0 fully darkens what lies behind it.
            if (alertDialog == null) {

                dialogBuilder = new AlertDialog.Builder(this);

                alertDialog = dialogBuilder.create();
                alertDialog.setOnCancelListener(di -> onPopupCancel(di));
                alertDialog.show();

                alertDialog.setContentView(popupContentView);

                alertDialog.getWindow().setLayout(1143, HomeUtils.getScreenHeight(this));

                alertDialog.getWindow().setDimAmount(1.0f);

            } else {

                alertDialog.show();
            }

        } else {

            Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The body is empty: cancelling only hides the dialog, which is kept for the next click.
     */
    private static void onPopupCancel(DialogInterface di) {
    }

    /**
     * On key-down, up steps back and down steps forward through productSpec, wrapping at both
     * ends; e.g. with three specs, up from index 0 goes to 2 and down from 2 goes to 0. Returning
     * true on key-down and key-up stops focus from moving vertically.
     */
    public void bindSpecKeys(ProductDetail productDetail) {

        RelativeLayout specLayout = findViewById(R.id.rl_product_detail_spec);

        specLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                        keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // A null or empty list shows only a toast, yet the key is still consumed.
                        if (!(productDetail.productSpec != null && productDetail.productSpec.size() > 0)) {
                            Toast.makeText(ProductDetailActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                        } else {
                            if (specIndex - 1 < 0) {
                                specIndex = productDetail.productSpec.size() - 1;
                                specText.setText(productDetail.productSpec.get(specIndex));
                            } else {
                                specIndex = specIndex - 1;
                                specText.setText(productDetail.productSpec.get(specIndex));
                            }
                        }
                        return true;
                    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (!(productDetail.productSpec != null && productDetail.productSpec.size() > 0)) {
                            Toast.makeText(ProductDetailActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                        } else {
                            if (specIndex + 1 > productDetail.productSpec.size() - 1) {
                                specIndex = 0;
                                specText.setText(productDetail.productSpec.get(specIndex));
                            } else {
                                specIndex = specIndex + 1;
                                specText.setText(productDetail.productSpec.get(specIndex));
                            }
                        }
                        return true;

                    } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN || keyEvent.getAction() ==
                            KeyEvent.ACTION_UP) {
                        // The first check already took key-down, so this branch only ever matches
                        // key-up, which is consumed like in the up branch.
                        return true;
                    }
                }

                return false;

            }
        });
    }

    /**
     * Same wrap-around stepping as the spec handler, applied to productSize. Unlike that handler,
     * key-up events for up and down are not consumed and fall through to false. The local named
     * specLayout shadows the field.
     */
    public void bindSizeKeys(ProductDetail productDetail) {

        RelativeLayout specLayout = findViewById(R.id.rl_product_detail_size);

        specLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                        keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (!(productDetail.productSize != null && productDetail.productSize.size() > 0)) {
                            Toast.makeText(ProductDetailActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                        } else {
                            if (sizeIndex - 1 < 0) {
                                sizeIndex = productDetail.productSize.size() - 1;
                                sizeText.setText(productDetail.productSize.get(sizeIndex));
                            } else {
                                sizeIndex = sizeIndex - 1;
                                sizeText.setText(productDetail.productSize.get(sizeIndex));
                            }
                        }
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (!(productDetail.productSize != null && productDetail.productSize.size() > 0)) {
                            Toast.makeText(ProductDetailActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                        } else {
                            if (sizeIndex + 1 > productDetail.productSize.size() - 1) {
                                sizeIndex = 0;
                                sizeText.setText(productDetail.productSize.get(sizeIndex));
                            } else {
                                sizeIndex = sizeIndex + 1;
                                sizeText.setText(productDetail.productSize.get(sizeIndex));
                            }
                        }
                        return true;

                    }
                }

                return false;

            }


        });
    }

    /**
     * When maxCount or stockCount is 0, up and down key-down events are swallowed without changing
     * the count.
     */
    public void bindCountKeys(ProductDetail productDetail) {

        RelativeLayout specLayout = findViewById(R.id.rl_product_detail_max_count);

        specLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                if ((productDetail.maxCount == 0 || productDetail.stockCount == 0) &&
                        (keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                                keyCode == KeyEvent.KEYCODE_DPAD_DOWN) &&
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                        keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return false;

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    // Down decrements and wraps from 1 to maxCount, so maxCount 3 cycles 1, 3, 2,
                    // 1; up increments and wraps from maxCount back to 1.
                    if (purchaseCount - 1 <= 0) {

                        purchaseCount = Integer.valueOf(productDetail.maxCount);
                        countText.setText(String.valueOf(productDetail.maxCount));

                    } else {

                        purchaseCount = purchaseCount - 1;
                        countText.setText(String.valueOf(purchaseCount));
                    }

                    // Keeps the total in step with the count, e.g. unit 200 × count 3 = 600; the
                    // discount field is updated by the next non-arrow event below.
                    totalDiscount = unitMaxDiscount * purchaseCount;

                    return true;

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    if (purchaseCount + 1 > Integer.valueOf(productDetail.maxCount)) {

                        purchaseCount = 1;
                        countText.setText(String.valueOf(purchaseCount));

                    } else {

                        purchaseCount = purchaseCount + 1;
                        countText.setText(String.valueOf(purchaseCount));
                    }

                    totalDiscount = unitMaxDiscount * purchaseCount;

                    return true;

                } else {

                    // Every other event reaching here, including the key-up that follows each up
                    // or down press, writes the smaller of totalDiscount and memberPoints into
                    // appliedDiscount and the field; e.g. a total of 600 with 450 points gives
                    // 450. Returning false lets default handling run.
                    if (totalDiscount > memberPoints) {

                        appliedDiscount = memberPoints;

                        discountInput.setText(String.valueOf(memberPoints));
                    } else {

                        appliedDiscount = totalDiscount;

                        discountInput.setText(String.valueOf(totalDiscount));
                    }
                }
                return false;
            }
        });

        // Focus changes on the count box toggle the highlight on the description image background.
        specLayout.setOnFocusChangeListener((view, hasFocus) -> onBillFocusChange(view, hasFocus));

        // Marks the screen ready for buying; onBuyClick refuses while this is false.
        detailBound = true;
    }

    /**
     * Gaining focus clears the highlight. Losing it restores the highlight unless focus went to
     * the buy button, which clears it too. billLayout must already be set by bindBill.
     */
    private void onBillFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {

            decImagesBackground.setBackgroundResource(0);

        } else if (billLayout.hasFocus()) {
            decImagesBackground.setBackgroundResource(0);
        } else {
            decImagesBackground.setBackgroundResource(R.drawable.tvshop_dec_sv_focus);
        }

    }

    public void bindBill(ProductDetail productDetail) {

        TextView tvBill = findViewById(R.id.tv_product_detail_bill);

        billLayout = findViewById(R.id.rl_product_detail_bill);

        // 按OK
        billLayout.setOnClickListener(view -> onBuyClick(productDetail, view));
        // Focus on 時改變字體樣式
        billLayout.setOnFocusChangeListener((view, hasFocus) -> onBillFocusStyle(tvBill, view, hasFocus));
        // Up and down are consumed on the buy button so vertical presses keep focus there; left
        // and right move focus normally.
        billLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                        keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                }

                return false;
            }
        });

        // 沒有庫存設定按鈕
        if (this.productDetail.stockCount == 0) {

            // Reads the held product, the same object showProductDetail passed in. Out of stock
            // swaps in the off-state background and blanks the label, and onBillFocusStyle leaves
            // that blank label in place afterwards.
            billLayout.setBackgroundResource(R.drawable.tvshop_btn_oos_off);
            tvBill.setText("");
        }

        // 商品複合圖片
        if (productDetail.productDescImgs != null && productDetail.productDescImgs.size() > 0) {
            // Initial focus goes to the image list when it is shown, otherwise to the buy button.
            descImageList.requestFocus();
        } else {
            billLayout.requestFocus();
        }
    }

    /**
     * If the screen is not ready or stock is zero, shows a message. A full-points product needs
     * count × maxPointDiscount points. Zero points buys without the popup, and any other case
     * opens the discount popup. The count is parsed from countText, which the count handler keeps
     * equal to purchaseCount.
     */
    private void onBuyClick(ProductDetail productDetail, View view) {

        if (!detailBound || productDetail.stockCount == 0) {

            // Any key press on this dialog dismisses it through onNoStockKey.
            messageDialog.setTitle(getResources().getString(R.string.product_detail_no_stock));
            messageDialog.setMessageVisible(false);
            messageDialog.setOnKeyListener((dialog, keyCode, keyEvent) -> onNoStockKey(dialog, keyCode, keyEvent));
            messageDialog.create();
            messageDialog.show();

            return;
        }

        if (this.productDetail.mustCoverAllPoints) {

            Logger.logVerbose("全額兌換商品 :  用的點數" + Integer.valueOf(countText.getText().toString()) * productDetail.maxPointDiscount);

            // A full-points product needs count × maxPointDiscount points; e.g. 2 × 500 = 1000
            // against 800 points fails, and the dialog reports the shortfall 1000 − 800 = 200. On
            // success, usingPoints is that full amount and sellingPrice is the unit price times
            // the count.
            if (Integer.valueOf(countText.getText().toString()) * productDetail.maxPointDiscount <= memberPoints) {

                this.purchaseProduct.sellingPrice = this.productDetail.sellingPrice * Integer.valueOf(countText.getText().toString());
                purchaseProduct.productId = this.productDetail.productId;
                purchaseProduct.productSize = sizeText.getText().toString();
                purchaseProduct.productSpec = specText.getText().toString();
                purchaseProduct.count = Integer.valueOf(countText.getText().toString());
                purchaseProduct.usingPoints = Integer.valueOf(countText.getText().toString()) * productDetail.maxPointDiscount;

                purchase(purchaseProduct);

            } else {

                messageDialog.setTitle(getResources().getString(R.string.product_detail_point_not_enough, String.valueOf((Integer.valueOf(countText.getText().toString()) * productDetail.maxPointDiscount) - memberPoints)));
                messageDialog.setMessageVisible(false);
                messageDialog.setOnKeyListener((dialog, keyCode, keyEvent) -> onNoPointsKey(dialog, keyCode, keyEvent));
                messageDialog.create();
                messageDialog.show();
            }

        } else if (memberPoints == 0) {

            // With no points the popup is skipped; usingPoints is the discount field as shown, and
            // Integer.valueOf throws NumberFormatException if it is not a plain integer.
            this.purchaseProduct.sellingPrice = this.productDetail.sellingPrice * Integer.valueOf(countText.getText().toString());
            purchaseProduct.productId = this.productDetail.productId;
            purchaseProduct.productSize = sizeText.getText().toString();
            purchaseProduct.productSpec = specText.getText().toString();
            purchaseProduct.count = Integer.valueOf(countText.getText().toString());
            purchaseProduct.usingPoints = Integer.valueOf(discountInput.getText().toString());

            purchase(purchaseProduct);

        } else {

            // Passes the parsed count so the popup's totals use the same count the purchase will.
            showDiscountPopup(rootLayout, this.productDetail, memberPoints, Integer.valueOf(countText.getText().toString()));
        }
    }

    /**
     * Both dialog key handlers dismiss the shared dialog on any key and report the key as handled.
     */
    private boolean onNoPointsKey(DialogInterface di, int keyCode, KeyEvent keyEvent) {

        messageDialog.dismiss();

        return true;
    }

    private boolean onNoStockKey(DialogInterface di, int keyCode, KeyEvent keyEvent) {

        messageDialog.dismiss();

        return true;
    }

    /**
     * Out of stock, only the on/off background follows focus, and the blank label set in bindBill
     * stays. In stock, focus turns the label yellow with the focused text and clears the
     * image-area highlight.
     */
    private void onBillFocusStyle(TextView tvBill, View view, boolean hasFocus) {

        if (productDetail.stockCount == 0) {

            if (hasFocus) {
                billLayout.setBackgroundResource(R.drawable.tvshop_btn_oos_on);
            } else {
                billLayout.setBackgroundResource(R.drawable.tvshop_btn_oos_off);
            }

            return;
        }

        if (hasFocus) {
            tvBill.setTextColor(getResources().getColor(R.color.yellow_fed500));
            tvBill.setText(R.string.product_detail_bill_buy_focus_on);

            // 強制取消複數圖片上的背景
            decImagesBackground.setBackgroundResource(0);
        } else {
            tvBill.setTextColor(getResources().getColor(R.color.white));
            tvBill.setText(R.string.product_detail_bill_buy_focus_off);
        }
    }

    /**
     * Slideshow for the image container; it does nothing and schedules nothing when ivProduct is
     * not in the current layout.
     */
    Runnable imageSlideRunnable = new Runnable() {
        int imageIndex = 0;

        @Override
        public void run() {

            ImageView iv = findViewById(R.id.ivProduct);

            if (iv != null) {

                // Removing pending copies first means posts from both showProductDetail and
                // onResume collapse into a single chain.
                mainHandler.removeCallbacks(imageSlideRunnable);

                // Falls back to the placeholder and stops when there is no product, dispalyType is
                // not 0 or productImgs is empty; no further slide is scheduled then.
                if (productDetail == null || !(productDetail.dispalyType == 0 && productDetail.productImgs != null && productDetail.productImgs.size() > 0)) {
                    iv.setImageResource(R.mipmap.background_vod_default_horizontal);

                } else {

                    // imageIndex lives in the runnable, survives pause and resume and wraps to 0,
                    // so with three images the slides go 0, 1, 2, 0, one every 5000 ms.
                    if (imageIndex >= productDetail.productImgs.size()) {
                        imageIndex = 0;
                    }
                    // Each image name is appended to a fixed base address.
                    String strImgUrl = "http://img.example/" + productDetail.productImgs.get(imageIndex);

                    Glide.with(getApplicationContext())
                            .load(strImgUrl)
                            .apply(glideOptions)
                            .into(iv);

                    imageIndex++;
                    mainHandler.postDelayed(imageSlideRunnable, 5000);
                }
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the slideshow while paused; onResume restarts it from the saved index.
        mainHandler.removeCallbacks(imageSlideRunnable);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Dismisses the popup so it is not left showing after the activity stops.
        resumed = false;
        if (discountPopup != null && discountPopup.isShowing()) {
            discountPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        trackScreenEntryWith("PROD", productId + "");
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;

        mainHandler.post(imageSlideRunnable);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * super.onBackPressed() already finishes this activity; the branches then open the live player
     * with fixed extras or the mall screen. Any other source value gets only the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (fromSource.equals("LivePlayer")) {

            Intent returnIntent = new Intent(this, LivePlayerActivity.class);
            returnIntent.putExtra("fromType", "general");
            returnIntent.putExtra("programType", 0);
            returnIntent.putExtra("episodeIndex", 0);
            returnIntent.putExtra("isVod", false);
            returnIntent.putExtra("isBySearch", false);
            returnIntent.putExtra("categoryId", 0);
            startActivity(returnIntent);
            finish();
        } else if (fromSource.equals("Mall")) {

            startActivity(new Intent(this, MallActivity.class));
            finish();
        }
    }

    /**
     * Checks the profile status before paying. On SUCCESS, starts PayPageActivity with the product
     * as the serializable "purchaseProduct" extra.
     */
    public void purchase(final PurchaseProduct pontPurchaseProduct) {


        productViewModel.loadProfileStatus()
                .observe(this, new ResourceObserver<Resource<HttpStatus>>(this, true) {

                    @Override
                    public void onSuccess(@Nullable Resource<HttpStatus> resource) {

                        if (resource != null && resource.status.equals(Status.SUCCESS)) {

                            Bundle bundle = new Bundle();

                            bundle.putSerializable("purchaseProduct", pontPurchaseProduct);

                            Intent intent = new Intent(ProductDetailActivity.this, PayPageActivity.class);
                            intent.putExtras(bundle);

                            startActivity(intent);

                        }
                    }

                    @Override
                    public void onError(@Nullable Resource<HttpStatus> resource) {

                        // Only HTTP 400 with that specific error code prompts the user to fill in
                        // member info; other errors show nothing here but still close the popup.
                        if (resource != null && resource.code == 400 && "00034".equals(resource.errorCode)) {

                            messageDialog.setTitle(resource.message);
                            messageDialog.setMessage(R.string.dialog_go_to_fill)
                                    .setPositiveButton(R.string.button_go, view -> goToMemberInfo(view));

                            messageDialog.getPositiveButton().requestFocus();
                            messageDialog.create();
                            messageDialog.show();
                        }

                        if (discountPopup != null && discountPopup.isShowing()) {
                            discountPopup.dismiss();
                        }
                    }

                    private void goToMemberInfo(View view) {

                        onOverlay();
                    }

                });
    }

    /**
     * Opens the member info screen marked as coming from an order, then closes the prompt dialog.
     */
    public void onOverlay() {
        startActivity(new Intent(this, MemberGeneralInfoActivity.class)
                .putExtra("from", "order")
        );
        messageDialog.dismiss();
    }

    /**
     * Compares the old and new product by their Gson JSON, so any field difference counts as a
     * change. New data resets the count to 1 and both indices to 0 before redrawing, while
     * unchanged data keeps the current selections and handlers and only re-enables buying.
     * System.gc() is only a request to the runtime.
     */
    public void setProductDetail(ProductDetail productDetail) {

        if (!new Gson().toJson(this.productDetail).equals(new Gson().toJson(productDetail))) {

            this.productDetail = productDetail;
            // 更新購買相關設定為預設
            purchaseCount = 1;
            sizeIndex = 0;
            specIndex = 0;

            showProductDetail(this.productDetail);

        } else {

            detailBound = true;
        }

        System.gc();
    }


    /**
     * PopupWindow out animation
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        /**
         * A background thread raises popupAlpha by 0.01 about every millisecond until it reaches
         * 1, roughly 100 steps. Each value goes to alphaHandler because views may only be changed
         * on the UI thread.
         */
        @Override
        public void onDismiss() {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (popupAlpha < 1) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message msg = alphaHandler.obtainMessage();
                        msg.what = 1;
                        popupAlpha += 0.01f;
                        msg.obj = popupAlpha;
                        alphaHandler.sendMessage(msg);
                    }
                }

            }).start();
        }
    }


    /**
     * Current root alpha, starting fully opaque at 1; the fade threads read and write it from the
     * background.
     */
    float popupAlpha = 1.0f;


    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main thread's looper and applies each alpha the fade threads send.
     */
    Handler alphaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                setPopupAlpha((float) msg.obj);
            }
        }
    };

    /**
     * Fades the whole root layout rather than the popup, so the product screen dims while the
     * popup is up.
     */
    public void setPopupAlpha(float alpha) {

        rootLayout.setAlpha(alpha);
    }

    /**
     * PopupWindow show animation
     */
    void showDiscountPopup(View parent, ProductDetail productDetail, int userPoints, int count) {

        // The fade-out starts before the isShowing check, so it runs even when the method returns
        // early because a popup is already visible; it lowers popupAlpha in 0.01 steps until it
        // reaches 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (popupAlpha > 0.0f) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = alphaHandler.obtainMessage();
                    msg.what = 1;
                    popupAlpha -= 0.01f;
                    msg.obj = popupAlpha;
                    alphaHandler.sendMessage(msg);
                }

            }
        }).start();


        if (discountPopup != null && discountPopup.isShowing()) {
            return;
        }

        // Inflated with a null parent; the popup is full width and as tall as its content.
        View popupView = getLayoutInflater().inflate(R.layout.discount_window_popup, null);

        final PopupWindow pop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.discountPopup = pop;

        popupUserPointText = popupView.findViewById(R.id.user_point_popup);
        popupTitleText = popupView.findViewById(R.id.tv_product_detail_desc_title_popup);
        popupSellingPriceText = popupView.findViewById(R.id.tv_product_detail_desc_selling_price_popup);
        popupMaxDiscountText = popupView.findViewById(R.id.tv_product_detail_desc_max_discount_popup);
        popupCountText = popupView.findViewById(R.id.tv_product_detail_max_count_popup);
        popupDiscountInput = popupView.findViewById(R.id.et_product_detail_discount_btn_popup);
        popupDiscountText = popupView.findViewById(R.id.tv_product_detail_discount_popup);
        popupPointDiscountText = popupView.findViewById(R.id.tv_product_detail_point_discount_popup);
        notUsePointButton = popupView.findViewById(R.id.discount_btn_not_point_popup);
        usePointButton = popupView.findViewById(R.id.discount_btn_use_point_popup);

        popupUserPointText.setText(String.format(getString(R.string.points), String.valueOf(userPoints)));
        // The allowed range runs from 0 up to the smaller of the member's points and
        // maxPointDiscount × count; e.g. 500 × 2 = 1000 against 800 points shows 0~800.
        if (userPoints < productDetail.maxPointDiscount * count) {
            popupDiscountText.setText("可使用點數" + "(0~" + String.format(getString(R.string.points), String.valueOf(userPoints)) + ")");
        } else {
            popupDiscountText.setText("可使用點數" + "(0~" + String.format(getString(R.string.points), String.valueOf(productDetail.maxPointDiscount * count)) + ")");
        }

        popupTitleText.setText(productDetail.productName);
        popupSellingPriceText.setText(HomeUtils.formatCurrency(String.valueOf(productDetail.sellingPrice)));
        popupMaxDiscountText.setText(String.valueOf(productDetail.maxPointDiscount));
        popupCountText.setText(String.valueOf(count));

        // Pre-fills that same smaller value; at equality it takes userPoints, which is the same
        // number.
        if (productDetail.maxPointDiscount * count < userPoints) {

            popupDiscountInput.setText(String.valueOf(productDetail.maxPointDiscount * count));

        } else {

            popupDiscountInput.setText(String.valueOf(userPoints));
        }

        // unitMaxDiscount now holds this pre-filled total, and the count handler later multiplies
        // whatever value this field holds by purchaseCount.
        this.unitMaxDiscount = Integer.valueOf(popupDiscountInput.getText().toString());

        // Shows the price after the discount, e.g. 1200 × 2 − 800 = 1600.
        popupPointDiscountText.setText(HomeUtils.formatCurrency(String.valueOf((productDetail.sellingPrice * count) - unitMaxDiscount)));

        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                return false;
            }
        });

        // Key-up is always consumed; key-down of digits and other unhandled keys returns false, so
        // the field takes them as input.
        popupDiscountInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP) {

                    return true;
                }

                if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {

                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                        // Left and right mark the field pressed while editing. Right is consumed
                        // only with the cursor at the end, so it cannot leave the field that way,
                        // and an empty field blocks both with a toast.
                        popupDiscountInput.setPressed(true);

                        if (popupDiscountInput.getText().length() == 0) {

                            Toast.makeText(ProductDetailActivity.this, "請輸入折抵點數", Toast.LENGTH_SHORT).show();
                            return true;
                        }

                        return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && popupDiscountInput.getSelectionStart() == popupDiscountInput.getText().length();
                    }

                    // up and down are consumed so the focus stays on the input
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && (event.getAction() == KeyEvent.ACTION_DOWN || event.getAction() == KeyEvent.ACTION_UP)) {
                        return true;
                    }

                    return (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP)
                            && (event.getAction() == KeyEvent.ACTION_DOWN || event.getAction() == KeyEvent.ACTION_UP);
                }

                // CENTER accepts the value only when it is non-empty, not ".0", and no larger than
                // purchaseCount × maxPointDiscount or memberPoints; e.g. count 2, max 500 and 800
                // points accept 0 to 800.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && popupDiscountInput.getText() != null
                        && !popupDiscountInput.getText().toString().equals("")
                        && !popupDiscountInput.getText().toString().equals(".0")
                        && Integer.valueOf(popupDiscountInput.getText().toString()) <= purchaseCount * ProductDetailActivity.this.productDetail.maxPointDiscount
                        && Integer.valueOf(popupDiscountInput.getText().toString()) <= memberPoints) {

                    if (Integer.valueOf(popupDiscountInput.getText().toString()) > memberPoints) {

                        popupDiscountInput.setText(String.valueOf(memberPoints));
                    } else {

                        // NumberUtils.normalize rewrites the accepted text before it is parsed
                        // again below.
                        popupDiscountInput.setText(NumberUtils.normalize(popupDiscountInput.getText().toString()));
                    }

                    // With a single item, the accepted value also becomes the unit discount used
                    // by the count handler.
                    if (purchaseCount == 1) {

                        unitMaxDiscount = Integer.valueOf(popupDiscountInput.getText().toString());
                    }

                    // The accepted value becomes appliedDiscount, the price line is recomputed
                    // with it, and focus jumps to the use-points button.
                    appliedDiscount = Integer.valueOf(popupDiscountInput.getText().toString());
                    popupPointDiscountText.setText(HomeUtils.formatCurrency(String.valueOf((productDetail.sellingPrice * count) - appliedDiscount)));
                    popupDiscountInput.setPressed(false);
                    usePointButton.requestFocus();

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && !TextUtils.isEmpty(popupDiscountInput.getText().toString())
                        && (Integer.valueOf(popupDiscountInput.getText().toString()) > 0
                        || Integer.valueOf(popupDiscountInput.getText().toString()) > memberPoints)) {

                    // A rejected positive value gets a toast naming the limit it broke: member
                    // points first, otherwise the product maximum.
                    if (Integer.valueOf(popupDiscountInput.getText().toString()) > memberPoints) {

                        Toast.makeText(ProductDetailActivity.this, "輸入超過已擁有的會員點數", Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(ProductDetailActivity.this, "輸入超過最大折抵點數", Toast.LENGTH_SHORT).show();
                    }

                } else if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // BACK discards the edit by restoring the last accepted discount.
                    popupDiscountInput.setText(String.valueOf(appliedDiscount));
                    popupDiscountInput.setPressed(false);
                    usePointButton.requestFocus();
                }

                // Everything reaching here is consumed, so CENTER and BACK never get the field's
                // default handling.
                return true;
            }

        });

        // The use-points button buys with the popup's discount and the other buys with no points;
        // both go through purchase.
        usePointButton.setOnClickListener(view -> retryLogin(view));
        notUsePointButton.setOnClickListener(view -> loginWithBack(view));

        // Focusable so the popup receives D-pad keys instead of the screen behind it.
        pop.setFocusable(true);

        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setAnimationStyle(R.style.discountStyles);

        int[] location = new int[2];

// 取得根佈局顯示的座標
        parent.getLocationOnScreen(location);

        // The y offset is the root layout's top on screen, as filled in by getLocationOnScreen.
        pop.showAtLocation(parent, Gravity.CENTER, Gravity.CENTER, location[1]);

        // Set after showing; dismissal fades the root layout back in.
        pop.setOnDismissListener(new PopupDismissListener());

    }


    /**
     * Fills purchaseProduct from the main screen's count, spec and size text and takes usingPoints
     * from the popup field, which Integer.valueOf parses.
     */
    private void retryLogin(View view) {

        purchaseProduct.sellingPrice = productDetail.sellingPrice * Integer.valueOf(countText.getText().toString());
        purchaseProduct.productId = productDetail.productId;
        purchaseProduct.productSize = sizeText.getText().toString();
        purchaseProduct.productSpec = specText.getText().toString();
        purchaseProduct.count = Integer.valueOf(countText.getText().toString());
        purchaseProduct.usingPoints = Integer.valueOf(popupDiscountInput.getText().toString());
        purchase(purchaseProduct);

    }

    /**
     * Same as retryLogin except that usingPoints is fixed at 0, so the purchase uses no points.
     */
    private void loginWithBack(View view) {

        this.purchaseProduct.sellingPrice = productDetail.sellingPrice * Integer.valueOf(countText.getText().toString());
        purchaseProduct.productId = productDetail.productId;
        purchaseProduct.productSize = sizeText.getText().toString();
        purchaseProduct.productSpec = specText.getText().toString();
        purchaseProduct.count = Integer.valueOf(countText.getText().toString());
        purchaseProduct.usingPoints = 0;
        purchase(purchaseProduct);
    }
}
