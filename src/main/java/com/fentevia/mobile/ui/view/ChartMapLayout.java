/*
 * Holds a chart map and a loading placeholder in one animator and switches to the map once the map
 * reports that it has loaded. The constructor inflates both children and fails at once if either
 * is missing. Items reach the map's web interface only when they change, and onMeasure sets the
 * height to 60 percent of the width.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewMapChartsInternalBinding;

import java.util.List;

public class ChartMapLayout extends BetterViewAnimator {

  public static final int DEFAULT_VALUE3 = 0;

  public List items;
  public final ViewMapChartsInternalBinding binding;

  public ChartMapLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater.from(getContext()).inflate(R.layout.view_map_charts_internal, this);
    // missingId tracks the child being checked, so the exception names the first one not found.
    int missingId = R.id.actual_map;
    ChartMapView chartMap = (ChartMapView) ViewBindings.findChildViewById(this, R.id.actual_map);
    if (chartMap != null) {
      missingId = R.id.loadingMap;
      if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.loadingMap) != null) {
        binding = new ViewMapChartsInternalBinding(chartMap);
        return;
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void setItems(List items) {
    // The equals check skips resending an identical list; a null argument replaces a non-null list
    // and is passed on.
    if (this.items == null || !this.items.equals(items)) {
      this.items = items;
      binding.chartMap.webAppInterface.setData(items);
    }
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();

    ChartMapView chartMap = binding.chartMap;
    chartMap.mapLoadedListener = () -> setDisplayedChildId(R.id.actual_map);
    chartMap.loadMap();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // For example, a width of 500 px gives a height of 300, and both sizes are then forced with
    // EXACTLY whatever mode the parent used.
    int height = (int) (width * 0.6);

    int newWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    int newHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

    super.onMeasure(newWidth, newHeight);
  }
}
