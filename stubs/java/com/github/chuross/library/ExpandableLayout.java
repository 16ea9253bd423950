// Stand-in for chuross' ExpandableLayout (not served here): a FrameLayout that, while collapsed,
// is only collapseHeight tall (children clipped, default 0 = hidden) and, while expanded, as tall
// as its content. No animation. Reads app:exl_collapseHeight by name.
package com.github.chuross.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableLayout extends FrameLayout {
  private boolean expanded;
  private int collapseHeight;

  public ExpandableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
      String name = attrs.getAttributeName(i);
      if ("exl_collapseHeight".equals(name)) {
        collapseHeight = dimension(context, attrs, i, 0);
      }
    }
  }

  public boolean isExpanded() {
    return expanded;
  }

  private void setExpanded(boolean expand) {
    if (expanded == expand) return;
    expanded = expand;
    requestLayout();
    invalidate();
  }

  public void expand() {
    setExpanded(true);
  }

  public void collapse() {
    setExpanded(false);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!expanded) {
      setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), collapseHeight));
    }
  }

  /** A @dimen reference, or a literal such as "120dp" / "120.0dip" / "48px" / "14sp". */
  static int dimension(Context context, AttributeSet attrs, int index, int fallback) {
    int res = attrs.getAttributeResourceValue(index, 0);
    if (res != 0) return context.getResources().getDimensionPixelSize(res);
    // Android dimensions may also be in in, mm or pt, but those do not match here and give the
    // fallback, e.g. "5mm" gives 0.
    Matcher m = Pattern.compile("\\s*(-?[0-9]*\\.?[0-9]+)\\s*(dip|dp|sp|px)?\\s*")
        .matcher(String.valueOf(attrs.getAttributeValue(index)));
    if (!m.matches()) return fallback;
    String unit = m.group(2);
    int type = unit == null || unit.equals("px") ? TypedValue.COMPLEX_UNIT_PX
        : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
    return Math.round(TypedValue.applyDimension(type, Float.parseFloat(m.group(1)),
        context.getResources().getDisplayMetrics()));
  }
}
