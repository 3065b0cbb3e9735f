package com.fentevia.mobile.flow;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The app's navigation: a Flow over the backstack of screens, whose listener shows each new top
 * screen, plus the moves that the screens make on the backstack as a whole. New intents that reach
 * the activity go to the intent listener.
 */
public class FlowPath {
  public final Flow flow;
  public final Flow.Listener listener;
  public final IntentListener intentListener;

  public FlowPath(Backstack backstack, Flow.Listener listener, IntentListener intentListener) {
    this.flow = new Flow(backstack, listener);
    this.listener = listener;
    this.intentListener = intentListener;
  }

  public Backstack getBackstack() {
    return flow.getBackstack();
  }

  /**
   * Shows the current top screen again, without a transition, e.g. in a view that was created
   * anew for the same backstack.
   */
  public void showCurrentScreen() {
    listener.go(getBackstack(), Flow.Direction.REPLACE, new Flow.Callback() {
      @Override public void onComplete() {
      }
    });
  }

  public void onNewIntent(Intent intent) {
    intentListener.onNewIntent(intent);
  }

  public void goTo(Object screen) {
    flow.goTo(screen);
  }

  /** False when the current screen is the only one, so there is nothing to go back to. */
  public boolean goBack() {
    return flow.goBack();
  }

  public boolean goUp() {
    return flow.goUp();
  }

  public void resetTo(Object screen) {
    flow.resetTo(screen);
  }

  public void replaceTo(Object screen) {
    flow.replaceTo(screen);
  }

  /**
   * Puts the screen in place of the screens on top that are of the given classes (only those
   * directly on top; the bottom screen stays).
   */
  public void replaceTo(Object screen, Class<?>... replaced) {
    Backstack.Builder builder = getBackstack().buildUpon();
    popWhile(builder, Arrays.asList(replaced), true);
    flow.forward(builder.push(screen).build());
  }

  /** Puts the screen in place of the current one. */
  public void replaceTop(Object screen) {
    Backstack.Builder builder = getBackstack().buildUpon();
    builder.pop();
    flow.forward(builder.push(screen).build());
  }

  /** Makes the screen the only one. */
  public void replaceAll(Object screen) {
    flow.forward(Backstack.single(screen));
  }

  public void setBackstack(Backstack backstack) {
    flow.forward(backstack);
  }

  /**
   * Hands the result to the screen below the current one, when that screen is a
   * ScreenResultListener, then goes back to it.
   */
  public boolean goBackWithResult(Object result) {
    Iterator<Backstack.Entry> entries = getBackstack().iterator();
    entries.next();
    if (entries.hasNext()) {
      Object previousScreen = entries.next().getScreen();
      if (previousScreen instanceof ScreenResultListener) {
        ((ScreenResultListener) previousScreen).onScreenResult(result);
      }
    }
    return goBack();
  }

  /**
   * Goes back past the screens on top that are of the given classes. False, and no move, when
   * the top is of none of them or when that would leave no screen.
   */
  public boolean goBackPast(Class<?>... screens) {
    Backstack.Builder builder = getBackstack().buildUpon();
    if (!isOfAny(builder.entries.peek().value, Arrays.asList(screens))) return false;
    if (!popWhile(builder, Arrays.asList(screens), true)) return false;
    flow.backward(builder.build());
    return true;
  }

  /**
   * Goes back from the current screen to the nearest screen below it that is of one of the given
   * classes; to the bottom screen when there is none.
   */
  public boolean goBackTo(Class<?>... screens) {
    Backstack.Builder builder = getBackstack().buildUpon();
    if (builder.entries.size() < 2) return false;
    builder.pop();
    popWhile(builder, Arrays.asList(screens), false);
    flow.backward(builder.build());
    return true;
  }

  /**
   * Takes the screens of the given classes out of the backstack, wherever they are, and goes back
   * to what is left. False, and no move, when none is there or when that would leave no screen.
   */
  public boolean removeScreens(Class<?>... screens) {
    List<Class<?>> classes = Arrays.asList(screens);
    List<Backstack.Entry> kept = new ArrayList<>();
    for (Backstack.Entry entry : getBackstack()) {
      if (!isOfAny(entry.getScreen(), classes)) kept.add(entry);
    }
    if (kept.isEmpty() || kept.size() == getBackstack().size()) return false;
    flow.backward(new Backstack.Builder(getBackstack().id, kept).build());
    return true;
  }

  /**
   * Pops the top while it is (or, with matching false, is not) of one of the classes, leaving at
   * least one entry. False when the bottom entry matched too.
   */
  private static boolean popWhile(Backstack.Builder builder, List<Class<?>> classes,
      boolean matching) {
    while (isOfAny(builder.entries.peek().value, classes) == matching) {
      if (builder.entries.size() == 1) return false;
      builder.pop();
    }
    return true;
  }

  private static boolean isOfAny(Object screen, List<Class<?>> classes) {
    for (Class<?> c : classes) {
      if (c.isInstance(screen)) return true;
    }
    return false;
  }

  /** Takes the intents that reach the activity while it runs. */
  public interface IntentListener {
    void onNewIntent(Intent intent);
  }
}
