// Stand-in for uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh (ActionBar-PullToRefresh
// is not served on Maven Central): the setup wizard that names the pullable children and the listener
// of a PullToRefreshLayout.
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;
import uk.co.senab.actionbarpulltorefresh.library.viewdelegates.ViewDelegate;

public class ActionBarPullToRefresh {
    private ActionBarPullToRefresh() {
    }

    public static SetupWizard from(Activity activity) {
        return new SetupWizard(activity);
    }

    public static class SetupWizard {
        private final Activity activity;
        private int[] viewIds;
        private View[] views;
        private OnRefreshListener listener;
        private final Map<Class<?>, ViewDelegate> delegates = new HashMap<>();

        SetupWizard(Activity activity) {
            this.activity = activity;
        }

        public SetupWizard allChildrenArePullable() {
            viewIds = null;
            views = null;
            return this;
        }

        public SetupWizard theseChildrenArePullable(int... viewIds) {
            this.viewIds = viewIds;
            this.views = null;
            return this;
        }

        public SetupWizard theseChildrenArePullable(View... views) {
            this.views = views;
            this.viewIds = null;
            return this;
        }

        public SetupWizard useViewDelegate(Class<?> viewClass, ViewDelegate delegate) {
            delegates.put(viewClass, delegate);
            return this;
        }

        public SetupWizard listener(OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        private ViewDelegate delegateFor(View view) {
            for (Map.Entry<Class<?>, ViewDelegate> e : delegates.entrySet()) {
                if (e.getKey().isInstance(view)) return e.getValue();
            }
            return null;
        }

        public void setup(PullToRefreshLayout layout) {
            layout.setOnRefreshListener(listener);
            if (viewIds != null) {
                for (int id : viewIds) {
                    View view = layout.findViewById(id);
                    if (view != null) layout.addPullable(view, delegateFor(view));
                }
            } else if (views != null) {
                for (View view : views) layout.addPullable(view, delegateFor(view));
            } else {
                ViewGroup group = layout;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View view = group.getChildAt(i);
                    layout.addPullable(view, delegateFor(view));
                }
            }
        }
    }
}
