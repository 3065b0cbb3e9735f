// Stand-in for com.solvovik.mvp.Feature, the part of the small mvp library that the app's first commit
// lacks (its siblings Presenter, UIComponent and UIView are in src/main/java): a piece of behaviour that
// a host of type T (an Activity, a view) carries. The one implementation applies itself through its own
// static methods, so the type declares no members.
package com.solvovik.mvp;

public interface Feature<T> {
}
