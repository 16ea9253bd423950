// Stand-in for PSD Company's DuoDrawerLayout (not served here): a FrameLayout whose menu (the child
// tagged "menu", else the first) shows behind the content (tagged "content", else the second);
// opening slides the content 70% of the width aside. No drag gesture or animation.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public class DuoDrawerLayout extends FrameLayout {
  private static final float CONTENT_SHIFT = 0.7f;

  @Nullable private DrawerLayout.DrawerListener drawerListener;
  private boolean open;

  public DuoDrawerLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDrawerListener(@Nullable DrawerLayout.DrawerListener listener) {
    drawerListener = listener;
  }

  /** Shows the menu and calls onDrawerSlide(menu, 1) then onDrawerOpened(menu); no-op if open. */
  public void openDrawer() {
    if (open) return;
    open = true;
    applyState();
    View menu = getMenuView();
    if (drawerListener != null && menu != null) {
      // onDrawerStateChanged is never called and the slide offset jumps straight to 1 or 0,
      // whereas the library reports offsets as the content moves.
      drawerListener.onDrawerSlide(menu, 1f);
      drawerListener.onDrawerOpened(menu);
    }
  }

  /** Hides the menu and calls onDrawerSlide(menu, 0) then onDrawerClosed(menu); no-op if closed. */
  public void closeDrawer() {
    if (!open) return;
    open = false;
    applyState();
    View menu = getMenuView();
    if (drawerListener != null && menu != null) {
      drawerListener.onDrawerSlide(menu, 0f);
      drawerListener.onDrawerClosed(menu);
    }
  }

  @Nullable
  private View getMenuView() {
    return child("menu", 0);
  }

  @Nullable
  private View getContentView() {
    return child("content", 1);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    applyState();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    applyState();
  }

  /** While open, a touch on the slid-aside content closes the drawer and is consumed. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    View content = getContentView();
    if (open && content != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
        && ev.getX() >= content.getLeft() + content.getTranslationX()) {
      closeDrawer();
      return true;
    }
    return super.onInterceptTouchEvent(ev);
  }

  private void applyState() {
    View menu = getMenuView();
    View content = getContentView();
    if (menu != null) menu.setVisibility(open ? VISIBLE : INVISIBLE);
    if (content != null && content != menu) content.setTranslationX(open ? getWidth() * CONTENT_SHIFT : 0f);
  }

  @Nullable
  private View child(String tag, int index) {
    for (int i = 0; i < getChildCount(); i++) {
      if (tag.equals(getChildAt(i).getTag())) return getChildAt(i);
    }
    return index < getChildCount() ? getChildAt(index) : null;
  }
}
