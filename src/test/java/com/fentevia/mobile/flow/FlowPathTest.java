/*
 * Drives FlowPath over backstacks built from test screens, with a dispatcher that records each
 * move's direction and completes it at once. The tests cover going forward and back, popping or
 * removing screens by class, replacing parts of the stack, handing a result to the screen below,
 * and saving a backstack of Bundles into a Parcel and restoring it. names reads a stack bottom to
 * top as comma-separated screen names.
 */
package com.fentevia.mobile.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's moves on the backstack of screens, and a backstack saved into a parcel and restored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlowPathTest {
  /**
   * toString gives the name that names() joins, so assertions compare stacks as plain strings.
   */
  static class Screen {
    final String name;

    Screen(String name) {
      this.name = name;
    }

    @Override public String toString() {
      return name;
    }
  }

  static final class Dialog extends Screen {
    Dialog(String name) {
      super(name);
    }
  }

  /**
   * Records the result the flow hands it, so the test can see which screen received
   * goBackWithResult's value.
   */
  static final class Picker extends Screen implements ScreenResultListener {
    Object result;

    Picker(String name) {
      super(name);
    }

    @Override public void onScreenResult(Object result) {
      this.result = result;
    }
  }

  /**
   * One direction per completed traversal, in order; only the first test reads it.
   */
  private final List<Flow.Direction> moves = new ArrayList<>();

  /**
   * Screens are pushed in argument order, so the last one is on top. Calling onComplete at once
   * makes every move finish synchronously, and the second lambda ignores outgoing intents.
   */
  private FlowPath path(Object... screens) {
    Backstack.Builder builder = Backstack.emptyBuilder();
    for (Object s : screens) builder.push(s);
    return new FlowPath(builder.build(), (backstack, direction, callback) -> {
      moves.add(direction);
      callback.onComplete();
    }, intent -> { });
  }

  private static String names(FlowPath path) {
    StringBuilder out = new StringBuilder();
    // The reverse iterator starts at the bottom, so a stack reads as "home,profile" with profile
    // on top.
    for (Iterator<Backstack.Entry> it = path.getBackstack().reverseIterator(); it.hasNext(); ) {
      out.append(out.length() == 0 ? "" : ",").append(it.next().getScreen());
    }
    return out.toString();
  }

  @Test public void goToAndBackStopAtTheLastScreen() {
    FlowPath path = path(new Screen("home"));
    path.goTo(new Screen("profile"));
    assertEquals("home,profile", names(path));
    assertTrue(path.goBack());
    // With only one screen left, goBack refuses and reports false.
    assertFalse(path.goBack());
    assertEquals("home", names(path));
    assertEquals(Flow.Direction.FORWARD, moves.get(0));
    assertEquals(Flow.Direction.BACKWARD, moves.get(1));
  }

  @Test public void goBackPastLeavesTheScreensOfTheClassesOnTop() {
    FlowPath path = path(new Screen("home"), new Dialog("d1"), new Dialog("d2"));
    // Both dialogs on top are popped and "home" is left. A stack made only of dialogs is left
    // untouched, because popping them would empty it.
    assertTrue(path.goBackPast(Dialog.class));
    assertEquals("home", names(path));
    assertFalse("the top is no dialog", path.goBackPast(Dialog.class));
    FlowPath onlyDialogs = path(new Dialog("d1"), new Dialog("d2"));
    assertFalse("that would leave no screen", onlyDialogs.goBackPast(Dialog.class));
    assertEquals("d1,d2", names(onlyDialogs));
  }

  @Test public void replaceMovesKeepTheScreensBelow() {
    FlowPath path = path(new Screen("home"), new Dialog("d1"), new Dialog("d2"));
    // The dialogs on top are popped first and then "list" is pushed, so "home" stays below it.
    path.replaceTo(new Screen("list"), Dialog.class);
    assertEquals("home,list", names(path));
    path.replaceTop(new Screen("map"));
    assertEquals("home,map", names(path));
    path.replaceAll(new Screen("login"));
    assertEquals("login", names(path));
  }

  @Test public void goBackToAndRemoveScreens() {
    FlowPath path = path(new Screen("home"), new Picker("pick"), new Dialog("d1"), new Screen("edit"));
    assertTrue(path.goBackTo(Picker.class));
    assertEquals("home,pick", names(path));

    FlowPath other = path(new Screen("home"), new Dialog("d1"), new Screen("edit"), new Dialog("d2"));
    // Removes Dialog screens anywhere in the stack, not only on top: "d1" sits under "edit" and
    // still goes.
    assertTrue(other.removeScreens(Dialog.class));
    assertEquals("home,edit", names(other));
    assertFalse(other.removeScreens(Dialog.class));
  }

  @Test public void resultGoesToThePreviousScreen() {
    Picker picker = new Picker("pick");
    FlowPath path = path(new Screen("home"), picker, new Screen("choose"));
    // "choose" is popped and "Berlin" goes to the picker now on top, which stays in place.
    assertTrue(path.goBackWithResult("Berlin"));
    assertEquals("Berlin", picker.result);
    assertEquals("home,pick", names(path));
  }

  @Test public void backstackSurvivesAParcelAndKeepsNumbering() {
    Backstack.Builder builder = Backstack.emptyBuilder();
    builder.push(bundle("home")).push(bundle("profile"));
    Backstack saved = builder.build();
    Parcer<Object> parcer = (Parcer) new ParcelableParcer<>();

    Parcel parcel = Parcel.obtain();
    // Memory wraps the stack with the parcer that turns each Bundle screen into a parcelable;
    // Backstack.read reverses this using the same parcer.
    new Backstack.ParcelableBackstack.Memory(saved, parcer).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Backstack restored = Backstack.read(Backstack.ParcelableBackstack.CREATOR.createFromParcel(parcel), parcer);
    parcel.recycle();

    assertEquals(2, restored.size());
    assertEquals("profile", ((Bundle) restored.current().getScreen()).getString("name"));
    // Ids count from 0 in push order, so "profile" has 1. The next push after restoring gets 2,
    // which shows numbering continues instead of restarting.
    assertEquals(1, restored.current().getId());
    Backstack.Builder more = restored.buildUpon();
    more.push(bundle("edit"));
    assertEquals(2, more.build().current().getId());
  }

  private static Bundle bundle(String name) {
    Bundle b = new Bundle();
    b.putString("name", name);
    return b;
  }
}
