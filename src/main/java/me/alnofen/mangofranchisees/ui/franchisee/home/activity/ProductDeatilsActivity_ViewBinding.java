/*
 * Connects ProductDeatilsActivity's view fields to the views in its layout. The constructor looks
 * up each id under a source view and assigns it to the matching field, and unbind sets the same
 * fields back to null. A missing id, or a view not of the requested class, fails the lookup with
 * an exception naming the field from the description string.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class ProductDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private ProductDeatilsActivity target;

  @UiThread
  public ProductDeatilsActivity_ViewBinding(ProductDeatilsActivity target) {
    // The window's decor view as the source lets lookups reach every view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDeatilsActivity_ViewBinding(ProductDeatilsActivity target, View source) {
    this.target = target;

    // Each id here must match the one in the field's @BindView annotation.
    target.mCbDetailsImgs = Utils.findRequiredViewAsType(source, R.id.cb_details_imgs, "field 'mCbDetailsImgs'", ConvenientBanner.class);
    // Found as a plain View with no type check, since the field is declared as View.
    target.mIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'mTvSoldCount'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'mLlOffset'", LinearLayout.class);
    target.mTvProductSku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'mTvProductSku'", TextView.class);
    target.mWvProductDetails = Utils.findRequiredViewAsType(source, R.id.wv_product_details, "field 'mWvProductDetails'", WebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvProductKuaidi = Utils.findRequiredViewAsType(source, R.id.tv_product_kuaidi, "field 'mTvProductKuaidi'", TextView.class);
    target.mLlGoodDetailService = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_service, "field 'mLlGoodDetailService'", LinearLayout.class);
    target.mImageProductImage = Utils.findRequiredViewAsType(source, R.id.image_product_image, "field 'mImageProductImage'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDeatilsActivity target = this.target;
    // The field is copied and cleared before the views are released, so only the first unbind
    // succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no views after unbind.
    target.mCbDetailsImgs = null;
    target.mIndicator = null;
    target.mTvTitle = null;
    target.mTvProductPrice = null;
    target.mTvSoldCount = null;
    target.mTvAddress = null;
    target.mLlOffset = null;
    target.mTvProductSku = null;
    target.mWvProductDetails = null;
    target.mTitleBar = null;
    target.mTvProductKuaidi = null;
    target.mLlGoodDetailService = null;
    target.mImageProductImage = null;
    target.mTvProductName = null;
  }
}
