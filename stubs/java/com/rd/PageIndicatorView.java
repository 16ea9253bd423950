// Stand-in for romandanylyk's PageIndicatorView (not served here): draws count dots, the selected
// one in selectedColor. Bound to a ViewPager by app:piv_viewPager="@id/..." (read by name, found
// on attach), it follows page selection and the adapter's count.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View
    implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final DataSetObserver adapterObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      // The count always follows the adapter here; the library updates it on adapter changes only
      // with piv_dynamicCount set.
      setCount(observedAdapter == null ? 0 : observedAdapter.getCount());
    }
  };
  private int count;
  private int selection;
  private int selectedColor = Color.parseColor("#33B5E5");
  private int unselectedColor = Color.parseColor("#6633B5E5");
  private int radius = dp(3);
  private int padding = dp(8);
  private int viewPagerId = View.NO_ID;
  @Nullable private ViewPager viewPager;
  @Nullable private PagerAdapter observedAdapter;

  public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Only piv_viewPager is read; piv_count, piv_radius, piv_selectedColor and the library's other
    // attributes are ignored, so sizes and colours stay at the field defaults.
    for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
      String name = attrs.getAttributeName(i);
      if ("piv_viewPager".equals(name)) viewPagerId = attrs.getAttributeResourceValue(i, NO_ID);
    }
  }

  private void setCount(int count) {
    this.count = Math.max(0, count);
    selection = Math.max(0, Math.min(selection, this.count - 1));
    requestLayout();
    invalidate();
  }

  private void setSelection(int position) {
    selection = Math.max(0, Math.min(position, count - 1));
    invalidate();
  }

  /** Follows pager's page selection and its adapter's count (also adapters set later); null unbinds. */
  private void setViewPager(@Nullable ViewPager pager) {
    // Private here, like setCount and setSelection, so only app:piv_viewPager binds a pager; the
    // library makes these public.
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(this);
      viewPager.removeOnAdapterChangeListener(this);
    }
    viewPager = pager;
    observe(pager == null ? null : pager.getAdapter());
    if (pager != null) {
      pager.addOnPageChangeListener(this);
      pager.addOnAdapterChangeListener(this);
      setSelection(pager.getCurrentItem());
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (viewPager != null || viewPagerId == NO_ID) return;
    for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
      View found = ((View) p).findViewById(viewPagerId);
      if (found instanceof ViewPager) {
        setViewPager((ViewPager) found);
        return;
      }
    }
  }

  @Override
  public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
      @Nullable PagerAdapter newAdapter) {
    observe(newAdapter);
  }

  @Override
  public void onPageSelected(int position) {
    setSelection(position);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getPaddingLeft() + getPaddingRight() + count * 2 * radius
        + Math.max(0, count - 1) * padding;
    int height = getPaddingTop() + getPaddingBottom() + 2 * radius;
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    int dotsWidth = count * 2 * radius + Math.max(0, count - 1) * padding;
    float x = getPaddingLeft() + (contentWidth - dotsWidth) / 2f + radius;
    float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    for (int i = 0; i < count; i++, x += 2 * radius + padding) {
      paint.setColor(i == selection ? selectedColor : unselectedColor);
      canvas.drawCircle(x, y, radius, paint);
    }
  }

  private void observe(@Nullable PagerAdapter adapter) {
    if (observedAdapter != null) observedAdapter.unregisterDataSetObserver(adapterObserver);
    observedAdapter = adapter;
    if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
    setCount(adapter == null ? 0 : adapter.getCount());
  }

  private int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }
}
