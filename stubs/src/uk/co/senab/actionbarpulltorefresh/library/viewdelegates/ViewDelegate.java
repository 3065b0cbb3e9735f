// Stand-in for uk.co.senab.actionbarpulltorefresh.library.viewdelegates.ViewDelegate
// (ActionBar-PullToRefresh is not served on Maven Central): tells whether a view is scrolled to its top,
// so that a pull starts a refresh.
package uk.co.senab.actionbarpulltorefresh.library.viewdelegates;

import android.view.View;

public interface ViewDelegate {
    boolean isReadyForPull(View view, float x, float y);
}
