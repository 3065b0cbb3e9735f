// Stand-in for uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener
// (ActionBar-PullToRefresh is not served on Maven Central).
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

public interface OnRefreshListener {
    void onRefreshStarted(View view);
}
